/*
 * One bucket of an enterprise distribution by type, pairing the type with its enterprise count as
 * a Long.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业类型分布
 */
@Data
public class CorporateTypeInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 企业类型 */
    private String corporateType;
    /** 企业数量 */
    private Long amount;
}
