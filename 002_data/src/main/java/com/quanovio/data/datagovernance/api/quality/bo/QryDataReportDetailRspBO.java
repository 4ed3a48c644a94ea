/*
 * Paged detail response whose page data and rows come entirely from RspPage.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With callSuper false and no own fields, all instances compare equal.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class QryDataReportDetailRspBO extends RspPage<DataReportDetailBO> {

    private static final long serialVersionUID = -1597822400434020784L;

}
