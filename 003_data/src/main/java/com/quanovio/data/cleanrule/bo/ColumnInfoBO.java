package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 字段信息
 */
@Data
public class ColumnInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long columnCode;    // 字段编码
    private Long tableCode;    // 表编码
    private String columnName;    // 字段名
    private String columnDesc;    // 字段描述
    private String columnType;    // 字段类型
    private String columnLength;    // 字段长度
    private String isNull;    // 是否可空
    private String isPrimary;    // 是否主键
    private String columnFlag;    // 字段标识
    private Date updateTime;    // 更新时间
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
    private String columnCleanruleRelationStr;    // 字段绑定规则(JSON数组/名称串)
    private String isStandard;    // 是否引用标准 0否 1是
    private String standardType;    // 标准类型
    private String paraType;    // 标准编码
    private String columnStandardList;    // 字段标准(JSON)
}
