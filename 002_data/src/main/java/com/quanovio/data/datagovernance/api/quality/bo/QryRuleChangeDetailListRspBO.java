/*
 * Serializable response holding only a list of rule names, with Lombok-generated accessors and
 * equality.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryRuleChangeDetailListRspBO implements Serializable {
  private static final long serialVersionUID = -8711165859353604139L;
  private List<String> ruleNameList;
}
