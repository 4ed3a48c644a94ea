/*
 * Serializable response that wraps a list of CleanRuleInfoBO entries, with a fixed
 * serialVersionUID.
 */
package com.quanovio.data.cleanrule.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryRuleInfoListRspBO implements Serializable {
    private static final long serialVersionUID = 1611751674904951616L;

    private List<CleanRuleInfoBO> cleanRuleInfoBOList;
}
