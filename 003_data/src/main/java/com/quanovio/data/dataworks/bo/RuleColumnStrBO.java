/*
 * Holds four strings that describe one rule: its name, a memo, where-clause text and a total memo.
 * It exposes them through plain getters and setters.
 */
package com.quanovio.data.dataworks.bo;

import java.io.Serializable;

public class RuleColumnStrBO implements Serializable {

    private static final long serialVersionUID = 4326859417211471539L;
    
    /**
     * Each field starts as an empty string, so a new instance returns "" instead of null until a
     * setter replaces it. The setters store whatever they get, including null.
     */
    String  ruleName = "";
    
    String  memoStr = ""; 
    
    String  ruleWhereStr = "";
    
    String  memoStrTotal = "";

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getMemoStr() {
        return memoStr;
    }

    public void setMemoStr(String memoStr) {
        this.memoStr = memoStr;
    }

    public String getRuleWhereStr() {
        return ruleWhereStr;
    }

    public void setRuleWhereStr(String ruleWhereStr) {
        this.ruleWhereStr = ruleWhereStr;
    }

    public String getMemoStrTotal() {
        return memoStrTotal;
    }

    public void setMemoStrTotal(String memoStrTotal) {
        this.memoStrTotal = memoStrTotal;
    }


    
}
