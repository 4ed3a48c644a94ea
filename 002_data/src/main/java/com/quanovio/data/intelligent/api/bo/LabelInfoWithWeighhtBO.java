/*
 * Serializable data holder that pairs a label's descriptive and ownership fields with its
 * processing attributes: a query string, a weight and a scene reference. Every field is a wrapper
 * or reference type, so an unset value reads back as null. The setters store values as given with
 * no checks, and toString joins every field in declaration order for logging.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;
import java.util.Date;

public class LabelInfoWithWeighhtBO implements Serializable {


    // 标签基本信息
    private Long labelId;
    private String labelName;
    private String labelCode;
    private Long themeId;
    private String bisScope;
    private String remark;

    /**
     * useRole is a Byte, so it holds -128 to 127 or null; code that compares it as a number must
     * handle null before unboxing.
     */
    private Byte useRole;
    private String roleName;
    private String operId;
    private String operName;
    /**
     * The Date setters keep the caller's own object, so later changes to that Date show through
     * this bean's getters.
     */
    private Date createTime;
    private Date updateTime;
    // 标签加工属性
    private String lSql;
    /**
     * lWeight is a Float, so it holds single-precision fractions; a null weight prints as null in
     * toString.
     */
    private Float lWeight;
    private Long senceId;
    private String sName;

    /**
     * isDupRem is held as a Byte like useRole, so it may be null as well as any byte value.
     */
    private Byte isDupRem;
    
    private Integer tNmus;
    private Integer flag;

    /**
     * A fixed serialVersionUID lets Java serialization read streams written with a different field
     * set; fields absent from the stream are left null.
     */
    private final static long serialVersionUID = 1L;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getBisScope() {
        return bisScope;
    }

    public void setBisScope(String bisScope) {
        this.bisScope = bisScope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getUseRole() {
        return useRole;
    }

    public void setUseRole(Byte useRole) {
        this.useRole = useRole;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getlSql() {
        return lSql;
    }

    public void setlSql(String lSql) {
        this.lSql = lSql;
    }

    public Float getlWeight() {
        return lWeight;
    }

    public void setlWeight(Float lWeight) {
        this.lWeight = lWeight;
    }

    public Long getSenceId() {
        return senceId;
    }

    public void setSenceId(Long senceId) {
        this.senceId = senceId;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public Byte getIsDupRem() {
        return isDupRem;
    }

    public void setIsDupRem(Byte isDupRem) {
        this.isDupRem = isDupRem;
    }

    /**
     * Static accessor for the constant; being static, it is not a bean property of instances.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer gettNmus() {
        return tNmus;
    }

    public void settNmus(Integer tNmus) {
        this.tNmus = tNmus;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and other values are not, so a null labelName
        // prints as labelName='null' while a null labelId prints as labelId=null.
        return "LabelInfoWithWeighhtBO{" +
                "labelId=" + labelId +
                ", labelName='" + labelName + '\'' +
                ", labelCode='" + labelCode + '\'' +
                ", themeId=" + themeId +
                ", bisScope='" + bisScope + '\'' +
                ", remark='" + remark + '\'' +
                ", useRole=" + useRole +
                ", roleName='" + roleName + '\'' +
                ", operId='" + operId + '\'' +
                ", operName='" + operName + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", lSql='" + lSql + '\'' +
                ", lWeight=" + lWeight +
                ", senceId=" + senceId +
                ", sName='" + sName + '\'' +
                ", isDupRem=" + isDupRem +
                ", tNmus=" + tNmus +
                ", flag=" + flag +
                '}';
    }
}
