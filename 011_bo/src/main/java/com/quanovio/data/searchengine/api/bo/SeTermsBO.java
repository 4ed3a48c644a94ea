/*
 * Serializable field filter that pairs a field name with string values plus exact-match and
 * pattern flags; subclass constructors set the protected fields directly.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SeTermsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 字段名字
    protected String name;
    // 字段值
    protected List<String> valueList;
    // 是否是精确匹配方式默认false,需要加*
    protected Boolean needMust = false;
    // 是否需要正则匹配,如果是正则匹配needMust会自动不加*
    private Boolean isWildcard = false;

    public SeTermsBO() {
        super();
    }

    public SeTermsBO(String name, List<String> valueList) {
        this.name = name;
        this.valueList = valueList;
    }

    /**
     * Any value becomes one string through String.valueOf, so a null value yields a list holding
     * the text null.
     */
    public SeTermsBO(String name, Object value) {
        this.name = name;
        this.valueList = new ArrayList<>();
        valueList.add(String.valueOf(value));
    }
}
