/*
 * Response of the script download service, carrying the generated business package script file
 * data as a list.
 */
package com.quanovio.data.dataworks.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ScriptDownloadRspBO implements Serializable {
    private static final long serialVersionUID = 723002784845974637L;

    /**
     * 业务包脚本文件数据
     */
    private List<CreateImportFileRspBO> createImportFileRspBOList;
}
