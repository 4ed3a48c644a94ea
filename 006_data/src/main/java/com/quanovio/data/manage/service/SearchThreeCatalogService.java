package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.manage.api.bo.AddCatalogMappingReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.manage.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogListReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogTreeReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogTreeRspBO;
import com.quanovio.data.manage.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Catalog maintenance operations. Every method reports failure by throwing ZTBusinessException.
 * Moving a catalog up, moving it down and deleting it all take the same ChangeCatalogOrderReqBO,
 * so a delete request carries the same fields as a reorder request. queryCatalogList and
 * queryAddCatalogList share QryCatalogListReqBO but return different response types.
 * addCatalogMappping is spelled with three p's, and callers must use that exact name.
 */
public interface SearchThreeCatalogService {

    /**
     * 查询分类信息列表（目录）
     * @param qryCatalogListReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryCatalogListRspBO queryCatalogList(QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

    /**
     * 目录下移
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogOrderDown(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 目录上移
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogOrderUp(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 根据目录id删除
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void deleteCatalog(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 根据目录id编辑目录信息
     * @param updateCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void updateByCatalogId(UpdateCatalogInfoReqBO updateCatalogInfoReqBO) throws ZTBusinessException;

    /**
     * 新增目录
     * @param addCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void addCatalog(AddCatalogInfoReqBO addCatalogInfoReqBO) throws ZTBusinessException;

    /**
     * 修改目录状态
     * @param changeCatalogStatusReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogStatus(ChangeCatalogStatusReqBO changeCatalogStatusReqBO) throws ZTBusinessException;

    /**
     * 新增目录关联表映射关系
     * @param addCatalogMappingReqBO
     * @throws ZTBusinessException
     */
    void addCatalogMappping(AddCatalogMappingReqBO addCatalogMappingReqBO) throws ZTBusinessException;

    /**
     * 查询目录树
     * @param qryCatalogTreeReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryCatalogTreeRspBO queryMappingCatalogTree(QryCatalogTreeReqBO qryCatalogTreeReqBO) throws ZTBusinessException;

    /**
     * 查询关联关系
     * @param qryCatalogListReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

}
