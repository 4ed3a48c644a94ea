-- Tables of the governance service (database data_governance). Run at every start: CREATE ... IF NOT EXISTS.

CREATE TABLE IF NOT EXISTS sys_para (
    unid             BIGINT       NOT NULL AUTO_INCREMENT COMMENT '系统自增长ID',
    para_type        VARCHAR(64)  NOT NULL COMMENT '参数编码类型',
    para_code        VARCHAR(64)  NOT NULL COMMENT '参数编码',
    para_name        VARCHAR(255) NULL COMMENT '参数名称',
    parent_para_type VARCHAR(64)  NULL COMMENT '上级参数编码类型',
    parent_para_code VARCHAR(64)  NULL COMMENT '上级参数编码',
    status           VARCHAR(2)   NOT NULL DEFAULT '1' COMMENT '状态 1有效 0无效',
    PRIMARY KEY (unid),
    UNIQUE KEY uk_sys_para (para_type, para_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '码表';

CREATE TABLE IF NOT EXISTS oper_log (
    unid           BIGINT        NOT NULL AUTO_INCREMENT,
    oper_id        VARCHAR(64)   NULL COMMENT '操作人id',
    oper_dept_no   VARCHAR(64)   NULL COMMENT '操作人部门编号',
    oper_ip        VARCHAR(64)   NULL COMMENT '操作ip',
    request_date   DATETIME      NULL COMMENT '调用时间',
    response_date  DATETIME      NULL COMMENT '响应时间',
    oper_mode      VARCHAR(128)  NULL COMMENT '操作方式',
    oper_type      VARCHAR(16)   NULL COMMENT '操作类型',
    request_para   TEXT          NULL COMMENT '调用参数',
    response_para  TEXT          NULL COMMENT '响应参数',
    oper_name      VARCHAR(128)  NULL COMMENT '操作人',
    oper_dept_name VARCHAR(255)  NULL COMMENT '操作人部门名称',
    oper_content   TEXT          NULL COMMENT '操作内容',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '操作日志表';

-- Quality rule templates and quota weights
CREATE TABLE IF NOT EXISTS quality_rule_info (
    rule_code        VARCHAR(64)   NOT NULL COMMENT '规则编码',
    rule_name        VARCHAR(255)  NULL COMMENT '规则名称',
    rule_version     DECIMAL(10,1) NULL COMMENT '规则版本',
    source_version   DECIMAL(10,1) NULL COMMENT '来源版本',
    task_big_type    VARCHAR(8)    NULL COMMENT '任务大类',
    rule_type        VARCHAR(8)    NULL COMMENT '规则类型',
    rule_group       VARCHAR(64)   NULL COMMENT '规则分组',
    rule_status      VARCHAR(2)    NULL COMMENT '规则状态 0删除 1草稿 2已提交',
    expression_param TEXT          NULL COMMENT '表达式参数',
    rule_desc        VARCHAR(1000) NULL COMMENT '规则描述',
    rule_explain     VARCHAR(1000) NULL COMMENT '规则说明',
    oper_time        DATETIME      NULL COMMENT '操作时间',
    oper_id          VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name        VARCHAR(128)  NULL COMMENT '操作人名称',
    PRIMARY KEY (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量规则';

CREATE TABLE IF NOT EXISTS quality_rule_info_log (
    unid             BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code        VARCHAR(64)   NULL COMMENT '规则编码',
    rule_name        VARCHAR(255)  NULL COMMENT '规则名称',
    rule_version     DECIMAL(10,1) NULL COMMENT '规则版本',
    source_version   DECIMAL(10,1) NULL COMMENT '来源版本',
    task_big_type    VARCHAR(8)    NULL COMMENT '任务大类',
    rule_type        VARCHAR(8)    NULL COMMENT '规则类型',
    rule_group       VARCHAR(64)   NULL COMMENT '规则分组',
    rule_status      VARCHAR(2)    NULL COMMENT '规则状态',
    expression_param TEXT          NULL COMMENT '表达式参数',
    rule_desc        VARCHAR(1000) NULL COMMENT '规则描述',
    rule_explain     VARCHAR(1000) NULL COMMENT '规则说明',
    oper_time        DATETIME      NULL COMMENT '操作时间',
    oper_id          VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name        VARCHAR(128)  NULL COMMENT '操作人名称',
    oper_flag        VARCHAR(2)    NULL COMMENT '操作标识 A新增 M修改',
    PRIMARY KEY (unid),
    KEY idx_quality_rule_info_log (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量规则历史';

CREATE TABLE IF NOT EXISTS quality_rule_expression (
    unid               BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code          VARCHAR(64)   NOT NULL COMMENT '规则编码',
    rule_version       DECIMAL(10,1) NULL COMMENT '规则版本',
    rule_expression    TEXT          NULL COMMENT '规则表达式',
    expression_suit_db VARCHAR(32)   NULL COMMENT '表达式适用库',
    expression_status  VARCHAR(2)    NULL COMMENT '表达式状态 1有效 0无效',
    oper_time          DATETIME      NULL COMMENT '操作时间',
    oper_id            VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name          VARCHAR(128)  NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_quality_rule_expression (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量规则表达式';

CREATE TABLE IF NOT EXISTS rule_info_version (
    rule_code        VARCHAR(64)   NOT NULL COMMENT '规则编码',
    rule_name        VARCHAR(255)  NULL COMMENT '规则名称',
    rule_version     DECIMAL(10,1) NOT NULL COMMENT '规则版本',
    source_version   DECIMAL(10,1) NULL COMMENT '来源版本',
    task_big_type    VARCHAR(8)    NULL COMMENT '任务大类',
    rule_type        VARCHAR(8)    NULL COMMENT '规则类型',
    rule_group       VARCHAR(64)   NULL COMMENT '规则分组',
    rule_status      VARCHAR(2)    NULL COMMENT '规则状态',
    expression_param TEXT          NULL COMMENT '表达式参数',
    rule_desc        VARCHAR(1000) NULL COMMENT '规则描述',
    rule_explain     VARCHAR(1000) NULL COMMENT '规则说明',
    oper_time        DATETIME      NULL COMMENT '操作时间',
    oper_id          VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name        VARCHAR(128)  NULL COMMENT '操作人名称',
    is_new_version   VARCHAR(2)    NULL COMMENT '是否最新版本 1是 0否',
    PRIMARY KEY (rule_code, rule_version)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量规则版本';

CREATE TABLE IF NOT EXISTS rule_expression_version (
    unid               BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code          VARCHAR(64)   NOT NULL COMMENT '规则编码',
    rule_version       DECIMAL(10,1) NULL COMMENT '规则版本',
    rule_expression    TEXT          NULL COMMENT '规则表达式',
    expression_suit_db VARCHAR(32)   NULL COMMENT '表达式适用库',
    expression_status  VARCHAR(2)    NULL COMMENT '表达式状态',
    oper_time          DATETIME      NULL COMMENT '操作时间',
    oper_id            VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name          VARCHAR(128)  NULL COMMENT '操作人名称',
    is_new_version     VARCHAR(2)    NULL COMMENT '是否最新版本 1是 0否',
    PRIMARY KEY (unid),
    UNIQUE KEY uk_rule_expression_version (rule_code, rule_version, expression_suit_db)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量规则表达式版本';

CREATE TABLE IF NOT EXISTS quality_quota_weight (
    unid                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    quota_formwork_code VARCHAR(32)  NULL COMMENT '模板编码',
    quota_code          VARCHAR(64)  NULL COMMENT '指标编码',
    quota_type          VARCHAR(2)   NULL COMMENT '指标类型 1一级 2二级',
    quota_weight        INT          NULL COMMENT '权重',
    oper_time           DATETIME     NULL COMMENT '操作时间',
    oper_id             VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name           VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量指标权重';

CREATE TABLE IF NOT EXISTS rule_conf_relation (
    unid              BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    task_code         BIGINT        NULL COMMENT '任务编码',
    table_code        BIGINT        NULL COMMENT '表编码',
    column_code       BIGINT        NULL COMMENT '字段编码',
    rule_code         VARCHAR(64)   NULL COMMENT '规则编码',
    rule_name         VARCHAR(255)  NULL COMMENT '规则名称',
    rule_version      DECIMAL(10,1) NULL COMMENT '规则版本',
    rule_info_version DECIMAL(10,1) NULL COMMENT '规则信息版本',
    rule_conf_version DECIMAL(10,1) NULL COMMENT '规则配置版本',
    para_json         TEXT          NULL COMMENT '参数JSON',
    status            VARCHAR(2)    NULL COMMENT '状态',
    update_time       DATETIME      NULL COMMENT '更新时间',
    oper_id           VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128)  NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_rule_conf_relation_task (task_code),
    KEY idx_rule_conf_relation_rule (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '规则配置关系';

-- Quality reports: the report tables the generated quality-sum script fills
-- (GoveGetHiveSumQualityServiceImpl), one row per table (rule, column, quota) and day (dt).
CREATE TABLE IF NOT EXISTS gove_report_table_dirty_data_sum (
    task_big_type     VARCHAR(8)   NULL COMMENT '任务大类',
    task_sub_type     VARCHAR(64)  NULL COMMENT '任务子类',
    dept_code         VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name         VARCHAR(255) NULL COMMENT '部门名称',
    table_name        VARCHAR(255) NULL COMMENT '表名',
    source_data_total BIGINT       NULL COMMENT '源数据量',
    dirty_data_total  BIGINT       NULL COMMENT '问题数据量',
    total_score       DOUBLE       NULL COMMENT '总分',
    dt                DATE         NOT NULL COMMENT '统计日期',
    KEY idx_gove_report_table (dept_code, table_name, dt)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量报表-表问题数据量';

CREATE TABLE IF NOT EXISTS gove_report_rule_dirty_data_sum (
    task_big_type          VARCHAR(8)   NULL COMMENT '任务大类',
    task_sub_type          VARCHAR(64)  NULL COMMENT '任务子类',
    dept_code              VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name              VARCHAR(255) NULL COMMENT '部门名称',
    table_name_e           VARCHAR(255) NULL COMMENT '表英文名',
    table_name_c           VARCHAR(255) NULL COMMENT '表中文名',
    column_name            VARCHAR(255) NULL COMMENT '字段名',
    quality_quota_type     VARCHAR(64)  NULL COMMENT '一级指标',
    quality_quota_type_sub VARCHAR(64)  NULL COMMENT '二级指标',
    rule_code              VARCHAR(64)  NULL COMMENT '规则编码',
    source_data_total      BIGINT       NULL COMMENT '源数据量',
    dirty_data_total       BIGINT       NULL COMMENT '问题数据量',
    dt                     DATE         NOT NULL COMMENT '统计日期',
    KEY idx_gove_report_rule (dept_code, table_name_e, dt)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量报表-规则问题数据量';

CREATE TABLE IF NOT EXISTS gove_report_column_dirty_data_sum (
    task_big_type     VARCHAR(8)   NULL COMMENT '任务大类',
    task_sub_type     VARCHAR(64)  NULL COMMENT '任务子类',
    dept_code         VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name         VARCHAR(255) NULL COMMENT '部门名称',
    table_name        VARCHAR(255) NULL COMMENT '表名',
    column_name       VARCHAR(255) NULL COMMENT '字段名',
    source_data_total BIGINT       NULL COMMENT '源数据量',
    dirty_data_total  BIGINT       NULL COMMENT '问题数据量',
    dt                DATE         NOT NULL COMMENT '统计日期',
    KEY idx_gove_report_column (dept_code, table_name, dt)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量报表-字段问题数据量';

CREATE TABLE IF NOT EXISTS gove_report_one_level_quota_score (
    task_big_type      VARCHAR(8)   NULL COMMENT '任务大类',
    task_sub_type      VARCHAR(64)  NULL COMMENT '任务子类',
    dept_code          VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name          VARCHAR(255) NULL COMMENT '部门名称',
    table_name         VARCHAR(255) NULL COMMENT '表名',
    quality_quota_type VARCHAR(64)  NULL COMMENT '一级指标',
    quality_quota_name VARCHAR(255) NULL COMMENT '一级指标名称',
    one_level_score    DOUBLE       NULL COMMENT '一级指标得分',
    source_data_total  BIGINT       NULL COMMENT '源数据量',
    dirty_data_total   BIGINT       NULL COMMENT '问题数据量',
    dt                 DATE         NOT NULL COMMENT '统计日期',
    KEY idx_gove_report_one_level (dept_code, table_name, dt)
) DEFAULT CHARSET = utf8mb4 COMMENT '质量报表-一级指标评分';

-- Clean rules: the rule catalogue, its log and expressions, index dimensions, rule bindings
CREATE TABLE IF NOT EXISTS clean_rule_info (
    unid            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code       VARCHAR(64)  NULL COMMENT '规则编码(分组+4位随机数)',
    rule_name       VARCHAR(128) NULL COMMENT '规则名称',
    rule_type       VARCHAR(8)   NULL COMMENT '规则类型 RULE_TYPE: 1表 2字段',
    rule_status     VARCHAR(8)   NULL COMMENT '规则状态 RULE_STATUS_TYPE: 0删除 1停用 2启用 3已使用',
    rule_group      VARCHAR(32)  NULL COMMENT '规则分组 RULE_GROUP_TYPE',
    rule_desc       TEXT         NULL COMMENT '规则描述(参数JSON)',
    rule_expression TEXT         NULL COMMENT '规则表达式',
    rule_explain    VARCHAR(1000) NULL COMMENT '规则说明',
    oper_time       DATETIME     NULL COMMENT '操作时间',
    oper_id         VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name       VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_clean_rule_info_code (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗规则';

CREATE TABLE IF NOT EXISTS clean_rule_info_log (
    unid            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code       VARCHAR(64)  NULL COMMENT '规则编码',
    rule_name       VARCHAR(128) NULL COMMENT '规则名称',
    rule_type       VARCHAR(8)   NULL COMMENT '规则类型',
    rule_status     VARCHAR(8)   NULL COMMENT '规则状态',
    rule_group      VARCHAR(32)  NULL COMMENT '规则分组',
    rule_desc       TEXT         NULL COMMENT '规则描述',
    rule_expression TEXT         NULL COMMENT '规则表达式',
    rule_explain    VARCHAR(1000) NULL COMMENT '规则说明',
    oper_time       DATETIME     NULL COMMENT '操作时间',
    oper_id         VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name       VARCHAR(128) NULL COMMENT '操作人名称',
    oper_flag       VARCHAR(8)   NULL COMMENT '操作标识 A新增 M修改',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗规则日志';

CREATE TABLE IF NOT EXISTS clean_rule_expression (
    unid               BIGINT      NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code          VARCHAR(64) NULL COMMENT '规则编码',
    rule_expression    TEXT        NULL COMMENT '规则表达式',
    expression_suit_db VARCHAR(32) NULL COMMENT '表达式适用库 ODPS/HIVE/...',
    expression_status  VARCHAR(8)  NULL COMMENT '表达式状态 1有效 0无效',
    oper_time          DATETIME    NULL COMMENT '操作时间',
    oper_id            VARCHAR(64) NULL COMMENT '操作人编码',
    oper_name          VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_clean_rule_expression_code (rule_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗规则表达式';

CREATE TABLE IF NOT EXISTS rule_index_relation (
    unid                 BIGINT      NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    rule_code            VARCHAR(64) NULL COMMENT '规则编码',
    index_dimension_type VARCHAR(32) NULL COMMENT '指标维度类型',
    status               VARCHAR(8)  NULL COMMENT '状态 1有效',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '规则-指标维度关系';

CREATE TABLE IF NOT EXISTS cleanrule_relation (
    unid        BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    table_code  BIGINT       NULL COMMENT '表编码(表级绑定)',
    column_code BIGINT       NULL COMMENT '字段编码(字段级绑定)',
    rule_code   VARCHAR(64)  NULL COMMENT '规则编码',
    rule_name   VARCHAR(128) NULL COMMENT '规则名称',
    para_json   TEXT         NULL COMMENT '规则入参JSON',
    update_time DATETIME     NULL COMMENT '更新时间',
    oper_id     VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name   VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_cleanrule_relation_table (table_code),
    KEY idx_cleanrule_relation_column (column_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '表/字段-清洗规则绑定';

-- Clean tables, their columns and clean states
CREATE TABLE IF NOT EXISTS clean_table_info (
    table_code        BIGINT       NOT NULL COMMENT '表编码',
    table_name        VARCHAR(128) NULL COMMENT '表名',
    table_desc        VARCHAR(500) NULL COMMENT '表描述',
    database_code     VARCHAR(64)  NULL COMMENT '数据库编码',
    database_name     VARCHAR(128) NULL COMMENT '数据库名称',
    database_source   VARCHAR(32)  NULL COMMENT '数据库来源',
    dept_code         VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name         VARCHAR(255) NULL COMMENT '部门名称',
    parent_table_name VARCHAR(128) NULL COMMENT '源表名',
    partition_column  VARCHAR(128) NULL COMMENT '分区字段',
    swap_mode         VARCHAR(32)  NULL COMMENT '交换方式',
    table_status      VARCHAR(8)   NULL COMMENT '表状态',
    update_time       DATETIME     NULL COMMENT '更新时间',
    oper_id           VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (table_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗表';

CREATE TABLE IF NOT EXISTS column_info (
    column_code   BIGINT       NOT NULL COMMENT '字段编码',
    table_code    BIGINT       NULL COMMENT '表编码',
    column_name   VARCHAR(128) NULL COMMENT '字段名',
    column_desc   VARCHAR(500) NULL COMMENT '字段描述',
    column_type   VARCHAR(64)  NULL COMMENT '字段类型',
    column_length VARCHAR(32)  NULL COMMENT '字段长度',
    is_null       VARCHAR(8)   NULL COMMENT '是否可空',
    is_primary    VARCHAR(8)   NULL COMMENT '是否主键',
    column_flag   VARCHAR(8)   NULL COMMENT '字段标识',
    update_time   DATETIME     NULL COMMENT '更新时间',
    oper_id       VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name     VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (column_code),
    KEY idx_column_info_table (table_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '表字段';

CREATE TABLE IF NOT EXISTS clean_state_info (
    clean_code   BIGINT       NOT NULL COMMENT '清洗编码',
    table_code   BIGINT       NULL COMMENT '表编码',
    table_status VARCHAR(8)   NULL COMMENT '表状态 1未配置 2规则已配置 3已发布 4已配置任务',
    update_time  DATETIME     NULL COMMENT '更新时间',
    oper_id      VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name    VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (clean_code),
    KEY idx_clean_state_info_table (table_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗表状态';

-- Data standards: code tables (标准编码), one row per code value of a para_type and standard_type
CREATE TABLE IF NOT EXISTS standard_code_all (
    uuid           VARCHAR(64)  NOT NULL COMMENT '主键',
    standard_type  VARCHAR(32)  NULL COMMENT '标准类型',
    standard_code  VARCHAR(128) NULL COMMENT '码值编码',
    standard_name  VARCHAR(255) NULL COMMENT '码值名称',
    para_type      VARCHAR(128) NULL COMMENT '标准编码',
    para_type_name VARCHAR(255) NULL COMMENT '标准名称',
    para_type_desc VARCHAR(500) NULL COMMENT '标准描述',
    status         VARCHAR(8)   NULL COMMENT '状态 1停用 2启用 3已使用',
    sort           INT          NULL COMMENT '排序号',
    update_time    DATETIME     NULL COMMENT '更新时间',
    oper_id        VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name      VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (uuid),
    KEY idx_standard_code_all_type (para_type, standard_type)
) DEFAULT CHARSET = utf8mb4 COMMENT '标准编码(码表)';

CREATE TABLE IF NOT EXISTS standard_code_relation (
    unid          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    table_code    BIGINT       NULL COMMENT '表编码',
    table_name    VARCHAR(128) NULL COMMENT '表名',
    column_code   BIGINT       NULL COMMENT '字段编码',
    column_name   VARCHAR(128) NULL COMMENT '字段名',
    standard_uuid VARCHAR(64)  NULL COMMENT '标准代码主键',
    para_value    VARCHAR(255) NULL COMMENT '参数值',
    status        VARCHAR(8)   NULL COMMENT '状态',
    PRIMARY KEY (unid),
    KEY idx_standard_code_relation_column (column_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '字段-标准代码关系';

-- Depts & data sources (departments and systems, data-source registry, file details, corporate pool, data portal, gjj)
CREATE TABLE IF NOT EXISTS dept_info (
    unid             BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    dept_code        VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name        VARCHAR(255) NULL COMMENT '部门名称',
    source_dept_code VARCHAR(64)  NULL COMMENT '来源部门编码',
    status           VARCHAR(2)   NULL COMMENT '状态 1有效 0无效',
    create_time      DATETIME     NULL COMMENT '创建时间',
    update_time      DATETIME     NULL COMMENT '更新时间',
    PRIMARY KEY (unid),
    KEY idx_dept_info_code (dept_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '部门';

CREATE TABLE IF NOT EXISTS database_info (
    unid                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    dept_code           VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name           VARCHAR(255) NULL COMMENT '部门名称',
    database_code       VARCHAR(64)  NULL COMMENT '数据库编码',
    database_name       VARCHAR(128) NULL COMMENT '数据库名称',
    database_type       VARCHAR(32)  NULL COMMENT '数据库类型',
    area_code           VARCHAR(64)  NULL COMMENT '区域编码',
    database_example_id VARCHAR(128) NULL COMMENT '实例ID',
    database_account_id VARCHAR(128) NULL COMMENT '账号ID',
    ip_addr             VARCHAR(255) NULL COMMENT 'IP地址',
    port_num            VARCHAR(16)  NULL COMMENT '端口',
    server_name         VARCHAR(128) NULL COMMENT '服务名',
    user_name           VARCHAR(128) NULL COMMENT '用户名',
    user_pass           VARCHAR(512) NULL COMMENT '密码(Druid ConfigTools 加密)',
    link_name           VARCHAR(64)  NULL COMMENT '联系人',
    link_phone          VARCHAR(32)  NULL COMMENT '联系电话',
    database_desc       VARCHAR(500) NULL COMMENT '描述',
    config_state        VARCHAR(2)   NULL COMMENT '配置状态',
    node_code           VARCHAR(64)  NULL COMMENT '节点编码',
    node_name           VARCHAR(128) NULL COMMENT '节点名称',
    remark              VARCHAR(500) NULL COMMENT '备注',
    sys_code            VARCHAR(64)  NULL COMMENT '系统编码',
    sys_name            VARCHAR(255) NULL COMMENT '系统名称',
    table_schema        VARCHAR(128) NULL COMMENT '模式',
    db_id               BIGINT       NULL COMMENT '库id',
    status              VARCHAR(2)   NULL COMMENT '状态 1有效 0无效',
    create_time         DATETIME     NULL COMMENT '创建时间',
    update_time         DATETIME     NULL COMMENT '更新时间',
    oper_id             VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name           VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_database_info_code (database_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '数据源';

CREATE TABLE IF NOT EXISTS database_info_log (
    unid                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    dept_code           VARCHAR(64)  NULL COMMENT '部门编码',
    dept_name           VARCHAR(255) NULL COMMENT '部门名称',
    database_code       VARCHAR(64)  NULL COMMENT '数据库编码',
    database_name       VARCHAR(128) NULL COMMENT '数据库名称',
    database_type       VARCHAR(32)  NULL COMMENT '数据库类型',
    area_code           VARCHAR(64)  NULL COMMENT '区域编码',
    database_example_id VARCHAR(128) NULL COMMENT '实例ID',
    database_account_id VARCHAR(128) NULL COMMENT '账号ID',
    ip_addr             VARCHAR(255) NULL COMMENT 'IP地址',
    port_num            VARCHAR(16)  NULL COMMENT '端口',
    server_name         VARCHAR(128) NULL COMMENT '服务名',
    user_name           VARCHAR(128) NULL COMMENT '用户名',
    user_pass           VARCHAR(512) NULL COMMENT '密码',
    link_name           VARCHAR(64)  NULL COMMENT '联系人',
    link_phone          VARCHAR(32)  NULL COMMENT '联系电话',
    database_desc       VARCHAR(500) NULL COMMENT '描述',
    config_state        VARCHAR(2)   NULL COMMENT '配置状态',
    node_code           VARCHAR(64)  NULL COMMENT '节点编码',
    node_name           VARCHAR(128) NULL COMMENT '节点名称',
    remark              VARCHAR(500) NULL COMMENT '备注',
    sys_code            VARCHAR(64)  NULL COMMENT '系统编码',
    sys_name            VARCHAR(255) NULL COMMENT '系统名称',
    table_schema        VARCHAR(128) NULL COMMENT '模式',
    db_id               BIGINT       NULL COMMENT '库id',
    status              VARCHAR(2)   NULL COMMENT '状态',
    create_time         DATETIME     NULL COMMENT '创建时间',
    update_time         DATETIME     NULL COMMENT '更新时间',
    oper_id             VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name           VARCHAR(128) NULL COMMENT '操作人名称',
    oper_id2            VARCHAR(64)  NULL COMMENT '日志操作人编码',
    oper_name2          VARCHAR(128) NULL COMMENT '日志操作人名称',
    oper_date           DATETIME     NULL COMMENT '日志时间',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '数据源编辑日志';

CREATE TABLE IF NOT EXISTS file_detail (
    unid          BIGINT        NOT NULL AUTO_INCREMENT,
    file_url      VARCHAR(1000) NULL COMMENT '文件地址',
    task_id       VARCHAR(64)   NULL COMMENT '任务ID',
    example_id    VARCHAR(64)   NULL COMMENT '实例ID',
    exec_date     DATETIME      NULL COMMENT '执行时间',
    exec_result   VARCHAR(255)  NULL COMMENT '执行结果',
    file_total    INT           NULL COMMENT '文件数',
    file_size     BIGINT        NULL COMMENT '文件大小',
    success_total INT           NULL COMMENT '成功数',
    success_size  BIGINT        NULL COMMENT '成功大小',
    fial_total    INT           NULL COMMENT '失败数',
    fial_zize     BIGINT        NULL COMMENT '失败大小',
    PRIMARY KEY (unid)
) DEFAULT CHARSET = utf8mb4 COMMENT '文件返回信息';

CREATE TABLE IF NOT EXISTS corporate_area_info (
    corporate_area VARCHAR(128) NOT NULL COMMENT '区域',
    amount         BIGINT       NULL COMMENT '数量',
    PRIMARY KEY (corporate_area)
) DEFAULT CHARSET = utf8mb4 COMMENT '企业库-各地域企业数量';

CREATE TABLE IF NOT EXISTS corporate_type_info (
    corporate_type VARCHAR(128) NOT NULL COMMENT '类型',
    amount         BIGINT       NULL COMMENT '数量',
    PRIMARY KEY (corporate_type)
) DEFAULT CHARSET = utf8mb4 COMMENT '企业库-各类型企业数量';

CREATE TABLE IF NOT EXISTS corporate_overview_info (
    yaer              VARCHAR(4)  NOT NULL COMMENT '年份',
    totol_corporate   BIGINT      NULL COMMENT '企业总数',
    new_corporate     BIGINT      NULL COMMENT '新增企业数',
    extinct_corporate BIGINT      NULL COMMENT '注销企业数',
    trend_growth      VARCHAR(32) NULL COMMENT '增长趋势',
    PRIMARY KEY (yaer)
) DEFAULT CHARSET = utf8mb4 COMMENT '企业库-概况';

-- counts of each governance run (the Hive scripts insert them: step 1 stg, 2 ods = the _df quality data, 3 _sl, dws per step)
CREATE TABLE IF NOT EXISTS dws_process_count_df (
    id           BIGINT       NOT NULL AUTO_INCREMENT,
    dt           VARCHAR(8)   NULL COMMENT '批次号 yyyyMMdd',
    step_no      VARCHAR(8)   NULL COMMENT '步骤序号',
    etl_level    VARCHAR(32)  NULL COMMENT '层级',
    dept_no      VARCHAR(64)  NULL COMMENT '所属委办',
    dept_name    VARCHAR(255) NULL COMMENT '所属委办名称',
    table_name_e VARCHAR(128) NULL COMMENT '表英文名',
    table_name_c VARCHAR(255) NULL COMMENT '表中文名',
    etl_process  VARCHAR(255) NULL COMMENT '处理过程',
    total        BIGINT       NULL COMMENT '数据量',
    memo         VARCHAR(255) NULL COMMENT '备注',
    etl_time     DATETIME     NULL COMMENT 'ETL处理时间',
    job_id       VARCHAR(64)  NULL COMMENT '工作流ID',
    PRIMARY KEY (id),
    KEY idx_dws_process_count_df_table (dept_no, table_name_e)
) DEFAULT CHARSET = utf8mb4 COMMENT '数据同步过程统计';

CREATE TABLE IF NOT EXISTS rule_conf_task_info (
    task_code         BIGINT       NOT NULL COMMENT '任务编码',
    rule_conf_version DECIMAL(10,1) NULL COMMENT '规则配置版本',
    table_code        BIGINT       NULL COMMENT '表编码',
    task_big_type     VARCHAR(32)  NULL COMMENT '任务大类',
    task_sub_type     VARCHAR(32)  NULL COMMENT '任务子类',
    conf_status       VARCHAR(8)   NULL COMMENT '配置状态',
    memo              VARCHAR(500) NULL COMMENT '备注',
    source_version    DECIMAL(10,1) NULL COMMENT '来源版本',
    update_time       DATETIME     NULL COMMENT '更新时间',
    oper_id           VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '规则配置任务';

-- Rule configuration: snapshots of a rule configuration task and its rules, taken when
-- the task is published (a second copy of one version replaces the first)
CREATE TABLE IF NOT EXISTS rule_conf_task_info_version (
    task_code         BIGINT       NOT NULL COMMENT '任务编码',
    rule_conf_version DECIMAL(10,1) NOT NULL COMMENT '规则配置版本',
    table_code        BIGINT       NULL COMMENT '表编码',
    task_big_type     VARCHAR(32)  NULL COMMENT '任务大类',
    task_sub_type     VARCHAR(32)  NULL COMMENT '任务子类',
    conf_status       VARCHAR(8)   NULL COMMENT '配置状态 (0 任务已删除)',
    memo              VARCHAR(500) NULL COMMENT '备注',
    source_version    DECIMAL(10,1) NULL COMMENT '来源版本',
    is_new_version    VARCHAR(2)   NULL COMMENT '是否最新版本 1是 0否',
    update_time       DATETIME     NULL COMMENT '更新时间',
    oper_id           VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (task_code, rule_conf_version)
) DEFAULT CHARSET = utf8mb4 COMMENT '规则配置任务版本';

CREATE TABLE IF NOT EXISTS rule_conf_relation_version (
    unid              BIGINT        NOT NULL COMMENT '唯一ID (= 规则配置关系的ID)',
    task_code         BIGINT        NULL COMMENT '任务编码',
    table_code        BIGINT        NULL COMMENT '表编码',
    column_code       BIGINT        NULL COMMENT '字段编码',
    rule_code         VARCHAR(64)   NULL COMMENT '规则编码',
    rule_name         VARCHAR(255)  NULL COMMENT '规则名称',
    rule_version      DECIMAL(10,1) NULL COMMENT '规则版本',
    rule_info_version DECIMAL(10,1) NULL COMMENT '规则信息版本',
    rule_conf_version DECIMAL(10,1) NOT NULL COMMENT '规则配置版本',
    para_json         TEXT          NULL COMMENT '参数JSON',
    status            VARCHAR(2)    NULL COMMENT '状态',
    update_time       DATETIME      NULL COMMENT '更新时间',
    oper_id           VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128)  NULL COMMENT '操作人名称',
    is_new_version    VARCHAR(2)    NULL COMMENT '是否最新版本 1是 0否',
    PRIMARY KEY (unid, rule_conf_version),
    KEY idx_rule_conf_relation_version_task (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '规则配置关系版本';

CREATE TABLE IF NOT EXISTS change_rule_table (
    mapping_code   BIGINT       NOT NULL COMMENT '映射编码',
    task_code      BIGINT       NULL COMMENT '任务编码',
    table_code     BIGINT       NULL COMMENT '表编码(目标表)',
    table_name     VARCHAR(128) NULL COMMENT '表名',
    table_desc     VARCHAR(500) NULL COMMENT '表描述',
    dept_name      VARCHAR(255) NULL COMMENT '部门名称',
    partition_info VARCHAR(500) NULL COMMENT '分区信息',
    table_status   VARCHAR(8)   NULL COMMENT '表状态',
    rule_version   DECIMAL(10,1) NULL COMMENT '规则版本',
    source_version DECIMAL(10,1) NULL COMMENT '来源版本',
    update_time    DATETIME     NULL COMMENT '更新时间',
    oper_id        VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name      VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (mapping_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换规则表';

-- Data transfer: a snapshot of change_rule_table per submission (is_new_version 1 = the latest)
CREATE TABLE IF NOT EXISTS change_rule_table_version (
    unid           BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    mapping_code   BIGINT       NULL COMMENT '映射编码',
    task_code      BIGINT       NULL COMMENT '任务编码',
    table_code     BIGINT       NULL COMMENT '表编码(目标表)',
    partition_info VARCHAR(500) NULL COMMENT '分区信息',
    table_status   VARCHAR(8)   NULL COMMENT '表状态',
    rule_version   DECIMAL(10,1) NULL COMMENT '规则版本',
    source_version DECIMAL(10,1) NULL COMMENT '来源版本',
    is_new_version VARCHAR(2)   NULL COMMENT '是否最新版本 1是 0否',
    update_time    DATETIME     NULL COMMENT '更新时间',
    oper_id        VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name      VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_change_rule_table_version_task (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换规则版本';

CREATE TABLE IF NOT EXISTS source_table_where_info (
    source_where_code  BIGINT       NOT NULL COMMENT '条件编码',
    mapping_code       BIGINT       NULL COMMENT '映射编码',
    source_table_code  BIGINT       NULL COMMENT '源表编码',
    source_table_alias VARCHAR(64)  NULL COMMENT '表别名',
    master_table_alias VARCHAR(64)  NULL COMMENT '主表别名',
    join_type          VARCHAR(32)  NULL COMMENT '关联类型',
    where_info         TEXT         NULL COMMENT '筛选条件',
    partition_info     VARCHAR(500) NULL COMMENT '分区信息',
    PRIMARY KEY (source_where_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换源表条件';

-- the housing fund (gjj) side table SwapOutInsertGjjTmpDwzhxxSjgljService writes (its database: the gjj.jdbc.* settings)
CREATE TABLE IF NOT EXISTS tmp_dwzhxx_sjglj (
    pre_sync_oper_type VARCHAR(2)   NULL COMMENT '操作类型 A增 D删 M改',
    dwzh               VARCHAR(64)  NULL COMMENT '单位账号',
    dwjcbl             VARCHAR(32)  NULL COMMENT '单位缴存比例',
    grjcbl             VARCHAR(32)  NULL COMMENT '个人缴存比例',
    dwjcrs             VARCHAR(32)  NULL COMMENT '单位缴存人数',
    dwfcrs             VARCHAR(32)  NULL COMMENT '单位封存人数',
    yue                VARCHAR(32)  NULL COMMENT '余额',
    dwxhrq             VARCHAR(32)  NULL COMMENT '单位销户日期',
    dwxhyy             VARCHAR(255) NULL COMMENT '单位销户原因',
    dwzhzt             VARCHAR(32)  NULL COMMENT '单位账号状态',
    jzny               VARCHAR(16)  NULL COMMENT '缴至年月',
    khrq               VARCHAR(32)  NULL COMMENT '开户日期',
    pre_sync_time      DATETIME     NULL COMMENT '同步时间'
) DEFAULT CHARSET = utf8mb4 COMMENT '公积金单位账户信息(数据管理局)';

-- Clean statistics and the two timed tasks: clean tasks (one per clean table; also used by the clean
-- table services), the finished-task counts EditCleanStatusTimedTask writes and the run records InsertTaskRecordTimedTask
-- writes; the statistics read these and dws_process_count_df
CREATE TABLE IF NOT EXISTS clean_task_info (
    task_code           BIGINT       NOT NULL COMMENT '任务编码',
    clean_code          BIGINT       NULL COMMENT '清洗编码',
    table_code          BIGINT       NULL COMMENT '表编码',
    mapping_code        BIGINT       NULL COMMENT '映射编码',
    clean_cycle         VARCHAR(64)  NULL COMMENT '清洗周期 (cron表达式, Oozie调度频率)',
    is_special_dispatch VARCHAR(8)   NULL COMMENT '是否特殊调度',
    dispatch_explain    VARCHAR(500) NULL COMMENT '调度说明',
    cycle_desc          VARCHAR(255) NULL COMMENT '周期描述',
    clean_switch        VARCHAR(8)   NULL COMMENT '清洗开关 1暂停 2启用',
    clean_status        VARCHAR(8)   NULL COMMENT '清洗状态 1待配置 2已超时 3待运行 4运行中 5异常 6已完成',
    eff_date            DATETIME     NULL COMMENT '生效日期',
    exp_date            DATETIME     NULL COMMENT '失效日期',
    update_time         DATETIME     NULL COMMENT '更新时间',
    oper_id             VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name           VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (task_code),
    KEY idx_clean_task_info_table (table_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '库表清洗任务配置';

CREATE TABLE IF NOT EXISTS task_stats (
    task_date DATETIME NULL COMMENT '统计日期',
    task_sum  INT      NULL COMMENT '已完成任务数'
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗任务完成数';

CREATE TABLE IF NOT EXISTS task_operation_record (
    unid       BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    task_code  BIGINT       NULL COMMENT '任务编码',
    table_name VARCHAR(128) NULL COMMENT '表名',
    table_desc VARCHAR(500) NULL COMMENT '表描述',
    start_time DATETIME     NULL COMMENT '开始时间',
    end_time   DATETIME     NULL COMMENT '结束时间',
    run_time   INT          NULL COMMENT '运行时长(秒)',
    PRIMARY KEY (unid),
    KEY idx_task_operation_record_task (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '清洗任务运行记录';

-- Task publishing (Oozie & DWD; also the clean/quality/transfer task scripts and Flink): one row per published
-- script set (publish_name = the table, node_type HIVE/FLINK, status 1 current / 2 replaced / 0 offline, job_id = the
-- Oozie coordinator/workflow id or Flink job ids) and its files (the generated scripts, uploaded to HDFS by
-- PublishToOozieService)
CREATE TABLE IF NOT EXISTS task_publish (
    unid              BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    task_code         BIGINT        NULL COMMENT '任务编码',
    publish_name      VARCHAR(255)  NULL COMMENT '发布名称',
    node_type         VARCHAR(32)   NULL COMMENT '节点类型',
    modify_type       VARCHAR(32)   NULL COMMENT '变更类型',
    status            VARCHAR(8)    NULL COMMENT '状态',
    job_id            VARCHAR(1000) NULL COMMENT '作业ID',
    remark            VARCHAR(2000) NULL COMMENT '备注',
    create_time       DATETIME      NULL COMMENT '创建时间',
    publish_time      DATETIME      NULL COMMENT '发布时间',
    oper_id           VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128)  NULL COMMENT '操作人名称',
    publish_oper_id   VARCHAR(64)   NULL COMMENT '发布人编码',
    publish_oper_name VARCHAR(128)  NULL COMMENT '发布人名称',
    PRIMARY KEY (unid),
    KEY idx_task_publish_name (publish_name),
    KEY idx_task_publish_task (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '任务发布';

CREATE TABLE IF NOT EXISTS task_publish_file (
    unid              BIGINT        NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    publish_id        BIGINT        NULL COMMENT '发布记录ID(task_publish.unid)',
    database_table_id VARCHAR(255)  NULL COMMENT '表名',
    file_type         VARCHAR(32)   NULL COMMENT '文件类型',
    file_path         VARCHAR(1000) NULL COMMENT '文件路径',
    file_name         VARCHAR(255)  NULL COMMENT '文件名',
    file_content      LONGTEXT      NULL COMMENT '文件内容',
    create_time       DATETIME      NULL COMMENT '创建时间',
    oper_id           VARCHAR(64)   NULL COMMENT '操作人编码',
    oper_name         VARCHAR(128)  NULL COMMENT '操作人名称',
    publish_oper_id   VARCHAR(64)   NULL COMMENT '发布人编码',
    publish_oper_name VARCHAR(128)  NULL COMMENT '发布人名称',
    job_id            VARCHAR(1000) NULL COMMENT '作业ID',
    PRIMARY KEY (unid),
    KEY idx_task_publish_file_publish (publish_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '任务发布文件';

-- Flink: the script of one Flink submission (the table's DDL or its other SQL); the submit scripts get
-- its id
CREATE TABLE IF NOT EXISTS flink_parameter (
    id         BIGINT       NOT NULL AUTO_INCREMENT COMMENT '主键',
    table_name VARCHAR(255) NULL COMMENT '表名',
    script_sql LONGTEXT     NULL COMMENT '脚本SQL',
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4 COMMENT 'Flink作业脚本';

-- Exchange tables, their columns and their resource-catalog bindings; the department and
-- system of a table are those of its data source (database_info, by database_code)
CREATE TABLE IF NOT EXISTS table_info (
    unid                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    database_table_id   VARCHAR(64)  NULL COMMENT '表ID',
    task_id             VARCHAR(64)  NULL COMMENT '任务ID',
    database_code       VARCHAR(64)  NULL COMMENT '数据库编码',
    source_table        VARCHAR(128) NULL COMMENT '源表',
    database_table      VARCHAR(128) NULL COMMENT '生成表名',
    database_table_name VARCHAR(255) NULL COMMENT '表中文名',
    create_time         DATETIME     NULL COMMENT '创建时间',
    update_time         DATETIME     NULL COMMENT '更新时间',
    status              VARCHAR(2)   NULL COMMENT '状态 1有效 0无效',
    config_state        VARCHAR(2)   NULL COMMENT '配置状态',
    swap_mode           VARCHAR(16)  NULL COMMENT '交换方式',
    query_where         TEXT         NULL COMMENT '查询条件',
    partion_mode        VARCHAR(16)  NULL COMMENT '分区方式',
    partion_where       TEXT         NULL COMMENT '分区条件',
    order_by            VARCHAR(255) NULL COMMENT '排序',
    PRIMARY KEY (unid),
    KEY idx_table_info_table (database_table),
    KEY idx_table_info_table_id (database_table_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '交换表';

CREATE TABLE IF NOT EXISTS table_col_info (
    unid           BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    table_name     VARCHAR(128) NULL COMMENT '表名',
    column_name    VARCHAR(128) NULL COMMENT '字段名',
    column_comment VARCHAR(500) NULL COMMENT '字段注释',
    data_type      VARCHAR(64)  NULL COMMENT '数据类型',
    sort_id        INT          NULL COMMENT '排序',
    oper_status    VARCHAR(2)   NULL COMMENT '操作状态 a新增 m修改',
    update_time    DATETIME     NULL COMMENT '更新时间',
    PRIMARY KEY (unid),
    KEY idx_table_col_info_table (table_name)
) DEFAULT CHARSET = utf8mb4 COMMENT '交换表字段';

CREATE TABLE IF NOT EXISTS table_resource_info (
    unid              BIGINT      NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    database_table_id VARCHAR(64) NULL COMMENT '表ID',
    resource_id       BIGINT      NULL COMMENT '资源ID',
    config_state      VARCHAR(2)  NULL COMMENT '配置状态',
    status            VARCHAR(2)  NULL COMMENT '状态 1有效 0无效',
    create_time       DATETIME    NULL COMMENT '创建时间',
    update_time       DATETIME    NULL COMMENT '更新时间',
    PRIMARY KEY (unid),
    KEY idx_table_resource_info_table (database_table_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '交换表与资源目录关联';

-- Exchange tasks and nodes: one task per exchange table (table_info.task_id = task_info.task_id);
-- nodes are the center node (node_type 1, at most one active) and front nodes (2); data sources name their node by
-- database_info.node_code
CREATE TABLE IF NOT EXISTS task_info (
    unid         BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    task_id      VARCHAR(64)  NULL COMMENT '任务ID (部门编码_7位数字)',
    task_name    VARCHAR(255) NULL COMMENT '任务名称',
    task_desc    VARCHAR(500) NULL COMMENT '任务描述',
    swap_cycle   VARCHAR(16)  NULL COMMENT '交换周期',
    need_desc    VARCHAR(500) NULL COMMENT '需求描述',
    config_state VARCHAR(2)   NULL COMMENT '配置状态 1已配置 0未配置',
    status       VARCHAR(2)   NULL COMMENT '状态 1有效 0无效',
    create_time  DATETIME     NULL COMMENT '创建时间',
    update_time  DATETIME     NULL COMMENT '更新时间',
    oper_id      VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name    VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_task_info_task_id (task_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '交换任务';

CREATE TABLE IF NOT EXISTS node_info (
    unid                 BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    node_code            VARCHAR(64)  NULL COMMENT '节点编码 (12位数字)',
    node_name            VARCHAR(128) NULL COMMENT '节点名称',
    ip_address           VARCHAR(255) NULL COMMENT 'IP地址',
    node_type            VARCHAR(2)   NULL COMMENT '节点类型 1中心 2前置',
    node_status          VARCHAR(2)   NULL COMMENT '节点状态 1启用 2停用',
    server               VARCHAR(255) NULL COMMENT '服务器',
    admin_agent_username VARCHAR(128) NULL COMMENT '代理用户',
    admin_agent_password VARCHAR(512) NULL COMMENT '代理密码',
    admin_agent_port     VARCHAR(16)  NULL COMMENT '代理端口',
    network_location     VARCHAR(16)  NULL COMMENT '网络位置',
    remark               VARCHAR(500) NULL COMMENT '备注',
    status               VARCHAR(2)   NULL COMMENT '状态 1有效 0删除',
    create_time          DATETIME     NULL COMMENT '创建时间',
    update_time          DATETIME     NULL COMMENT '更新时间',
    oper_id              VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name            VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (unid),
    KEY idx_node_info_code (node_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '节点';

-- Task scripts: dispatch tasks (whose publication generates the Oozie workflow of a rule
-- configuration) and the transfer mappings a business-governance script is built from
CREATE TABLE IF NOT EXISTS dispatch_task_info (
    task_code          BIGINT       NOT NULL COMMENT '任务编码(= 规则配置任务编码)',
    task_name          VARCHAR(255) NULL COMMENT '任务名称',
    task_big_type      VARCHAR(8)   NULL COMMENT '任务大类 10清洗 20转换 30质量',
    task_sub_type      VARCHAR(8)   NULL COMMENT '任务子类 1周期 2临时',
    table_code         BIGINT       NULL COMMENT '表编码',
    task_cycle         VARCHAR(32)  NULL COMMENT '任务周期',
    interval_cycle     VARCHAR(32)  NULL COMMENT '间隔周期',
    crontab_expression VARCHAR(128) NULL COMMENT 'cron表达式',
    task_status        VARCHAR(8)   NULL COMMENT '任务状态 DISPATCH_STATUS_TYPE',
    over_time          INT          NULL COMMENT '超时时间',
    eff_date           DATETIME     NULL COMMENT '生效日期',
    exp_date           DATETIME     NULL COMMENT '失效日期',
    memo               VARCHAR(500) NULL COMMENT '备注',
    depend_task_code   BIGINT       NULL COMMENT '依赖任务编码',
    rule_conf_version  DECIMAL(10,1) NULL COMMENT '规则配置版本',
    published_version  DECIMAL(10,1) NULL COMMENT '已发布版本',
    update_time        DATETIME     NULL COMMENT '更新时间',
    oper_id            VARCHAR(64)  NULL COMMENT '操作人编码',
    oper_name          VARCHAR(128) NULL COMMENT '操作人名称',
    PRIMARY KEY (task_code),
    KEY idx_dispatch_task_info_table (table_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '调度任务';

-- Dispatch tasks: the runs of a published dispatch task, one per workflow its Oozie coordinator
-- started (collected by QueryOozieRunLogServiceImpl)
CREATE TABLE IF NOT EXISTS task_run_record (
    unid        BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    task_code   BIGINT       NULL COMMENT '任务编码',
    job_id      VARCHAR(128) NULL COMMENT '作业ID(Oozie工作流)',
    start_time  DATETIME     NULL COMMENT '开始时间',
    end_time    DATETIME     NULL COMMENT '结束时间',
    run_time    BIGINT       NULL COMMENT '运行时长(秒)',
    exec_result VARCHAR(32)  NULL COMMENT '执行结果 TASK_RUN_STATUS(小写)',
    data_cycle  VARCHAR(32)  NULL COMMENT '数据周期',
    PRIMARY KEY (unid),
    KEY idx_task_run_record_task (task_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '任务运行记录';

CREATE TABLE IF NOT EXISTS output_column_relation (
    unid               BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    mapping_code       BIGINT       NULL COMMENT '映射编码',
    target_table_code  BIGINT       NULL COMMENT '目标表编码',
    target_column_code BIGINT       NULL COMMENT '目标字段编码',
    target_column_name VARCHAR(128) NULL COMMENT '目标字段名',
    source_table_code  BIGINT       NULL COMMENT '源表编码',
    source_table_alias VARCHAR(64)  NULL COMMENT '源表别名',
    source_column_code BIGINT       NULL COMMENT '源字段编码',
    source_column_name VARCHAR(128) NULL COMMENT '源字段名',
    source_trans_code  BIGINT       NULL COMMENT '转换编码(source_column_self_define_info), 空或0为直接映射',
    sort               INT          NULL COMMENT '字段排序',
    PRIMARY KEY (unid),
    KEY idx_output_column_relation_mapping (mapping_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换输出字段映射';

CREATE TABLE IF NOT EXISTS column_join_relation (
    unid               BIGINT       NOT NULL AUTO_INCREMENT COMMENT '唯一ID',
    source_where_code  BIGINT       NULL COMMENT '条件编码(source_table_where_info)',
    source_column_code BIGINT       NULL COMMENT '主表字段编码',
    source_column_name VARCHAR(128) NULL COMMENT '主表字段名',
    small_column_code  BIGINT       NULL COMMENT '关联表字段编码',
    small_column_name  VARCHAR(128) NULL COMMENT '关联表字段名',
    PRIMARY KEY (unid),
    KEY idx_column_join_relation_where (source_where_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换关联字段';

CREATE TABLE IF NOT EXISTS source_column_self_define_info (
    source_trans_code   BIGINT        NOT NULL COMMENT '转换编码',
    self_define_type    VARCHAR(8)    NULL COMMENT '自定义类型 1引用规则 2自定义表达式',
    self_define_content TEXT          NULL COMMENT '自定义内容(规则编码或表达式)',
    rule_info_version   DECIMAL(10,1) NULL COMMENT '规则版本',
    para_json           TEXT          NULL COMMENT '参数JSON',
    PRIMARY KEY (source_trans_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '转换字段自定义';
