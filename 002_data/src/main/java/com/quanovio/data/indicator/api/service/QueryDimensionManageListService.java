/*
 * Declares dimension management: list and delete take DimensionManageReqBO, while insert, update
 * and preview take InsertDimensionReqBO; every method may throw ZTBusinessException.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.DimensionManageReqBO;
import com.quanovio.data.indicator.api.bo.DimensionManageRspBO;
import com.quanovio.data.indicator.api.bo.InsertDimensionReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标维度-维度管理服务
 */
public interface QueryDimensionManageListService {

    DimensionManageRspBO queryDimensionList(DimensionManageReqBO reqBO) throws ZTBusinessException;

    void delDimension(DimensionManageReqBO reqBO) throws ZTBusinessException;

    void insertDimension(InsertDimensionReqBO reqBO) throws ZTBusinessException;

    void updateDimension(InsertDimensionReqBO reqBO) throws ZTBusinessException;

    /**
     * Takes the insert and update request type but returns the list query's DimensionManageRspBO.
     */
    DimensionManageRspBO dimensionDataPreview(InsertDimensionReqBO reqBO) throws ZTBusinessException;
}
