-- Dictionary rows (sys_para) the jobs read. Run at every start: rows already there are kept.

-- 操作类型 (SwapCommConstant.OperType)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('OPER_TYPE', 'A', '新增', '1'),
('OPER_TYPE', 'D', '删除', '1'),
('OPER_TYPE', 'M', '修改', '1'),
('OPER_TYPE', 'Q', '查询', '1'),
('OPER_TYPE', 'E', '启用', '1'),
('OPER_TYPE', 'I', '禁用', '1'),
('OPER_TYPE', 'B', '绑定', '1'),
('OPER_TYPE', 'P', '发布', '1'),
('OPER_TYPE', 'C', '取消发布', '1'),
('OPER_TYPE', 'R', '规则配置', '1'),
('OPER_TYPE', 'S', '标准化', '1'),
('OPER_TYPE', 'L', '配置清洗周期', '1'),
('OPER_TYPE', 'U', '修改清洗配置信息', '1'),
('OPER_TYPE', 'O', '下载', '1'),
('OPER_TYPE', 'T', '提交', '1');

-- 操作方式: the modules the services log under (name -> code)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('OPER_MODE_TYPE', '01', '清洗规则管理', '1'),
('OPER_MODE_TYPE', '02', '清洗规则配置', '1'),
('OPER_MODE_TYPE', '03', '清洗任务管理', '1'),
('OPER_MODE_TYPE', '04', '通用标准编码', '1'),
('OPER_MODE_TYPE', '05', '转换规则配置', '1'),
('OPER_MODE_TYPE', '06', '转换任务管理', '1'),
('OPER_MODE_TYPE', '07', '质量规则模板管理', '1'),
('OPER_MODE_TYPE', '08', '质量规则模板管理-移动指标', '1'),
('OPER_MODE_TYPE', '09', '质量规则管理', '1'),
('OPER_MODE_TYPE', '10', '规则配置', '1'),
('OPER_MODE_TYPE', '11', '删除规则配置', '1'),
('OPER_MODE_TYPE', '12', '规则配置任务修改状态', '1'),
('OPER_MODE_TYPE', '13', '新增调度任务', '1'),
('OPER_MODE_TYPE', '14', '编辑调度任务', '1');

-- DataWorks scripts (dataworks, hivedb): script types in flow order, each with the type it runs after
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, parent_para_code, status) VALUES
('BIZ_TYPE', 'ddl', '建表', '', '1'),
('BIZ_TYPE', 'sync', '数据同步', 'ddl', '1'),
('BIZ_TYPE', 'ad', '增量转换', 'sync', '1'),
('BIZ_TYPE', 'dr', '脏数据明细', 'ad', '1'),
('BIZ_TYPE', 'sl', '脏数据', 'dr', '1'),
('BIZ_TYPE', 'df', '优质数据', 'sl', '1'),
('BIZ_TYPE', 'sum', '过程统计', 'df', '1'),
('BIZ_TYPE', 'dm', '治理后全量', 'sum', '1'),
('QUALITY_BIZ_TYPE', 'ddl', '建表', '', '1'),
('QUALITY_BIZ_TYPE', 'dr', '脏数据明细', 'ddl', '1'),
('QUALITY_BIZ_TYPE', 'sl', '脏数据', 'dr', '1'),
('QUALITY_BIZ_TYPE', 'sum', '质量统计', 'sl', '1');

