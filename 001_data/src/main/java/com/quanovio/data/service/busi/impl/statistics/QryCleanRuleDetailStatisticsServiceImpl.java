/*
 * Answers a paged query for clean-rule detail statistics, exposed as a Dubbo service. The
 * request's page number and size become a Page, StatisticsDao.cleanRuleDetailInfo returns one page
 * of CleanRuleDetailBO rows for the request's filters, and the rows plus paging figures are copied
 * into the response. No state is kept between calls apart from the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryCleanRuleDetailStatisticsService;
import com.quanovio.data.statistics.bo.CleanRuleDetailBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleDetailStatisticsReqBO;
import com.quanovio.data.statistics.bo.QryCleanRuleDetailStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryCleanRuleDetailStatisticsService.class)
public class QryCleanRuleDetailStatisticsServiceImpl implements QryCleanRuleDetailStatisticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryCleanRuleDetailStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 清洗规则详情情况统计服务接口
     *
     * @param reqBO 请求参数BO
     * @return QryCleanRuleDetailStatisticsRspBO 响应参数BO
     */
    @Override
    public QryCleanRuleDetailStatisticsRspBO qryCleanRuleDetailStatistics(QryCleanRuleDetailStatisticsReqBO reqBO) throws ZTBusinessException {
        QryCleanRuleDetailStatisticsRspBO rspBO = new QryCleanRuleDetailStatisticsRspBO();
        // Building the Page reads reqBO first, so a null request fails here with a
        // NullPointerException before any query runs.
        Page<QryCleanRuleDetailStatisticsReqBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<CleanRuleDetailBO> cleanRuleDetailBOList = statisticsDao.cleanRuleDetailInfo(page, reqBO);

        rspBO.setRows(cleanRuleDetailBOList);
        // Paging figures are taken from the same page object the DAO was given, so these reads
        // must stay after the query call; recordsTotal gets the row count and total gets the page
        // count.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }
}
