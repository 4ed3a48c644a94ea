/*
 * Serves a paged clean-rule statistics query over Dubbo. The request's page number and size form a
 * Page, StatisticsDao.cleanRuleInfo returns one page of CleanRuleBO rows for the request's
 * filters, and those rows plus paging figures go into the response unchanged.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryCleanRuleStatisticsService;
import com.quanovio.data.statistics.bo.CleanRuleBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleStatisticsReqBO;
import com.quanovio.data.statistics.bo.QryCleanRuleStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryCleanRuleStatisticsService.class)
public class QryCleanRuleStatisticsServiceImpl implements QryCleanRuleStatisticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryCleanRuleStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 清洗规则情况统计服务接口
     *
     * @param reqBO 请求参数BO
     * @return QryCleanRuleStatisticsRspBO 响应参数BO
     */
    @Override
    public QryCleanRuleStatisticsRspBO qryCleanRuleStatistics(QryCleanRuleStatisticsReqBO reqBO) throws ZTBusinessException {
        QryCleanRuleStatisticsRspBO rspBO = new QryCleanRuleStatisticsRspBO();
        // reqBO is dereferenced first, so a null request throws a NullPointerException before the
        // DAO is reached.
        Page<QryCleanRuleStatisticsReqBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<CleanRuleBO> cleanRuleBOList = statisticsDao.cleanRuleInfo(page, reqBO);

        rspBO.setRows(cleanRuleBOList);
        // The paging figures come from the page object passed to the DAO, so they must be read
        // after that call; recordsTotal takes the row count and total the page count.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;    }
}
