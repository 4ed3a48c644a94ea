/*
 * Gathers the shared string codes used across the exchange, cleaning and quality flows into nested
 * holder classes of constants, plus three lookup maps filled once in the static initializer. Most
 * codes are short digit or letter strings, and the same digit can mean different things in
 * different groups, so each code is only meaningful alongside its group. The maps are keyed by the
 * business-type strings and by a composite "bigType_subType" key. tableSuffix and
 * businessSuffixParent are assigned in the static block, so they become usable once the class has
 * been initialized.
 */
package com.quanovio.data.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 交换流程公共使用常量
 *
 */
public class SwapCommConstant {
    /**
     * 公共字段定义
     */
    public static final class code {
        /**
         * Here "0" means success, which is the reverse of YesOrNo and Status where "1" is the
         * positive value, so these codes must not be mixed with those flags.
         */
        public static final String SUCCESS = "0";//成功
        public static final String FAILURE = "1";//失败
    }

    public static final class Status {
        /**
         * Status and YesOrNo share the same "1"/"0" encoding, so one code compares equal under
         * either group.
         */
        public static final String VALID = "1";//生效
        public static final String INVALID = "0";//失效
    }

    public static final class YesOrNo {
        public static final String YES = "1";
        public static final String NO = "0";
    }

    public static final class OperType {
        /**
         * Each of the fifteen operation codes is a distinct single letter. DISABLE uses "I"
         * because "D" is taken by DELETE, and "C", "L", "U", "O" and "T" are likewise taken, so a
         * new code must avoid all fifteen letters.
         */
        public static final String ADD = "A";// 新增
        public static final String DELETE = "D";// 删除
        public static final String MODIFY = "M";// 修改
        public static final String QUERY = "Q";// 查询
        public static final String ENABLE = "E";// 启用
        public static final String DISABLE = "I";// 禁用
        public static final String BIND = "B";// 绑定
        public static final String PUBLISH = "P";//发布
        public static final String CANCELL = "C";//取消发布
        public static final String RULECONFIG = "R";//规则配置
        public static final String STANDARD = "S";//标准化
        public static final String CYCLECONFIG = "L";//配置清洗周期
        public static final String MODIFYCYCLECONFIG = "U";//修改清洗配置信息
        public static final String DOWNLOAD = "O";//下载按钮
        public static final String SUBMIT = "T";//提交
    }

    /**
     * system_para 系统配置表
     */
    public static final class SysParaType {
        /**
         * Every value here equals its own constant name, so the string stored in the configuration
         * table and the Java identifier stay the same text.
         */
        public static final String DATABASE_TYPE = "DATABASE_TYPE";// 数据库类型
        public static final String SWAP_CYCLE_TYPE = "SWAP_CYCLE_TYPE";// 交换周期
        public static final String SWAP_MODE_TYPE = "SWAP_MODE_TYPE";// 交换方式
        public static final String PARTION_MODE_TYPE = "PARTION_MODE_TYPE";// 分区方式
        public static final String OPER_MODE_TYPE = "OPER_MODE_TYPE";// 操作方式
        public static final String OPER_TYPE = "OPER_TYPE";// 操作类型
        public static final String NODE_TYPE = "NODE_TYPE";// 前置中心节点类型
        public static final String NODE_STATUS_TYPE = "NODE_STATUS_TYPE";// 节点状态
        public static final String NETWORK_LOCATION_TYPE = "NETWORK_LOCATION_TYPE";// 网络位置
        public static final String BINGING_RELATIONSHIP = "BINGING_RELATIONSHIP";//中心与前置关系
        public static final String INDEX_DIMENSION_TYPE = "INDEX_DIMENSION_TYPE";// 指标维度
        public static final String RULE_TYPE = "RULE_TYPE";// 规则维度
        public static final String RULE_STATUS_TYPE = "RULE_STATUS_TYPE";// 规则状态
        public static final String TABLE_STATUS_TYPE = "TABLE_STATUS_TYPE";// 表状态
        public static final String CLEAN_STATUS_TYPE = "CLEAN_STATUS_TYPE";// 清洗维度
        public static final String CLEAN_CYCLE_STATUS_TYPE = "CLEAN_CYCLE_STATUS_TYPE";// 清洗周期
        public static final String CLEAN_SWITCH = "CLEAN_SWITCH";// 清洗开关
        public static final String STANDARD_TYPE = "STANDARD_TYPE";// 标准类型
        public static final String STANDARD_STATUS = "STANDARD_STATUS";// 标准状态
        public static final String CHANGE_RULE_TABLE_STATUS = "CHANGE_RULE_TABLE_STATUS";// 源表和落地表状态
        public static final String FLOW_NODE_TYPE = "FLOW_NODE_TYPE";// 流程节点状态
        public static final String FLOW_MODIFY_TYPE = "FLOW_MODIFY_TYPE";// 流程修改状态
        public static final String TASK_PUBLISH_STATUS = "TASK_PUBLISH_STATUS";// 线上任务状态
        public static final String RULE_GROUP_TYPE = "RULE_GROUP_TYPE";// 规则组类型
        public static final String QUALITY_QUOTA_TYPE = "QUALITY_QUOTA_TYPE";// 规则指标类型
        public static final String QUALITY_QUOTA_TYPE_SUB = "QUALITY_QUOTA_TYPE_SUB";// 规则指标子类型
        public static final String CONF_STATUS_TYPE = "CONF_STATUS_TYPE";// 流程配置状态类型
        public static final String DISPATCH_STATUS_TYPE = "DISPATCH_STATUS_TYPE";// 调度任务状态类型
        public static final String TASK_SUB_TYPE = "TASK_SUB_TYPE";// 任务子类型
        public static final String TASK_RUN_STATUS = "TASK_RUN_STATUS";// 任务运行状态
    }

