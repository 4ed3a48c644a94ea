-- Rows the search engine reads at start (run at every start; rows already there are kept).

-- 索引模板 (es_index_template.t_type = es_index.i_type): Elasticsearch 7.10 settings; ik_smart / ik_max_word are
-- declared as custom analyzers (the IK plugin is not served). Type 5 is the Milvus collection schema.
INSERT IGNORE INTO es_index_template (t_id, t_name, t_type, t_status, index_config, create_time, update_time) VALUES
(1, 'SKU索引模板', 2, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"sku_id":{"type":"long"},"sku_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"sku_code":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ext_sku_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"exp_sku_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ext_spu_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commodity_id":{"type":"long"},"commodity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commdity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"brand_id":{"type":"long"},"brand_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"origin_brand_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"vendor_id":{"type":"long"},"vendor_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l1_category_id":{"type":"long"},"l1_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l2_category_id":{"type":"long"},"l2_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ner_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"type_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"model":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"spec":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"channel_id":{"type":"keyword"},"sale_price":{"type":"double"},"sku_status":{"type":"integer"},"sku_source":{"type":"integer"},"material_id":{"type":"keyword"},"measuer_name":{"type":"keyword"},"sales_unit_name":{"type":"keyword"}}}}', NOW(), NOW()),
(2, '向量索引模板', 3, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"sku_id":{"type":"long"},"commodity_id":{"type":"long"},"commodity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ner_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commodity_name_emberdding":{"type":"dense_vector","dims":64}}}}', NOW(), NOW()),
(3, '智能推荐索引模板', 4, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"uId":{"type":"keyword"},"sId":{"type":"long"},"purSubCode":{"type":"keyword"},"pName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"graName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"salePrice":{"type":"double"}}}}', NOW(), NOW()),
(4, 'Milvus向量集合模板', 5, 1, '{"fields":[{"name":"sku_id","type":"int64"},{"name":"commodity_id","type":"int64"},{"name":"commodity_name","type":"string","maxLen":512},{"name":"l3_category_id","type":"string"},{"name":"l3_category_name","type":"string"},{"name":"ner_category_name","type":"string"},{"name":"commodity_name_emberdding","type":"float_vector"}],"primary_key":"sku_id","index_key":"commodity_name_emberdding","number_of_shards":2,"auto_id":false,"dimension":64}', NOW(), NOW()),
(5, '物料索引模板', 6, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"codeId":{"type":"long"},"code":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256,"normalizer":"lowercase"}}},"materialName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLong":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":2000}}},"descLongPretreatMax":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLongPretreatMin":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLongFineTerm":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"unit":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"spec":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"model":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l1_category_id":{"type":"long"},"l1_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l2_category_id":{"type":"long"},"l2_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"category_mark":{"type":"keyword"}}}}', NOW(), NOW());

-- 索引记录: the index of each type in use, flag 0 = 启用 (CONST.ES_INDEX_FLAG_START; 1 = 停用). At most one vector
-- index may be enabled (startEsIndex): the Milvus collection is, the Elasticsearch vector index is not. (In a database
-- made while flag 1 meant 启用, delete these rows once: the next start inserts them again.)
INSERT IGNORE INTO es_index (index_s_name, index_c_name, i_type, m_id, flag, sync_status, create_time, update_time) VALUES
('se_sku', 'SKU索引', 2, 1, 0, 0, NOW(), NOW()),
('se_sku_vector', '向量索引', 3, 1, 1, 0, NOW(), NOW()),
('se_intelligent', '智能推荐索引', 4, NULL, 0, 0, NOW(), NOW()),
('se_milvus_vector', 'Milvus向量集合', 5, 1, 0, 0, NOW(), NOW()),
('se_material', '物料索引', 6, 2, 0, 0, NOW(), NOW());

