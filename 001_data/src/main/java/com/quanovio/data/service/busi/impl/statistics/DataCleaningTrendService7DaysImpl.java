/*
 * Dubbo service that answers the 7-day data-cleaning trend query. It reads
 * DataCleaningTrend7DaysBO rows from StatisticsDao and sets them on a new response object, with no
 * state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.DataCleaningTrendService7Days;
import com.quanovio.data.statistics.bo.DataCleaningTrend7DaysBO;
import com.quanovio.data.statistics.bo.DataCleaningTrend7DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = DataCleaningTrendService7Days.class)
public class DataCleaningTrendService7DaysImpl implements DataCleaningTrendService7Days {

    private static final Logger log = LoggerFactory.getLogger(DataCleaningTrendService7DaysImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public DataCleaningTrend7DaysRspBO dataCleaningTrend7Days() throws ZTBusinessException {

        DataCleaningTrend7DaysRspBO rspBO = new DataCleaningTrend7DaysRspBO();
        // The list is set unchanged, so the 7-day window, any days without rows and the ordering
        // all come from the DAO query.
        List<DataCleaningTrend7DaysBO> dataCleaningTrendBO7DaysList = statisticsDao.dataCleaningTrend7Days();
        rspBO.setDataCleaningTrend7DaysBOList(dataCleaningTrendBO7DaysList);

        return rspBO;
    }
}
