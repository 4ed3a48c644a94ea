/*
 * Request for a batch table-status edit: a list of mapping codes plus string flags and a database
 * type.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class BatchEditTableStatusReqBO extends ReqInfo {

    private List<Long> mappingCodeList;

    private String operFlag;

    private String isPageCall;

    private String databaseType;

}
