/*
 * Holds the input for editing an existing data API. The apiId selects the API, and the request
 * also carries the API's current publication state, alongside the same name, code, description,
 * table, display flag, parameter list and environment fields as the add request. It extends
 * SwapReqInfoBO for the shared request fields. It only stores values and checks none of the flag
 * ranges listed in the field comments.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class EditDataApiConfigReqBO extends SwapReqInfoBO {

    /**
     * API ID
     */
    private Long apiId;
    //API名称
    private String apiName;
    //API编码
    private String apiCode;
    //API描述
    private String apiDesc;
    //挂接表名
    private String tableName;
    //显示全部  0  不显示  1
    private Integer operFlag;
    //当前API编码信息的状态 (0 待发布 1已发布 2 已下线)
    private Integer nowState;
    //输入参数，所有输入参数只能包含一个并且设置为必输 (不含token)
    private String inputParamList;
    //返回参数
    private String outputParamList;
    /**
     * 环境标识 0 发布  1 测试
     */
    private Byte envFlag;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiDesc() {
        return apiDesc;
    }

    public void setApiDesc(String apiDesc) {
        this.apiDesc = apiDesc;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getOperFlag() {
        return operFlag;
    }

    public void setOperFlag(Integer operFlag) {
        this.operFlag = operFlag;
    }

    public String getInputParamList() {
        return inputParamList;
    }

    public void setInputParamList(String inputParamList) {
        this.inputParamList = inputParamList;
    }

    public String getOutputParamList() {
        return outputParamList;
    }

    public void setOutputParamList(String outputParamList) {
        this.outputParamList = outputParamList;
    }

    public Long getApiId() {
        return apiId;
    }

    /**
     * The id is a boxed Long, so a null id can be stored; nothing here ensures that an edit
     * request names a record.
     */
    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public Integer getNowState() {
        return nowState;
    }

    /**
     * Stores the state as given; values outside 0, 1 and 2 are not rejected here.
     */
    public void setNowState(Integer nowState) {
        this.nowState = nowState;
    }

    public Byte getEnvFlag() {
        return envFlag;
    }

    public void setEnvFlag(Byte envFlag) {
        this.envFlag = envFlag;
    }
}
