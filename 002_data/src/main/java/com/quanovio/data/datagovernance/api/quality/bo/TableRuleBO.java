/*
 * Serializable, Lombok-generated holder pairing a rule's code, name and explanation with its
 * parameters, kept as a single string in paraJson.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * @Description: 表质检规则
 */
@Data
public class TableRuleBO implements Serializable {

    private static final long serialVersionUID = 4832304471576632167L;

    private String ruleCode;
    private String ruleName;
    private String ruleExplain;
    private String paraJson;
}
