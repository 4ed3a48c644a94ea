/*
 * Response that only wraps a list of CreateImportFileRspBO results; Lombok @Data supplies its
 * accessors.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ScriptDownloadRspBO implements Serializable {

    private static final long serialVersionUID = 723002784845974637L;

    private List<CreateImportFileRspBO> createImportFileRspBOList;

}
