/*
 * Department name with its cleaned volume as a String; a trimmed form of DeptCleanInfoBO.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门数据清洗量
 */
@Data
public class DeptCleanTop10BO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 部门名称
    private String deptName;

    // 清洗数据量
    private String cleanData;
}
