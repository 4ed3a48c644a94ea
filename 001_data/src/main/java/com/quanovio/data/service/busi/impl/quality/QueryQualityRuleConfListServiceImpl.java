/*
 * Lists the tables of rule-configuration tasks for a required task big type. The request is
 * validated, copied onto a query object, forced to confStatus "2" and isNewVersion "1", and
 * narrowed by sub type only when the request asks for "1". The DAO result is returned as is in the
 * response.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.quality.bo.QualityTableInfoBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListRspBO;
import com.quanovio.data.quality.service.QueryQualityRuleConfListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryQualityRuleConfListService.class)
public class QueryQualityRuleConfListServiceImpl implements QueryQualityRuleConfListService {

    private static final Logger log = LoggerFactory.getLogger(QueryQualityRuleConfListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryQualityRuleConfListServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Override
    public QueryQualityRuleConfListRspBO queryRuleConfList(QueryQualityRuleConfListReqBO reqBO) throws ZTBusinessException {
        // The response is created up front but only filled after the query succeeds.
        QueryQualityRuleConfListRspBO rspBO = new QueryQualityRuleConfListRspBO();
        List<QualityTableInfoBO> qualityTableInfoBOList = null;

        validateParam(reqBO);
        QueryQualityRuleConfListBO queryQualityRuleConfListBO = new QueryQualityRuleConfListBO();
        // Same-named properties are copied first, so the filters set on the next lines override
        // any request values for those fields.
        BeanUtils.copyProperties(reqBO, queryQualityRuleConfListBO);
        queryQualityRuleConfListBO.setConfStatus("2");//只查询正式状态的任务
        queryQualityRuleConfListBO.setIsNewVersion("1");//只查询最新版本
        // Any sub type other than "1", including null, is replaced by null so a copied value
        // cannot reach the DAO.
        if ("1".equals(reqBO.getTaskSubType())) {
            queryQualityRuleConfListBO.setTaskSubType("1");//baseTable基础表
        } else {
            queryQualityRuleConfListBO.setTaskSubType(null);//baseTable非基础表
        }
        try {
            // A DAO failure is printed and rethrown as a business exception without the original
            // cause.
            qualityTableInfoBOList = dispatchTaskInfoDao.getRuleConfTaskOrDispatchTask(queryQualityRuleConfListBO);//查询表名
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询规则配置表失败！");
        }
        rspBO.setQualityTableInfoBOList(qualityTableInfoBOList);
        // This relies on the DAO returning a list; an empty list logs size 0.
        logger.debug("查询结果=====size=" + +qualityTableInfoBOList.size());

        return rspBO;
    }

    private void validateParam(QueryQualityRuleConfListReqBO reqBO) {
        // Spring's isEmpty is true only for null or "", so a whitespace-only type passes.
        // ZTBusinessException needs no throws clause here, so it is unchecked.
        if (StringUtils.isEmpty(reqBO.getTaskBigType())) {
            throw new ZTBusinessException("必传参数任务类型【taskBigType】为空");
        }
    }
}
