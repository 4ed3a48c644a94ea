/*
 * Collects shared constants: database-type codes, ${...} placeholder tokens with their bare
 * parameter names, and nested holder classes for job suffixes, node and HTTP types, database
 * names, task types and several status codes. Nothing is computed and every member is a public
 * static final field, so each value must be matched exactly as written. Most values are strings,
 * but getPFlag and esTaskType hold Integer and syncStatus and esType hold Byte. An equals check
 * against a value of another boxed type is therefore false.
 */
package com.quanovio.data.searchengine.utils;

/**
 * @description :  常量
 **/
public class ToOdpsCommConstant {

    public static final String databaseType_OR = "OR";
    public static final String databaseType_MS = "MS";
    public static final String databaseType_SS = "SS";
    public static final String databaseType_HIVE = "HIVE";
    public static final String databaseType_DM = "DM";
    public static final String databaseType_OB = "OB";
    public static final String databaseType_KFK = "KFK";
    public static final String databaseType_FILE = "FILE";
    public static final String databaseType_SR = "SR";
    public static final String databaseType_CH = "CH";
    public static final String databaseType_SFT = "SFT";
    public static final String ENCRYPT_FLAG = "_encrypted_";
    public static final String qryTableFlag_table = "table";
    public static final String qryTableFlag_col = "col";
    public static final String DS_PARAM_START_TIME = "p_start_time";
    public static final String TASK_ID = "taskid";
    /**
     * These three are complete placeholder tokens, including the ${ and } wrappers, not bare
     * parameter names.
     */
    public static final String SYSTEM_NOW_DATE = "${systemNowCurdate}";
    public static final String SYSTEM_LAST_DATE = "${systemLastDate}";
    public static final String SYSTEM_NOW_TIME = "${system.datetime}";  //系统时间
    /**
     * Each DS_ quality token is the matching P_ name wrapped in ${ and }, so p_quality_param
     * becomes ${p_quality_param}; the two forms must change together.
     */
    public static final String DS_QUALITY_PARAM = "${p_quality_param}";
    public static final String P_QUALITY_PARAM = "p_quality_param";
    //总的累计参数
    public static final String DS_QUALITY_PARAM_EFF = "${p_quality_param_eff}";
    public static final String DS_QUALITY_PARAM_EXP = "${p_quality_param_exp}";
    public static final String DS_QUALITY_PARAM_QRY = "${p_quality_param_qry}";

    public static final String P_QUALITY_PARAM_EFF = "p_quality_param_eff";
    public static final String P_QUALITY_PARAM_EXP = "p_quality_param_exp";
    public static final String P_QUALITY_PARAM_QRY = "p_quality_param_qry";

    /**
     * Each value starts with an underscore, and some end with others: "_sub_shell" ends with
     * SHELL's "_shell" and "_updateres" ends with RES's "_res". A suffix test for SHELL or RES
     * therefore also matches SUB_SHELL or UPDATERES.
     */
    public static final class JobType {
        public static final String DDL = "_ddl";
        public static final String SYNC = "_sync";
        public static final String AD = "_ad";
        public static final String MAX = "_max";
        public static final String SUM = "_sum";
        public static final String UPDATE = "_update";
        public static final String DR = "_dr";
        public static final String SL = "_sl";
        public static final String DF = "_df";
        public static final String KFK = "_kfk";
        public static final String FILE = "_file";
        public static final String SFTP = "_sftp";
        public static final String SHELL = "_shell";
        public static final String ADP = "_adp";
        public static final String CON = "_con";
        public static final String TRP = "_trp";
        public static final String RES = "_res";
        public static final String SWITCH = "_switch";
        public static final String UPDATERES = "_updateres";
        public static final String SUB = "_sub";
        public static final String SUB_SHELL = "_sub_shell";
    }

    /**
     * Constant names differ from their values: JSON holds "DATAX" and SH holds "SHELL", so
     * comparisons must use the values.
     */
    public static final class NodeType {
        public static final String JSON = "DATAX";
        public static final String SH = "SHELL";
        public static final String SQL = "SQL";
        public static final String HTTP = "HTTP";
        public static final String CONDITIONS = "CONDITIONS";
        public static final String SWITCH = "SWITCH";
        public static final String SUB_PROCESS = "SUB_PROCESS";
    }

    public static final class HttpType {
        public static final String HTTP_GET = "GET";
        public static final String HTTP_POST = "POST";
    }

    /**
     * ES maps to the full value ELASTIC_SEARCH rather than to its constant name.
     */
    public static final class SuitDb {
        public static final String STAR_ROCKS = "STAR_ROCKS";
        public static final String HIVE = "HIVE";
        public static final String ES = "ELASTIC_SEARCH";
    }

    /**
     * MulitDbType.STAR_ROCKS is "STARROCKS" while SuitDb.STAR_ROCKS is "STAR_ROCKS", so the two
     * groups are not interchangeable.
     */
    public static final class MulitDbType {
        public static final String DATA_PLAT = "DATAPLAT";

        public static final String DATA_RT = "DATART";

