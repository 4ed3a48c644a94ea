/*
 * Read-side view of a quality rule and the two levels of quality quota it is filed under; for each
 * level it carries a type code, that type's display name and a weight. Accessors are plain getters
 * and setters with no validation, and toString renders every field for logging.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

public class ViewQualityRuleInfoBO {

    private String ruleCode;

    private String ruleName;

    private String qualityQuotaType;

    private String qualityQuotaTypeName;

    /**
     * The weight is held as a String, so any numeric check or arithmetic on it is left to the
     * caller after parsing.
     */
    private String oneQuotaWeight;

    private String qualityQuotaTypeSub;

    private String qualityQuotaTypeSubName;

    /**
     * Second-level weight, paired with the sub-type code and name above it; also a String and
     * never parsed here.
     */
    private String twoQuotaWeight;

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getQualityQuotaType() {
        return qualityQuotaType;
    }

    public void setQualityQuotaType(String qualityQuotaType) {
        this.qualityQuotaType = qualityQuotaType;
    }

    public String getQualityQuotaTypeName() {
        return qualityQuotaTypeName;
    }

    public void setQualityQuotaTypeName(String qualityQuotaTypeName) {
        this.qualityQuotaTypeName = qualityQuotaTypeName;
    }

    public String getOneQuotaWeight() {
        return oneQuotaWeight;
    }

    public void setOneQuotaWeight(String oneQuotaWeight) {
        this.oneQuotaWeight = oneQuotaWeight;
    }

    public String getQualityQuotaTypeSub() {
        return qualityQuotaTypeSub;
    }

    public void setQualityQuotaTypeSub(String qualityQuotaTypeSub) {
        this.qualityQuotaTypeSub = qualityQuotaTypeSub;
    }

    public String getQualityQuotaTypeSubName() {
        return qualityQuotaTypeSubName;
    }

    public void setQualityQuotaTypeSubName(String qualityQuotaTypeSubName) {
        this.qualityQuotaTypeSubName = qualityQuotaTypeSubName;
    }

    public String getTwoQuotaWeight() {
        return twoQuotaWeight;
    }

    public void setTwoQuotaWeight(String twoQuotaWeight) {
        this.twoQuotaWeight = twoQuotaWeight;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as the word null inside the
        // quotes, for example ruleName='null', which looks the same as a real name spelled null.
        return "ViewQualityRuleInfoBO{" +
                "ruleCode='" + ruleCode + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", qualityQuotaType='" + qualityQuotaType + '\'' +
                ", qualityQuotaTypeName='" + qualityQuotaTypeName + '\'' +
                ", oneQuotaWeight='" + oneQuotaWeight + '\'' +
                ", qualityQuotaTypeSub='" + qualityQuotaTypeSub + '\'' +
                ", qualityQuotaTypeSubName='" + qualityQuotaTypeSubName + '\'' +
                ", twoQuotaWeight='" + twoQuotaWeight + '\'' +
                '}';
    }
}