    /**
     * 配置表数据库类型定义
     */
    public static final class DatabaseType {
        /**
         * These values mix cases ("Dm", "Hive", "MAXCOMPUTE", "oracle"), and String.equals is
         * case-sensitive, so a lookup must use exactly this spelling.
         */
        public static final String ORACLE = "oracle";
        public static final String MYSQL = "mysql";
        public static final String SQL_SERVER = "sqlServer";
        public static final String DB2 = "db2";
        public static final String OSS = "oss";
        public static final String FTP = "ftp";
        public static final String ODPS = "odps";
        public static final String DM = "Dm";
        public static final String KING_BASE_ES = "KingbaseES";
        public static final String DBF = "dbf";
        public static final String DBASE = "dbase";
        public static final String SYS_BASE = "sysbase";
        public static final String ACCESS = "access";
        public static final String HBASE = "Hbase";
        public static final String HIVE = "Hive";
        public static final String POSTGRE_SQL = "PostgreSQL";
        public static final String MAX_COMPUTE = "MAXCOMPUTE";
        public static final String OTHERS = "其他";
    }

    /**
     * 前置中心节点类型定义
     * 1-中心节点,2-前置节点
     */
    public static final class NodeType {
        /**
         * Node types use "1" for the center and "2" for the front node, with no "0" value.
         */
        public static final String CENTER_NODE = "1";
        public static final String PRE_NODE = "2";
    }

    /**
     * 配置状态类型
     * 是否配置,对应前置节点或者前置节点规格配置状态
     */
    public static final class ConfigStatusType {
        public static final String CONFIGURED = "1";//已配置
        public static final String NOT_CONFIGURED = "0";//未配置

    }

    /**
     * 节点状态类型定义
     * 1-启用,2-禁用
     */
    public static final class NodeStatus {
        /**
         * Disabled is "2" here, not "0" as in Status, so a node status cannot be checked against
         * Status.INVALID.
         */
        public static final String ENABLE = "1";
        public static final String DISABLE = "2";
    }

    public static final class BindFlag {
        /**
         * Unbound is "2", unlike YesOrNo.NO which is "0".
         */
        public static final String BOUND = "1";//已绑定
        public static final String UNBOUND = "2";//未绑定
    }

    /**
     * 规则表状态
     * 0-删除,1-禁用,2-启用,3-待复用
     */
    public static final class RuleStatus {
        /**
         * "0" marks a deleted rule and "3" a rule waiting for reuse. The "1"/"2" disable/enable
         * pair matches StandardStatus.
         */
        public static final String DELETE = "0";

        public static final String DISABLE = "1";

        public static final String ENABLE = "2";
        public static final String REUSE = "3";
    }

