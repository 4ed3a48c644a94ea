/*
 * Dubbo service that answers the department clean top-10 query by wrapping the StatisticsDao
 * result in a response object. The response type is imported from the datagovernance.api package,
 * while the row type comes from data.statistics.bo.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.DeptCleanTop10Service;
import com.quanovio.data.statistics.bo.DeptCleanTop10BO;
import com.quanovio.data.datagovernance.api.statistics.bo.DeptCleanTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = DeptCleanTop10Service.class)
public class DeptCleanTop10ServiceImpl implements DeptCleanTop10Service {

    private static final Logger log = LoggerFactory.getLogger(DeptCleanTop10ServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    @Override
    public DeptCleanTop10RspBO deptCleanTop10() throws ZTBusinessException {

        DeptCleanTop10RspBO rspBO = new DeptCleanTop10RspBO();

        // The rows are passed through without filtering or a null check, so the DAO query decides
        // their count and order.
        List<DeptCleanTop10BO> deptCleanTop10BOList = statisticsDao.deptCleanTop10();
        rspBO.setDeptCleanTop10BOList(deptCleanTop10BOList);

        return rspBO;
    }
}
