/*
 * Holds shared constants for the link services: database type codes, the two query-mode values,
 * and a lookup from lower-case source column type names to a small set of target types (string,
 * bigint, double or datetime).
 */
package com.quanovio.data.service.busi.impl.linkdb;

import java.util.HashMap;
import java.util.Map;

public class ToOdpsCommConstant {
    /**
     * This raw map returns Object from get, so callers must cast. A type name that is not listed,
     * or one given in another case, returns null. Oracle's integer NUMBER columns arrive as
     * varchar2 and map to string, while NUMBER with a scale maps to double.
     */
    public static final Map columnTypeMap;
    //数据库类型
    public static final String databaseType_OR = "OR";
    public static final String databaseType_MS = "MS";
    public static final String databaseType_SS = "SS";
    public static final String databaseType_HIVE = "HIVE";
    /**
     * The services compare this flag ignoring case, and every other value is treated as a column
     * query.
     */
    public static final String qryTableFlag_table = "table";
    public static final String qryTableFlag_col = "col";
    static {
        columnTypeMap = new HashMap();
        columnTypeMap.put("text","string");
        columnTypeMap.put("longtext","string");
        columnTypeMap.put("char","string");
        columnTypeMap.put("varchar","string");
        columnTypeMap.put("varchar2","string");
        columnTypeMap.put("nvarchar","string");
        columnTypeMap.put("nchar","string");
        columnTypeMap.put("bit","string");
        columnTypeMap.put("numeric","string");
        columnTypeMap.put("xmltype","string");
        columnTypeMap.put("blob","string");
        columnTypeMap.put("enum","string");
        columnTypeMap.put("set","string");
        columnTypeMap.put("ntext","string");
        columnTypeMap.put("image","string");
        columnTypeMap.put("nvarchar2","string");
        columnTypeMap.put("clob","string");

        columnTypeMap.put("int","bigint");
        columnTypeMap.put("bigint","bigint");
        columnTypeMap.put("tinyint","bigint");
        columnTypeMap.put("smallint","bigint");

        columnTypeMap.put("float","double");
        columnTypeMap.put("decimal","double");
        columnTypeMap.put("double","double");
        columnTypeMap.put("number","double");

        columnTypeMap.put("timestamp","datetime");
        columnTypeMap.put("date","datetime");
        columnTypeMap.put("datetime2","datetime");
        columnTypeMap.put("smalldatetime","datetime");
        // Keys match whole strings, so a precision suffix needs its own entry, and timestamp(3)
        // has none here.
        columnTypeMap.put("timestamp(6)","datetime");

    }
}
