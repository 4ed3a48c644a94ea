/*
 * Response for a script download, holding one CreateImportFileRspBO per generated result; Lombok
 * @Data supplies its accessors.
 */
package com.quanovio.data.dataintegration.api.dataworks.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ScriptDownloadRspBO implements Serializable {
    private static final long serialVersionUID = 723002784845974637L;
    private List<CreateImportFileRspBO> createImportFileRspBOList;
}
