/*
 * Request for GovePublishToFlinkService.publishFlink; it inherits the SwapReqInfoBO fields and
 * adds a list of unid values.
 */
package com.quanovio.data.flink.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FlinkPublishReqBO extends SwapReqInfoBO implements Serializable {
    private static final long serialVersionUID = 7245200016391205403L;
    private List<Long> unidList;

}
