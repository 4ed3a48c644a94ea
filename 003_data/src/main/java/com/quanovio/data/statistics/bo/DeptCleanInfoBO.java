/*
 * One department's cleaning totals and its good-data share in per, all strings, so per is not held
 * to any numeric range here.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门数据清洗情况
 */
@Data
public class DeptCleanInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 部门名称
    private String deptName;

    // 清洗数据量
    private String cleanData;

    // 优质数据量
    private String qualityData;

    // 问题数据量
    private String matterData;

    // 优质数据占比
    private String per;
}
