/*
 * Carries one material search hit. It holds the material's numeric id and code, name, long
 * description, spec, model and unit, with separate highlighted copies of the code, the description
 * and the unit. It also holds a Float relevance score, an Integer confidence percentage, and
 * category data. Unlike ExtThreeCategoryBO, it keeps each category level as a list, so one
 * material can carry several ids and names per level, alongside a list of integer marks. Jackson
 * writes codeId as a JSON string.
 */
package com.quanovio.data.searchengine.bo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.List;

public class MaterialBO implements Serializable {

    /**
     * Fixed serialization version for cached or transmitted copies. Changing it breaks
     * deserialization of data written under the old value.
     */
    private static final long serialVersionUID = -4448497325482932544L;

    /**
     * 物料id
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long codeId;

    /**
     * 物料编码
     */
    private String code;
    /**
     * 高亮物料编码
     */
    private String  highCode;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 长描述
     */
    private String descLong;
    /**
     * 高亮长描述
     */
    private String highLightDescLong;


    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 高亮单位
     */
    private String highUnit;

    /**
     * 相关度
     */
    private Float score;

    /**
     * 匹配的置信度
     */
    private Integer correlationPer;

    /**
     * 一级类目id
     */
    private List<String> l1CategoryId;

    /**
     * 一级类目名称
     */
    private List<String> l1CategoryName;

    /**
     * 二级类目id
     */
    private List<String> l2CategoryId;
    /**
     * 二级类目名称
     */
    private List<String> l2CategoryName;

    /**
     * 三级类目id
     */
    private List<String> l3CategoryId;

    /**
     * 三级类目名称
     */
    private List<String> l3CategoryName;
    /**
     * 类目标记
     */
    private List<Integer> categoryMark;

    public Long getCodeId() {
        return codeId;
    }

    public void setCodeId(Long codeId) {
        this.codeId = codeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The highlighted code is a separate field from code, so setting one never changes the other.
     * Each must be filled on its own.
     */
    public String getHighCode() {
        return highCode;
    }

    public void setHighCode(String highCode) {
        this.highCode = highCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDescLong() {
        return descLong;
    }

    public void setDescLong(String descLong) {
        this.descLong = descLong;
    }

    /**
     * The highlighted long description lives apart from descLong in the same way. A hit can carry
     * plain text, highlighted text, both, or neither.
     */
    public String getHighLightDescLong() {
        return highLightDescLong;
    }

    public void setHighLightDescLong(String highLightDescLong) {
        this.highLightDescLong = highLightDescLong;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The highlighted unit is independent of unit and, unlike it, is not printed by toString.
     */
    public String getHighUnit() {
        return highUnit;
    }

    public void setHighUnit(String highUnit) {
        this.highUnit = highUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * score is a Float object and stays null until it is set. Unboxing it to float, for example in
     * a sort comparator, then throws NullPointerException.
     */
    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    /**
     * correlationPer is an Integer, so it too is null when unset. Any numeric comparison must
     * check for null first.
     */
    public Integer getCorrelationPer() {
        return correlationPer;
    }

    public void setCorrelationPer(Integer correlationPer) {
        this.correlationPer = correlationPer;
    }

    /**
     * The six category lists are separate fields. Nothing in this class keeps them the same length
     * or lines them up index by index, so pairing an id with its name by position relies on
     * whoever fills them.
     */
    public List<String> getL1CategoryId() {
        return l1CategoryId;
    }

    /**
     * The setter stores the caller's list reference itself. Later changes the caller makes to that
     * list show through getL1CategoryId.
     */
    public void setL1CategoryId(List<String> l1CategoryId) {
        this.l1CategoryId = l1CategoryId;
    }

    public List<String> getL1CategoryName() {
        return l1CategoryName;
    }

    public void setL1CategoryName(List<String> l1CategoryName) {
        this.l1CategoryName = l1CategoryName;
    }

    public List<String> getL2CategoryId() {
        return l2CategoryId;
    }

    public void setL2CategoryId(List<String> l2CategoryId) {
        this.l2CategoryId = l2CategoryId;
    }

    public List<String> getL2CategoryName() {
        return l2CategoryName;
    }

    public void setL2CategoryName(List<String> l2CategoryName) {
        this.l2CategoryName = l2CategoryName;
    }

    public List<String> getL3CategoryId() {
        return l3CategoryId;
    }

    public void setL3CategoryId(List<String> l3CategoryId) {
        this.l3CategoryId = l3CategoryId;
    }

    public List<String> getL3CategoryName() {
        return l3CategoryName;
    }

    public void setL3CategoryName(List<String> l3CategoryName) {
        this.l3CategoryName = l3CategoryName;
    }

    /**
     * categoryMark is another independent list with no enforced link to the category lists'
     * lengths.
     */
    public List<Integer> getCategoryMark() {
        return categoryMark;
    }

    public void setCategoryMark(List<Integer> categoryMark) {
        this.categoryMark = categoryMark;
    }

    /**
     * The lists print through their own toString, for example l1CategoryId=[a, b], and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "MaterialBO{" +
                "codeId=" + codeId +
                ", code='" + code + '\'' +
                ", highCode='" + highCode + '\'' +
                ", materialName='" + materialName + '\'' +
                ", descLong='" + descLong + '\'' +
                ", highLightDescLong='" + highLightDescLong + '\'' +
                ", spec='" + spec + '\'' +
                ", model='" + model + '\'' +
                ", unit='" + unit + '\'' +
                ", score=" + score +
                ", correlationPer=" + correlationPer +
                ", l1CategoryId=" + l1CategoryId +
                ", l1CategoryName=" + l1CategoryName +
                ", l2CategoryId=" + l2CategoryId +
                ", l2CategoryName=" + l2CategoryName +
                ", l3CategoryId=" + l3CategoryId +
                ", l3CategoryName=" + l3CategoryName +
                ", categoryMark=" + categoryMark +
                '}';
    }
}
