/*
 * Extends ReqInfo with eleven plain properties, each reached through a getter and setter pair.
 * Five String fields, fileUrl, taskId, exampleId, execDate and execResult, carry @NotEmpty, so a
 * javax.validation check rejects them when they are null or empty. The count and size fields carry
 * no constraint. Every field starts as null, so an unset value reads back as null.
 */
package com.quanovio.data.file.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

import javax.validation.constraints.NotEmpty;

public class SwapInsertFileDetailReqBO extends ReqInfo {

    /**
     * 文件路径
     */
    @NotEmpty(message ="文件路径")
    private String fileUrl = null;

    /**
     * 任务ID
     */
    @NotEmpty(message ="任务ID")
    private String taskId = null;

    /**
     * 实例ID
     */
    @NotEmpty(message ="实例ID")
    private String exampleId = null;

    /**
     * 执行时间
     */
    @NotEmpty(message ="执行时间")
    private String execDate = null;

    /**
     * 执行结果
     */
    @NotEmpty(message ="执行结果")
    private String execResult = null;

    /**
     * 文件总数
     */
    private Integer fileTotal = null;

    /**
     * 文件大小
     */
    private Long fileSize = null;

    /**
     * 成功总算
     */
    private Integer successTotal = null;

    /**
     * 成功大小
     */
    private Long successSize= null;

    /**
     * 失败总量
     */
    private Integer fialTotal = null;

    /**
     * 失败大小
     */
    private Long fialZize = null;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public String getExecDate() {
        return execDate;
    }

    public void setExecDate(String execDate) {
        this.execDate = execDate;
    }

    public String getExecResult() {
        return execResult;
    }

    public void setExecResult(String execResult) {
        this.execResult = execResult;
    }

    /**
     * Counts are boxed Integer, so an unset count is null rather than zero. Unboxing it would
     * throw NullPointerException.
     */
    public Integer getFileTotal() {
        return fileTotal;
    }

    public void setFileTotal(Integer fileTotal) {
        this.fileTotal = fileTotal;
    }

    public Long getFileSize() {
        return fileSize;
    }

    /**
     * Sizes are Long and are stored as given, with no range check.
     */
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getSuccessTotal() {
        return successTotal;
    }

    public void setSuccessTotal(Integer successTotal) {
        this.successTotal = successTotal;
    }

    public Long getSuccessSize() {
        return successSize;
    }

    public void setSuccessSize(Long successSize) {
        this.successSize = successSize;
    }

    public Integer getFialTotal() {
        return fialTotal;
    }

    public void setFialTotal(Integer fialTotal) {
        this.fialTotal = fialTotal;
    }

    /**
     * Bean-style accessor names derive from the field, so a property mapper sees this property as
     * fialZize.
     */
    public Long getFialZize() {
        return fialZize;
    }

    public void setFialZize(Long fialZize) {
        this.fialZize = fialZize;
    }
}
