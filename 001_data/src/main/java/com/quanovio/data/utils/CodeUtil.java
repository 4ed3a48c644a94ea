/*
 * All seven public generators delegate to nextCode, so the kind of code has no effect on its
 * value: each call, of whatever kind, takes the next id from the same Sequence singleton.
 */
package com.quanovio.data.utils;

import com.quanovio.plugin.db.Sequence;

/**
 * 业务编码生成：表、清洗、字段、映射、源表转换、源表条件和任务编码。
 * 编码取自全局唯一递增序列，不同种类的编码互不重复。
 */
public final class CodeUtil {

    private CodeUtil() {
    }

    /** 表编码 */
    public static Long generateTableCode() {
        return nextCode();
    }

    /** 清洗编码 */
    public static Long generateCleanCode() {
        return nextCode();
    }

    /** 字段编码 */
    public static Long generateColumnCode() {
        return nextCode();
    }

    /** 映射编码 */
    public static Long generateMappingCode() {
        return nextCode();
    }

    /** 源表转换编码 */
    public static Long generateSourceTransCode() {
        return nextCode();
    }

    /** 源表条件编码 */
    public static Long generateSourceWhereCode() {
        return nextCode();
    }

    /** 任务编码 */
    public static Long generateTaskCode() {
        return nextCode();
    }

    /**
     * This is the single draw point, so any change here changes every kind of code at once.
     */
    private static Long nextCode() {
        return Sequence.getInstance().nextId();
    }
}
