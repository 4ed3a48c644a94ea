/*
 * Request holder extending SwapReqInfoBO with filter fields; Lombok generates the accessors, and
 * the dates stay unparsed strings.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class QryQualityReportOverviewReqBO extends SwapReqInfoBO {

  private String deptCode;
  private String startDate;
  private String endDate;
  private List<String> tableNameList;
  private String taskSubType;

}
