/*
 * Result of file generation for one table: the zip name, the list of generated file entries, the
 * table name, the business type and the task id. Unlike its neighbours it uses hand-written
 * getters and setters rather than Lombok. Each setter stores the reference it is given, and each
 * getter returns it as is.
 */
package com.quanovio.data.dataintegration.api.dataworks.bo;

import com.quanovio.data.dataworks.bo.CreateImportFileBO;

import java.io.Serializable;
import java.util.List;

public class CreateImportFileRspBO implements Serializable {
    /**
     * 压缩包名称
     */
    String zipName;
    /**
     * Its accessors keep the field's spelling (getReateImportFileBO), so bean-based mapping and
     * JSON see a property named reateImportFileBO.
     */
    List<CreateImportFileBO> reateImportFileBO;
    /**
     * 表明
     */
    private String tableName;

    /**
     * Package-private, unlike tableName and taskId, so same-package code can read it directly as
     * well as through getBizType.
     */
    String bizType;

    private String taskId;

    public String getZipName() {
        return zipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public List<CreateImportFileBO> getReateImportFileBO() {
        return reateImportFileBO;
    }

    public void setReateImportFileBO(List<CreateImportFileBO> reateImportFileBO) {
        this.reateImportFileBO = reateImportFileBO;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
