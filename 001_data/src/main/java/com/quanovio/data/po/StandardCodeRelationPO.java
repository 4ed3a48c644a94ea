package com.quanovio.data.po;

import lombok.Data;

/** 字段标准代码关系 */
@Data
public class StandardCodeRelationPO {
    private Long unid;    //唯一ID
    private Long tableCode;    //表编码
    private String tableName;    //表名
    private Long columnCode;    //字段编码
    private String columnName;    //字段名
    private String standardUuid;    //标准代码主键
    private String paraValue;    //参数值
    private String status;    //状态
}
