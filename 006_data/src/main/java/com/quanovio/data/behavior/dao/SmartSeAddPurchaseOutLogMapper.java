/*
 * Declares select, delete, insert and update operations for add-to-cart output log rows, each
 * taking a single SeAddPurchaseOutLogPO as its argument.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeAddPurchaseOutLogPO;

import java.util.List;

/**
 * 加购日志出参表
 */
public interface SmartSeAddPurchaseOutLogMapper {
    List<SeAddPurchaseOutLogPO> selectByCondition(SeAddPurchaseOutLogPO seAddPurchaseOutLog);

    int delete(SeAddPurchaseOutLogPO seAddPurchaseOutLog);

    int insert(SeAddPurchaseOutLogPO seAddPurchaseOutLog);

    int update(SeAddPurchaseOutLogPO seAddPurchaseOutLog);
}
