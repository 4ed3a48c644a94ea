/*
 * Carries the result of a data-volume query, returned by the Dubbo query service; Lombok's @Data
 * generates its getters, setters, equals and hashCode.
 */
package com.quanovio.data.service.dataportal.bo;

import com.quanovio.data.dataportal.bo.QueryDeptDataBO;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @className:QueryDataTotalRspBO
 */
@Data
public class QueryDataTotalRspBO implements Serializable {
    /**
     * Keeps Java serialization compatible only while this value stays unchanged.
     */
    private static final long serialVersionUID = 2462087595176381190L;

    // 部门总数
    private Integer deptNumber;

    // 数据总量
    private Long dataTotal;

    // 各个部门的数据
    private List<QueryDeptDataBO> queryDeptDataBOList;
}
