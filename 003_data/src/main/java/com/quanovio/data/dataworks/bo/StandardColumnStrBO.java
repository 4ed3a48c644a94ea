/*
 * Holds the SQL fragments built when columns are linked to standard codes: select parts, a
 * left-join clause, and where conditions that find values with no matching code.
 */
package com.quanovio.data.dataworks.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 关联标准代码时拼出的SQL片段
 */
@Data
public class StandardColumnStrBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 标准代码、标准名称的select片段
    private String bzSelectStr;
    // 标准代码的select片段(判断无法匹配用)
    private String noBzselectStr;
    // left join 标准码表片段
    private String joinStr;
    // 无法匹配标准码的where条件
    private String noBzWhereStr;
    // 涉及字段
    private String memoStr;
}
