/*
 * Unpaged response that carries every quality-report detail row in one list.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Lombok builds equals and hashCode from the list alone.
 */
@Data
@ToString
@EqualsAndHashCode
public class QryDataReportDetailNotPageRspBO {

    private static final long serialVersionUID = -9172351938710617816L;

    // 数据质量报告列表-详情
    private List<DataReportDetailBO> dataReportDetailBOList;

}
