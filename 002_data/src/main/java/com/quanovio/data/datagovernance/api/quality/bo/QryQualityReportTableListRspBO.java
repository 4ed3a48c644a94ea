/*
 * Serializable wrapper carrying a single list of QualityReportTableBO entries; Lombok generates
 * its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryQualityReportTableListRspBO implements Serializable {
  private static final long serialVersionUID = -8214723045615735759L;

  private List<QualityReportTableBO> qualityReportTableBOList;
}