-- DataWorks scripts: source column type (lower case) -> MaxCompute (ODPS) type
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('TO_ODPS_TYPE', 'text', 'string', '1'), ('TO_ODPS_TYPE', 'longtext', 'string', '1'),
('TO_ODPS_TYPE', 'char', 'string', '1'), ('TO_ODPS_TYPE', 'varchar', 'string', '1'),
('TO_ODPS_TYPE', 'varchar2', 'string', '1'), ('TO_ODPS_TYPE', 'nvarchar', 'string', '1'),
('TO_ODPS_TYPE', 'nvarchar2', 'string', '1'), ('TO_ODPS_TYPE', 'nchar', 'string', '1'),
('TO_ODPS_TYPE', 'clob', 'string', '1'), ('TO_ODPS_TYPE', 'string', 'string', '1'),
('TO_ODPS_TYPE', 'int', 'bigint', '1'), ('TO_ODPS_TYPE', 'bigint', 'bigint', '1'),
('TO_ODPS_TYPE', 'tinyint', 'bigint', '1'), ('TO_ODPS_TYPE', 'smallint', 'bigint', '1'),
('TO_ODPS_TYPE', 'float', 'double', '1'), ('TO_ODPS_TYPE', 'double', 'double', '1'),
('TO_ODPS_TYPE', 'decimal', 'double', '1'), ('TO_ODPS_TYPE', 'number', 'double', '1'),
('TO_ODPS_TYPE', 'date', 'datetime', '1'), ('TO_ODPS_TYPE', 'datetime', 'datetime', '1'),
('TO_ODPS_TYPE', 'timestamp', 'datetime', '1');

-- DataWorks scripts (hivedb): MySQL data type -> Hive type
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('MYSQL_TO_HIVE_TYPE', 'char', 'string', '1'), ('MYSQL_TO_HIVE_TYPE', 'varchar', 'string', '1'),
('MYSQL_TO_HIVE_TYPE', 'text', 'string', '1'), ('MYSQL_TO_HIVE_TYPE', 'longtext', 'string', '1'),
('MYSQL_TO_HIVE_TYPE', 'tinyint', 'int', '1'), ('MYSQL_TO_HIVE_TYPE', 'smallint', 'int', '1'),
('MYSQL_TO_HIVE_TYPE', 'int', 'int', '1'), ('MYSQL_TO_HIVE_TYPE', 'bigint', 'bigint', '1'),
('MYSQL_TO_HIVE_TYPE', 'float', 'double', '1'), ('MYSQL_TO_HIVE_TYPE', 'double', 'double', '1'),
('MYSQL_TO_HIVE_TYPE', 'decimal', 'decimal(38,10)', '1'), ('MYSQL_TO_HIVE_TYPE', 'date', 'date', '1'),
('MYSQL_TO_HIVE_TYPE', 'datetime', 'timestamp', '1'), ('MYSQL_TO_HIVE_TYPE', 'timestamp', 'timestamp', '1');

-- Quality rules: rule types and states, rule groups, quality quota types (one level) and
-- sub-types (two level, parent = one-level code); a quality rule's group is a sub-type code, a clean rule's a
-- RULE_GROUP_TYPE code
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('RULE_TYPE', '1', '表级规则', '1'),
('RULE_TYPE', '2', '字段级规则', '1'),
('RULE_STATUS_TYPE', '0', '已删除', '1'),
('RULE_STATUS_TYPE', '1', '草稿', '1'),
('RULE_STATUS_TYPE', '2', '已提交', '1'),
('RULE_GROUP_TYPE', '01', '空值处理', '1'),
('RULE_GROUP_TYPE', '02', '格式转换', '1'),
('RULE_GROUP_TYPE', '03', '去重处理', '1'),
('QUALITY_QUOTA_TYPE', 'A', '完整性', '1'),
('QUALITY_QUOTA_TYPE', 'B', '准确性', '1'),
('QUALITY_QUOTA_TYPE', 'C', '一致性', '1'),
('QUALITY_QUOTA_TYPE', 'D', '规范性', '1'),
('QUALITY_QUOTA_TYPE', 'E', '时效性', '1');
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, parent_para_type, parent_para_code, status) VALUES
('QUALITY_QUOTA_TYPE_SUB', 'A01', '字段非空', 'QUALITY_QUOTA_TYPE', 'A', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'A02', '记录完整', 'QUALITY_QUOTA_TYPE', 'A', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'B01', '值域准确', 'QUALITY_QUOTA_TYPE', 'B', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'B02', '数值精度', 'QUALITY_QUOTA_TYPE', 'B', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'C01', '关联一致', 'QUALITY_QUOTA_TYPE', 'C', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'D01', '格式规范', 'QUALITY_QUOTA_TYPE', 'D', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'D02', '编码规范', 'QUALITY_QUOTA_TYPE', 'D', '1'),
('QUALITY_QUOTA_TYPE_SUB', 'E01', '更新及时', 'QUALITY_QUOTA_TYPE', 'E', '1');

