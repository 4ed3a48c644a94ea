/*
 * Answers Milvus gRPC calls from collections held in a concurrent map, each keeping its rows in a
 * list guarded by synchronizing on the collection; inserts add rows, query and search copy the
 * rows under that lock, filter them with parsed expressions, then rebuild columns for the reply.
 */
package com.quanovio.stubs;

import com.google.protobuf.ByteString;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import io.milvus.grpc.BoolResponse;
import io.milvus.grpc.CollectionSchema;
import io.milvus.grpc.CreateCollectionRequest;
import io.milvus.grpc.CreateIndexRequest;
import io.milvus.grpc.DataType;
import io.milvus.grpc.DeleteRequest;
import io.milvus.grpc.DescribeCollectionRequest;
import io.milvus.grpc.DescribeCollectionResponse;
import io.milvus.grpc.DropCollectionRequest;
import io.milvus.grpc.ErrorCode;
import io.milvus.grpc.FieldData;
import io.milvus.grpc.FieldSchema;
import io.milvus.grpc.FloatArray;
import io.milvus.grpc.HasCollectionRequest;
import io.milvus.grpc.IDs;
import io.milvus.grpc.InsertRequest;
import io.milvus.grpc.KeyValuePair;
import io.milvus.grpc.LoadCollectionRequest;
import io.milvus.grpc.LongArray;
import io.milvus.grpc.MilvusServiceGrpc;
import io.milvus.grpc.MutationResult;
import io.milvus.grpc.PlaceholderGroup;
import io.milvus.grpc.QueryRequest;
import io.milvus.grpc.QueryResults;
import io.milvus.grpc.ScalarField;
import io.milvus.grpc.SearchRequest;
import io.milvus.grpc.SearchResultData;
import io.milvus.grpc.SearchResults;
import io.milvus.grpc.ShowCollectionsRequest;
import io.milvus.grpc.ShowCollectionsResponse;
import io.milvus.grpc.Status;
import io.milvus.grpc.StringArray;
import io.milvus.grpc.VectorField;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the Milvus vector database (gRPC, 127.0.0.1:19530) for the calls the search engine makes through the
 * Java SDK: has/create/load/show/drop collection, create index, insert, delete and query by expression, and search by
 * L2 distance, computed by brute force over what was inserted. State lives in memory.
 */
public final class MilvusServer extends MilvusServiceGrpc.MilvusServiceImplBase {

    private static final Pattern IN = Pattern.compile("^\\s*(\\w+)\\s+in\\s+\\[(.*)]\\s*$", Pattern.DOTALL);
    private static final Pattern COMPARE = Pattern.compile("^\\s*(\\w+)\\s*(==|!=|>=|<=|>|<)\\s*(.+?)\\s*$");

    /** One collection: its schema, whether it is loaded, and its rows (field name to Long, String or float[]). */
    private static final class Collection {
        final CollectionSchema schema;
        volatile boolean loaded;
        final List<Map<String, Object>> rows = new ArrayList<>();

        Collection(CollectionSchema schema) {
            this.schema = schema;
        }

        FieldSchema field(String name) {
            return schema.getFieldsList().stream().filter(f -> f.getName().equals(name)).findFirst().orElse(null);
        }

        FieldSchema primary() {
            return schema.getFieldsList().stream().filter(FieldSchema::getIsPrimaryKey).findFirst()
                    .orElse(schema.getFields(0));
        }
    }

