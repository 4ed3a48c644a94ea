/*
 * Holds one generated script or configuration file: its name, type, path and full text, plus the
 * id of the publish record and the name of the workflow it belongs to.
 */
package com.quanovio.data.dataworks.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 生成的一个脚本/配置文件(也是发布文件表的一行)
 */
@Data
public class CreateImportFileBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 发布记录ID(task_publish.unid)
    private Long unid;
    // 文件名
    private String fileName;
    // 文件类型 sql/xml/txt/json/job
    private String fileType;
    // 文件路径
    private String filePath;
    // 文件内容
    private String fileContent;
    // 工作流名称
    private String workFlowName;
}
