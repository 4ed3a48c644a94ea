/*
 * Request for generating import files for several tables in one call.
 */
package com.quanovio.data.dataworks.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * bizType holds several codes in one comma-separated string, and bizTypeParent maps each code to
 * its parent. The tables come both as request objects and as plain names.
 */
@Data
public class CreateImportFileListReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 业务类型,逗号分隔
    private String bizType;
    // 压缩文件类型
    private String zipType;
    // 业务类型 -> 上级业务类型
    private Map<String, String> bizTypeParent;
    // 表列表
    private List<CreateImportFileReqBO> listCreateImportFileReqBO;
    // 表名列表
    private List<String> tableNameList;
}
