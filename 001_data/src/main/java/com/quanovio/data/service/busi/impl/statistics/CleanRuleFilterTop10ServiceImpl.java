/*
 * Dubbo service that answers the clean-rule-filter top-10 query. It reads a list of
 * CleanRuleFilterTop10BO rows from StatisticsDao and places it in a new response object. It holds
 * no state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.CleanRuleFilterTop10Service;
import com.quanovio.data.statistics.bo.CleanRuleFilterTop10BO;
import com.quanovio.data.statistics.bo.CleanRuleFilterTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CleanRuleFilterTop10Service.class)
public class CleanRuleFilterTop10ServiceImpl implements CleanRuleFilterTop10Service {

    private static final Logger log = LoggerFactory.getLogger(CleanRuleFilterTop10ServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public CleanRuleFilterTop10RspBO cleanRuleFilterTop10() throws ZTBusinessException {

        CleanRuleFilterTop10RspBO rspBO = new CleanRuleFilterTop10RspBO();

        // The list goes into the response unchanged, so any limit to ten rows and any ordering
        // must come from the DAO query. An empty result gives an empty list.
        List<CleanRuleFilterTop10BO> cleanRuleFilterTop10BOList = statisticsDao.cleanRuleFilterTop10();

        rspBO.setCleanRuleFilterTop10BOList(cleanRuleFilterTop10BOList);

        return rspBO;
    }
}
