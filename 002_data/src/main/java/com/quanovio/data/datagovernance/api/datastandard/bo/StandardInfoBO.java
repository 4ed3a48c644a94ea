/*
 * Serializable Lombok data holder for a standard's code and name; unlike StandardCodeRelationBO,
 * its uuid is a String that starts out null.
 */
package com.quanovio.data.datagovernance.api.datastandard.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class StandardInfoBO implements Serializable {
    private static final long serialVersionUID = 4519549967315818062L;

    /**
     * uuid
     */
    private String uuid = null;
    /**
     * 标准代码
     */
    private String standardCode;
    /**
     * 标准名称
     */
    private String standardName;
}
