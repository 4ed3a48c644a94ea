/*
 * Request holding the list of qId values for one batch delete.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class BatchDeleteCompositeReqBO extends ReqInfo {

    private List<Long> qIdList;

}
