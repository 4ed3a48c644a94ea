package com.quanovio.data.base.bo;

import java.io.Serializable;

/**
 * <B>系统标识</B>：		DTAS<br>
 * <B>模块名</B>：		com.quanovio.data.base.bo.SysParaBO<br>
 * <B>类 名 称</B>：		码表信息<br>
 * <B>功能描述</B>：		查询码表信息<br>
 */
public class SysParaBO implements Serializable{
    /**
     * Keep this value fixed. Instances cross process boundaries by Java serialization, and a
     * changed UID makes peers built against the older class reject them. Every field starts as
     * null and no setter checks its input, so any getter may return null. Callers must handle that
     * before comparing codes or building a parent-child tree from parentParaType and
     * parentParaCode.
     */
    private static final long serialVersionUID = 8010768887550179505L;
    /**系统自增长ID*/
    private Long unid = null;
    /**参数编码类型*/
    private String paraType = null;
    /**参数编码*/
    private String paraCode = null;
    /**参数名称*/
    private String paraName = null;
    /**上级参数编码类型*/
    private String parentParaType = null;
    /**上级参数编码*/
    private String parentParaCode = null;
    /**状态*/
    private String status = null;
    
    /**
     * 系统自增长ID
     * @return unid
     */
    public Long getUnid(){
        return this.unid;
    }
    /**
     * 系统自增长ID
     * @param unid
     */
    public void setUnid(Long unid){
        this.unid = unid;
    }
    /**
     * 参数编码类型
     * @return paraType
     */
    public String getParaType(){
        return this.paraType;
    }
    /**
     * 参数编码类型
     * @param paraType
     */
    public void setParaType(String paraType){
        this.paraType = paraType;
    }
    /**
     * 参数编码
     * @return paraCode
     */
    public String getParaCode(){
        return this.paraCode;
    }
    /**
     * 参数编码
     * @param paraCode
     */
    public void setParaCode(String paraCode){
        this.paraCode = paraCode;
    }
    /**
     * 参数名称
     * @return paraName
     */
    public String getParaName(){
        return this.paraName;
    }
    /**
     * 参数名称
     * @param paraName
     */
    public void setParaName(String paraName){
        this.paraName = paraName;
    }
    /**
     * 上级参数编码类型
     * @return parentParaType
     */
    public String getParentParaType(){
        return this.parentParaType;
    }
    /**
     * 上级参数编码类型
     * @param parentParaType
     */
    public void setParentParaType(String parentParaType){
        this.parentParaType = parentParaType;
    }
    /**
     * 上级参数编码
     * @return parentParaCode
     */
    public String getParentParaCode(){
        return this.parentParaCode;
    }
    /**
     * 上级参数编码
     * @param parentParaCode
     */
    public void setParentParaCode(String parentParaCode){
        this.parentParaCode = parentParaCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
