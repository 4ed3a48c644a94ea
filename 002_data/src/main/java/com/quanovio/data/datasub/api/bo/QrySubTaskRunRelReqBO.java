/*
 * Request holder, extending SwapReqInfoBO, for a mapping code, a process instance id, an integer
 * flag and the table's name and Chinese name. It keeps the default constructor, so every field
 * starts null until a setter fills it.
 */
package com.quanovio.data.datasub.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class QrySubTaskRunRelReqBO extends SwapReqInfoBO {

    private Long mappingCode; // 挂接编码
    /**
     * Held as a String, so the id is passed on unchanged, including leading zeros or non-digit
     * characters.
     */
    private String processInstanceId; // 流程实例id
    /**
     * A boxed Integer: unboxing a null value into an int throws NullPointerException.
     */
    private Integer flag;
    private String changeTableName;// 挂接表名
    private String changeTableCName;// 挂接表中文名

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getChangeTableName() {
        return changeTableName;
    }

    public void setChangeTableName(String changeTableName) {
        this.changeTableName = changeTableName;
    }

    public String getChangeTableCName() {
        return changeTableCName;
    }

    public void setChangeTableCName(String changeTableCName) {
        this.changeTableCName = changeTableCName;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, so with mappingCode 5, a
     * null processInstanceId and a null flag the text shows mappingCode=5,
     * processInstanceId='null' and flag=null.
     */
    @Override
    public String toString() {
        return "QrySubTaskRunRelReqBO{" +
                "mappingCode=" + mappingCode +
                ", processInstanceId='" + processInstanceId + '\'' +
                ", flag=" + flag +
                ", changeTableName='" + changeTableName + '\'' +
                ", changeTableCName='" + changeTableCName + '\'' +
                '}';
    }
}
