/*
 * Declares four-level catalog management. queryCatalogList and queryAddCatalogList share
 * QryCatalogListReqBO but return different response types; deleteCatalog and the two order moves
 * share ChangeCatalogOrderReqBO; add, update and status change each have their own request type.
 * Every method may throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.manage.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogListReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogListRspBO;
import com.quanovio.data.manage.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * changeCatalogOrderDown and changeCatalogOrderUp have identical signatures, so a caller that
 * invokes the wrong one still compiles.
 */
public interface SearchFourCatalogService {

    //查询四级列表
    QryCatalogListRspBO queryCatalogList(QryCatalogListReqBO reqBO) throws ZTBusinessException;

    //增加目录
    void addCatalog(AddCatalogInfoReqBO addCatalogInfoReqBO) throws ZTBusinessException;

    //更改目录
    void updateByCatalogId (UpdateCatalogInfoReqBO updateCatalogInfoReqBO) throws ZTBusinessException;

    //删除目录
    void deleteCatalog(ChangeCatalogOrderReqBO reqBO) throws ZTBusinessException;

    //层级向下
    void changeCatalogOrderDown(ChangeCatalogOrderReqBO reqBO) throws ZTBusinessException;

    //层级向上
    void changeCatalogOrderUp(ChangeCatalogOrderReqBO reqBO) throws ZTBusinessException;

    //修改使用状态
    void changeCatalogStatus(ChangeCatalogStatusReqBO changeCatalogStatusReqBO) throws ZTBusinessException;

    //查询可增加的目录列表
    QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO reqBO) throws ZTBusinessException;
}
