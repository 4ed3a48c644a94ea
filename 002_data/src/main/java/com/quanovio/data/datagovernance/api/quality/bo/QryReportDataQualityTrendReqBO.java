/*
 * Request holder with the same filter fields as the overview request, extending SwapReqInfoBO;
 * Lombok generates the accessors.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class QryReportDataQualityTrendReqBO extends SwapReqInfoBO {

  private String deptCode;
  private String startDate;
  private String endDate;
  private List<String> tableNameList;
  private String taskSubType;

}
