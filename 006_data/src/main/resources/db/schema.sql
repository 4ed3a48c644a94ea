-- Tables of the search engine (database search_engine). Run at every start: CREATE ... IF NOT EXISTS.

-- 索引记录: i_type 2 SKU, 3 向量(ES), 4 智能推荐, 5 Milvus 向量, 6 物料; flag 0 启用 1 停用 (CONST.ES_INDEX_FLAG_*)
CREATE TABLE IF NOT EXISTS es_index (
    index_s_name VARCHAR(128) NOT NULL COMMENT '索引名',
    index_c_name VARCHAR(255) NULL COMMENT '索引中文名',
    i_type       TINYINT      NULL COMMENT '索引类型',
    theme_id     BIGINT       NULL COMMENT '主题ID',
    m_id         BIGINT       NULL COMMENT '模型ID',
    remark       VARCHAR(500) NULL,
    flag         TINYINT      NULL COMMENT '0启用 1停用',
    sync_status  TINYINT      NULL COMMENT '同步状态',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    PRIMARY KEY (index_s_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '索引记录';

-- 索引模板: t_type 同 es_index.i_type; index_config 为创建索引的 JSON
CREATE TABLE IF NOT EXISTS es_index_template (
    t_id         BIGINT       NOT NULL,
    t_name       VARCHAR(128) NULL,
    t_type       TINYINT      NULL,
    t_status     TINYINT      NULL COMMENT '1启用',
    index_config MEDIUMTEXT   NULL,
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    PRIMARY KEY (t_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '索引模板';

-- 搜索配置 (Redis hash SEARCH_CONFIG / SEARCH_COMPLEX_SORT_CONFIG): is_complex 1 为复杂排序函数
CREATE TABLE IF NOT EXISTS search_sort_config (
    conf_name  VARCHAR(128) NOT NULL,
    conf_value TEXT         NULL,
    is_open    INT          NULL COMMENT '1启用',
    is_complex INT          NULL COMMENT '1复杂排序',
    PRIMARY KEY (conf_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索排序与开关配置';

CREATE TABLE IF NOT EXISTS search_config (
    conf_name  VARCHAR(128) NOT NULL,
    conf_value TEXT         NULL,
    PRIMARY KEY (conf_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索页面配置';

CREATE TABLE IF NOT EXISTS search_synonym_words (
    id          BIGINT        NOT NULL,
    main_word   VARCHAR(255)  NULL,
    sim_words   VARCHAR(2000) NULL,
    type        INT           NULL COMMENT '1双向 0单向',
    s_status    INT           NULL COMMENT '1启用',
    create_time DATETIME      NULL,
    update_time DATETIME      NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '同义词';

CREATE TABLE IF NOT EXISTS search_frequent_used_words_type (
    type_id      BIGINT       NOT NULL,
    t_name       VARCHAR(128) NULL,
    index_field  VARCHAR(128) NULL,
    t_status     INT          NULL COMMENT '1启用',
    t_weight     FLOAT        NULL,
    t_index_type INT          NULL DEFAULT 2 COMMENT '索引类型 (es_index.i_type): 6 物料, 其余 SKU, 控制台新增的类目为 2',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    PRIMARY KEY (type_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '常用词类型';

CREATE TABLE IF NOT EXISTS search_frequent_used_words (
    id          BIGINT       NOT NULL,
    f_word      VARCHAR(255) NULL,
    type_id     BIGINT       NULL,
    f_status    INT          NULL COMMENT '1启用',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '常用词';

CREATE TABLE IF NOT EXISTS search_catalog_record (
    c_id        VARCHAR(64)  NOT NULL,
    c_name      VARCHAR(255) NULL,
    c_desc      VARCHAR(500) NULL,
    c_level     INT          NULL,
    c_status    INT          NULL COMMENT '1启用',
    `order`     INT          NULL,
    p_c_id      VARCHAR(64)  NULL,
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (c_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '四级类目';

CREATE TABLE IF NOT EXISTS search_ext_catalog_record (
    ext_c_id     VARCHAR(64)  NOT NULL,
    ext_c_name   VARCHAR(255) NULL,
    ext_c_desc   VARCHAR(500) NULL,
    ext_c_level  INT          NULL,
    ext_p_c_id   VARCHAR(64)  NULL,
    ext_c_status INT          NULL COMMENT '1启用',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    PRIMARY KEY (ext_c_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '外部三级类目';

CREATE TABLE IF NOT EXISTS search_ext_catalog_config_record (
    id          BIGINT      NOT NULL,
    ext_c_id    VARCHAR(64) NULL,
    c_id        VARCHAR(64) NULL,
    create_time DATETIME    NULL,
    update_time DATETIME    NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '四级类目与外部三级类目映射';

CREATE TABLE IF NOT EXISTS search_common_words_record (
    w_id        BIGINT       NOT NULL,
    w_name      VARCHAR(255) NULL,
    w_status    INT          NULL COMMENT '1启用',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (w_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '常见词(改写)';

CREATE TABLE IF NOT EXISTS search_common_words_mapping_record (
    w_m_id       BIGINT       NOT NULL,
    w_id         BIGINT       NULL,
    w_re_name    VARCHAR(255) NULL,
    w_re_status  INT          NULL COMMENT '1启用',
    w_re_weight  INT          NULL,
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    PRIMARY KEY (w_m_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '常见词改写映射';

-- Dictionary admin A: stop words, login users, operation log
CREATE TABLE IF NOT EXISTS search_stop_words (
    id          BIGINT       NOT NULL,
    stop_word   VARCHAR(255) NULL,
    s_status    INT          NULL COMMENT '1启用 0停用',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '停用词';

CREATE TABLE IF NOT EXISTS sys_user (
    user_id         BIGINT       NOT NULL,
    login_name      VARCHAR(64)  NOT NULL,
    initialpassword VARCHAR(128) NULL COMMENT '初始密码',
    PRIMARY KEY (user_id),
    UNIQUE KEY uk_sys_user_login_name (login_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '用户';

CREATE TABLE IF NOT EXISTS oper_log (
    unid           BIGINT       NOT NULL AUTO_INCREMENT,
    oper_id        VARCHAR(64)  NULL COMMENT '操作人id',
    oper_dept_no   VARCHAR(64)  NULL COMMENT '操作人部门编号',
    request_date   DATETIME     NULL COMMENT '调用时间',
    response_date  DATETIME     NULL COMMENT '响应时间',
    oper_mode      VARCHAR(128) NULL COMMENT '操作模块',
    oper_type      VARCHAR(16)  NULL COMMENT '操作类型',
    oper_name      VARCHAR(128) NULL COMMENT '操作人',
    oper_dept_name VARCHAR(255) NULL COMMENT '操作人部门名称',
    oper_content   TEXT         NULL COMMENT '操作内容',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '操作日志';

-- 搜索核心 (search core): 场景 (智能推荐按应用类型取场景), 实体纠错记录, 分析词类型
CREATE TABLE IF NOT EXISTS scene_info (
    sence_id           BIGINT       NOT NULL,
    label_id           BIGINT       NULL,
    app_id             BIGINT       NULL COMMENT '应用类型',
    rel_sence_id       BIGINT       NULL,
    s_name             VARCHAR(128) NULL,
    s_title            VARCHAR(255) NULL,
    s_remark           VARCHAR(500) NULL,
    t_nmus             INT          NULL COMMENT '推荐数量',
    is_dup_rem         TINYINT      NULL,
    oper_id            VARCHAR(64)  NULL,
    oper_name          VARCHAR(128) NULL,
    create_time        DATETIME     NULL,
    update_time        DATETIME     NULL,
    link_num           VARCHAR(64)  NULL,
    task_cycle         VARCHAR(64)  NULL,
    interval_cycle     VARCHAR(64)  NULL,
    crontab_expression VARCHAR(128) NULL,
    over_time          INT          NULL,
    status             VARCHAR(16)  NULL,
    task_status_desc   VARCHAR(255) NULL,
    q_id_number        INT          NULL,
    pro_status         VARCHAR(16)  NULL,
    PRIMARY KEY (sence_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '推荐场景';

CREATE TABLE IF NOT EXISTS search_entity_correct_record (
    id             BIGINT        NOT NULL,
    sku_id         BIGINT        NULL,
    sku_name       VARCHAR(500)  NULL,
    old_entity     VARCHAR(1000) NULL,
    correct_entity VARCHAR(1000) NULL,
    correct_status INT           NULL COMMENT '1成功 0失败',
    create_time    DATETIME      NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '单品实体纠错记录';

CREATE TABLE IF NOT EXISTS search_analytic_words_type (
    index_field VARCHAR(128) NOT NULL COMMENT '索引字段',
    t_name      VARCHAR(128) NULL,
    t_status    INT          NULL COMMENT '1启用',
    `order`     INT          NULL,
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (index_field)
) DEFAULT CHARSET = utf8mb4 COMMENT '分析词类型';

-- Index sync: data models, sync runs, index operation log, the MQ consumer's queues, the model tables
CREATE TABLE IF NOT EXISTS es_index_model (
    m_id        BIGINT       NOT NULL,
    m_name      VARCHAR(128) NOT NULL COMMENT '模型数据表名',
    m_type      TINYINT      NULL COMMENT '0 SKU, 1 物料',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (m_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '索引数据模型';

-- 同步/刷新记录: task_type NULL 同步, 1 刷新(update_by_query); ex_total 已读行数, completed 已写入数
CREATE TABLE IF NOT EXISTS es_sync_record (
    id           BIGINT       NOT NULL,
    index_s_name VARCHAR(128) NULL,
    total        INT          NULL,
    completed    INT          NULL,
    ex_total     INT          NULL,
    progress     VARCHAR(16)  NULL,
    start_time   DATETIME     NULL,
    finish_time  DATETIME     NULL,
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    task_id      VARCHAR(255) NULL COMMENT '同步任务id 或 ES 任务id (node:id)',
    max_sku_id   BIGINT       NULL COMMENT '已同步的最大 sku_id / codeId',
    sync_date    VARCHAR(10)  NULL,
    ex_time      BIGINT       NULL COMMENT '耗时 ms',
    ex_message   TEXT         NULL,
    task_type    INT          NULL,
    PRIMARY KEY (id),
    KEY idx_es_sync_record_index (index_s_name),
    KEY idx_es_sync_record_task (task_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '索引同步记录';

-- 索引操作日志: op_type CONST.OP_INDEX_TYPE_0..9; id 为同步/刷新记录的 id (索引管理操作为空)
CREATE TABLE IF NOT EXISTS es_index_log (
    log_id       BIGINT       NOT NULL AUTO_INCREMENT,
    id           BIGINT       NULL,
    index_s_name VARCHAR(128) NULL,
    op_type      INT          NULL,
    op_time      DATETIME     NULL,
    user_id      BIGINT       NULL,
    username     VARCHAR(128) NULL,
    PRIMARY KEY (log_id),
    KEY idx_es_index_log_index (index_s_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '索引操作日志';

-- 待丰富词库的单品(type 1, sync_name = skuId_skuName)与商品(type 0): MQ 消费写入, 夜间任务处理后删除
CREATE TABLE IF NOT EXISTS search_unsync_sku_record (
    id                BIGINT        NOT NULL,
    sync_name         VARCHAR(1000) NULL,
    type              INT           NULL,
    brand_name        VARCHAR(255)  NULL,
    origin_brand_name VARCHAR(255)  NULL,
    vendor_name       VARCHAR(255)  NULL,
    l1_catelog_id     VARCHAR(500)  NULL,
    l1_catelog_name   VARCHAR(1000) NULL,
    l2_catelog_id     VARCHAR(500)  NULL,
    l2_catelog_name   VARCHAR(1000) NULL,
    l3_catelog_id     VARCHAR(500)  NULL,
    l3_catelog_name   VARCHAR(1000) NULL,
    create_time       DATETIME      NULL,
    update_time       DATETIME      NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '待同步丰富词单品';

CREATE TABLE IF NOT EXISTS search_sync_success_sku_record (
    id                BIGINT        NOT NULL,
    sync_name         VARCHAR(1000) NULL,
    type              INT           NULL,
    brand_name        VARCHAR(255)  NULL,
    origin_brand_name VARCHAR(255)  NULL,
    vendor_name       VARCHAR(255)  NULL,
    l1_catelog_id     VARCHAR(500)  NULL,
    l1_catelog_name   VARCHAR(1000) NULL,
    l2_catelog_id     VARCHAR(500)  NULL,
    l2_catelog_name   VARCHAR(1000) NULL,
    l3_catelog_id     VARCHAR(500)  NULL,
    l3_catelog_name   VARCHAR(1000) NULL,
    sync_word         TEXT          NULL COMMENT 'NER 识别的词',
    sync_word_status  INT           NULL COMMENT '1 已补充到常用词',
    entity_info       VARCHAR(1000) NULL COMMENT 'NER 识别的品名(HC)',
    create_time       DATETIME      NULL,
    update_time       DATETIME      NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '已同步丰富词单品';

CREATE TABLE IF NOT EXISTS search_mq_consume_fail_record (
    id          BIGINT       NOT NULL,
    msg_id      VARCHAR(128) NULL,
    err_info    TEXT         NULL,
    status      INT          NULL COMMENT '0 未处理',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    msg_content MEDIUMTEXT   NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT 'MQ 消费失败记录';

-- 运营优化配置 (jfinal): enableAutomaticOptimization 0 关闭运营自优化
CREATE TABLE IF NOT EXISTS se_optimize_config (
    conf_name   VARCHAR(128) NOT NULL,
    conf_value  VARCHAR(500) NULL,
    conf_title  VARCHAR(255) NULL,
    conf_remark VARCHAR(500) NULL,
    value_type  INT          NULL COMMENT '1开关 2数值/文本',
    update_time DATETIME     NULL,
    PRIMARY KEY (conf_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '运营优化配置';

-- Reports: daily figures the statistics task (statisticUserBehavior) computes from the monthly se_*_log_yyyyMM
-- tables (those are created by AfterRunnerCheckTable / createUserBehaviorTable); read by /data/Statistics/*
CREATE TABLE IF NOT EXISTS se_increment_statistics (
    statistics_id      BIGINT        NOT NULL,
    create_time        DATETIME      NULL,
    sync_date          DATE          NULL,
    search_pv          BIGINT        NULL,
    search_uv          BIGINT        NULL,
    avg_pv             DECIMAL(18,2) NULL,
    no_result_num      BIGINT        NULL,
    behavior_pv        BIGINT        NULL,
    page_total         BIGINT        NULL,
    buyer_pv           BIGINT        NULL,
    search_again_total BIGINT        NULL,
    search_again_user  BIGINT        NULL,
    PRIMARY KEY (statistics_id),
    KEY idx_sync_date (sync_date)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索日统计';

CREATE TABLE IF NOT EXISTS se_word_statistics (
    word_id       BIGINT       NOT NULL,
    create_time   DATETIME     NULL,
    sync_date     DATE         NULL,
    word_type     VARCHAR(2)   NULL COMMENT '0 有结果词 1 无结果词',
    query_str     VARCHAR(128) NULL,
    click_total   BIGINT       NULL,
    search_total  BIGINT       NULL,
    records_total BIGINT       NULL,
    PRIMARY KEY (word_id),
    KEY idx_sync_date (sync_date)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索词日统计';

-- select_sql names the log tables without the month suffix and takes two ? (start, end time);
-- data_index / title: '|'-separated columns and headings
CREATE TABLE IF NOT EXISTS se_configure_report (
    left_id    BIGINT       NOT NULL,
    left_name  VARCHAR(128) NULL,
    tab_id     BIGINT       NULL,
    tab_name   VARCHAR(128) NULL,
    select_sql TEXT         NULL,
    data_index VARCHAR(500) NULL,
    title      VARCHAR(500) NULL,
    PRIMARY KEY (left_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '动态报表配置';

CREATE TABLE IF NOT EXISTS se_optimize_record (
    optimize_id      BIGINT       NOT NULL,
    query_str        VARCHAR(128) NULL,
    recognize_result VARCHAR(500) NULL,
    review_result    VARCHAR(500) NULL,
    res_status       INT          NULL COMMENT '0 待审核 1 同意 2 驳回 3 已自动优化',
    create_time      DATETIME     NULL,
    update_time      DATETIME     NULL,
    PRIMARY KEY (optimize_id),
    KEY idx_query_str (query_str)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索优化记录';

-- 模型数据表 (es_index_model.m_name), read by the full sync through jfinal: a SKU row is indexed as it is (SELECT *);
-- category ids/names and channel ids are comma-separated lists
CREATE TABLE IF NOT EXISTS dwd_sku_model (
    sku_id            BIGINT        NOT NULL,
    sku_name          VARCHAR(500)  NULL,
    sku_code          VARCHAR(128)  NULL,
    ext_sku_id        VARCHAR(128)  NULL,
    ext_spu_id        VARCHAR(128)  NULL,
    commodity_id      BIGINT        NULL,
    commodity_name    VARCHAR(500)  NULL,
    brand_id          BIGINT        NULL,
    brand_name        VARCHAR(255)  NULL,
    origin_brand_name VARCHAR(255)  NULL,
    vendor_id         BIGINT        NULL,
    vendor_name       VARCHAR(255)  NULL,
    l1_category_id    VARCHAR(255)  NULL,
    l1_category_name  VARCHAR(500)  NULL,
    l2_category_id    VARCHAR(255)  NULL,
    l2_category_name  VARCHAR(500)  NULL,
    l3_category_id    VARCHAR(255)  NULL,
    l3_category_name  VARCHAR(500)  NULL,
    channel_id        VARCHAR(255)  NULL,
    channel_Name      VARCHAR(500)  NULL,
    model             VARCHAR(255)  NULL,
    spec              VARCHAR(255)  NULL,
    sale_price        DECIMAL(18,2) NULL,
    sku_status        INT           NULL,
    sku_source        INT           NULL,
    measuer_name      VARCHAR(64)   NULL,
    sales_unit_name   VARCHAR(64)   NULL,
    material_id       BIGINT        NULL,
    PRIMARY KEY (sku_id)
) DEFAULT CHARSET = utf8mb4 COMMENT 'SKU 模型数据';

CREATE TABLE IF NOT EXISTS dwd_material_model (
    codeId           BIGINT        NOT NULL,
    code             VARCHAR(64)   NULL,
    materialName     VARCHAR(500)  NULL,
    descLong         VARCHAR(2000) NULL,
    spec             VARCHAR(255)  NULL,
    model            VARCHAR(255)  NULL,
    unit             VARCHAR(64)   NULL,
    l1_category_id   VARCHAR(255)  NULL,
    l1_category_name VARCHAR(500)  NULL,
    l2_category_id   VARCHAR(255)  NULL,
    l2_category_name VARCHAR(500)  NULL,
    l3_category_id   VARCHAR(255)  NULL,
    l3_category_name VARCHAR(500)  NULL,
    category_mark    VARCHAR(255)  NULL,
    PRIMARY KEY (codeId)
) DEFAULT CHARSET = utf8mb4 COMMENT '物料模型数据';

-- Dictionary admin B: the console's search configuration tree (s_type 0 召回策略, 1 排序策略, 2 搜索页面, rows with
-- p_id NULL are the titles, is_leaf 1 rows the settings, value_type 1 开关, 2 数值/文本, 3 排序函数 JSON). Every write
-- through SearchConfigNewDao is copied to search_sort_config, the table both cache rebuilders load SEARCH_CONFIG /
-- SEARCH_COMPLEX_SORT_CONFIG from (is_complex 0 a plain value, otherwise a sort function).
CREATE TABLE IF NOT EXISTS search_config_new (
    id          INT          NOT NULL AUTO_INCREMENT,
    p_id        INT          NULL COMMENT '上级 id',
    s_type      INT          NULL COMMENT '0召回策略 1排序策略 2搜索页面',
    conf_name   VARCHAR(128) NULL,
    conf_title  VARCHAR(255) NULL,
    conf_value  TEXT         NULL,
    conf_remark VARCHAR(500) NULL,
    conf_sort   INT          NULL,
    value_type  INT          NULL COMMENT '1开关 2数值/文本 3排序函数',
    is_complex  INT          NULL COMMENT '0简单值 其余复杂排序函数',
    is_leaf     INT          NULL COMMENT '1配置项',
    is_open     INT          NULL COMMENT '1启用',
    create_time DATETIME     NULL,
    update_time DATETIME     NULL,
    PRIMARY KEY (id),
    KEY idx_search_config_new_name (conf_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索配置 (控制台)';

-- 渠道 (搜索页面的渠道选择, SKU 的 channel_id)
CREATE TABLE IF NOT EXISTS dwd_sku_channel (
    id           BIGINT       NOT NULL,
    channel_id   VARCHAR(64)  NULL,
    channel_name VARCHAR(255) NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT '渠道';

-- Material & evaluation: batch material search (/material/importMaterialWords) and search-quality evaluation
-- (/evalution/importEvaluationWords). A record's status: 1 进行中, 2 完成, 3 导入失败 (desc = the reason); a word's
-- status: material 0 待处理 1 处理中 2 完成 3 失败, evaluation 0 待处理 1 成功 2 失败
CREATE TABLE IF NOT EXISTS search_material_batch_record (
    batch_id             BIGINT       NOT NULL,
    batch_name           VARCHAR(255) NULL,
    batch_desc           VARCHAR(500) NULL,
    batch_status         INT          NULL,
    batch_w_total        INT          NULL,
    batch_complete_total INT          NULL,
    create_time          DATETIME     NULL,
    update_time          DATETIME     NULL,
    PRIMARY KEY (batch_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '物料批量搜索记录';

CREATE TABLE IF NOT EXISTS search_material_batch_word_record (
    batch_w_id          BIGINT        NOT NULL,
    batch_id            BIGINT        NULL,
    batch_no            VARCHAR(64)   NULL,
    batch_material_name VARCHAR(1000) NULL,
    batch_material_code VARCHAR(128)  NULL,
    batch_material_unit VARCHAR(64)   NULL,
    batch_w_status      INT           NULL,
    material_exists     INT           NULL COMMENT '1 物料索引中有此编码',
    search_take_up_time BIGINT        NULL COMMENT '毫秒',
    create_time         DATETIME      NULL,
    update_time         DATETIME      NULL,
    PRIMARY KEY (batch_w_id),
    KEY idx_material_batch_word_batch (batch_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '物料批量搜索词条';

CREATE TABLE IF NOT EXISTS search_material_batch_word_return_record (
    batch_w_r_id           BIGINT        NOT NULL,
    batch_w_id             BIGINT        NULL,
    batch_id               BIGINT        NULL,
    material_id            VARCHAR(64)   NULL,
    material_name          VARCHAR(500)  NULL,
    material_desc_long     VARCHAR(2000) NULL,
    material_unit          VARCHAR(64)   NULL,
    uccaut_search_response MEDIUMTEXT    NULL COMMENT '物料搜商品的响应 JSON',
    create_time            DATETIME      NULL,
    update_time            DATETIME      NULL,
    PRIMARY KEY (batch_w_r_id),
    KEY idx_material_batch_return_word (batch_w_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '物料批量搜索返回记录';

CREATE TABLE IF NOT EXISTS search_evaluation_record (
    eval_id             BIGINT       NOT NULL,
    eval_name           VARCHAR(255) NULL,
    eval_desc           VARCHAR(500) NULL,
    eval_w_total        INT          NULL,
    eval_complete_total INT          NULL,
    eval_status         INT          NULL,
    create_time         DATETIME     NULL,
    update_time         DATETIME     NULL,
    PRIMARY KEY (eval_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '搜索效果测评记录';

CREATE TABLE IF NOT EXISTS search_evaluation_word_record (
    eval_w_id           BIGINT        NOT NULL,
    eval_id             BIGINT        NULL,
    eval_word           VARCHAR(500)  NULL,
    eval_re_word        VARCHAR(500)  NULL COMMENT '重写词',
    eval_analyer_word   VARCHAR(1000) NULL COMMENT '分词',
    eval_brand          VARCHAR(1000) NULL,
    eval_catelog        VARCHAR(1000) NULL,
    eval_w_response     MEDIUMTEXT    NULL COMMENT '搜索响应 JSON',
    eval_w_status       INT           NULL,
    search_take_up_time BIGINT        NULL COMMENT '毫秒',
    search_total        INT           NULL,
    create_time         DATETIME      NULL,
    update_time         DATETIME      NULL,
    PRIMARY KEY (eval_w_id),
    KEY idx_evaluation_word_eval (eval_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '测评词条';

CREATE TABLE IF NOT EXISTS search_evaluation_word_return_record (
    eval_w_r_id     BIGINT        NOT NULL,
    eval_w_id       BIGINT        NULL,
    eval_id         BIGINT        NULL,
    sku_id          BIGINT        NULL,
    sku_name        VARCHAR(1000) NULL,
    commodity_id    BIGINT        NULL,
    commodity_name  VARCHAR(1000) NULL,
    brand_name      VARCHAR(255)  NULL,
    vendor_name     VARCHAR(255)  NULL,
    l3_catelog_name VARCHAR(1000) NULL,
    create_time     DATETIME      NULL,
    update_time     DATETIME      NULL,
    PRIMARY KEY (eval_w_r_id),
    KEY idx_evaluation_return_eval (eval_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '测评词条召回的单品';
