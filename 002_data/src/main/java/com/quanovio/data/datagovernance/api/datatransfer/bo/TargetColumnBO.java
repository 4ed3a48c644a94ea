/*
 * Carries one target table column's mapping code, name, description, type and sort position, with
 * Lombok @Data generating its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class TargetColumnBO implements Serializable {
    /**
     * Fixed serialization version, checked when a serialized instance is read back.
     */
    private static final long serialVersionUID = 7550830998117457622L;
    /**
     * 目标标准映射项表主键
     */
    private Long targetColumnCode;
    /**
     * 目标表列名称
     */
    private String targetColumnName;
    /**
     * 目标表列描述
     */
    private String targetColumnDesc;
    /**
     * 目标表列类型
     */
    private String targetColumnType;
    /**
     * 目标表列顺序号
     */
    private Integer sort;
}
