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
('OPER_TYPE', 'O', '下载', '1');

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
