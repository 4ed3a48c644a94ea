package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * @ClassName BatchDeleteCollectionConfigReqBO
 * @Description 批量删除采集任务配置请求BO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class BatchDeleteCollectionConfigReqBO extends SwapReqInfoBO {
    // 序列号
    private static final long serialVersionUID = 8526284518992784113L;
    // 采集任务主键
    private List<Long> unidList;
}
