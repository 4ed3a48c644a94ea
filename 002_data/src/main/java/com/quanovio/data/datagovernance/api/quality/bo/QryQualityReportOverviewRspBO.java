/*
 * Serializable result holder whose Lombok accessors expose boxed Long totals, so unset counts read
 * as null, not zero.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QryQualityReportOverviewRspBO implements Serializable {

  private static final long serialVersionUID = 8836822692962369252L;
  private String score;
  private Long sourceDataTotal;
  private Long qualityDataTotal;
  private Long dirtyDataTotal;
  private String qualityDataRate;

}
