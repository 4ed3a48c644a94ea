/*
 * Filters the top-10 tables by problem data volume by department, date span and task subtype;
 * unlike QryDirtyFieldTop10ReqBO it takes a list of table names rather than one.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 问题数据量TOP10表入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryTableDirtySumTop10ReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 部门编码 */
    private String deptCode;

    /** 开始日期 */
    private String startDate;

    /** 结束日期 */
    private String endDate;

    /** 表名列表 */
    private List<String> tableNameList;

    /** 任务小类型 */
    private String taskSubType;
}
