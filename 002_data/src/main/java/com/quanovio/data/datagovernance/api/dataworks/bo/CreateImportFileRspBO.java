/*
 * Serializable response bean returning a zip name, a list of CreateImportFileBO items, a table
 * name and a task code.
 */
package com.quanovio.data.datagovernance.api.dataworks.bo;

import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class CreateImportFileRspBO implements Serializable {
    private static final long serialVersionUID = -2158636917741293137L;
    /**
     * zip名称
     */
    String zipName;

    List<CreateImportFileBO> reateImportFileBO;

    /***
     * 表名
     */
    private String  tableName;
    /**
     * Lombok still generates getTaskCode and setTaskCode for this capitalized field.
     */
    private Long    TaskCode;
}
