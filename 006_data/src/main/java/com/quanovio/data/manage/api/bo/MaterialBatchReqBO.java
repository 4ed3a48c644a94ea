/*
 * Pages through the material search records that belong to one batch, chosen by batch id.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 物料批量搜索记录查询入参
 */
@Data
public class MaterialBatchReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 批次id */
    private Long batchId;
}