    private final Map<String, Collection> collections = new ConcurrentHashMap<>();
    private long nextId = System.currentTimeMillis() * 1000;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19530;
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(new MilvusServer()).build().start();
        System.out.println("Milvus stand-in is up on 127.0.0.1:" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdownNow));
        server.awaitTermination();
    }

    private static Status ok() {
        return Status.newBuilder().setErrorCode(ErrorCode.Success).build();
    }

    private static Status error(ErrorCode code, String reason) {
        return Status.newBuilder().setErrorCode(code).setReason(reason).build();
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }

    @Override
    public void hasCollection(HasCollectionRequest request, StreamObserver<BoolResponse> observer) {
        reply(observer, BoolResponse.newBuilder().setStatus(ok())
                .setValue(collections.containsKey(request.getCollectionName())).build());
    }

    @Override
    public void createCollection(CreateCollectionRequest request, StreamObserver<Status> observer) {
        try {
            CollectionSchema schema = CollectionSchema.parseFrom(request.getSchema());
            if (collections.putIfAbsent(request.getCollectionName(), new Collection(schema)) != null) {
                reply(observer, error(ErrorCode.UnexpectedError, "collection already exists"));
                return;
            }
            reply(observer, ok());
        } catch (Exception e) {
            reply(observer, error(ErrorCode.UnexpectedError, e.getMessage()));
        }
    }

    @Override
    public void describeCollection(DescribeCollectionRequest request,
                                   StreamObserver<DescribeCollectionResponse> observer) {
        Collection collection = collections.get(request.getCollectionName());
        // The collection ID is the name's hash code, so two names can share one, unlike Milvus,
        // which assigns each collection its own ID.
        reply(observer, collection == null
                ? DescribeCollectionResponse.newBuilder()
                        .setStatus(error(ErrorCode.CollectionNotExists, "collection not found")).build()
                : DescribeCollectionResponse.newBuilder().setStatus(ok()).setSchema(collection.schema)
                        .setCollectionName(request.getCollectionName())
                        .setCollectionID(request.getCollectionName().hashCode()).build());
    }

    @Override
    public void dropCollection(DropCollectionRequest request, StreamObserver<Status> observer) {
        reply(observer, collections.remove(request.getCollectionName()) == null
                ? error(ErrorCode.CollectionNotExists, "collection not found") : ok());
    }

    @Override
    public void loadCollection(LoadCollectionRequest request, StreamObserver<Status> observer) {
        Collection collection = collections.get(request.getCollectionName());
        if (collection != null) {
            collection.loaded = true;
        }
        reply(observer, collection == null ? error(ErrorCode.CollectionNotExists, "collection not found") : ok());
    }

    @Override
    public void showCollections(ShowCollectionsRequest request, StreamObserver<ShowCollectionsResponse> observer) {
        ShowCollectionsResponse.Builder response = ShowCollectionsResponse.newBuilder().setStatus(ok());
        List<String> names = request.getCollectionNamesCount() > 0 ? request.getCollectionNamesList()
                : new ArrayList<>(collections.keySet());
        for (String name : names) {
            Collection collection = collections.get(name);
            if (collection != null) {
                // The in-memory percentage is 100 once loadCollection was called and 0 before,
                // with nothing in between, unlike Milvus, which reports load progress.
                response.addCollectionNames(name).addCollectionIds(name.hashCode())
                        .addInMemoryPercentages(collection.loaded ? 100 : 0);
            }
        }
        reply(observer, response.build());
    }

    @Override
    public void createIndex(CreateIndexRequest request, StreamObserver<Status> observer) {
        // Only checks that the collection and field exist and builds nothing, unlike Milvus, which
        // builds the requested index; search here scans every row either way.
        Collection collection = collections.get(request.getCollectionName());
        if (collection == null || collection.field(request.getFieldName()) == null) {
            reply(observer, error(ErrorCode.UnexpectedError, "no such collection or field"));
            return;
        }
        reply(observer, ok());
    }

    @Override
    public void insert(InsertRequest request, StreamObserver<MutationResult> observer) {
        Collection collection = collections.get(request.getCollectionName());
        if (collection == null) {
            reply(observer, MutationResult.newBuilder()
                    .setStatus(error(ErrorCode.CollectionNotExists, "collection not found")).build());
            return;
        }
        int count = request.getNumRows();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new LinkedHashMap<>());
        }
        for (FieldData data : request.getFieldsDataList()) {
            for (int i = 0; i < count; i++) {
                rows.get(i).put(data.getFieldName(), value(data, i));
            }
        }
        FieldSchema primary = collection.primary();
        LongArray.Builder ids = LongArray.newBuilder();
        synchronized (collection) {
            for (Map<String, Object> row : rows) {
                if (!row.containsKey(primary.getName())) {
                    // A missing primary key is filled from this counter whatever the schema's
                    // auto-ID flag says, whereas Milvus rejects an insert that lacks the primary
                    // key of a collection without auto ID.
                    row.put(primary.getName(), nextId++);
                }
                ids.addData(((Number) row.get(primary.getName())).longValue());
                collection.rows.add(row);
            }
        }
        reply(observer, MutationResult.newBuilder().setStatus(ok()).setInsertCnt(count)
                .setIDs(IDs.newBuilder().setIntId(ids)).build());
    }

    private static Object value(FieldData data, int i) {
        switch (data.getType()) {
            case Int64:
                return data.getScalars().getLongData().getData(i);
            case Int32:
            case Int16:
            case Int8:
                return (long) data.getScalars().getIntData().getData(i);
            case Float:
                return (double) data.getScalars().getFloatData().getData(i);
            case Double:
                return data.getScalars().getDoubleData().getData(i);
            case Bool:
                return data.getScalars().getBoolData().getData(i);
            case FloatVector:
                int dim = (int) data.getVectors().getDim();
                float[] vector = new float[dim];
                for (int d = 0; d < dim; d++) {
                    vector[d] = data.getVectors().getFloatVector().getData(i * dim + d);
                }
                return vector;
            default:
                return data.getScalars().getStringData().getData(i);
        }
    }

    @Override
    public void delete(DeleteRequest request, StreamObserver<MutationResult> observer) {
        Collection collection = collections.get(request.getCollectionName());
        if (collection == null) {
            reply(observer, MutationResult.newBuilder()
                    .setStatus(error(ErrorCode.CollectionNotExists, "collection not found")).build());
            return;
        }
        Predicate<Map<String, Object>> filter = filter(request.getExpr());
        int before;
        int after;
        synchronized (collection) {
            before = collection.rows.size();
            collection.rows.removeIf(filter);
            after = collection.rows.size();
        }
        reply(observer, MutationResult.newBuilder().setStatus(ok()).setDeleteCnt(before - after).build());
    }

    @Override
    public void query(QueryRequest request, StreamObserver<QueryResults> observer) {
        Collection collection = collections.get(request.getCollectionName());
        if (collection == null || !collection.loaded) {
            reply(observer, QueryResults.newBuilder().setStatus(error(ErrorCode.UnexpectedError,
                    "collection not found or not loaded")).build());
            return;
        }
        List<Map<String, Object>> rows;
        synchronized (collection) {
            rows = new ArrayList<>(collection.rows);
        }
        rows.removeIf(filter(request.getExpr()).negate());
        List<String> fields = new ArrayList<>(request.getOutputFieldsList());
        String primary = collection.primary().getName();
        if (!fields.contains(primary)) {
            fields.add(primary);
        }
        QueryResults.Builder results = QueryResults.newBuilder().setStatus(ok())
                .setCollectionName(request.getCollectionName()).addAllOutputFields(fields);
        for (String field : fields) {
            results.addFieldsData(column(collection.field(field), field, rows));
        }
        reply(observer, results.build());
    }

    @Override
    public void search(SearchRequest request, StreamObserver<SearchResults> observer) {
        Collection collection = collections.get(request.getCollectionName());
        if (collection == null || !collection.loaded) {
            reply(observer, SearchResults.newBuilder().setStatus(error(ErrorCode.UnexpectedError,
                    "collection not found or not loaded")).build());
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (KeyValuePair pair : request.getSearchParamsList()) {
            params.put(pair.getKey(), pair.getValue());
        }
        // Every search ranks by squared L2 whatever metric_type the request sets, unlike Milvus,
        // which also serves IP and other metrics; of the search params only anns_field and topk
        // are read.
        String vectorField = params.get("anns_field");
        int topK = Integer.parseInt(params.getOrDefault("topk", "10"));
        List<Map<String, Object>> rows;
        synchronized (collection) {
            rows = new ArrayList<>(collection.rows);
        }
        if (!request.getDsl().trim().isEmpty()) {
            rows.removeIf(filter(request.getDsl()).negate());
        }
        String primary = collection.primary().getName();
        SearchResultData.Builder data = SearchResultData.newBuilder().setTopK(topK)
                .addAllOutputFields(request.getOutputFieldsList());
        LongArray.Builder ids = LongArray.newBuilder();
        List<Map<String, Object>> hits = new ArrayList<>();
        try {
            PlaceholderGroup group = PlaceholderGroup.parseFrom(request.getPlaceholderGroup());
            List<ByteString> queries = group.getPlaceholders(0).getValuesList();
            data.setNumQueries(queries.size());
            for (ByteString query : queries) {
                float[] target = floats(query);
                List<Object[]> scored = new ArrayList<>();
                for (Map<String, Object> row : rows) {
                    Object vector = row.get(vectorField);
                    if (vector instanceof float[]) {
                        scored.add(new Object[] {row, distance(target, (float[]) vector)});
                    }
                }
                scored.sort(Comparator.comparingDouble(o -> (Float) o[1]));
                List<Object[]> top = scored.subList(0, Math.min(topK, scored.size()));
                data.addTopks(top.size());
                // Like Milvus' proxy, top_k is the real hit count of the last query (SDK 2.2 reads rows up to it).
                data.setTopK(top.size());
                for (Object[] hit : top) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> row = (Map<String, Object>) hit[0];
                    hits.add(row);
                    ids.addData(((Number) row.get(primary)).longValue());
                    data.addScores((Float) hit[1]);
                }
            }
        } catch (Exception e) {
            reply(observer, SearchResults.newBuilder().setStatus(error(ErrorCode.UnexpectedError,
                    String.valueOf(e.getMessage()))).build());
            return;
        }
        data.setIds(IDs.newBuilder().setIntId(ids));
        for (String field : request.getOutputFieldsList()) {
            data.addFieldsData(column(collection.field(field), field, hits));
        }
        reply(observer, SearchResults.newBuilder().setStatus(ok()).setResults(data)
                .setCollectionName(request.getCollectionName()).build());
    }

    private static float[] floats(ByteString bytes) {
        ByteBuffer buffer = bytes.asReadOnlyByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
        float[] vector = new float[buffer.remaining() / 4];
        for (int i = 0; i < vector.length; i++) {
            vector[i] = buffer.getFloat();
        }
        return vector;
    }

    /** Squared L2 distance, as Milvus reports it for the L2 metric. */
    private static float distance(float[] a, float[] b) {
        float sum = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            float d = a[i] - b[i];
            sum += d * d;
        }
        return sum;
    }

    private static FieldData column(FieldSchema schema, String name, List<Map<String, Object>> rows) {
        // Int32 columns come back as Int64, and Int8, Int16, Bool, Float, Double and fields
        // missing from the schema come back as VarChar text, unlike Milvus, which returns each
        // field in its own type.
        DataType type = schema == null ? DataType.VarChar : schema.getDataType();
        FieldData.Builder data = FieldData.newBuilder().setFieldName(name).setType(type);
        if (type == DataType.FloatVector) {
            FloatArray.Builder values = FloatArray.newBuilder();
            int dim = 0;
            for (Map<String, Object> row : rows) {
                float[] vector = (float[]) row.get(name);
                dim = vector.length;
                for (float f : vector) {
                    values.addData(f);
                }
            }
            return data.setVectors(VectorField.newBuilder().setDim(dim).setFloatVector(values)).build();
        }
        if (type == DataType.Int64 || type == DataType.Int32) {
            LongArray.Builder values = LongArray.newBuilder();
            rows.forEach(row -> values.addData(((Number) row.getOrDefault(name, 0L)).longValue()));
            return data.setType(DataType.Int64).setScalars(ScalarField.newBuilder().setLongData(values)).build();
        }
        StringArray.Builder values = StringArray.newBuilder();
        rows.forEach(row -> values.addData(String.valueOf(row.getOrDefault(name, ""))));
        return data.setType(DataType.VarChar).setScalars(ScalarField.newBuilder().setStringData(values)).build();
    }

    /** Boolean expressions of the forms the code sends: {@code f in [a, b]} and {@code f > 0}, joined by and/or. */
    private static Predicate<Map<String, Object>> filter(String expr) {
        // Only in-lists and single comparisons joined by and/or are parsed; parentheses, not and
        // other operators that Milvus accepts throw here, and or is split before and, so a mixed
        // expression reads as an or of and-groups.
        String text = expr == null ? "" : expr.trim();
        if (text.isEmpty()) {
            return row -> true;
        }
        String[] ors = text.split("\\s+(?i:or|\\|\\|)\\s+");
        if (ors.length > 1) {
            Predicate<Map<String, Object>> any = row -> false;
            for (String part : ors) {
                any = any.or(filter(part));
            }
            return any;
        }
        String[] ands = text.split("\\s+(?i:and|&&)\\s+");
        if (ands.length > 1) {
            Predicate<Map<String, Object>> all = row -> true;
            for (String part : ands) {
                all = all.and(filter(part));
            }
            return all;
        }
        Matcher in = IN.matcher(text);
        if (in.matches()) {
            String field = in.group(1);
            List<String> values = new ArrayList<>();
            for (String value : in.group(2).split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(unquote(value));
                }
            }
            return row -> row.get(field) != null && values.contains(String.valueOf(row.get(field)));
        }
        Matcher compare = COMPARE.matcher(text);
        if (!compare.matches()) {
            throw new IllegalArgumentException("cannot parse expression: " + expr);
        }
        String field = compare.group(1);
        String op = compare.group(2);
        String value = unquote(compare.group(3));
        return row -> {
            Object actual = row.get(field);
            if (actual == null) {
                return false;
            }
            int c = actual instanceof Number ? Double.compare(((Number) actual).doubleValue(), Double.parseDouble(value))
                    : String.valueOf(actual).compareTo(value);
            switch (op) {
                case "==": return c == 0;
                case "!=": return c != 0;
                case ">=": return c >= 0;
                case "<=": return c <= 0;
                case ">": return c > 0;
                default: return c < 0;
            }
        };
    }

    private static String unquote(String value) {
        String v = value.trim();
        return v.length() >= 2 && (v.startsWith("\"") || v.startsWith("'")) ? v.substring(1, v.length() - 1) : v;
    }
}