-- 搜索开关与参数 (Redis hash SEARCH_CONFIG, loaded at start); the NER and embedding services are the stand-ins
INSERT IGNORE INTO search_sort_config (conf_name, conf_value, is_open, is_complex) VALUES
('SEARCH_RANER_URL', 'http://127.0.0.1:18080/raner', 1, 0),
('SEARCH_VECTOR_URL', 'http://127.0.0.1:18081/embed', 1, 0),
('SEARCH_OPEN_SHADING', '1', 1, 0),
('SEARCH_USE_RANER', '1', 1, 0),
('SEARCH_USE_VECTOR', '1', 1, 0),
('SEARCH_OPEN_QUERY_CACHE', '0', 1, 0),
('SEARCH_QUERY_CACHE_TIME', '30', 1, 0),
('SEARCH_RECALL_SIZE', '1000', 1, 0),
('SEARCH_ES_LOG_OPEN', '0', 1, 0),
('SEARCH_CATELOG_MATE_OPEN', '1', 1, 0),
('SEARCH_MAX_ANALYER_OPEN', '1', 1, 0),
('SEARCH_WORD_WEIGHT_SORT_OPEN', '1', 1, 0),
('SEARCH_ACCURATE_SORT_SIZE', '60', 1, 0),
('SEARCH_ACCURATE_SORT_MAX_DIF_SCORE', '10', 1, 0),
('SEARCH_MININUM_SHOULD_MATCH', '80', 1, 0),
('SEARCH_RECOMMEND_MIN_SCORE', '50', 1, 0),
('SEARCH_ENTITY_MATCH_OPEN', '1', 1, 0),
('SEARCH_CATEGORY_WEIGHT', '1', 1, 0),
('SEARCH_RECALL_CATEGORY_TYPE', '0', 1, 0),
('SEARCH_REGULAR_NUM', '5', 1, 0),
('SEARCH_RESET_RECOMMEND_NUM', '5', 1, 0),
('INTELIGENT_RECOMMENDATION_IMPACT_SORT', '0', 1, 0),
('INTELLIGENTRECOMMENDATION', '0', 1, 0),
('VENDORSCATTER', '0', 1, 0),
('SEARCH_VENDOR_REPLACE_NUM', '10', 1, 0),
('SHELFFIRST', '0', 1, 0),
('SELFSUPPORTFIRST', '0', 1, 0),
('SEARCH_MATCH_FIELDS', 'sku_name^10,commodity_name^10,brand_name^8,vendor_name^8,l3_category_name^8,type_name^5,sku_code^3,ext_sku_id^3,model^1', 1, 0),
('SEARCH_TERM_NUMBER_FIELDS', 'sku_id,commodity_id', 1, 0),
('SEARCH_TERM_STR_FIELDS', 'sku_code.keyword,ext_sku_id.keyword,ext_spu_id.keyword', 1, 0),
('MATERIAL_MATCH_UCC_ATTR_FIELDS', 'sku_name^10,commodity_name^5,spec^3,model^3', 1, 0);

-- 搜索页面配置
INSERT IGNORE INTO search_config (conf_name, conf_value) VALUES ('search_open_shading', '1');

-- Dictionary admin A: the console's login user (password compared as stored)
INSERT IGNORE INTO sys_user (user_id, login_name, initialpassword) VALUES (1, 'admin', 'admin123');

-- Search core: 分析词类型 (core-word extraction reports the matches of these index fields)
INSERT IGNORE INTO search_analytic_words_type (index_field, t_name, t_status, `order`, create_time, update_time) VALUES
('brand_name', '品牌', 1, 1, NOW(), NOW()),
('vendor_name', '供应商', 1, 2, NOW(), NOW());

-- Index sync: the data models indexes are synced from (m_name = model table in schema.sql, m_type 0 SKU, 1 物料),
-- the brand and vendor word types the nightly enrichment files brands and vendors under, its self-optimisation switch
INSERT IGNORE INTO es_index_model (m_id, m_name, m_type, create_time, update_time) VALUES
(1, 'dwd_sku_model', 0, NOW(), NOW()),
(2, 'dwd_material_model', 1, NOW(), NOW());
INSERT IGNORE INTO search_frequent_used_words_type (type_id, t_name, index_field, t_status, t_weight, t_index_type, create_time, update_time) VALUES
(2601, '品牌', 'brand_name', 1, 8, 2, NOW(), NOW()),
(2602, '供应商', 'vendor_name', 1, 8, 2, NOW(), NOW());
INSERT IGNORE INTO se_optimize_config (conf_name, conf_value, conf_title, conf_remark, value_type) VALUES
('enableAutomaticOptimization', '1', '运营自优化', '1 开启: 夜间任务把 NER 识别的新词补充到常用词', 1);