    /**
     * 质量规则表状态
     * 0- 删除, 1-草稿, 2-已提交
     */
    public static final class QualityRuleStatus {
        /**
         * The submitted value "2" is the same string as ruleConfStatus.SUBMIT, and the draft value
         * "1" is the same as ruleConfStatus.DRAFT.
         */
        public static final String DELETE = "0";
        public static final String DRAFT = "1";
        public static final String SUBMIT = "2";
    }

    /**
     * 交换过程提供的业务类型
     */
    public static final class bizType {
        //	交换
        public static final String DDL = "ddl";
        /**
         * These business-type strings are the keys of tablePrefix and businessSuffixParent, so a
         * type added here needs entries in both maps, or map lookups for it return null.
         */
        public static final String SYNC = "sync";
        public static final String DF = "df";

        //    质量
        public static final String DR = "dr";
        /**
         * The quality stage types dr, sl and sum follow ad in the businessSuffixParent chain.
         */
        public static final String SL = "sl";
        public static final String SUM = "sum";

        //    融合
        // 融合走原脚本     ad,dl,dm
        public static final String AD = "ad";
        /**
         * dl hangs off sync in businessSuffixParent, beside ad, and nothing in that map names dl
         * as its parent.
         */
        public static final String DL = "dl";
        public static final String DM = "dm";

        //	整个流程
        public static final String Q_DDL = "q_ddl";
        /**
         * The q_ variants form their own chain in businessSuffixParent. q_ddl is a root, and q_dr,
         * q_sl and q_sum point back to the plain ddl, dr and sl types.
         */
        public static final String Q_DR = "q_dr";
        public static final String Q_SL = "q_sl";
        public static final String Q_SUM = "q_sum";
    }

    /**
     * flink脚本生成类型
     */
    public static final class flinkBizType {
        /**
         * ddl, ad and df are the same strings as the matching bizType constants. Only the two _rt
         * values are unique to this group.
         */
        public static final String DDL = "ddl";
        public static final String AD = "ad";
        public static final String DF = "df";
        public static final String AD_RT = "ad_rt";
        public static final String DF_RT = "df_rt";
    }

    //	算法引擎使用的prt参数
    public static final class businessSuffix {
        /**
         * Each suffix is "_" followed by the matching bizType string. STG and AD are both "_ad",
         * QDR equals DR and QSL equals SL, so comparing suffixes cannot tell those pairs apart.
         */
        public static final String DDL = "_ddl";
        public static final String STG = "_ad";//算法引擎
        public static final String DF = "_df";
        public static final String DR = "_dr";//算法引擎
        public static final String SL = "_sl";
        public static final String SUM = "_sum";
        public static final String AD = "_ad";//算法引擎
        public static final String DL = "_dl";//算法引擎
        public static final String DM = "_dm";//算法引擎
        public static final String QDR = "_dr";
        public static final String QSL = "_sl";
    }


    public static final class dataworksFileType {
        /**
         * The "xml" value is the same string as azkabanFileType.XML.
         */
        public static final String TXT = "txt";
        public static final String XML = "xml";
    }

    public static final class dataworksColumnFlag {
        /**
         * These values mark which kind of table a column belongs to: source table "1", exchange
         * table "2" or governance table "3".
         */
        public static final String SOURCE_TABLE = "1";//数据源表
        public static final String SWAP_TABLE = "2";//交换表
        public static final String GOVE_TABLE = "3";//治理表
    }

    public static final class CleanTableStatus {
        /**
         * The publish states here are shifted by one against ChangeRuleTableStatus. For example,
         * "2" means not yet published here but published there.
         */
        public static final String NOT_CONFIG = "1";//待配置
        public static final String NOT_PUBLISH = "2";//待发布
        public static final String PUBLISH = "3";//已发布
        public static final String DISPATCH = "4";//已调度
    }

    public static final class CleanStatus {
        /**
         * The six run states run from "1" to "6". "5" is the abnormal state and "6" the finished
         * one.
         */
        public static final String NOT_CONFIG = "1";// 待配置
        public static final String TIME_OUT = "2";// 已超时
        public static final String READY = "3";// 待运行
        public static final String RUNNING = "4";// 运行中
        public static final String ABEND = "5";// 异常
        public static final String FINISHED = "6";// 已完成
    }

