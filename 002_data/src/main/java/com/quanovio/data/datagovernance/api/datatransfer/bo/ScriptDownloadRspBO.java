/*
 * Response for a script download that holds the CreateImportFileRspBO results as a list; Lombok
 * @Data generates its accessors.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.datagovernance.api.dataworks.bo.CreateImportFileRspBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ScriptDownloadRspBO implements Serializable {

    private static final long serialVersionUID = 723002784845974637L;
    private List<CreateImportFileRspBO> createImportFileRspBOList;
}
