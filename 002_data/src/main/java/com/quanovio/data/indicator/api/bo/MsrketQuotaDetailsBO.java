/*
 * Serializable Lombok bean for one indicator entry: its theme id and name, indicator id and name,
 * type and repair type, all held as strings.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class MsrketQuotaDetailsBO implements Serializable {
    private static final long serialVersionUID = 7346276388381237447L;
    //主题ID
    private String themeId;
    //主题名称
    private String themeName;
    //指标ID
    private String qId;
    //指标类型
    private String type;
    //指标修复类型
    private String fixType;
    //指标名称
    private String qName;
}
