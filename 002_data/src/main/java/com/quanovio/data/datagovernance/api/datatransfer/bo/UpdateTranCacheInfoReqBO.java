/*
 * Request carrying a task code with its cache flag and cache time, on top of inherited ReqInfo
 * fields.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class UpdateTranCacheInfoReqBO extends ReqInfo {
    /** 任务编号 */
    private Long taskCode;
    /** 是否缓存 */
    private Integer cacheFlag;
    /** 缓存时间 */
    private Integer cacheTime;
}
