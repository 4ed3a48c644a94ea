/*
 * Requests deletion of cleaning tables given as a list of table codes, so one call can name
 * several tables.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

import lombok.Data;

/**
 * 删除清洗表
 */
@Data
public class DeleteCleanTableReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private List<Long> tableCodes;    // 表编码列表
}
