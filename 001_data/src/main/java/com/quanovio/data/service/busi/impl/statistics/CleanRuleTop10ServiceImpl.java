/*
 * Dubbo service that answers the clean-rule top-10 query. It reads CleanRuleTop10BO rows from
 * StatisticsDao and sets them on a new response object, with no state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.CleanRuleTop10Service;
import com.quanovio.data.statistics.bo.CleanRuleTop10BO;
import com.quanovio.data.statistics.bo.CleanRuleTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CleanRuleTop10Service.class)
public class CleanRuleTop10ServiceImpl implements CleanRuleTop10Service {

    private static final Logger log = LoggerFactory.getLogger(CleanRuleTop10ServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public CleanRuleTop10RspBO cleanRuleTop10() throws ZTBusinessException {

        CleanRuleTop10RspBO rspBO = new CleanRuleTop10RspBO();
        // No filtering, sorting or null check happens here, so the DAO query alone decides which
        // rows appear and in what order.
        List<CleanRuleTop10BO> cleanRuleTop10BOList = statisticsDao.cleanRuleTop10();
        rspBO.setCleanRuleTop10BOList(cleanRuleTop10BOList);
        return rspBO;
    }
}
