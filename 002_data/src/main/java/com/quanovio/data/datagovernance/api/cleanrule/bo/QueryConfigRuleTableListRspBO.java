/*
 * Serializable response wrapping a list of ConfigRuleTableListBO entries; @Data supplies getter,
 * setter, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.ConfigRuleTableListBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryConfigRuleTableListRspBO implements Serializable {
    private static final long serialVersionUID = -4643733753987402193L;
    private List<ConfigRuleTableListBO> configRuleTableListBOList;
}
