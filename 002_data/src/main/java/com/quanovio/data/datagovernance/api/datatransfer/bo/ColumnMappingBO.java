/*
 * Holds one mapping from a source column to a target column: table and column identity, types,
 * lengths, a transform code and per-column flags. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and fastjson writes every Long code field as a JSON string.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * 字段映射关系关联
 */
@Data
public class ColumnMappingBO implements Serializable {

    /**
     * Keep this value fixed so that Java-serialized instances stay readable after the class is
     * rebuilt.
     */
    private static final long serialVersionUID = 8354028070804963248L;

    /**
     * Written as a string so that an id such as 9007199254740993 keeps its exact digits in
     * JavaScript clients, which parse numbers as doubles.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceTableCode;

    private String sourceTableName;

    private String sourceTableAlias;

    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceColumnCode;

    private String sourceColumnName;

    private String sourceColumnDesc;

    private String sourceColumnType;

    /**
     * 源字段转换编码
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceTransCode = null;

    private SourceColumnSelfDefineInfoBO   sourceColumnSelfDefineInfoBO;

    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetTableCode;

    private String targetTableName;

    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetColumnCode;

    private String targetColumnName;

    private String targetColumnDesc;

    private String targetColumnType;

    private String targetColumnLength;

    /**修改之前的目标字段长度**/
    private String oldTargetColumnLength;

    private String sourceColumnLength;

    private String columnTransType;

    /**源字段的排序**/
    private Integer sort;


    /**是否是历史的(已删除的)数据**/
    private Boolean oldColumnTag;

    /**是否需要修改目标字段长度**/
    private Boolean updateColumnLengthTag;

    /**是否需要处理此字段**/
    private Boolean dealTag;

    /**是否主键列**/
    private String isPrimary;

    /**是否分布键列**/
    private String isGroup;

    /**是否索引列**/
    private String isIndex;
}
