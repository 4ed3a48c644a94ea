/*
 * Serializable request bean that groups several per-table file requests with batch-wide settings;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.dataworks.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class CreateImportFileListReqBO implements Serializable {
    private static final long serialVersionUID = -2819219240049480864L;
    /**
     * 文件的业务分类（导入文件、导出文件）
     */
    private String bizType;
    private String  zipType;// '压缩文件类型 01 SQL 02 TXT 03 DATA'

    /**
     * 文件一级二级目录
     */
    private Map<String,String> bizTypeParent;
    /**
     * Each entry carries one table's settings; like every object field here, it stays null until
     * set.
     */
    private List<CreateImportFileReqBO> listCreateImportFileReqBO;

    /**
     * 目录下文件(表）
     */
    private List<String> tableNameList;
}
