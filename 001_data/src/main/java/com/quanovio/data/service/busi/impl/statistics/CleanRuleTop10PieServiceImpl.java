/*
 * Dubbo service that answers the clean-rule top-10 pie query. It wraps the CleanRuleTop10BO list
 * returned by StatisticsDao in a new response object, and it keeps no state beyond the injected
 * DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.CleanRuleTop10PieService;
import com.quanovio.data.statistics.bo.CleanRuleTop10BO;
import com.quanovio.data.statistics.bo.CleanRuleTop10PieRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CleanRuleTop10PieService.class)
public class CleanRuleTop10PieServiceImpl implements CleanRuleTop10PieService {

    private static final Logger log = LoggerFactory.getLogger(CleanRuleTop10PieServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public CleanRuleTop10PieRspBO cleanRuleTop10Pie() throws ZTBusinessException {
        CleanRuleTop10PieRspBO rspBO = new CleanRuleTop10PieRspBO();
        // The rows are set on the response without filtering, sorting or a null check, so their
        // count and order come from the DAO query.
        List<CleanRuleTop10BO> cleanRuleTop10BOList = statisticsDao.cleanRuleTop10Pie();

        rspBO.setCleanRuleTop10BOList(cleanRuleTop10BOList);

        return rspBO;
    }
}
