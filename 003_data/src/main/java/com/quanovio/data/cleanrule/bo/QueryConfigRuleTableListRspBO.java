/*
 * Response object wrapping the list of config-rule table entries.
 */
package com.quanovio.data.cleanrule.bo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@ToString
@Data
public class QueryConfigRuleTableListRspBO implements Serializable {

    /**
     * The explicit serial version keeps serialized forms stable across recompiles.
     */
    private static final long serialVersionUID = -4643733753987402193L;
    /**
     * 配置规则表信息
     */
    private List<ConfigRuleTableListBO> configRuleTableListBOList;
}
