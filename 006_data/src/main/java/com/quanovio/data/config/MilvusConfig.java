/*
 * Builds the Milvus client bean and, at startup, makes sure the vector collection it serves exists
 * and is loaded into memory. The collection name comes from esIndexMapper for a fixed type
 * constant. If Milvus already has that collection it is loaded; otherwise a JSON template from
 * esIndexTemplateMapper drives createCollect, which defines the fields, builds an IVF_FLAT index
 * and loads the collection. With milvus.open false the bean is null and no connection is made. The
 * static main is a separate hand-run query that counts rows in a fixed collection.
 */
package com.quanovio.data.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.EsIndexTemplateMapper;
import com.quanovio.data.dao.po.EsIndexTemplate;
import com.quanovio.data.manage.common.constant.ToOdpsCommConstant;
import com.quanovio.data.searchengine.utils.CommTools;

import io.milvus.client.MilvusServiceClient;
import io.milvus.common.clientenum.ConsistencyLevelEnum;
import io.milvus.grpc.DataType;
import io.milvus.grpc.QueryResults;
import io.milvus.param.ConnectParam;
import io.milvus.param.IndexType;
import io.milvus.param.MetricType;
import io.milvus.param.R;
import io.milvus.param.RpcStatus;
import io.milvus.param.collection.CreateCollectionParam;
import io.milvus.param.collection.FieldType;
import io.milvus.param.collection.HasCollectionParam;
import io.milvus.param.collection.LoadCollectionParam;
import io.milvus.param.dml.QueryParam;
import io.milvus.param.index.CreateIndexParam;
import io.milvus.response.QueryResultsWrapper;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MilvusConfig {

    private static final Logger logger = LoggerFactory.getLogger(MilvusConfig.class);

    @Value("${milvus.host}")
    private String host;
    @Value("${milvus.port}")
    private Integer port;
    @Value("${milvus.username}")
    private String username;
    @Value("${milvus.password}")
    private String password;
    /**
     * Defaults to true when the property is absent, so Milvus is connected unless it is switched
     * off explicitly.
     */
    @Value("${milvus.open:true}")
    private Boolean open;
    @Autowired
    private EsIndexMapper esIndexMapper;
    @Autowired
    private EsIndexTemplateMapper esIndexTemplateMapper;

    @Bean
    public MilvusServiceClient milvusServiceClient() {
        if (open) {
            ConnectParam connectParam = ConnectParam.newBuilder()
                    .withHost(host)
                    .withPort(port)
                    .withAuthorization(username, password)
                    .build();
            MilvusServiceClient milvusServiceClient = new MilvusServiceClient(connectParam);
            //初始化时查询milvus是否存在索引，存在则加载到内存，不存在则新建索引
            String collection = esIndexMapper.queryIndexNameByIType(ToOdpsCommConstant.esType.TYPE_5);
            // An empty or missing name skips all collection checks, yet the connected client is
            // still returned.
            if (!CommTools.strIsEmpty(collection)) {
                Boolean hasCollection = false;
                R<Boolean> respHasCollection = milvusServiceClient.hasCollection(HasCollectionParam.newBuilder()
                        .withCollectionName(collection)
                        .build());
                // A failed existence check throws, so bean creation fails instead of the failure
                // being read as an absent collection and triggering creation.
                if (respHasCollection.getStatus() != R.Status.Success.getCode()) {
                    throw new IllegalStateException("Milvus hasCollection failed for " + collection + ": "
                            + respHasCollection.getMessage(), respHasCollection.getException());
                }
                hasCollection = respHasCollection.getData();
                if (hasCollection) {
                    // The load result is only logged; a failed load does not stop startup.
                    R<RpcStatus> response = milvusServiceClient.loadCollection(LoadCollectionParam.newBuilder()
                            .withCollectionName(collection)
                            .build());
                    logger.info("初始化加载milvus数据到内存出参：{}", response);
                } else {
                    EsIndexTemplate bo = esIndexTemplateMapper.selectBytType(ToOdpsCommConstant.esType.TYPE_5);
                    // A missing template or empty config is only logged, leaving the collection
                    // absent while the client is still returned.
                    if (bo == null || CommTools.strIsEmpty(bo.getIndexConfig())) {
                        logger.error("milvus向量索引模板未查询到！");
                    } else {
                        createCollect(milvusServiceClient, bo.getIndexConfig(), collection);
                    }
                }
            }
            return milvusServiceClient;
        }
        return null;
    }


    /**
     * 创建集合及索引，并加载到内存
     */
    private void createCollect(MilvusServiceClient milvusServiceClient, String config, String collectName) {
        try {
            // The template is one JSON object, for example
            // {"fields":[{"name":"sku_id","type":"int64"},{"name":"vec","type":"float_vector"}],"primary_key":"sku_id","index_key":"vec","number_of_shards":2,"auto_id":false,"dimension":768},
            // where index_key names the field that gets the vector index.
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

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                String type = object.getString("type");
                FieldType.Builder fieldType = FieldType.newBuilder().withName(name);
                if ("string".equals(type)) {
                    // String fields become VarChar with maxLen as their length, or 256 when maxLen
                    // is absent.
                    fieldType.withDataType(DataType.VarChar).withMaxLength(object.getInteger("maxLen") == null ? 256 : object.getInteger("maxLen"));
                } else if ("int64".equals(type)) {
                    fieldType.withDataType(DataType.Int64);
                } else if ("float_vector".equals(type)) {
                    // Every float_vector field takes the single top-level dimension.
                    fieldType.withDataType(DataType.FloatVector).withDimension(dimension);
                }
                // Only the field whose name equals primary_key is marked primary, and auto_id
                // decides whether Milvus generates its values; if primary_key is absent, pk is
                // null, and the exception thrown here is caught below, so nothing is created.
                if (pk.equals(name)) {
                    fieldType.withPrimaryKey(true).withAutoID(autoId);
                }
                createCollectionReq.addFieldType(fieldType.build());
            }
            // The collection must exist before its index, and the index is requested before the
            // collection is loaded.
            milvusServiceClient.createCollection(createCollectionReq.build());

            final IndexType INDEX_TYPE = IndexType.IVF_FLAT;   // IndexType
            final String INDEX_PARAM = "{\"nlist\":8000}";       // ExtraParam
            // The index is IVF_FLAT with L2 distance on the index_key field, and nlist 8000 is the
            // number of clusters the vectors are split into; with sync mode off, the call returns
            // without waiting for the build to finish.
            milvusServiceClient.createIndex(
                    CreateIndexParam.newBuilder()
                            .withCollectionName(collectName)
                            .withFieldName(index)
                            .withIndexType(INDEX_TYPE)
                            .withMetricType(MetricType.L2)
                            .withExtraParam(INDEX_PARAM)
                            .withSyncMode(Boolean.FALSE)
                            .build()
            );
            milvusServiceClient.loadCollection(LoadCollectionParam.newBuilder().withCollectionName(collectName).build());
        } catch (Exception e) {
            // Any failure while parsing or creating is only logged, so startup carries on with the
            // client whether or not the collection exists.
            logger.error("Milvus集合创建失败", e);
        }
    }

    /**
     * Standalone check run outside Spring that connects with fixed settings and prints how many
     * rows in the named collection have sku_id above 0.
     */
    public static void main(String[] args) {
        ConnectParam connectParam = ConnectParam.newBuilder()
                .withHost("192.168.10.101")
                .withPort(19530)
                .withAuthorization("root", "<password>")
                .build();
        MilvusServiceClient milvusServiceClient = new MilvusServiceClient(connectParam);

        List<String> query_output_fields = Arrays.asList("sku_id");
        // STRONG consistency makes the query see all writes made before it, and only sku_id is
        // returned.
        final QueryParam queryParam = QueryParam.newBuilder()
                .withCollectionName("zh_uccat_milvus_emberdding")
                .withConsistencyLevel(ConsistencyLevelEnum.STRONG)
                .withOutFields(query_output_fields)
                .withExpr(" sku_id > 0 ")
                .withOffset(0L)
                .build();

        R<QueryResults> respQuery = milvusServiceClient.query(queryParam);
        QueryResultsWrapper wrapperQuery = new QueryResultsWrapper(respQuery.getData());
        System.out.println(wrapperQuery.getRowCount());
    }

}
