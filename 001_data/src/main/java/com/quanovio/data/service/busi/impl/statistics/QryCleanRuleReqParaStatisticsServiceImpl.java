/*
 * Collects clean-rule names for use as request parameters. StatisticsDao.cleanRuleInfoReqPara
 * returns CleanRuleBO rows, and only their rule names are copied into a plain list on the
 * response. The method takes no input and keeps no state between calls.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryCleanRuleReqParaStatisticsService;
import com.quanovio.data.statistics.bo.CleanRuleBO;
import com.quanovio.data.statistics.bo.QryCleanRuleReqParaStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryCleanRuleReqParaStatisticsService.class)
public class QryCleanRuleReqParaStatisticsServiceImpl implements QryCleanRuleReqParaStatisticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryCleanRuleReqParaStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 清洗规则情况统计
     *
     * @return QryCleanRuleReqParaStatisticsRspBO 响应参数BO
     */
    @Override
    public QryCleanRuleReqParaStatisticsRspBO qryCleanRuleReqParaStatistics() throws ZTBusinessException {
        QryCleanRuleReqParaStatisticsRspBO rspBO = new QryCleanRuleReqParaStatisticsRspBO();
        List<String> ruleNameList = new ArrayList<>();
        List<CleanRuleBO> cleanRuleBOList = statisticsDao.cleanRuleInfoReqPara();
        for(CleanRuleBO cleanRuleBO : cleanRuleBOList) {
            // Blank or null rule names are skipped, duplicates are kept and DAO order is
            // preserved, so rows named "A", "  " and "A" give ["A", "A"].
            if (StringUtils.isNotBlank(cleanRuleBO.getRuleName())) {
                ruleNameList.add(cleanRuleBO.getRuleName());
            }
        }
        // An empty DAO result still yields an empty list rather than null.
        rspBO.setRuleNameList(ruleNameList);
        return rspBO;
    }
}