    public static final class CleanSwitch {
        /**
         * Paused is "1" and started is "2", with no "0" value.
         */
        public static final String STOP = "1";// 暂停
        public static final String START = "2";// 启用
    }

    public static final class CleanCycle {
        /**
         * Minute is "mi" and month is "m". The codes are case-sensitive and must be matched
         * exactly.
         */
        public static final String MINUTE = "mi";// 分钟
        public static final String HOUR = "h";// 小时
        public static final String DAY = "d";// 天
        public static final String WEEK = "w";// 周
        public static final String MONTH = "m";// 月
        public static final String YERA = "y";// 年
    }

    public static final class CleanRuleCode {
        /**
         * Codes starting "CE" cover symbol or whitespace stripping and duplicate removal. Codes
         * starting "OE" cover invalid-value and null-value cleaning.
         */
        public static final String CE0101 = "CE0101";// 去除无效符号、头尾空格
        public static final String CE0102 = "CE0102";// 去除重复记录
        public static final String OE0101 = "OE0101";// 无效值清洗
        public static final String OE0102 = "OE0102";// 空值清洗
    }

    /**
     * 国标类型
     * 1-国家,2-地方,3-行业,4-自定义
     */
    public static final class StandardType {
        /**
         * Standard categories run from "1" to "4", in the order given in the comment above.
         */
        public static final String NATIONAL = "1";
        public static final String LOCAL = "2";
        public static final String TRADE = "3";
        public static final String ENTERPRISE = "4";
    }

    /**
     * 临时表前缀
     */
    public static final Map<String, String> tablePrefix = new HashMap<>();

    /**
     * 表后缀,键为 任务大类_任务子类
     */
    public static final Map<String, String> tableSuffix;

    /**
     * 业务类型对应的上一级业务类型
     */
    public static final Map<String, String> businessSuffixParent;

    static {
        // DDL and Q_DDL map to "ddl_". The other eleven business types map to "ods_", so every
        // bizType constant has a prefix entry.
        tablePrefix.put(SwapCommConstant.bizType.DDL, "ddl_");
        tablePrefix.put(SwapCommConstant.bizType.SYNC, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.AD, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.DL, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.DR, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.SL, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.DF, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.SUM, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.DM, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.Q_DDL, "ddl_");
        tablePrefix.put(SwapCommConstant.bizType.Q_DR, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.Q_SL, "ods_");
        tablePrefix.put(SwapCommConstant.bizType.Q_SUM, "ods_");
        // The keys join taskBigType and taskSubType with "_". For example, QUALITY "30" with
        // TASK_SUB_TYPE_2 "2" gives "30_2", which yields "qt". No key starts with "20", so the
        // exchange big type gets null from get.
        tableSuffix = new HashMap<>();
        tableSuffix.put("30_1", "q");
        tableSuffix.put("30_2", "qt");
        tableSuffix.put("10_1", "");
        tableSuffix.put("10_2", "ct");
        // Each business type maps to the type before it. Following from dm gives sum, df, sl, dr,
        // ad, sync, ddl, and then the root value stored for ddl, which is eight lookups in all.
        // Q_DDL shares that root value.
        businessSuffixParent = new HashMap<>();
        businessSuffixParent.put(SwapCommConstant.bizType.DDL, "");
        businessSuffixParent.put(SwapCommConstant.bizType.SYNC, SwapCommConstant.bizType.DDL);
        businessSuffixParent.put(SwapCommConstant.bizType.AD, SwapCommConstant.bizType.SYNC);
        businessSuffixParent.put(SwapCommConstant.bizType.DL, SwapCommConstant.bizType.SYNC);
        businessSuffixParent.put(SwapCommConstant.bizType.DR, SwapCommConstant.bizType.AD);
        businessSuffixParent.put(SwapCommConstant.bizType.SL, SwapCommConstant.bizType.DR);
        businessSuffixParent.put(SwapCommConstant.bizType.DF, SwapCommConstant.bizType.SL);
        businessSuffixParent.put(SwapCommConstant.bizType.SUM, SwapCommConstant.bizType.DF);
        businessSuffixParent.put(SwapCommConstant.bizType.DM, SwapCommConstant.bizType.SUM);
        businessSuffixParent.put(SwapCommConstant.bizType.Q_DDL, "");
        businessSuffixParent.put(SwapCommConstant.bizType.Q_DR, SwapCommConstant.bizType.DDL);
        businessSuffixParent.put(SwapCommConstant.bizType.Q_SL, SwapCommConstant.bizType.DR);
        businessSuffixParent.put(SwapCommConstant.bizType.Q_SUM, SwapCommConstant.bizType.SL);
    }


