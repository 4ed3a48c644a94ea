/*
 * Batch edit request: a list of UUIDs plus a single operation flag.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class BatchEditParaCodeReqBO extends SwapReqInfoBO {
    private List<String> uuidList;
    private String operFlag;
}
