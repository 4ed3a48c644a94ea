/*
 * Carries one published file record with publish, table and job ids, file type, path, name,
 * content, oper fields, a status array and a name list; Lombok's @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.quanovio.data.po;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class TaskPublishFilePO {

    private Long unid;

    private String publishId;

    private String databaseTableId;

    private String fileType;

    private String filePath;

    private String fileName;

    private String fileContent;

    private Date createTime;

    private String operId;

    private String operName;

    private String publishOperId;

    private String publishOperName;

    private String jobId;

    private String[] statusList;

    private List<String> publishNameList;

}
