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
