/*
 * Request listing the market info ids to delete in one batch.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class BatchDeleteMarketListReqBO extends ReqInfo {

    /**
     * 集市信息id列表
     */
    private List<Long> mkIdList;

}
