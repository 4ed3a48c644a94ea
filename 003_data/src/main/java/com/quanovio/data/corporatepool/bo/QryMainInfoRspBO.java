/*
 * Serializable result of QryMainInfoService that carries one year's corporate figures.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryMainInfoRspBO implements Serializable {
    private static final long serialVersionUID = -6571423079404218549L;

    /**
     * 年份
     */
    private String year;

    /**
     * 当前企业总数
     */
    private List<String> totalCorporate;

    /**
     * 新增企业数
     */
    private String newCorporate;

    /**
     * 新增企业数同比
     */
    private String newCorporateRate;

    /**
     * 注销企业数
     */
    private String extinctCorporate;

    /**
     * 注销企业数同比
     */
    private String extinctCorporateRate;


}
