/*
 * Response for one clean task: the table's code, name and description, plus the task details held
 * in a nested CleanTaskInfoBO.
 */
package com.quanovio.data.cleanrule.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryCleanTaskInfoRspBO implements Serializable {
    private static final long serialVersionUID = -9008657944975355648L;
    private Long tableCode;
    private String tableName;
    private String tableDesc;
    private CleanTaskInfoBO cleanTaskInfoBO;
}
