package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 来源库字段信息
 */
@Data
public class SourceColumnInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long columnCode;    // 字段编码
    private String columnName;    // 字段名
    private String columnDesc;    // 字段描述
    private String columnType;    // 字段类型
    private String columnLength;    // 字段长度
    private String isNull;    // 是否可空 0否 1是
    private String isPrimary;    // 是否主键 0否 1是
}