    /**
     * 业务表前缀
     */
    public static final class tablePrefixStatic {
        public static final String STG = "";
        public static final String ODS = "";
        public static final String DW = "";
    }

    /**
     * 国标状态
     * 1-禁用,2-启用,3-待复用
     */
    public static final class StandardStatus {
        /**
         * This group reuses RuleStatus's "1"/"2"/"3" meanings but has no delete value.
         */
        public static final String DISABLE = "1";
        public static final String ENABLE = "2";
        public static final String REUSE = "3";
    }

    /**
     * 是否国标及时性字段
     * 1-是,0-否
     */
    public static final class IsStandard {
        public static final String YES = "1";
        public static final String NO = "0";
    }

    /**
     * 交换方式
     * add-增量,all-全量
     */
    public static final class SwapMode {
        /**
         * Incremental exchange is "add" and full exchange is "all", both lowercase.
         */
        public static final String ADD = "add";
        public static final String ALL = "all";
    }

    public static final class SwapTechnologyType {
        /**
         * Both the field names and their values are lowercase here, unlike the other groups.
         */
        public static final String dataworks = "dataworks";
        public static final String hdfs = "hdfs";
    }

    public static final class SwapSuitDb {
        /**
         * These values are uppercase, so "ODPS" and "HIVE" do not equal DatabaseType's "odps" and
         * "Hive" under equals.
         */
        public static final String ODPS = "ODPS";
        public static final String HIVE = "HIVE";
        public static final String FLINK = "FLINK";
    }


    /**
     * 关系表,质量表状态
     * 1-待发布,2-已发布,3-已调度
     */
    public static final class ChangeRuleTableStatus {
        /**
         * Values run "1" to "3" for not published, published and dispatched. Compare
         * CleanTableStatus, where the same states are "2" to "4".
         */
        public static final String NOT_PUBLISH = "1";
        public static final String PUBLISH = "2";
        public static final String DISPATCH = "3";
    }

    /**
     * oozie拼装时的节点类型
     */
    public static final class oozieWorkFlowNodeType {
        /**
         * DATAX_SHELL is the same string as ftpHostType.DATAX_SHELL, and HIVE is the lowercase
         * "hive".
         */
        public static final String SHELL = "shell";//普通shell脚本类型
        public static final String DATAX_SHELL = "datax_shell";//DataX脚本
        public static final String HIVE = "hive";//HQL脚本
        public static final String MR = "mapreduce";//MapReduce脚本

        public static final String SWITCH = "switch";//开关
    }


    /**
     * 任务版本发布状态
     * 0-线上下架,1-待发布,2-已发布,4-发布失败
     */
    public static final class publishStatus {
        /**
         * The constants are not declared in value order. Taken-offline is "0", "3" is the
         * waiting-to-go-offline state, and failure is "4".
         */
        public static final String UNPUBLISH = "1";
        public static final String PUBLISHED = "2";
        public static final String OFFLINE = "0";
        public static final String WAITOFFLINE = "3";
        public static final String FAIL = "4";
    }

    //FTP上传路径性质
    public static final class ftpHostType {
        /**
         * The upload path kind separates DataX shell scripts from DataX JSON job files.
         */
        public static final String DATAX_SHELL = "datax_shell";//DataX脚本一类的
        public static final String DATAX_JSON = "datax_json";//DataX的json文件
    }

    //azkaban文件类型
    public static final class azkabanFileType {
        /**
         * DDL's "ddl" equals bizType.DDL, and XML's "xml" equals dataworksFileType.XML.
         */
        public static final String JOB = "job";
        public static final String JSON = "json";
        public static final String SH = "sh";
        public static final String SQL = "sql";
        public static final String MIX = "mix";
        public static final String XML = "xml";
        public static final String DDL = "ddl";
    }

