/*
 * Extends the inherited name and valueList with exists and wildcard flags, both false by default,
 * so one object can express the condition kinds listed below.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询条件对象封装
 * 若是should，值填name，填valueList
 * 若是exists，值填name，填exists
 * 若是通配符，值填name，valueList是各个通配符，isWildcard=true
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class SeShouldBO extends SeTermsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    //是exists操作
    private Boolean exists = false;

    //是否是通配符
    private Boolean isWildcard = false;

    public SeShouldBO() {
    }

    public SeShouldBO(String name, List<String> valueList) {
        this.name = name;
        this.valueList = valueList;
    }

    /**
     * Wraps one value in a new single-item list through String.valueOf, so 5 becomes ["5"] and a
     * null value becomes the string "null".
     */
    public SeShouldBO(String name, Object value) {
        this.name = name;
        this.valueList = new ArrayList<>();
        this.valueList.add(String.valueOf(value));
    }

}
