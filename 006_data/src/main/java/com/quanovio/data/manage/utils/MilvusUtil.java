/*
 * Creates and drops Milvus collections through a Spring-injected client that init copies into a
 * static field for the static helpers. createCollect builds the schema from a JSON config, then in
 * order creates the collection, creates an IVF_FLAT index with L2 distance on one field, and loads
 * the collection. Each server reply passes through check, which turns a non-success status into an
 * exception. Both public methods catch that exception, log it and return false, and return true
 * only when every step succeeded.
 */
package com.quanovio.data.manage.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.milvus.client.MilvusServiceClient;
import io.milvus.grpc.DataType;
import io.milvus.param.IndexType;
import io.milvus.param.MetricType;
import io.milvus.param.R;
import io.milvus.param.collection.CreateCollectionParam;
import io.milvus.param.collection.DropCollectionParam;
import io.milvus.param.collection.FieldType;
import io.milvus.param.collection.LoadCollectionParam;
import io.milvus.param.index.CreateIndexParam;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Milvus集合创建和删除
 *
 */
@Component
public class MilvusUtil {
    private static final Logger logger = LoggerFactory.getLogger(MilvusUtil.class);
    @Autowired
    private MilvusServiceClient milvusServiceClient;

    /**
     * Null until init runs, so the static methods must not be called before the bean is created.
     */
    private static MilvusServiceClient milvusClient;

    @PostConstruct
    public void init() {
        milvusClient = milvusServiceClient;
    }

    // 创建集合
    public static Boolean createCollect(String config,String collectName) {
        try {
            // Expected config keys are fields (an array of name, type and optional maxLen),
            // primary_key, index_key, number_of_shards, auto_id and dimension. dimension applies
            // to every float_vector field.
            JSONObject jsonObject = JSONObject.parseObject(config);
            JSONArray jsonArray = jsonObject.getJSONArray("fields");
            String pk = jsonObject.getString("primary_key");
            String index = jsonObject.getString("index_key");
            Integer shards = jsonObject.getInteger("number_of_shards");
            Boolean autoId = jsonObject.getBoolean("auto_id");
            Integer dimension = jsonObject.getInteger("dimension");

            // Dynamic fields are enabled, so rows may carry keys beyond the declared fields.
            CreateCollectionParam.Builder createCollectionReq = CreateCollectionParam.newBuilder()
                    .withCollectionName(collectName)
                    .withDescription("Test")
                    .withEnableDynamicField(true)
                    .withShardsNum(shards);
            for(int i=0;i<jsonArray.size();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                String type = object.getString("type");
                FieldType.Builder fieldType = FieldType.newBuilder()
                        .withName(name);
                // string maps to VarChar with maxLen, or 256 when maxLen is absent; int64 maps to
                // Int64; float_vector maps to FloatVector with the shared dimension.
                if("string".equals(type)){
                    fieldType.withDataType(DataType.VarChar)
                            .withMaxLength(object.getInteger("maxLen")==null?256:object.getInteger("maxLen"));
                }else if("int64".equals(type)){
                    fieldType.withDataType(DataType.Int64);
                }else if("float_vector".equals(type)){
                    fieldType.withDataType(DataType.FloatVector)
                            .withDimension(dimension);
                }
                // primary_key must be present, because pk.equals on a null pk throws and the catch
                // turns that into false.
                if(pk.equals(name)){
                    fieldType.withPrimaryKey(true)
                            .withAutoID(autoId);
                }
                createCollectionReq.addFieldType(fieldType.build());
            }
            check(milvusClient.createCollection(createCollectionReq.build()));
            IndexType INDEX_TYPE = IndexType.IVF_FLAT;
            // nlist is passed as the index's extra parameter. With sync mode off, createIndex
            // returns before the index build finishes, and loadCollection follows immediately.
            String INDEX_PARAM = "{\"nlist\":8000}";
            // 创建索引
            check(milvusClient.createIndex(CreateIndexParam.newBuilder()
                    .withCollectionName(collectName)
                    .withFieldName(index)
                    .withIndexType(INDEX_TYPE)
                    .withMetricType(MetricType.L2)
                    .withExtraParam(INDEX_PARAM)
                    .withSyncMode(Boolean.FALSE)
                    .build()));
            // Loading makes the collection searchable. If an earlier step failed, this is skipped,
            // and a collection already created stays in place while false is returned.
            check(milvusClient.loadCollection(LoadCollectionParam.newBuilder()
                    .withCollectionName(collectName)
                    .build()));
            return true;
        } catch (Exception e) {
            logger.error("Milvus集合创建失败");
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean delCollect(String collectName) {
        try {
            // Dropping removes the collection together with its data. A non-success reply gives
            // false.
            check(milvusClient.dropCollection(DropCollectionParam.newBuilder()
                    .withCollectionName(collectName)
                    .build()));
            return true;
        } catch (Exception e) {
            logger.error("Milvus集合删除失败");
            e.printStackTrace();
        }
        return false;
    }

    private static void check(R<?> r) throws Exception {
        // Compares the reply's status code with Success's code and otherwise throws with the
        // server's message.
        if (r.getStatus() != R.Status.Success.getCode()) {
            throw new Exception(r.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
    }
}
