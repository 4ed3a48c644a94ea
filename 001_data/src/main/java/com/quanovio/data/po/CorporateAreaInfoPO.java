/*
 * Pairs an area with its amount in area statistics.
 */
package com.quanovio.data.po;

import lombok.Data;

/** 企业区域统计 */
@Data
public class CorporateAreaInfoPO {
    private String corporateArea;    //区域
    private Long amount;    //数量
}
