package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 关联表
 */
@Data
public class     SourceTableInfoBO implements Serializable {

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 8483609096062035434L;

    /**
     * 数据源编码
     */
    private String sourceDatabaseCode;

    /**
     * 数据源服务名称
     */
    private String sourceServerName;

    /**
     * 源表编码
     */
    private Long sourceTableCode;

    /**
     * 源表名
     */
    private String sourceTableName;

    /**
     * 源表描述
     */
    private String sourceTableDesc;

    /*****************表设置************************/
    /**
     * 源表别名
     */
    private String sourceTableAlias;

    /**
     * 主表别名
     */
    private String masterTableAlias;

    /**
     * 分区列
     */
    private String partitionColumn;

    /**
     * where内容
     */
    private String whereInfo;

    /**
     * 分组
     */
    private String groupByInfo;

    /**
     * 排序
     */
    private String orderByInfo;

    /**
     * 其他
     */
    private String otherInfo;

    /*****************连表************************/
    /**
     * 关联表编码
     */
    private Long relationTableCode;

    /**
     * 关联表名
     */
    private String relationTableName;

    /**
     * JOIN类型
     */
    private String joinType;

    /**
     * 字段关联关系
     */
    private String columnJoinRelationBOList;

    /**
     * 字段关联关系
     */
    private List<ColumnJoinRelationBO> columnJoinRelationBOLists;
    /**
     * 是否有数据源的新数据
     */
    private String isNewData;
    /**
     * 分组字段列表
     */
    private String groupColumnList;

}
