/*
 * One exchange-table column, tied to its table by the tableName string rather than a key, with
 * sortId giving its position and updateTime as a java.util.Date.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 交换表字段信息
 */
@Data
public class TableColInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主键 */
    private Long unid;
    /** 表名 */
    private String tableName;
    /** 字段名 */
    private String columnName;
    /** 字段类型 */
    private String dataType;
    /** 字段描述 */
    private String columnComment;
    /** 排序 */
    private Integer sortId;
    /** 操作状态 a:新增 m:修改 */
    private String operStatus;
    /** 更新时间 */
    private Date updateTime;
}
