package com.quanovio.data.cleanrule.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 清洗配置对象
 */
@Data
public class CleanConfigInfoBO implements Serializable {

    /**
     * Fixed so serialized copies stay readable after compatible field changes; changing it makes
     * deserializing earlier instances throw InvalidClassException.
     */
    private static final long serialVersionUID = 7485613859922613559L;

    /**主题域表唯一标识*/
    private Long tableCode;

    /** 是String	主题域表名称*/
    private String tableName;

    /** 是String	主题域表名称描述*/
    private String tableDesc;

    /** 是String	部门名称*/
    private String deptName;

    /** 是String	部门ID*/
    private String deptCode;

    /** 是String	清洗配置*/
    private String tableCleanruleRelationStr;

    /** 是列表	column_info*/
    private List<ColumnInfoBO> columnInfoList;


}
