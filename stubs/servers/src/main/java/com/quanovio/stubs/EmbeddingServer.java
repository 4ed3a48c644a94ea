package com.quanovio.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.springframework.util.StreamUtils;

/**
 * Stand-in of the sentence-embedding HTTP service that the search engine reaches at the URL in the Redis hash
 * SEARCH_CONFIG, field SEARCH_VECTOR_URL (HTTP on 127.0.0.1:18081 by default).
 * <p>
 * POST any path, body {@code {"sentences":[str,...]}} (a bare string counts as one sentence); reply
 * {@code {"code":"0","data":{"embeddings":[[f,...],...]}}}, one vector per sentence, in order. A vector is the hashing
 * trick over the text: the text is lower-cased and its whitespace runs are collapsed, then every character (unigram,
 * weight 1) and every pair of adjacent non-blank characters (bigram, weight 1) adds ±1 at the slot given by a 64-bit
 * FNV-1a hash of its UTF-8 bytes, the sign coming from another bit of the same hash; the sum is L2-normalised. So the
 * same text always gives the same vector, texts that share characters and pairs give vectors with a high cosine
 * (= dot product), and the vector for an empty or blank text is a fixed unit vector rather than zeros. The numbers are
 * JSON numbers, which read both as Float and, through fastjson, as String.
 * <p>
 * Other methods give 405, bad JSON or a bad body gives 400, both as {@code {"code":"1","message":...}}.
 * Arguments: the port (default 18081), then the dimension (default 64; it must match the dimension of the vector
 * index or Milvus collection). Stateless.
 */
public final class EmbeddingServer {

    private static final long FNV_OFFSET = 0xcbf29ce484222325L;
    private static final long FNV_PRIME = 0x100000001b3L;

    private final int dimension;

    private EmbeddingServer(int dimension) {
        this.dimension = dimension;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        int dimension = args.length > 1 ? Integer.parseInt(args[1]) : 64;
        if (dimension < 1) {
            throw new IllegalArgumentException("the dimension must be positive: " + dimension);
        }
        EmbeddingServer embedding = new EmbeddingServer(dimension);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", embedding::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Embedding stand-in is up on http://127.0.0.1:" + port + " (dimension " + dimension + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
    }

    /** The unit vector of one text. */
    private float[] embed(String text) {
        String normalised = text == null ? "" : text.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
        double[] sum = new double[dimension];
        int features = 0;
        int[] codePoints = normalised.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            addFeature(sum, "1:" + new String(codePoints, i, 1));
            features++;
            if (i + 1 < codePoints.length && codePoints[i] != ' ' && codePoints[i + 1] != ' ') {
                addFeature(sum, "2:" + new String(codePoints, i, 2));
                features++;
            }
        }
        if (features == 0) {
            addFeature(sum, "0:");
        }
        double norm = 0;
        for (double v : sum) {
            norm += v * v;
        }
        norm = Math.sqrt(norm);
        float[] vector = new float[dimension];
        for (int i = 0; i < dimension; i++) {
            // A sum can cancel out to all zeros only by accident; keep a fixed unit vector then too.
            vector[i] = norm == 0 ? (i == 0 ? 1f : 0f) : (float) (sum[i] / norm);
        }
        return vector;
    }

    private void addFeature(double[] sum, String feature) {
        long hash = FNV_OFFSET;
        for (byte b : feature.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= FNV_PRIME;
        }
        int slot = (int) Long.remainderUnsigned(hash, dimension);
        sum[slot] += (hash >>> 63) == 0 ? 1 : -1;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                reply(exchange, 405, error("only POST is served"));
                return;
            }
            String body = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            Object parsed;
            try {
                parsed = JSON.parse(body);
            } catch (RuntimeException e) {
                reply(exchange, 400, error("bad JSON: " + e.getMessage()));
                return;
            }
            Object sentences = parsed instanceof JSONObject ? ((JSONObject) parsed).get("sentences") : null;
            List<String> texts = new ArrayList<>();
            if (sentences instanceof String) {
                texts.add((String) sentences);
            } else if (sentences instanceof JSONArray) {
                for (Object sentence : (JSONArray) sentences) {
                    texts.add(sentence == null ? null : sentence.toString());
                }
            } else {
                reply(exchange, 400, error("expected {\"sentences\":[string,...]}"));
                return;
            }
            StringBuilder json = new StringBuilder(texts.size() * dimension * 12 + 64);
            json.append("{\"code\":\"0\",\"data\":{\"embeddings\":[");
            for (int i = 0; i < texts.size(); i++) {
                if (i > 0) {
                    json.append(',');
                }
                json.append('[');
                float[] vector = embed(texts.get(i));
                for (int j = 0; j < vector.length; j++) {
                    if (j > 0) {
                        json.append(',');
                    }
                    // append(float) writes Float.toString's text, the shortest that reads back as the same float,
                    // e.g. 0.125 or 1.0E-4, both valid JSON numbers.
                    json.append(vector[j]);
                }
                json.append(']');
            }
            json.append("]}}");
            reply(exchange, 200, json.toString());
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static String error(String message) {
        JSONObject body = new JSONObject(true);
        body.put("code", "1");
        body.put("message", message);
        return body.toJSONString();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
