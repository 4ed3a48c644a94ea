/*
 * Request holder extending SwapReqInfoBO with a single boxed Long table code.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QryRuleChangeDetailListReqBO extends SwapReqInfoBO {
  private Long tableCode;
}
