package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 功能描述：数据中台-数据集成修改缓存标识和时间的请求BO
 *
 */
@Data
public class UpdateCollectCacheInfoReqBO extends ReqInfo {

    /**
     * 采集任务标识
     */
    private Long unid;
    /**
     * 缓存标识，0缓存表，1业务表
     */
    private Integer cacheFlag;
    /**
     * 业务表缓存时间
     */
    private Integer cacheTime;
}
