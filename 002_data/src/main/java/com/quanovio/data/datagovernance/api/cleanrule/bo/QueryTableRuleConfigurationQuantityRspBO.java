/*
 * Response holding one list of TableRuleConfigurationQuantityBO entries, with Lombok-generated
 * accessors and a fixed serialVersionUID for Java serialization.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.TableRuleConfigurationQuantityBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 响应消息类
 */
@Data
public class QueryTableRuleConfigurationQuantityRspBO implements Serializable {
    private static final long serialVersionUID = 2247643357342888276L;

    private List<TableRuleConfigurationQuantityBO> tableRuleConfigurationQuantityBOList;

}
