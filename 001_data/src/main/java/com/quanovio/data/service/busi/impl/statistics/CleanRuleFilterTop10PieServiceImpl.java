/*
 * Dubbo service, registered in group data-governance-service at version 1.0.0, that answers the
 * clean-rule-filter top-10 pie query. It reads rows from StatisticsDao and wraps them in a
 * response object, and it keeps no state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.CleanRuleFilterTop10PieService;
import com.quanovio.data.statistics.bo.CleanRuleFilterTop10BO;
import com.quanovio.data.statistics.bo.CleanRuleFilterTop10PieRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CleanRuleFilterTop10PieService.class)
public class CleanRuleFilterTop10PieServiceImpl implements CleanRuleFilterTop10PieService {

    private static final Logger log = LoggerFactory.getLogger(CleanRuleFilterTop10PieServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public CleanRuleFilterTop10PieRspBO cleanRuleFilterTop10Pie() throws ZTBusinessException {

        CleanRuleFilterTop10PieRspBO rspBO = new CleanRuleFilterTop10PieRspBO();
        // The DAO list is passed to the setter with no filtering, sorting or null check, so the
        // row count and order are whatever the DAO query returns.
        List<CleanRuleFilterTop10BO> cleanRuleFilterTop10BOList = statisticsDao.cleanRuleFilterTop10Pie();

        rspBO.setCleanRuleFilterTop10BOList(cleanRuleFilterTop10BOList);

        return rspBO;
    }
}
