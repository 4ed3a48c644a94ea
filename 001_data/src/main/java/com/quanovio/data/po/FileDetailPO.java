/*
 * Holds one record of file processing results for a task instance: where the files are, when the
 * run happened and how it ended, and totals of file count and size split into overall, successful
 * and failed. Counts are Integer and sizes are Long, so each can be null to mean not set, and
 * every field starts as null. Accessors copy values in and out unchanged, except getOrderBy, which
 * normalises the sort text it hands back.
 */
package com.quanovio.data.po;

import java.util.Date;

/** 文件处理情况明细Pojo **/
public class FileDetailPO {

    /** unid undid - undid **/ 
    private Long unid = null;

    /** file_url filepath - 文件地址 **/ 
    private String fileUrl = null;

    /** task_id taskid - 任务id **/ 
    private String taskId = null;

    /** example_id exampleid - 实例id **/ 
    private String exampleId = null;

    /** exec_date execdate - 执行时间 **/ 
    private Date execDate = null;

    /** exec_result execresult - 执行结果 **/ 
    private String execResult = null;

    /** file_total filetotal - 文件个数 **/ 
    private Integer fileTotal = null;

    /** file_size filesize - 文件总大小 **/ 
    private Long fileSize = null;

    /** success_total successtotal - 成功文件个数 **/ 
    private Integer successTotal = null;

    /** success_size successsize - 成功文件总大小 **/ 
    private Long successSize = null;

    /** fial_total filtotal - 失败文件个数 **/ 
    private Integer fialTotal = null;

    /** fial_zize filesize - 失败文件总大小 **/ 
    private Long fialZize = null;

    /** 排序**/ 
    private String orderBy = null;

    /** 获取unid **/ 
    public Long getUnid() {
        return unid;
    }

    /** 设置unid **/ 
    public void setUnid(Long nunid) {
        this.unid = nunid;
    }

    /** 获取fileUrl **/ 
    public String getFileUrl() {
        return fileUrl;
    }

    /** 设置fileUrl **/ 
    public void setFileUrl(String sfileUrl) {
        this.fileUrl = sfileUrl;
    }

    /** 获取taskId **/ 
    public String getTaskId() {
        return taskId;
    }

    /** 设置taskId **/ 
    public void setTaskId(String staskId) {
        this.taskId = staskId;
    }

    /** 获取exampleId **/ 
    public String getExampleId() {
        return exampleId;
    }

    /** 设置exampleId **/ 
    public void setExampleId(String sexampleId) {
        this.exampleId = sexampleId;
    }

    /** 获取execDate **/ 
    public Date getExecDate() {
        return execDate;
    }

    /** 设置execDate **/ 
    public void setExecDate(Date ddate) {
        // The Date reference is kept as passed, so the caller and this object share one mutable
        // instance.
        this.execDate = ddate;
    }

    /** 获取execResult **/ 
    public String getExecResult() {
        return execResult;
    }

    /** 设置execResult **/ 
    public void setExecResult(String sexecResult) {
        this.execResult = sexecResult;
    }

    /** 获取fileTotal **/ 
    public Integer getFileTotal() {
        // Returns null when no count was set, so callers doing arithmetic must check before
        // unboxing.
        return fileTotal;
    }

    /** 设置fileTotal **/ 
    public void setFileTotal(Integer nfileTotal) {
        this.fileTotal = nfileTotal;
    }

    /** 获取fileSize **/ 
    public Long getFileSize() {
        return fileSize;
    }

    /** 设置fileSize **/ 
    public void setFileSize(Long nfileSize) {
        // Sizes are Long, wide enough for totals past the int limit of about 2.1 billion.
        this.fileSize = nfileSize;
    }

    /** 获取successTotal **/ 
    public Integer getSuccessTotal() {
        return successTotal;
    }

    /** 设置successTotal **/ 
    public void setSuccessTotal(Integer nsuccessTotal) {
        this.successTotal = nsuccessTotal;
    }

    /** 获取successSize **/ 
    public Long getSuccessSize() {
        return successSize;
    }

    /** 设置successSize **/ 
    public void setSuccessSize(Long nsuccessSize) {
        this.successSize = nsuccessSize;
    }

    /** 获取fialTotal **/ 
    public Integer getFialTotal() {
        // Failed-file count; nothing here checks that it plus successTotal equals fileTotal.
        return fialTotal;
    }

    /** 设置fialTotal **/ 
    public void setFialTotal(Integer nfialTotal) {
        this.fialTotal = nfialTotal;
    }

    /** 获取fialZize **/ 
    public Long getFialZize() {
        return fialZize;
    }

    /** 设置fialZize **/ 
    public void setFialZize(Long nfialZize) {
        this.fialZize = nfialZize;
    }

    public String getOrderBy() {
        // Never returns null: a missing sort value becomes the empty string and any other is
        // trimmed, so " exec_date desc " comes back as "exec_date desc".
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        // Stores the raw text; trimming happens only on read in getOrderBy.
        this.orderBy = orderBy;
    }
}
