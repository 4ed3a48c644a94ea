/*
 * Lombok @Data bean of department code and name; the generated equals compares both Strings.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 质量报告部门
 */
@Data
public class QualityReportDeptListBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 部门编码 */
    private String deptCode;

    /** 部门名称 */
    private String deptName;
}
