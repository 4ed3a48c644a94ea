/*
 * Holds a custom definition for one source transform: its type, content text, rule version and a
 * JSON parameter string, with each String setter trimming input and passing null through.
 */
package com.quanovio.data.po;

public class SourceColumnSelfDefineInfoPO {
    private Long sourceTransCode;

    private String selfDefineType;

    private String selfDefineContent;

    private Double ruleInfoVersion;

    private String paraJson;

    public Long getSourceTransCode() {
        return sourceTransCode;
    }

    public void setSourceTransCode(Long sourceTransCode) {
        this.sourceTransCode = sourceTransCode;
    }

    public String getSelfDefineType() {
        return selfDefineType;
    }

    public void setSelfDefineType(String selfDefineType) {
        this.selfDefineType = selfDefineType == null ? null : selfDefineType.trim();
    }

    public String getSelfDefineContent() {
        return selfDefineContent;
    }

    public void setSelfDefineContent(String selfDefineContent) {
        this.selfDefineContent = selfDefineContent == null ? null : selfDefineContent.trim();
    }

    public Double getRuleInfoVersion() {
        return ruleInfoVersion;
    }

    public void setRuleInfoVersion(Double ruleInfoVersion) {
        // Boxed Double, so null means no version set.
        this.ruleInfoVersion = ruleInfoVersion;
    }

    public String getParaJson() {
        return paraJson;
    }

    public void setParaJson(String paraJson) {
        // trim removes only leading and trailing whitespace, so the JSON text inside is left as is
        // and is neither parsed nor checked here.
        this.paraJson = paraJson == null ? null : paraJson.trim();
    }
}
