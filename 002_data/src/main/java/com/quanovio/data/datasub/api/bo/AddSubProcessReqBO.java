/*
 * Request holder that adds a mapping code, a hookup table name and a task code to the fields
 * inherited from SwapReqInfoBO. The mapping code is set through the only constructor, and all
 * three fields can be changed through setters.
 */
package com.quanovio.data.datasub.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class AddSubProcessReqBO extends SwapReqInfoBO {

    private Long mappingCode; // 挂接编码

    private String changeTableName; // 挂接表名

    private Long taskCode;


    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance is
     * created with a mapping code, which may still be null because the parameter is a boxed Long.
     */
    public AddSubProcessReqBO(Long mappingCode){
        this.mappingCode = mappingCode;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    public String getChangeTableName() {
        return changeTableName;
    }

    public void setChangeTableName(String changeTableName) {
        this.changeTableName = changeTableName;
    }

    public Long getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(Long taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * Lists only the three fields declared here; inherited fields are left out of the text.
     */
    @Override
    public String toString() {
        return "AddSubProcessReqBO{" +
                "mappingCode=" + mappingCode +
                ", changeTableName='" + changeTableName + '\'' +
                ", taskCode=" + taskCode +
                '}';
    }
}
