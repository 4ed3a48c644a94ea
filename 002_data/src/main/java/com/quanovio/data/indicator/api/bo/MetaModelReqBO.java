/*
 * Paged request carrying a meta model id, table name, copy source and insert text, with Lombok
 * accessors.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

@Data
public class MetaModelReqBO extends SwapReqPageBO {

    private Long metaId;

    private String metaTable;

    private String tName;

    /**
     * Typed as one String rather than a List of MetaModelFieldBO.
     */
    private String metaModelFieldBOList;

    //数据复制原表
    private String copyTable;

    private String insertText;

}