    /**
     * 修改类型
     * 1-增加,2-修改,3-删除
     */
    public static final class modifyType {
        /**
         * Modify types are digits "1" to "3", while OperType uses letters for similar actions, so
         * the two groups are not interchangeable.
         */
        public static final String ADD = "1";
        public static final String MODIFY = "2";
        public static final String DELETE = "3";
    }

    /**
     * 任务大类
     * 10-清洗,20-交换,30-质量
     */
    public static final class taskBigType {
        /**
         * These digits form the first half of a tableSuffix key. Only "10" and "30" have entries
         * there.
         */
        public static final String CLEAN = "10";
        public static final String CHANGE = "20";
        public static final String QUALITY = "30";
    }

    /**
     * 任务子类
     */
    public static final class taskSubType {
        /**
         * The sub-type is appended after "_" to build a tableSuffix key. For example, CLEAN "10"
         * with "2" gives "10_2", which yields "ct".
         */
        public static final String TASK_SUB_TYPE_1 = "1";
        public static final String TASK_SUB_TYPE_2 = "2";
    }

    /**
     * 规则类型
     * 1-表级规则,2-字段级规则
     */
    public static final class ruleType {
        /**
         * Rules are table-level "1" or column-level "2".
         */
        public static final String TABLE = "1";
        public static final String COLUMN = "2";
    }

    /**
     * 规则配置标识
     * 1-是,2-否
     */
    public static final class ruleConfFlag {
        /**
         * Unlike YesOrNo, "no" is "2" here.
         */
        public static final String YES = "1";
        public static final String NO = "2";
    }

    /**
     * 规则配置状态
     * 1-草稿,2-已提交
     */
    public static final class ruleConfStatus {
        /**
         * These values match QualityRuleStatus.DRAFT and QualityRuleStatus.SUBMIT.
         */
        public static final String DRAFT = "1";
        public static final String SUBMIT = "2";
    }

    /**
     * 规则配置发布状态
     * 1-待发布
     */
    public static final class ruleConfOperFlag {
        /**
         * Only the "1" operation flag is defined for rule configuration publishing.
         */
        public static final String OPER_FLAG_1 = "1";
    }

    /**
     * 质量离线补数调度状态
     */
    public static final class dispatchTaskStatus {
        /**
         * The offline back-fill dispatch states run "1" to "4".
         */
        public static final String STATUS_1 = "1";
        public static final String STATUS_2 = "2";
        public static final String STATUS_3 = "3";
        public static final String STATUS_4 = "4";
    }

    /**
     * 质量离线补数调度操作方式
     */
    public static final class dispatchTaskOperMode {
        /**
         * The seven operation modes are "0" to "6".
         */
        public static final String MODE_0 = "0";
        public static final String MODE_1 = "1";
        public static final String MODE_2 = "2";
        public static final String MODE_3 = "3";
        public static final String MODE_4 = "4";
        public static final String MODE_5 = "5";
        public static final String MODE_6 = "6";
    }

    /**
     * 是否是公有云类型常量
     */
    public static final class dataworksXmlType {
        /**
         * 公有云
         */
        public static final String PUBLIC_CLOUD = "public_cloud";
        /**
         * 私有云
         */
        public static final String PRIVATE_CLOUD = "private_cloud";
    }

    /***
     *  交换工作流类型
     */
    public static final class oozieWorkFlowType {
        /**
         * 交换
         */
        public static final String SWAP = "TP001";
        /**
         * 共享
         */
        public static final String SHARE = "TP002";
        /**
         * 治理
         */
        public static final String GOVE = "TP003";
        /**
         * 质量
         */
        public static final String QUALITY = "TP004";
        /**
         * 业务治理
         */
        public static final String BUSIGOVE = "TP005";
        /**
         * 聚合
         */
        public static final String AGGREGATION = "TP006";
        /**
         * 抽取
         */
        public static final String EXTRACT = "TP007";
        /**
         * 其他
         */
        public static final String OTHER = "TP999";
    }

    /**
     * 质量规则类型
     */
    public static final class selfDefineType {
        /**
         * 质量校验规则
         */
        public static final String RULE_CODE = "1";
        /**
         * 自定义规则
         */
        public static final String SELFDEFINE = "2";
    }
}