-- Dictionary admin B: the console's configuration tree (values as in search_sort_config above) and the channels
INSERT IGNORE INTO search_config_new (id, p_id, s_type, conf_name, conf_title, conf_value, conf_remark, conf_sort, value_type, is_complex, is_leaf, is_open, create_time, update_time) VALUES
(1, NULL, 0, NULL, '召回策略', NULL, NULL, 1, NULL, 0, 0, NULL, NOW(), NOW()),
(2, NULL, 1, NULL, '自定义排序', NULL, '自定义的排序函数 (function_score JSON)', 2, NULL, 0, 0, NULL, NOW(), NOW()),
(3, NULL, 1, NULL, '排序策略', NULL, NULL, 1, NULL, 0, 0, NULL, NOW(), NOW()),
(4, NULL, 2, NULL, '搜索页面', NULL, NULL, 1, NULL, 0, 0, NULL, NOW(), NOW()),
(11, 1, 0, 'search_use_raner', '实体识别召回', '1', '1 开启: 查询词经 NER 服务识别实体', 1, 1, 0, 1, 1, NOW(), NOW()),
(12, 1, 0, 'search_use_vector', '向量召回', '1', '1 开启', 2, 1, 0, 1, 1, NOW(), NOW()),
(13, 1, 0, 'search_recall_size', '召回数量', '1000', NULL, 3, 2, 0, 1, 1, NOW(), NOW()),
(14, 1, 0, 'search_mininum_should_match', '最小匹配度(%)', '80', NULL, 4, 2, 0, 1, 1, NOW(), NOW()),
(15, 1, 0, 'search_match_fields', '匹配字段及权重', 'sku_name^10,commodity_name^10,brand_name^8,vendor_name^8,l3_category_name^8,type_name^5,sku_code^3,ext_sku_id^3,model^1', '字段^权重, 逗号分隔', 5, 2, 0, 1, 1, NOW(), NOW()),
(16, 1, 0, 'search_catelog_mate_open', '类目匹配', '1', '1 开启', 6, 1, 0, 1, 1, NOW(), NOW()),
(17, 1, 0, 'search_entity_match_open', '实体匹配', '1', '1 开启', 7, 1, 0, 1, 1, NOW(), NOW()),
(31, 3, 1, 'search_word_weight_sort_open', '词权重排序', '1', '1 开启', 1, 1, 0, 1, 1, NOW(), NOW()),
(32, 3, 1, 'search_accurate_sort_size', '精排数量', '60', NULL, 2, 2, 0, 1, 1, NOW(), NOW()),
(33, 3, 1, 'search_accurate_sort_max_dif_score', '精排最大分差', '10', NULL, 3, 2, 0, 1, 1, NOW(), NOW()),
(34, 3, 1, 'vendorscatter', '供应商打散', '0', '1 开启', 4, 1, 0, 1, 1, NOW(), NOW()),
(35, 3, 1, 'shelffirst', '上架商品优先', '0', '1 开启', 5, 1, 0, 1, 1, NOW(), NOW()),
(36, 3, 1, 'selfsupportfirst', '自营商品优先', '0', '1 开启', 6, 1, 0, 1, 1, NOW(), NOW()),
(41, 4, 2, 'search_open_shading', '搜索底纹', '1', '1 开启', 1, 1, 0, 1, 1, NOW(), NOW());
INSERT IGNORE INTO dwd_sku_channel (id, channel_id, channel_name) VALUES
(1, '1', '商城'),
(2, '2', '企业采购');

-- Reports & behaviour: word-cloud thresholds (se_optimize_config, read by /data/Statistics/selectWordCloudData) and
-- the dynamic reports (se_configure_report: select_sql names the log tables without the month; two ? = start, end)
INSERT IGNORE INTO se_optimize_config (conf_name, conf_value, conf_title, conf_remark, value_type) VALUES
('topWordLimit', '20', '高频词条数', '词云展示的高频词条数', 2),
('topWordClickCount', '0', '高频词搜索量', '搜索次数大于该值的词为高频词', 2),
('lowFrequencyPer', '20', '低点击率(%)', '点击率不高于该值的高频词为低点击率词', 2),
('minimumSearchResults', '10', '最低搜索结果数', '结果数不多于该值的词为低结果词', 2);
INSERT IGNORE INTO se_configure_report (left_id, left_name, tab_id, tab_name, select_sql, data_index, title) VALUES
(101, '搜索词明细', 1, '搜索分析', 'select a.QUERY_STR as queryStr, count(distinct a.SEARCH_ID) as searchPv, count(distinct a.USER_ID) as searchUv from se_search_in_log as a where a.CREATE_TIME between ? and ? group by a.QUERY_STR', 'queryStr|searchPv|searchUv', '搜索词|搜索次数|搜索人数'),
(102, '无结果搜索词', 1, '搜索分析', 'select a.QUERY_STR as queryStr, count(distinct a.SEARCH_ID) as noResultPv from se_search_in_log as a, se_search_out_log as b where a.TRACE_ID = b.TRACE_ID and b.RECORDS_TOTAL = 0 and a.CREATE_TIME between ? and ? group by a.QUERY_STR', 'queryStr|noResultPv', '搜索词|无结果次数'),
(201, '加购商品', 2, '行为分析', 'select SKU_ID as skuId, count(1) as addNum, count(distinct USER_ID) as addUv from se_add_purchase_in_log where CREATE_TIME between ? and ? group by SKU_ID', 'skuId|addNum|addUv', '单品ID|加购次数|加购人数');
