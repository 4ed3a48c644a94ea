/*
 * Holds one clean-task record with its linked codes, schedule and status strings, validity dates
 * and operator. It also carries a sort field. Every field starts as null, so a fresh instance has
 * no values set. Setters store values as given. Only the orderBy getter changes a value on read.
 */
package com.quanovio.data.po;

import java.util.Date;

public class CleanTaskInfoPO {
    /**
     * The four Long code fields are boxed, so an unset code reads as null rather than 0.
     */
    private Long taskCode = null;            //任务编码

    private Long cleanCode = null;           //清洗规则编码

    private Long tableCode = null;           //表编码

    private Long mappingCode = null;           //映射编码

    /**
     * Cycle, dispatch, switch and status are free strings. No setter checks them against a fixed
     * set of values.
     */
    private String cleanCycle = null;            //清洗周期

    private String isSpecialDispatch = null;         //是否特殊调度

    private String dispatchExplain = null;       //调度说明

    private String cycleDesc = null;         //周期描述

    private String cleanSwitch = null;           //清洗开关

    private String cleanStatus = null;           //清洗状态

    /**
     * effDate and expDate are mutable Date objects stored by reference. A caller that later
     * changes the Date it passed in also changes this record.
     */
    private Date effDate = null;             //生效日期

    private Date expDate = null;             //失效日期

    private Date updateTime = null;              //更新时间

    private String operId = null;            //操作人编码

    private String operName = null;          //操作人名称

    /**
     * Holds the sort text. Reads go through getOrderBy, which normalises it.
     */
    private String orderBy = null;           //排序


    public Long getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(Long taskCode) {
        this.taskCode = taskCode;
    }

    public Long getTableCode() {
        return tableCode;
    }

    public void setTableCode(Long tableCode) {
        this.tableCode = tableCode;
    }

    public String getCleanCycle() {
        return cleanCycle;
    }

    public void setCleanCycle(String cleanCycle) {
        this.cleanCycle = cleanCycle;
    }

    public String getIsSpecialDispatch() {
        return isSpecialDispatch;
    }

    public void setIsSpecialDispatch(String isSpecialDispatch) {
        this.isSpecialDispatch = isSpecialDispatch;
    }

    public String getDispatchExplain() {
        return dispatchExplain;
    }

    public void setDispatchExplain(String dispatchExplain) {
        this.dispatchExplain = dispatchExplain;
    }

    public String getCycleDesc() {
        return cycleDesc;
    }

    public void setCycleDesc(String cycleDesc) {
        this.cycleDesc = cycleDesc;
    }

    public String getCleanSwitch() {
        return cleanSwitch;
    }

    public void setCleanSwitch(String cleanSwitch) {
        this.cleanSwitch = cleanSwitch;
    }

    public String getCleanStatus() {
        return cleanStatus;
    }

    public void setCleanStatus(String cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public Date getEffDate() {
        return effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

    /**
     * Never returns null: a null field gives "", and any other value is trimmed, so " taskCode
     * desc " becomes "taskCode desc".
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    /**
     * Stores the raw value untrimmed. Trimming happens only on read, so the field itself may still
     * hold spaces or null.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }


    public Long getCleanCode() {
        return cleanCode;
    }

    public void setCleanCode(Long cleanCode) {
        this.cleanCode = cleanCode;
    }
}