-- Clean rules: a clean rule bound to a table or column is "in use" (types, the other states and
-- groups are in the quality rules' rows above)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('RULE_STATUS_TYPE', '3', '已使用', '1');

-- Depts & data sources: data-source types, code -> the resource catalog's type name
-- (the codes the linkdb services read: OR oracle, MS mysql, SS SQL Server, HIVE; OT other)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('DATABASE_TYPE', 'OR', 'oracle', '1'),
('DATABASE_TYPE', 'MS', 'mysql', '1'),
('DATABASE_TYPE', 'SS', 'sqlServer', '1'),
('DATABASE_TYPE', 'HIVE', 'Hive', '1'),
('DATABASE_TYPE', 'OT', '其他', '1');

-- Oozie & DWD: the publish list's descriptions (SwapCommConstant.publishStatus, modifyType; node
-- types the publish rows carry)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('TASK_PUBLISH_STATUS', '0', '线上下架', '1'),
('TASK_PUBLISH_STATUS', '1', '待发布', '1'),
('TASK_PUBLISH_STATUS', '2', '已发布', '1'),
('TASK_PUBLISH_STATUS', '3', '待下架', '1'),
('TASK_PUBLISH_STATUS', '4', '发布失败', '1'),
('FLOW_NODE_TYPE', 'HIVE', 'Hive', '1'),
('FLOW_NODE_TYPE', 'FLINK', 'Flink', '1'),
('FLOW_NODE_TYPE', 'ODPS', 'MaxCompute', '1'),
('FLOW_MODIFY_TYPE', '1', '增加', '1'),
('FLOW_MODIFY_TYPE', '2', '修改', '1'),
('FLOW_MODIFY_TYPE', '3', '删除', '1');

-- Exchange tables: whether a table is bound to a resource-catalog entry
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('BINGING_RELATIONSHIP', '1', '已绑定', '1'),
('BINGING_RELATIONSHIP', '2', '未绑定', '1');

-- Exchange tasks, nodes and the operation log: the modules these services log under, node types
-- and states (SwapCommConstant.NodeType, NodeStatus), network locations, exchange modes (SwapMode), cycles (the
-- CleanCycle letters) and partition modes
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('OPER_MODE_TYPE', '15', '节点管理', '1'),
('OPER_MODE_TYPE', '16', '交换任务管理', '1'),
('NODE_TYPE', '1', '中心节点', '1'),
('NODE_TYPE', '2', '前置节点', '1'),
('NODE_STATUS_TYPE', '1', '启用', '1'),
('NODE_STATUS_TYPE', '2', '停用', '1'),
('NETWORK_LOCATION_TYPE', '1', '内网', '1'),
('NETWORK_LOCATION_TYPE', '2', '外网', '1'),
('SWAP_MODE_TYPE', 'add', '增量', '1'),
('SWAP_MODE_TYPE', 'all', '全量', '1'),
('SWAP_CYCLE_TYPE', 'mi', '分钟', '1'),
('SWAP_CYCLE_TYPE', 'h', '小时', '1'),
('SWAP_CYCLE_TYPE', 'd', '天', '1'),
('SWAP_CYCLE_TYPE', 'w', '周', '1'),
('SWAP_CYCLE_TYPE', 'm', '月', '1'),
('SWAP_CYCLE_TYPE', 'y', '年', '1'),
('PARTION_MODE_TYPE', '0', '不分区', '1'),
('PARTION_MODE_TYPE', '1', '按分区字段', '1');

