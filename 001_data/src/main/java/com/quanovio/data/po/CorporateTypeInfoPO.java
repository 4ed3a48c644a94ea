/*
 * Pairs an enterprise type with its amount in statistics.
 */
package com.quanovio.data.po;

import lombok.Data;

/** 企业类型统计 */
@Data
public class CorporateTypeInfoPO {
    private String corporateType;    //类型
    private Long amount;    //数量
}
