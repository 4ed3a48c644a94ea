/*
 * Serves the paged batch-task statistics query over Dubbo. A Page built from the request's page
 * number and size goes with the request to StatisticsDao.taskInfo, and the returned TaskInfoBO
 * rows plus paging figures are copied into the response unchanged.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryTaskInfoService;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TaskInfoBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTaskInfoService.class)
public class QryTaskInfoServiceImpl implements QryTaskInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryTaskInfoServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 批量任务情况统计服务接口
     *
     * @param reqBO 请求参数BO
     * @return QryTaskInfoRspBO 响应参数BO
     */
    @Override
    public QryTaskInfoRspBO taskInfo(QryTaskInfoReqBO reqBO) throws ZTBusinessException {
        QryTaskInfoRspBO rspBO = new QryTaskInfoRspBO();
        // A null reqBO throws a NullPointerException here, before any query runs.
        Page<QryTaskInfoReqBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<TaskInfoBO> taskInfoBOList = statisticsDao.taskInfo(page, reqBO);

        rspBO.setRows(taskInfoBOList);
        // These figures are read from the page object the DAO was given, so they must stay after
        // the query; recordsTotal carries the row count and total the page count.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;    }
}
