/*
 * Holds one row of the table-detail response: department, code, name and description, plus
 * cleanData, qualityData, matterData and per, all kept as strings.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 描述：质量实体BO
 */

@Data
public class TableInfoBO implements Serializable {
    private static final long serialVersionUID = 3515927101877447445L;

    private String deptName;
    private String tableCode;
    private String tableName;
    private String tableDesc;
    private String cleanData;
    private String qualityData;
    private String matterData;
    private String per;
}