-- Data standards: standard types of the code tables, and a code table's status (stop 2 -> 1,
-- enable 1 -> 2; a value bound to a column is "in use", 3)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('STANDARD_TYPE', '1', '国家标准', '1'),
('STANDARD_TYPE', '2', '行业标准', '1'),
('STANDARD_TYPE', '3', '地方标准', '1'),
('STANDARD_TYPE', '4', '部门标准', '1'),
('STANDARD_STATUS', '1', '停用', '1'),
('STANDARD_STATUS', '2', '启用', '1'),
('STANDARD_STATUS', '3', '已使用', '1');

-- Dispatch tasks: task states (1 new, 2 not published, 3 published, 4 publish failed), sub
-- types, and the run states (Oozie workflow states, lower case)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('DISPATCH_STATUS_TYPE', '1', '新建', '1'),
('DISPATCH_STATUS_TYPE', '2', '未发布', '1'),
('DISPATCH_STATUS_TYPE', '3', '已发布', '1'),
('DISPATCH_STATUS_TYPE', '4', '发布失败', '1'),
('TASK_SUB_TYPE', '1', '周期任务', '1'),
('TASK_SUB_TYPE', '2', '临时任务', '1'),
('TASK_RUN_STATUS', 'prep', '准备', '1'),
('TASK_RUN_STATUS', 'running', '运行中', '1'),
('TASK_RUN_STATUS', 'succeeded', '成功', '1'),
('TASK_RUN_STATUS', 'killed', '已终止', '1'),
('TASK_RUN_STATUS', 'failed', '失败', '1'),
('TASK_RUN_STATUS', 'suspended', '暂停', '1');

-- Clean tables and tasks: a table's clean state (1 not configured, 2 rules configured, 3 published,
-- 4 task configured), a task's switch (1 stop, 2 enable) and state (2 paused, 3 ready, 4 running after the script
-- download, 5 aborted, 6 done), its cycle letters (SwapCommConstant.CleanCycle)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('TABLE_STATUS_TYPE', '1', '未配置', '1'),
('TABLE_STATUS_TYPE', '2', '未发布', '1'),
('TABLE_STATUS_TYPE', '3', '已发布', '1'),
('TABLE_STATUS_TYPE', '4', '已配置任务', '1'),
('CLEAN_SWITCH', '1', '停用', '1'),
('CLEAN_SWITCH', '2', '启用', '1'),
('CLEAN_STATUS_TYPE', '1', '待配置', '1'),
('CLEAN_STATUS_TYPE', '2', '暂停', '1'),
('CLEAN_STATUS_TYPE', '3', '就绪', '1'),
('CLEAN_STATUS_TYPE', '4', '运行中', '1'),
('CLEAN_STATUS_TYPE', '5', '异常终止', '1'),
('CLEAN_STATUS_TYPE', '6', '已完成', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'mi', '分钟', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'h', '小时', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'd', '天', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'w', '周', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'm', '月', '1'),
('CLEAN_CYCLE_STATUS_TYPE', 'y', '年', '1');

-- Rule configuration: a rule configuration task's state (1 draft, 2 published)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('CONF_STATUS_TYPE', '1', '草稿', '1'),
('CONF_STATUS_TYPE', '2', '已发布', '1');

-- Flink: the scripts CreateFlinkConfFileService generates for a table (FINK_BIZ_TYPE, code = file kind)
INSERT IGNORE INTO sys_para (para_type, para_code, para_name, status) VALUES
('FINK_BIZ_TYPE', 'ddl', 'Flink建表语句', '1'),
('FINK_BIZ_TYPE', 'df', '优质数据脚本', '1'),
('FINK_BIZ_TYPE', 'ad_rt', '增量数据入库脚本', '1'),
('FINK_BIZ_TYPE', 'df_rt', '优质数据入库脚本', '1');
