-- Tables of the search engine (database search_engine). Run at every start: CREATE ... IF NOT EXISTS.

-- 索引记录: i_type 2 SKU, 3 向量(ES), 4 智能推荐, 5 Milvus 向量, 6 物料; flag 1 启用
CREATE TABLE IF NOT EXISTS es_index (
    index_s_name VARCHAR(128) NOT NULL COMMENT '索引名',
    index_c_name VARCHAR(255) NULL COMMENT '索引中文名',
    i_type       TINYINT      NULL COMMENT '索引类型',
    theme_id     BIGINT       NULL COMMENT '主题ID',
    m_id         BIGINT       NULL COMMENT '模型ID',
    remark       VARCHAR(500) NULL,
    flag         TINYINT      NULL COMMENT '1启用 0停用',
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
    t_index_type INT          NULL COMMENT '6 物料, 其余 SKU',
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
