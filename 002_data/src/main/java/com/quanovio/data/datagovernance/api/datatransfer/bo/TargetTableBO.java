/*
 * Describes a target table by code, name and description, with its columns held as TargetColumnBO
 * entries.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok equals and hashCode include the column list, so tables compare equal only when their
 * columns match too.
 */
@Data
public class TargetTableBO implements Serializable {
    private static final long serialVersionUID = 4453142601901098111L;
    /**
     * 目标表编号
     */
    private Long targetTableCode;
    /**
     * 目标表名称
     */
    private String targetTableName;
    /**
     * 目标表描述
     */
    private String targetTableDesc;
    /**
     * 目标表列详情
     */
    private List<TargetColumnBO> targetColumnBOList;
}
