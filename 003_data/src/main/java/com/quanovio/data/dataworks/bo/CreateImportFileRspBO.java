/*
 * Returns a zip name, a list of CreateImportFileBO entries, the table name and the batch task
 * code. Its getters and setters are written by hand rather than generated.
 */
package com.quanovio.data.dataworks.bo;

import java.io.Serializable;
import java.util.List;

public class CreateImportFileRspBO implements Serializable {


    private static final long serialVersionUID = -2158636917741293137L;


    /**
     * This field and the next have package access, so classes in the same package can read or
     * replace them without going through the accessors.
     */
    String zipName;

    /**
     * The accessors repeat this spelling, so the bean property is named reateImportFileBO.
     */
    List<CreateImportFileBO> reateImportFileBO;

    private String            tableName;

    private Long              TaskCode;           //批量生产任务Code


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

    public Long getTaskCode() {
        return TaskCode;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this
     * qualifier.
     */
    public void setTaskCode(Long taskCode) {
        TaskCode = taskCode;
    }
}
