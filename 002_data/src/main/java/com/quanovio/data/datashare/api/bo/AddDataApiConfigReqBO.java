/*
 * Holds the input for registering a new data API, including its name, code, description, attached
 * table, display flag, parameter lists and target environment, plus the shared request fields of
 * SwapReqInfoBO. Nothing is validated or derived here, so the rules in the field comments, such as
 * the single mandatory input parameter and the 0/1 flags, fall to whoever reads the object.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class AddDataApiConfigReqBO extends SwapReqInfoBO {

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
    //输入参数，所有输入参数只能包含一个并且设置为必输 (不含token)
    private String inputParamList;
    //返回参数
    private String outputParamList;
    //环境标识 0 发布  1 测试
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

    /**
     * The parameter list is kept as one raw string; neither its format nor the
     * one-required-parameter rule is checked on assignment.
     */
    public void setInputParamList(String inputParamList) {
        this.inputParamList = inputParamList;
    }

    public String getOutputParamList() {
        return outputParamList;
    }

    public void setOutputParamList(String outputParamList) {
        this.outputParamList = outputParamList;
    }

    public Byte getEnvFlag() {
        return envFlag;
    }

    /**
     * Boxed Byte, so null can be stored besides 0 and 1, and any caller that unboxes it must
     * handle that.
     */
    public void setEnvFlag(Byte envFlag) {
        this.envFlag = envFlag;
    }
}
