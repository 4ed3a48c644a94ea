/*
 * Mutable holder for one count row of a batch job: the batch date, job and step identifiers,
 * department, source and target table names, the process stage, a load or extract count, a memo
 * and the insert time. Each getter and setter returns or stores its value unchanged, with no
 * validation, trimming or defaulting, and toString renders the fields from id to etlTime as one
 * line of text.
 */
package com.quanovio.data.po;

import java.util.Date;

public class DwsProcessCountDfPO {

    /**
     * Boxed Long, so it stays null until assigned; every other field is also a reference type
     * except total.
     */
    private Long id;/**
     * 批次号，yyyyMMdd
     */
    private String dt;
    /**
     * 作业编号
     */
    private String stepNo;
    /**
     * 作业级别。加载到源表EXT,加载到目标表DWD_RP_SERVICE
     */
    private String etlLevel;
    /**
     * 部门编号
     */
    private String deptNo;
    /**
     * 部门名称
     */
    private String deptName;
    /**
     * 源表名称
     */
    private String tableNameE;
    /**
     * 目标表名称
     */
    private String tableNameC;
    /**
     * 作业过程。加载或已抽取
     */
    private String eltProcess;
    /**
     * 表加载结果，加载/抽取数量
     */
    private int total;
    /**
     * 备注
     */
    private String memo;

    /**
     * 插入该表的时间
     */
    private Date etlTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getStepNo() {
        return stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getEtlLevel() {
        return etlLevel;
    }

    public void setEtlLevel(String etlLevel) {
        this.etlLevel = etlLevel;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTableNameE() {
        return tableNameE;
    }

    public void setTableNameE(String tableNameE) {
        this.tableNameE = tableNameE;
    }

    public String getTableNameC() {
        return tableNameC;
    }

    public void setTableNameC(String tableNameC) {
        this.tableNameC = tableNameC;
    }

    public String getEltProcess() {
        return eltProcess;
    }

    public void setEltProcess(String eltProcess) {
        this.eltProcess = eltProcess;
    }

    /**
     * total is a primitive int, so an unset row reads as 0 rather than null, and counts beyond the
     * int range cannot be held.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getEtlTime() {
        return etlTime;
    }

    /**
     * Stores the given Date object itself rather than a copy, so later changes to that Date show
     * through getEtlTime.
     */
    public void setEtlTime(Date etlTime) {
        this.etlTime = etlTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the id, total and date fields are not; a
        // null field prints as the word null.
        return "DwsProcessCountDfPO{" +
                "id=" + id +
                ", dt='" + dt + '\'' +
                ", stepNo='" + stepNo + '\'' +
                ", etlLevel='" + etlLevel + '\'' +
                ", deptNo='" + deptNo + '\'' +
                ", deptName='" + deptName + '\'' +
                ", tableNameE='" + tableNameE + '\'' +
                ", tableNameC='" + tableNameC + '\'' +
                ", eltProcess='" + eltProcess + '\'' +
                ", total=" + total +
                ", memo='" + memo + '\'' +
                ", etlTime=" + etlTime +
                '}';
    }

    /**
     * jobId is declared at the bottom of the class; its accessors behave like the others and store
     * the value unchanged.
     */
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * 作业单号，也叫jobId
     */
    private String jobId;
}
