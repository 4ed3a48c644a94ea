/*
 * Declares the operations on the fourth catalog level: a paged list query, moving an entry up or
 * down among its siblings, deletion, update by id, creation, a recycle-bin status flag, and a list
 * query for the linking page. Each operation takes a single request object and declares the
 * checked ZTBusinessException for business failures. The two list queries accept the same
 * QryCatalogListReqBO but return different response types, so a caller picks the method by the
 * page it serves.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.elasticsearch.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.elasticsearch.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogListReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryCatalogListRspBO;
import com.quanovio.data.elasticsearch.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Deletion takes ChangeCatalogOrderReqBO, the same request type as the two move operations, rather
 * than its own request type. Every change operation returns void, so a failed change reaches the
 * caller as ZTBusinessException, never as a return value.
 */
public interface SearchFourCatalogService {

    /**
     * 分页查询四级目录
     * @param qryCatalogListReqBO
     * @return
     * @throws ZTBusinessException
     */
    QryCatalogListRspBO queryCatalogList(QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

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
     * 根据id修改目录信息
     * @param updateCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void updateByCatalogId(UpdateCatalogInfoReqBO updateCatalogInfoReqBO) throws ZTBusinessException;

    /**
     * 新增服务目录
     * @param addCatalogInfoReqBO
     * @throws ZTBusinessException
     */
    void addCatalog(AddCatalogInfoReqBO addCatalogInfoReqBO) throws ZTBusinessException;

    /**
     * 服务目录垃圾箱置位
     * @param changeCatalogStatusReqBO
     * @throws ZTBusinessException
     */
    void changeCatalogStatus(ChangeCatalogStatusReqBO changeCatalogStatusReqBO) throws ZTBusinessException;

    /**
     * 关联服务目录页面,查询四级目录列表
     * @param qryCatalogListReqBO
     * @return
     */
    QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO qryCatalogListReqBO) throws ZTBusinessException;

}
