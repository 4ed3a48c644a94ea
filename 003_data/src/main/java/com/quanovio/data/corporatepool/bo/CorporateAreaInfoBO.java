/*
 * One bucket of an enterprise distribution by area: the area and how many enterprises fall in it.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业区域分布
 */
@Data
public class CorporateAreaInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 区域 */
    private String corporateArea;
    /** 企业数量 */
    private Long amount;
}
