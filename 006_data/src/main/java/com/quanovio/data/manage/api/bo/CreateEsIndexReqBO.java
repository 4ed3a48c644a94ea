/*
 * Request carrying the settings for an ES index: theme, short and Chinese names, indicator type,
 * delete and sync flags, description, model config string and the ids mId and tId. Each field has
 * a hand-written getter and setter, and toString prints all ten fields.
 */
package com.quanovio.data.manage.api.bo;

public class CreateEsIndexReqBO {

    private String tType;//指标主题
    private String indexSName;//索引简称
    private String indexCName;//索引中文名
    private Byte iType;//0-计算型指标,1-聚合型指标
    /**
     * flag and syncStatus are Byte wrappers, so an unset value is null rather than 0.
     */
    private Byte flag;//是否删除 0-否，1-是
    private Byte syncStatus;//同步到es状态 0-否，1-是
    private String remark;//描述
    private Long mId;
    private String indexConfig;//es 索引模型
    private Long tId;

    /**
     * The lowercase letter after get or set keeps the JavaBeans property names tType, iType, mId
     * and tId the same as the field names.
     */
    public String gettType() {
        return tType;
    }

    public void settType(String tType) {
        this.tType = tType;
    }

    public String getIndexSName() {
        return indexSName;
    }

    public void setIndexSName(String indexSName) {
        this.indexSName = indexSName;
    }

    public String getIndexCName() {
        return indexCName;
    }

    public void setIndexCName(String indexCName) {
        this.indexCName = indexCName;
    }

    public Byte getiType() {
        return iType;
    }

    public void setiType(Byte iType) {
        this.iType = iType;
    }

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getIndexConfig() {
        return indexConfig;
    }

    public void setIndexConfig(String indexConfig) {
        this.indexConfig = indexConfig;
    }

    public Long gettId() {
        return tId;
    }

    public void settId(Long tId) {
        this.tId = tId;
    }

    @Override
    public String toString() {
        // String fields are printed inside quotes and Byte and Long fields are printed bare, so a
        // null tType shows as tType='null' while a null mId shows as mId=null.
        return "CreateEsIndexReqBO{" +
                "tType='" + tType + '\'' +
                ", indexSName='" + indexSName + '\'' +
                ", indexCName='" + indexCName + '\'' +
                ", iType=" + iType +
                ", flag=" + flag +
                ", syncStatus=" + syncStatus +
                ", remark='" + remark + '\'' +
                ", mId=" + mId +
                ", indexConfig='" + indexConfig + '\'' +
                ", tId=" + tId +
                '}';
    }
}
