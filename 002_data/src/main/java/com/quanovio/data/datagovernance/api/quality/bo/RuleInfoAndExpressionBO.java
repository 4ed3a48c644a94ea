/*
 * Mutable holder for one quality rule together with its expression: thirteen private fields, each
 * starting as null, reached only through plain getter and setter pairs that do no validation,
 * copying or defaulting. Callers build it empty, fill it field by field and read it back the same
 * way, so any field never set stays null and every getter may return null. It defines no equals,
 * hashCode or toString, so two instances compare by identity.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

/**
 * Has no constructor beyond the implicit no-argument one and does not implement Serializable, so
 * it is created empty and populated only through the setters.
 */
public class RuleInfoAndExpressionBO {

    /** 规则编码 */
    private String ruleCode = null;

    /** 规则名称 */
    private String ruleName = null;

    /** 规则版本 */
    private Double ruleVersion = null;

    /** 规则大类 */
    private String taskBigType = null;

    /** 规则类型 */
    private String ruleType = null;

    /** 规则组 */
    private String ruleGroup = null;

    /** 规则状态 */
    private String ruleStatus = null;

    /** 动态参数 */
    private String expressionParam = null;

    /** 规则介绍 */
    private String ruleDesc = null;

    /** 规则说明 */
    private String ruleExplain = null;

    /** 规则表达式 */
    private String ruleExpression = null;

    /** 规则适用数据库 */
    private String expressionSuitDb = null;

    /** 表达式规则 */
    private String expressionDesc = null;


    public String getRuleCode() {
        return ruleCode;
    }

    /**
     * Stores the reference as given; passing null puts the field back to its initial state.
     */
    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getTaskBigType() {
        return taskBigType;
    }

    public void setTaskBigType(String taskBigType) {
        this.taskBigType = taskBigType;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleGroup() {
        return ruleGroup;
    }

    public void setRuleGroup(String ruleGroup) {
        this.ruleGroup = ruleGroup;
    }

    public String getRuleStatus() {
        return ruleStatus;
    }

    public void setRuleStatus(String ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    public String getExpressionParam() {
        return expressionParam;
    }

    /**
     * Kept as one raw String; any structure inside it is left to the caller to parse.
     */
    public void setExpressionParam(String expressionParam) {
        this.expressionParam = expressionParam;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public String getRuleExpression() {
        return ruleExpression;
    }

    /**
     * Stored verbatim; nothing here checks the expression against the database value held in
     * expressionSuitDb.
     */
    public void setRuleExpression(String ruleExpression) {
        this.ruleExpression = ruleExpression;
    }

    public String getExpressionSuitDb() {
        return expressionSuitDb;
    }

    public void setExpressionSuitDb(String expressionSuitDb) {
        this.expressionSuitDb = expressionSuitDb;
    }

    public String getExpressionDesc() {
        return expressionDesc;
    }

    public void setExpressionDesc(String expressionDesc) {
        this.expressionDesc = expressionDesc;
    }

    /**
     * Unlike every other field, the version is a boxed Double, so an unset version comes back as
     * null and unboxing it into a primitive double would throw NullPointerException.
     */
    public Double getRuleVersion() {
        return ruleVersion;
    }

    /**
     * Accepts any Double, including null, NaN or negative values; no range is enforced here.
     */
    public void setRuleVersion(Double ruleVersion) {
        this.ruleVersion = ruleVersion;
    }
}
