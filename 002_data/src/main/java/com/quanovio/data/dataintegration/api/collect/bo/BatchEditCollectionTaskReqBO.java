package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * @ClassName BatchEditCollectionTaskReqBO
 * @Description 批量编辑和批量删除采集任务请求BO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class BatchEditCollectionTaskReqBO extends SwapReqInfoBO {
    // 序列号
    private static final long serialVersionUID = -2125858426345235207L;
    // 交换任务主键集合
    private List<Long> unidList;
    // 操作代号
    private String operation;
    // 是否强制执行
    private String justDoIt;
    // 锁定删除标志
    private String flag;
    // 同步方式
    private String typeTag;
}
