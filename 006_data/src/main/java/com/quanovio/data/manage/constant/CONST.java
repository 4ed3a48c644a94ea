/*
 * Shared constant values: an option key string, byte flags for search index state, integer and
 * single-letter operation codes, two snake_case field names and four code strings. Nothing here is
 * computed at runtime.
 */
package com.quanovio.data.manage.constant;

public class CONST {
    /**
     * The key's value is its own identifier spelled the same way.
     */
    public static final String OPTIMIZE_END_TIME = "OPTIMIZE_END_TIME";

    // ES索引启用
    public static final Byte ES_INDEX_FLAG_START = Byte.valueOf("0");

    // ES索引停用
    public static final Byte ES_INDEX_FLAG_STOP = Byte.valueOf("1");

    /**
     * Shares the Byte type with the start and stop flags above. ES_INDEX_TEMPLATE_EXECUTED below
     * has the same value 1 as ES_INDEX_FLAG_STOP, so use the field that matches the column being
     * checked.
     */
    public static final Byte ES_INDEX_ONLY_CREATE = Byte.valueOf("2");

    // ES索引模板生成
    public static final Byte ES_INDEX_TEMPLATE_EXECUTED = Byte.valueOf("1");

    // 创建索引
    public static final Integer OP_INDEX_TYPE_0 = 0;

    // 更新索引
    public static final Integer OP_INDEX_TYPE_1 = 1;

    // 删除索引
    public static final Integer OP_INDEX_TYPE_2 = 2;

    /**
     * The values continue the sequence 0 through 9, each value matching its suffix.
     */
    public static final Integer OP_INDEX_TYPE_3 = 3;

    public static final Integer OP_INDEX_TYPE_4 = 4;

    public static final Integer OP_INDEX_TYPE_5 = 5;

    public static final Integer OP_INDEX_TYPE_6 = 6;

    public static final Integer OP_INDEX_TYPE_7 = 7;

    public static final Integer OP_INDEX_TYPE_8 = 8;

    public static final Integer OP_INDEX_TYPE_9 = 9;

    /**
     * The meaning of each one-letter code lives with the callers, not here.
     */
    public static final String OP_BUS_TYPE_A = "A";

    public static final String OP_BUS_TYPE_D = "D";

    public static final String OP_BUS_TYPE_M = "M";

    public static final String OP_BUS_TYPE_Q = "Q";

    public static final String OP_BUS_TYPE_I = "I";

    public static final String OP_BUS_TYPE_E = "E";

    public static final String OP_BUS_TYPE_O = "O";

    public static final String OP_BUS_TYPE_C = "C";

    public static final String OP_BUS_TYPE_R = "R";

    public static final String OP_BUS_TYPE_S = "S";

    public static final String BRAND = "brand_name";

    public static final String VENDOR = "vendor_name";

    public static final String EXT_1 = "C00";

    public static final String EXT_2 = "C001";

    public static final String EXT_3 = "C0001";

    public static final String EXT_4 = "C00011";
}
