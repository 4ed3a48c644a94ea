/*
 * Carries an Oozie publish request that extends SwapReqInfoBO with unid values, a table name and
 * the files to publish.
 */
package com.quanovio.data.oozie.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * Only getters and setters are generated, so equality and toString come from the superclass or
 * Object.
 */
@Getter
@Setter
public class OoziePublishReqBO extends SwapReqInfoBO implements Serializable {
    /**
     * Keeping this value fixed keeps earlier serialized requests readable.
     */
    private static final long serialVersionUID = 7245200016391205403L;

    /**
     * unid列表
     */
    private List<Long> unidList;
    /**
     * 表名
     */
    String tableName;
    /**
     * 发布的文件列表
     */
    List<CreateImportFileBO> fileInfo;
}
