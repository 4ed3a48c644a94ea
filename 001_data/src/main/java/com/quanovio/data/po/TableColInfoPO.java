package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 表字段信息 */
@Data
public class TableColInfoPO {
    private Long unid;    //唯一ID
    private String tableName;    //表名
    private String columnName;    //字段名
    private String columnComment;    //字段注释
    private String dataType;    //数据类型
    private Integer sortId;    //排序
    private String operStatus;    //操作状态
    private Date updateTime;    //更新时间
}
