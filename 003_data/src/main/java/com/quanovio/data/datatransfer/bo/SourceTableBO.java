/*
 * Describes one source table and its columns. It appears inside QryColumnMappingListRspBO as a
 * value of a map keyed by mapping code.
 */
package com.quanovio.data.datatransfer.bo;


import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 来源表及其字段
 */
@Data
public class SourceTableBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long sourceTableCode;    // 源表编码
    private String sourceTableName;    // 源表名
    private String sourceTableDesc;    // 源表描述
    private Long mappingCode;    // 映射编码
    private List<SourceColumnBO> sourceColumnBOList;    // 源字段列表
}
