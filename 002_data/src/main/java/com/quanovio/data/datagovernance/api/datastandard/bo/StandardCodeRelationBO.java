/*
 * Serializable Lombok data holder pairing a Long uuid and a range value (paraValue) with a
 * standard's code and name.
 */
package com.quanovio.data.datagovernance.api.datastandard.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.bo.StandardCodeRelationBO
 */

@Data
public class StandardCodeRelationBO implements Serializable {
    /**
     * Explicit id that Java serialization checks when it reads an instance back.
     */
    private static final long serialVersionUID = 1587347430058220873L;
    /**
     * uuid
     */
    private Long uuid;
    /**
     * 范围值
     */
    private String paraValue;
    /**
     * 标准代码
     */
    private String standardCode;
    /**
     * 标准名称
     */
    private String standardName;
}
