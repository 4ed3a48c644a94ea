/*
 * Declares select, delete, insert and update operations for add-to-cart input log rows, each
 * taking a single SeAddPurchaseInLogPO as its argument.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeAddPurchaseInLogPO;

import java.util.List;

/**
 * 加购日志入参表
 */
public interface SmartSeAddPurchaseInLogMapper {
    List<SeAddPurchaseInLogPO> selectByCondition(SeAddPurchaseInLogPO seAddPurchaseInLog);

    int delete(SeAddPurchaseInLogPO seAddPurchaseInLog);

    int insert(SeAddPurchaseInLogPO seAddPurchaseInLog);

    int update(SeAddPurchaseInLogPO seAddPurchaseInLog);
}
