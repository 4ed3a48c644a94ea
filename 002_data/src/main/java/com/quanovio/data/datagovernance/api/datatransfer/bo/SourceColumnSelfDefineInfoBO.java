/*
 * Holds one source column's self-defined rule: its rule code, expression, version and JSON
 * parameters, with hand-written getters and setters instead of Lombok. It does not implement
 * Serializable.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

public class SourceColumnSelfDefineInfoBO {
    /**
     * 源字段标识
     */
    private Long sourceTransCode;


    /**
     * 自定义规则编码
     */
    private String ruleCode;

    /**
     * 自定义表达式
     */
    private String selfDefineContent;

    /**
     * 规则版本
     */
    private Double ruleInfoVersion;

    /**
     * 规则参数
     */
    private String paraJson;

    public Long getSourceTransCode() {
        return sourceTransCode;
    }

    public void setSourceTransCode(Long sourceTransCode) {
        this.sourceTransCode = sourceTransCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getSelfDefineContent() {
        return selfDefineContent;
    }

    public void setSelfDefineContent(String selfDefineContent) {
        // Trims leading and trailing whitespace and passes null through unchanged, so "  a+b " is
        // stored as "a+b", and an all-blank string becomes empty rather than null.
        this.selfDefineContent = selfDefineContent == null ? null : selfDefineContent.trim();
    }

    public Double getRuleInfoVersion() {
        return ruleInfoVersion;
    }

    public void setRuleInfoVersion(Double ruleInfoVersion) {
        this.ruleInfoVersion = ruleInfoVersion;
    }

    public String getParaJson() {
        return paraJson;
    }

    public void setParaJson(String paraJson) {
        // Uses the same trimming rule as the expression setter, here for the parameter JSON.
        this.paraJson = paraJson == null ? null : paraJson.trim();
    }
}