        public static final String DS_DB = "DOLPHINDB";

        public static final String STAR_ROCKS = "STARROCKS";

        public static final String PRO_STAR_ROCKS = "PROSTARROCKS";
    }

    /**
     * Codes are two-character strings compared as text; TASK_COLLECT_TYPE is "01", which integer
     * parsing would turn into 1, losing the leading zero.
     */
    public static final class TaskType {
        // 清洗标识
        public static final String TASK_CLEAN_TYPE = "10";

        // 加工标识
        public static final String TASK_CHANGE_TYPE = "20";

        // 质量标识
        public static final String TASK_QUALITY_TYPE = "30";

        // 脱敏标识
        public static final String TASK_MASKING_TYPE = "40";

        // 文件化标识
        public static final String TASK_FILE_TYPE = "50";

        // 采集聚合标识
        public static final String TASK_COLLECT_TYPE = "01";

        // 数据市场标识
        public static final String TASK_Market_TYPE = "60";

        // 标签管理标识
        public static final String TASK_LABEL_TYPE = "70";

        // 数据应用标识
        public static final String TASK_SCENE_TYPE = "80";

        // 子类型标识
        public static final String TASK_SUB_TYPE = "90";
    }

    /**
     * Values "1" to "4" as strings, each matching its constant's suffix.
     */
    public static final class dispatchTaskStatus {
        public static final String STATUS_1 = "1";

        public static final String STATUS_2 = "2";

        public static final String STATUS_3 = "3";

        public static final String STATUS_4 = "4";

    }

    public static final class taskSubType {
        // 子类型1
        public static final String TASK_SUB_TYPE_1 = "1";
        // 子类型2
        public static final String TASK_SUB_TYPE_2 = "2";

    }

    /**
     * Integer constants, unlike the string codes of the neighbouring groups.
     */
    public static final class getPFlag {
        // 测试
        public static final Integer P_TEST = 1;

        // 生产
        public static final Integer P_PROD = 2;
    }


    /**
     * PCollectStatus and dealStatus reuse "0" and "1" with different meanings, so a status string
     * alone does not tell which group it belongs to.
     */
    public static final class PCollectStatus {
        // 创建
        public static final String STATUS_0 = "0";

        // 调用成功
        public static final String STATUS_1 = "1";

        // 调用失败
        public static final String STATUS_2 = "2";
    }

    public static final class dealStatus {

        // 待处理
        public static final String STATUS_0 = "0";

        // 已处理
        public static final String STATUS_1 = "1";
    }

    /**
     * Despite the STATUS_ names, these hold camel-case database names, and matching them is
     * case-sensitive.
     */
    public static final class targetDataBase {
        public static final String STATUS_0 = "starRocks";

        public static final String STATUS_1 = "clickHouse";

        public static final String STATUS_2 = "mySql";

        public static final String STATUS_3 = "oceanBase";
    }

    /**
     * Six string codes "0" to "5", each equal to its constant's suffix.
     */
    public static final class quotaType {
        public static final String STATUS_0 = "0";

        public static final String STATUS_1 = "1";

        public static final String STATUS_2 = "2";

        public static final String STATUS_3 = "3";

        public static final String STATUS_4 = "4";

        public static final String STATUS_5 = "5";
    }

    public static final class envFlag {
        public static final String ENV_1 = "1";

        public static final String ENV_2 = "2";
    }

    /**
     * Values are lowercase words, so an equals check against "ADD" or "All" fails.
     */
    public static final class swapMode {
        public static final String ADD_FLAG = "add";

        public static final String ALL_FLAG = "all";
    }

    /**
     * Byte codes whose names match their values, though the declared order does not: STATUS_6 is
     * listed before STATUS_4, and no constant holds 5.
     */
    public static final class syncStatus {
        // 初始化
        public static final Byte STATUS_0 = 0;

        // 正常
        public static final Byte STATUS_1 = 1;

        // 异常
        public static final Byte STATUS_2 = 2;

        // 暂停中
        public static final Byte STATUS_3 = 3;

        // 已暂停
        public static final Byte STATUS_6 = 6;

        // 已删除
        public static final Byte STATUS_4 = 4;
    }

    /**
     * Byte codes 1 to 6; an Integer 1 is not equal to Byte 1, so comparisons need a Byte or
     * byteValue.
     */
    public static final class esType {
        // 简洁上架的爬虫
        public static final Byte TYPE_1 = 1;

        // 测试的爬虫数据
        public static final Byte TYPE_2 = 2;

        //BI看板数据导入
        public static final Byte TYPE_3 = 3;

        //重点BI看板数据导入
        public static final Byte TYPE_4 = 4;

        //标签相关人群数据导入
        public static final Byte TYPE_5 = 5;

        //标签导入
        public static final Byte TYPE_6 = 6;

    }

    /**
     * Integer 0 and 1, whereas syncStatus uses Byte.
     */
    public static final class esTaskType {
        // 手动同步
        public static final Integer STATUS_0 = 0;

        // 自动同步
        public static final Integer STATUS_1 = 1;

    }

}
