/*
 * Runs the paged department table statistics query after deriving the end of the ETL time window
 * from its start, when a start is given. The derived end is written back into the request. A Page
 * from the request's page number and size is then passed with it to StatisticsDao.tableInfo, and
 * the rows and paging figures become the response.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryTableInfoStatisticsService;
import com.quanovio.data.statistics.bo.QryTableInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTableInfoRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TableInfoBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTableInfoStatisticsService.class)
public class QryTableInfoStatisticsServiceImpl implements QryTableInfoStatisticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryTableInfoStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 部门表情况统计服务接口
     *
     * @param reqBO 请求参数BO
     * @return QryTableInfoRspBO 响应参数BO
     */
    @Override
    public QryTableInfoRspBO tableInfo(QryTableInfoReqBO reqBO) throws ZTBusinessException {
        QryTableInfoRspBO rspBO = new QryTableInfoRspBO();
        // With a blank start nothing is derived, and any etlTimeEnd the caller sent is left as is.
        if (StringUtils.isNotBlank(reqBO.getEtlTimeStart())) {
            // Creating the formatter per call keeps concurrent requests from sharing a
            // SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = null;
            try {
                date1 = sdf.parse(reqBO.getEtlTimeStart());
            } catch (ParseException e) {
                LOGGER.error("开始时间格式错误: " + reqBO.getEtlTimeStart(), e);
                // An unparseable start is logged and turned into a ZTBusinessException, so no
                // query runs.
                throw new ZTBusinessException("开始时间格式错误，应为 yyyy-MM-dd HH:mm:ss");
            }
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.DAY_OF_MONTH, +1);//日期增加一天
            date1 = c.getTime();
            String date2 = sdf.format(date1);
            // The end is always the start plus one calendar day in the same pattern, overwriting
            // any end the caller sent; a start at 23:30 on a month's last day gives 23:30 on the
            // next month's first day.
            reqBO.setEtlTimeEnd(date2);
        }
        Page<QryTableInfoReqBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<TableInfoBO> tableInfoBOList = statisticsDao.tableInfo(page, reqBO);

        rspBO.setRows(tableInfoBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;    }

}
