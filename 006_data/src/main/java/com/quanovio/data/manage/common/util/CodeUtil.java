/*
 * Hands out new table primary keys by taking the next id from the shared Sequence singleton.
 */
package com.quanovio.data.manage.common.util;

import com.quanovio.plugin.db.Sequence;

/**
 * 表主键生成
 */
public class CodeUtil {

    private CodeUtil() {
    }

    /**
     * 生成一个全局唯一的表主键
     */
    public static Long generateTableCode() {
        return Sequence.getInstance().nextId();
    }
}
