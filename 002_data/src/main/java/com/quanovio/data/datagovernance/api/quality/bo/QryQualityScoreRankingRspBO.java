/*
 * Serializable result holder with three lists; nothing in this class keeps deptNameList and
 * scoreList the same length as each other or as the ranking list.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryQualityScoreRankingRspBO implements Serializable{

  private static final long serialVersionUID = 1577865257407071142L;

  private List<QualityScoreRankingBO> qualityScoreRankingBOList;
  private List<String> deptNameList;
  private List<String> scoreList;

}
