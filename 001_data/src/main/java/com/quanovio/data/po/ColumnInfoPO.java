package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 字段信息 */
@Data
public class ColumnInfoPO {
    private Long columnCode;    //字段编码
    private Long tableCode;    //表编码
    private String columnName;    //字段名
    private String columnDesc;    //字段描述
    private String columnType;    //字段类型
    private String columnLength;    //字段长度
    private String isNull;    //是否可空
    private String isPrimary;    //是否主键
    private String columnFlag;    //字段标识
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String searchName;    //搜索名(查询)
    private String expressionSuitDb;    //表达式适用库
}
