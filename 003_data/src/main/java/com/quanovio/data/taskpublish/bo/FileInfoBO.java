/*
 * One file attached to a publish record, linked to it by publishId, holding the file's type, path,
 * name, full text content and creation time.
 */
package com.quanovio.data.taskpublish.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 发布记录的一个文件
 */
@Data
public class FileInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键
    private Long unid;
    //发布记录ID
    private String publishId;
    //文件类型
    private String fileType;
    //文件路径
    private String filePath;
    //文件名
    private String fileName;
    //文件内容
    private String fileContent;
    //创建时间
    private Date createTime;
}
