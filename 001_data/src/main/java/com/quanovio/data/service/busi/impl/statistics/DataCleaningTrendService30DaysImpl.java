/*
 * Dubbo service that answers the 30-day data-cleaning trend query. It reads
 * DataCleaningTrend30DaysBO rows from StatisticsDao and wraps them in a new response object. It
 * keeps no state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.DataCleaningTrendService30Days;
import com.quanovio.data.statistics.bo.DataCleaningTrend30DaysBO;
import com.quanovio.data.statistics.bo.DataCleaningTrend30DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = DataCleaningTrendService30Days.class)
public class DataCleaningTrendService30DaysImpl implements DataCleaningTrendService30Days {

    private static final Logger log = LoggerFactory.getLogger(DataCleaningTrendService30DaysImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public DataCleaningTrend30DaysRspBO dataCleaningTrend30Days() throws ZTBusinessException {

        DataCleaningTrend30DaysRspBO rspBO = new DataCleaningTrend30DaysRspBO();
        // The list is passed through unchanged, so the 30-day window, any missing days and the row
        // order all come from the DAO query.
        List<DataCleaningTrend30DaysBO> dataCleaningTrendBO30DaysList = statisticsDao.dataCleaningTrend30Days();
        rspBO.setDataCleaningTrendBO30DaysList(dataCleaningTrendBO30DaysList);

        return rspBO;
    }
}
