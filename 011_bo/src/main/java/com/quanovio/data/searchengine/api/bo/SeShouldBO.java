/*
 * Should-clause condition extending the terms condition with flags for existence checks, pattern
 * matching, merging and grouping, where the constructors fill the inherited name and values.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper=false)
@ToString(callSuper=true)
public class SeShouldBO extends SeTermsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 如果此条件设置为true则表明后续接口只需要判断某字段是否存在
    private Boolean exists = false;

    // 如果此条件设置为true则表明后续接口需要采用正则式匹配model
    private Boolean isWildcard = false;

    // 如果此条件设置为true则表明后续接口需要将should条件合并为一个terms
    private Boolean isMerge = false;

    // 表明分组方式，有两种分组方式default和OR，表明是分组连接还是分组内部连接
    private String groupBy = "default";

    public SeShouldBO() {
        super();
    }

    public SeShouldBO(String name, List<String> valueList) {
        this.name = name;
        this.valueList = valueList;
    }

    /**
     * Wraps one value as a single-element list, and String.valueOf turns a null value into the
     * text null.
     */
    public SeShouldBO(String name, Object value) {
        this.name = name;
        this.valueList = new ArrayList<>();
        valueList.add(String.valueOf(value));
    }
}
