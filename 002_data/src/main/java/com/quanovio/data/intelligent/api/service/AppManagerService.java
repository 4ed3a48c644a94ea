package com.quanovio.data.intelligent.api.service;

import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.data.intelligent.api.bo.AddAppInfoReqBO;
import com.quanovio.data.intelligent.api.bo.LabelInfoReqBO;
import com.quanovio.data.intelligent.api.bo.LabelInfoRspBO;
import com.quanovio.data.intelligent.api.bo.QueryAppInfoListReqBO;
import com.quanovio.data.intelligent.api.bo.QueryAppInfoListRspBO;
import com.quanovio.data.intelligent.api.bo.QuerySenceInfoListReqBO;
import com.quanovio.data.intelligent.api.bo.QuerySenceInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description 应用管理
 */
public interface AppManagerService {

    /**
     * 分页查询应用
     * 入参：
     * @param queryAppInfoListReqBO
     * @return
     * @throws ZTBusinessException
     */
    QueryAppInfoListRspBO queryAppInfoList(QueryAppInfoListReqBO queryAppInfoListReqBO) throws ZTBusinessException;

    /**
     * 新增应用（标签图模型）
     * 入参：
     */
    void addAppInfo(AddAppInfoReqBO addAppInfoReqBO) throws ZTBusinessException;

    /**
     * 删除应用
     * 入参：
     *
     * @param queryAppInfoListReqBO
     */
    void deleteAppInfo(QueryAppInfoListReqBO queryAppInfoListReqBO);

    /**
     * 根据标签id或者场景id查询引用场景
     * 入参：
     *
     * @param querySenceInfoListReqBO
     * @return
     */
    QuerySenceInfoListRspBO querySenceList(QuerySenceInfoListReqBO querySenceInfoListReqBO) throws ZTBusinessException;

    /**
     * 查询该当前应用下包含的标签的列表
     * 入参：
     *
     * @param labelInfoReqBO
     */
    LabelInfoRspBO queryLabelList(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /** 应用试算
     * @Description
     * @param addAppInfoReqBO
     * @return com.quanovio.data.indicator.api.bo.TrialCalListRspBo
     */
    TrialCalListRspBo trialCalculation(AddAppInfoReqBO addAppInfoReqBO) throws ZTBusinessException;

    /**立即运行的任务
     * @Description
     * @param addAppInfoReqBO
     */
    void runAppTaskNow(AddAppInfoReqBO addAppInfoReqBO) throws ZTBusinessException;
}
