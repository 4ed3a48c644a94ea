/*
 * Request for deriving a target table name: it carries the source table name and the task's big
 * type and sub type, and inherits the shared swap request fields of SwapReqInfoBO. Each setter
 * stores its value as given.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/*
 *@description: 请求参数
 */
public class GoveCreateTargetTableNameReqBO extends SwapReqInfoBO{
    //原始表名
    private String sourceTableName;
    //任务类型 初始灌数1，日常清洗2，归档3，销毁4
    private String taskBigType;
    //日常清洗 t--temp， s--source表,结构化--common表，非结构化--files表，但是归档与销毁的任务子类型-临时表增加了用于存放需要归档/销毁数据的存储临时数据为归档做准备
    private String taskSubType;

    public String getSourceTableName() {
        return sourceTableName;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    public String getTaskBigType() {
        return taskBigType;
    }

    /**
     * No check is made here that the code is one of 1 to 4.
     */
    public void setTaskBigType(String taskBigType) {
        this.taskBigType = taskBigType;
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }
}
