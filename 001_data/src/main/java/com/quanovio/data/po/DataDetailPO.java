/*
 * Holds one execution detail entry for a database table, with task and instance ids, run time,
 * result, counts and duration. All fields start as null. Only the orderBy getter turns null into
 * "".
 */
package com.quanovio.data.po;

import java.util.Date;

public class DataDetailPO {
    private Long unid = null;              //表唯一流水

    /**
     * countDate is a String, while execDate below is a java.util.Date.
     */
    private String countDate = null;

    private String databaseTable = null;         //库表英文名

    private String taskId = null;            //任务编号

    private String exampleId = null;         //实例编号

    private Date execDate = null;            //执行时间

    private String execResult = null;            //执行结果

    /**
     * addNum and fialNum are boxed Integer, so an unset count is null. Unboxing it into an int
     * throws NullPointerException.
     */
    private Integer addNum = null;           //增量数量

    private Integer fialNum = null;          //失败数量

    /**
     * The duration is a String, so nothing here parses it or checks its unit.
     */
    private String execTimes = null;         //处理时长

    private String orderBy = null;           //排序


    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDatabaseTable() {
        return databaseTable;
    }

    public void setDatabaseTable(String databaseTable) {
        this.databaseTable = databaseTable;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getExampleId() {
        return exampleId;
    }

    public void setExampleId(String exampleId) {
        this.exampleId = exampleId;
    }

    public Date getExecDate() {
        return execDate;
    }

    public void setExecDate(Date execDate) {
        this.execDate = execDate;
    }

    public String getExecResult() {
        return execResult;
    }

    public void setExecResult(String execResult) {
        this.execResult = execResult;
    }

    public Integer getAddNum() {
        return addNum;
    }

    public void setAddNum(Integer addNum) {
        this.addNum = addNum;
    }

    public Integer getFialNum() {
        return fialNum;
    }

    public void setFialNum(Integer fialNum) {
        this.fialNum = fialNum;
    }

    public String getExecTimes() {
        return execTimes;
    }

    public void setExecTimes(String execTimes) {
        this.execTimes = execTimes;
    }

    /**
     * Returns "" for a null sort value and trims any other, so callers never get null here.
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    /**
     * Stores the raw value. Normalising happens only in getOrderBy.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getCountDate() {
        return countDate;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }
}
