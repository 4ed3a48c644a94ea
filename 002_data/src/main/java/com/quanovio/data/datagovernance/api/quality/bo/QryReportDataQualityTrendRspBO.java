/*
 * Serializable wrapper for one list of DataQualityTrendBO entries; the list stays null until a
 * caller sets it.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryReportDataQualityTrendRspBO implements Serializable{

  private static final long serialVersionUID = -182366601255380335L;
  private List<DataQualityTrendBO> dataQualityTrendBOList;

}
