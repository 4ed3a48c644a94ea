package com.quanovio.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import org.springframework.util.StreamUtils;

/**
 * Stand-in of the named-entity recognition (RaNER) HTTP service that the search engine reaches at the URL in the
 * Redis hash SEARCH_CONFIG, field SEARCH_RANER_URL (HTTP on 127.0.0.1:18080 by default).
 * <p>
 * Recognition is a dictionary look-up over a lexicon of type → words, not a model: every lexicon word found in the
 * text becomes a span of its type(s). Matches are case-insensitive; the longest match is taken first, then the next
 * longest that does not overlap an accepted one, and so on; spans come back in text order. A word listed under
 * several types gives one span per type. The span is the text as it was sent.
 * <ul>
 * <li>POST any path except /lexicon, body {@code {"prompt": str | [str], "batch": n}} ({@code batch} is ignored).
 * A string prompt gives {@code {"code":"0","data":[{"type":T,"span":S},...]}}; a list prompt gives one entry per
 * prompt, in order, even when nothing is found: {@code {"code":"0","data":[{"output":[{"type":T,"span":S},...]},...]}}.
 * The path does not matter, so the coarse call (URL ending in "january") and the fine call (same URL with
 * "february") get the same answer; each caller keeps only the types it reads (HC, HP, 产品_核心产品).</li>
 * <li>POST /lexicon, body {@code {"type":T,"words":[...]}}: adds words to the lexicon; reply
 * {@code {"code":"0","data":{"type":T,"added":n,"size":m}}} where m is the number of words of that type.</li>
 * </ul>
 * Other methods give 405, bad JSON or a bad body gives 400, both as {@code {"code":"1","message":...}}.
 * Arguments: the port (default 18080), then an optional UTF-8 lexicon file with lines {@code TYPE<TAB>word}
 * (blank lines and lines starting with # are skipped). State lives in memory.
 */
public final class NerServer {

    /** Lower-cased word → types, in the order they were added. */
    private final Map<String, Set<String>> wordTypes = new LinkedHashMap<>();
    /** Type → lower-cased words. */
    private final Map<String, Set<String>> typeWords = new LinkedHashMap<>();
    /** Length of the longest word, which bounds the substrings looked up. */
    private int maxWordLength;

    private NerServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        NerServer ner = new NerServer();
        if (args.length > 1) {
            int n = ner.load(args[1]);
            System.out.println("NER stand-in loaded " + n + " lexicon entries from " + args[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ner::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("NER stand-in is up on http://127.0.0.1:" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
    }

    private int load(String file) throws IOException {
        int count = 0;
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    throw new IOException("lexicon line is not TYPE<TAB>word: " + line);
                }
                if (add(line.substring(0, tab).trim(), line.substring(tab + 1))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Adds words under a type; returns how many (type, word) pairs were new. */
    private synchronized int addAll(String type, Collection<String> words) {
        int added = 0;
        for (String word : words) {
            if (add(type, word)) {
                added++;
            }
        }
        return added;
    }

    private synchronized boolean add(String type, String rawWord) {
        String word = rawWord == null ? "" : rawWord.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty() || type.isEmpty()) {
            return false;
        }
        boolean isNew = typeWords.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(word);
        wordTypes.computeIfAbsent(word, w -> new LinkedHashSet<>()).add(type);
        maxWordLength = Math.max(maxWordLength, word.length());
        return isNew;
    }

    private synchronized int size(String type) {
        Set<String> words = typeWords.get(type);
        return words == null ? 0 : words.size();
    }

    /** The spans of one text: longest matches first, no overlaps, returned in text order. */
    private synchronized JSONArray recognize(String text) {
        JSONArray spans = new JSONArray();
        if (text == null || text.isEmpty() || wordTypes.isEmpty()) {
            return spans;
        }
        // Every occurrence of every lexicon word: {start, end}.
        List<int[]> found = new ArrayList<>();
        for (int start = 0; start < text.length(); start++) {
            // Lower-casing never shortens a string, so no match is longer than the longest word.
            int longest = Math.min(text.length() - start, maxWordLength);
            for (int end = start + 1; end <= start + longest; end++) {
                if (wordTypes.containsKey(text.substring(start, end).toLowerCase(Locale.ROOT))) {
                    found.add(new int[] {start, end});
                }
            }
        }
        found.sort(Comparator.<int[]>comparingInt(m -> m[0] - m[1]).thenComparingInt(m -> m[0]));
        boolean[] taken = new boolean[text.length()];
        List<int[]> accepted = new ArrayList<>();
        for (int[] m : found) {
            boolean free = true;
            for (int i = m[0]; i < m[1] && free; i++) {
                free = !taken[i];
            }
            if (free) {
                for (int i = m[0]; i < m[1]; i++) {
                    taken[i] = true;
                }
                accepted.add(m);
            }
        }
        accepted.sort(Comparator.comparingInt(m -> m[0]));
        for (int[] m : accepted) {
            String span = text.substring(m[0], m[1]);
            for (String type : wordTypes.get(span.toLowerCase(Locale.ROOT))) {
                JSONObject entry = new JSONObject(true);
                entry.put("type", type);
                entry.put("span", span);
                spans.add(entry);
            }
        }
        return spans;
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
            if (!(parsed instanceof JSONObject)) {
                reply(exchange, 400, error("the body must be a JSON object"));
                return;
            }
            JSONObject request = (JSONObject) parsed;
            if ("/lexicon".equals(exchange.getRequestURI().getPath())) {
                extendLexicon(exchange, request);
            } else {
                recognize(exchange, request);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void extendLexicon(HttpExchange exchange, JSONObject request) throws IOException {
        String type = request.getString("type");
        Object words = request.get("words");
        if (type == null || type.trim().isEmpty() || !(words instanceof JSONArray)) {
            reply(exchange, 400, error("expected {\"type\":T,\"words\":[...]}"));
            return;
        }
        List<String> list = new ArrayList<>();
        for (Object word : (JSONArray) words) {
            if (word != null) {
                list.add(word.toString());
            }
        }
        type = type.trim();
        int added = addAll(type, list);
        JSONObject data = new JSONObject(true);
        data.put("type", type);
        data.put("added", added);
        data.put("size", size(type));
        reply(exchange, 200, ok(data));
    }

    private void recognize(HttpExchange exchange, JSONObject request) throws IOException {
        Object prompt = request.get("prompt");
        if (prompt instanceof String) {
            reply(exchange, 200, ok(recognize((String) prompt)));
        } else if (prompt instanceof JSONArray) {
            JSONArray data = new JSONArray();
            for (Object text : (JSONArray) prompt) {
                JSONObject entry = new JSONObject(true);
                entry.put("output", recognize(text == null ? null : text.toString()));
                data.add(entry);
            }
            reply(exchange, 200, ok(data));
        } else {
            reply(exchange, 400, error("expected {\"prompt\": string or [string], \"batch\": n}"));
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject body = new JSONObject(true);
        body.put("code", "0");
        body.put("data", data);
        return body;
    }

    private static JSONObject error(String message) {
        JSONObject body = new JSONObject(true);
        body.put("code", "1");
        body.put("message", message);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
