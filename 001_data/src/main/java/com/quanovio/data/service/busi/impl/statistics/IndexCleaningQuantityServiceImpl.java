/*
 * Dubbo service that answers the index cleaning quantity query. Unlike the other statistics
 * services, it returns the response object that StatisticsDao builds directly.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.IndexCleaningQuantityService;
import com.quanovio.data.datagovernance.api.statistics.bo.IndexCleaningQuantity7DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = IndexCleaningQuantityService.class)
public class IndexCleaningQuantityServiceImpl implements IndexCleaningQuantityService {

    private static final Logger log = LoggerFactory.getLogger(IndexCleaningQuantityServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public IndexCleaningQuantity7DaysRspBO indexCleaningQuantity() throws ZTBusinessException {

        // No response is built or checked here, so whatever the DAO returns, including null,
        // reaches the caller.
        IndexCleaningQuantity7DaysRspBO rspBO = statisticsDao.indexCleaningQuantity();
        return rspBO;
    }
}
