-- Rows the search engine reads at start (run at every start; rows already there are kept).

-- 索引模板 (es_index_template.t_type = es_index.i_type): Elasticsearch 7.10 settings; ik_smart / ik_max_word are
-- declared as custom analyzers (the IK plugin is not served). Type 5 is the Milvus collection schema.
INSERT IGNORE INTO es_index_template (t_id, t_name, t_type, t_status, index_config, create_time, update_time) VALUES
(1, 'SKU索引模板', 2, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"sku_id":{"type":"long"},"sku_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"sku_code":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ext_sku_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"exp_sku_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ext_spu_id":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commodity_id":{"type":"long"},"commodity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commdity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"brand_id":{"type":"long"},"brand_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"origin_brand_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"vendor_id":{"type":"long"},"vendor_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l1_category_id":{"type":"long"},"l1_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l2_category_id":{"type":"long"},"l2_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ner_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"type_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"model":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"spec":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"channel_id":{"type":"keyword"},"sale_price":{"type":"double"},"sku_status":{"type":"integer"},"sku_source":{"type":"integer"},"material_id":{"type":"keyword"},"measuer_name":{"type":"keyword"},"sales_unit_name":{"type":"keyword"}}}}', NOW(), NOW()),
(2, '向量索引模板', 3, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"sku_id":{"type":"long"},"commodity_id":{"type":"long"},"commodity_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"ner_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"commodity_name_emberdding":{"type":"dense_vector","dims":64}}}}', NOW(), NOW()),
(3, '智能推荐索引模板', 4, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"uId":{"type":"long"},"sId":{"type":"long"},"purSubCode":{"type":"keyword"},"pName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"graName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"salePrice":{"type":"double"}}}}', NOW(), NOW()),
(4, 'Milvus向量集合模板', 5, 1, '{"fields":[{"name":"sku_id","type":"int64"},{"name":"commodity_id","type":"int64"},{"name":"commodity_name","type":"string","maxLen":512},{"name":"l3_category_id","type":"int64"},{"name":"l3_category_name","type":"string"},{"name":"ner_category_name","type":"string"},{"name":"commodity_name_emberdding","type":"float_vector"}],"primary_key":"sku_id","index_key":"commodity_name_emberdding","number_of_shards":2,"auto_id":false,"dimension":64}', NOW(), NOW()),
(5, '物料索引模板', 6, 1, '{"settings":{"number_of_shards":1,"number_of_replicas":0,"analysis":{"analyzer":{"ik_smart":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]},"ik_max_word":{"type":"custom","tokenizer":"standard","filter":["lowercase","cjk_bigram"]}}}},"mappings":{"properties":{"codeId":{"type":"long"},"code":{"type":"keyword"},"materialName":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLong":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLongPretreatMax":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLongPretreatMin":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"descLongFineTerm":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"unit":{"type":"keyword"},"spec":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"model":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l1_category_id":{"type":"long"},"l1_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l2_category_id":{"type":"long"},"l2_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"l3_category_id":{"type":"long"},"l3_category_name":{"type":"text","analyzer":"ik_max_word","search_analyzer":"ik_smart","fields":{"keyword":{"type":"keyword","ignore_above":256}}},"category_mark":{"type":"keyword"}}}}', NOW(), NOW());

-- 索引记录: the index of each type in use (flag 1)
INSERT IGNORE INTO es_index (index_s_name, index_c_name, i_type, flag, sync_status, create_time, update_time) VALUES
('se_sku', 'SKU索引', 2, 1, 0, NOW(), NOW()),
('se_sku_vector', '向量索引', 3, 1, 0, NOW(), NOW()),
('se_intelligent', '智能推荐索引', 4, 1, 0, NOW(), NOW()),
('se_milvus_vector', 'Milvus向量集合', 5, 1, 0, NOW(), NOW()),
('se_material', '物料索引', 6, 1, 0, NOW(), NOW());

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
('MATERIAL_MATCH_UCC_ATTR_FIELDS', 'materialName^10,descLong^5,spec^3,model^3', 1, 0);

-- 搜索页面配置
INSERT IGNORE INTO search_config (conf_name, conf_value) VALUES ('search_open_shading', '1');
