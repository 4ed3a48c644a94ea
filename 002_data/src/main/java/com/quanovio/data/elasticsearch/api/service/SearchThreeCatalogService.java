/*
 * Declares the third catalog level's operations: a list query, moving an entry among its siblings,
 * deletion, update by id, creation and a recycle-bin flag. These use the same request types as
 * SearchFourCatalogService. It adds three operations of its own: linking catalogs through
 * AddCatalogMappingReqBO, a tree query through QryCatalogTreeReqBO, and a data refresh that takes
 * no arguments. Every operation except updateCatalogData declares ZTBusinessException.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.elasticsearch.api.bo.AddCatalogMappingReqBO;
import com.quanovio.data.elasticsearch.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.elasticsearch.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogListReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogListRspBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogTreeReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogTreeRspBO;
import com.quanovio.data.elasticsearch.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * updateCatalogData takes no arguments and returns nothing, so a caller can neither steer nor
 * observe it. As the only method here without ZTBusinessException, it declares no checked business
 * failure. queryCatalogList and queryAddCatalogList share QryCatalogListReqBO but return
 * QryCatalogListRspBO and QryAddCatalogListRspBO respectively. As in the fourth-level service,
 * deleteCatalog takes ChangeCatalogOrderReqBO.
 */
public interface SearchThreeCatalogService {

    /**
     * 三级目录树展示
     * @param qryCatalogListReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryCatalogListRspBO queryCatalogList (QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

    /**
     * 同级目录下下移
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogOrderDown(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 同级目录下上移
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogOrderUp(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 删除目录
     * @param changeCatalogOrderReqBO
     * @throws ZTBusinessException
     */
    void deleteCatalog(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException;

    /**
     * 通过id修改服务目录信息
     * @param updateCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void updateByCatalogId(UpdateCatalogInfoReqBO updateCatalogInfoReqBO) throws ZTBusinessException;

    /**
     * 新增服务目录
     * @param addCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void addCatalog(AddCatalogInfoReqBO addCatalogInfoReqBO)throws ZTBusinessException;

    /**
     * 服务目录垃圾箱置位
     * @param changeCatalogStatusReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogStatus(ChangeCatalogStatusReqBO changeCatalogStatusReqBO)throws ZTBusinessException;

    /**
     * 关联服务目录
     * @param addCatalogMappingReqBO
     * @throws ZTBusinessException
     */
    void addCatalogMappping(AddCatalogMappingReqBO addCatalogMappingReqBO)throws ZTBusinessException;

    /**
     * 查询当前支撑系统三级目录信息
     * @param qryCatalogTreeReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryCatalogTreeRspBO queryMappingCatalogTree(QryCatalogTreeReqBO qryCatalogTreeReqBO)throws ZTBusinessException;

    /**
     * 关联服务目录页面,查询三级目录列表
     * @param qryCatalogListReqBO
     * @return
     */
    QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

    /**
     * 更新目录同步数据
     */
    void updateCatalogData();
}
