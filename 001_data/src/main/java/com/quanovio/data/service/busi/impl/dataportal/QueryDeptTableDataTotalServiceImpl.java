/*
 * Counts the tables that match a department, table code or table name filter and sums their data
 * volume. The request is copied into a query object. A department code is translated to its
 * internal code when an active department with that source code exists, and the end date is pushed
 * one day later before the clean-task DAO runs. Each returned row becomes a response item and adds
 * its table data total to a running sum; the table number is the row count.
 */
package com.quanovio.data.service.busi.impl.dataportal;

import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dataportal.QueryDeptTableDataTotalService;
import com.quanovio.data.dataportal.bo.QueryDeptTableDataBO;
import com.quanovio.data.dataportal.bo.QueryDeptTableTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDeptTableTotalRspBO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.data.po.QueryDeptTableDataPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>标题: QueryDeptTableDataTotalServiceImpl</p>
 * <p>功能: 查询部门的表数量和表总数据量</p>
 */
@Service(version = "1.0.0", group = "datagovernance", interfaceClass = QueryDeptTableDataTotalService.class)
public class QueryDeptTableDataTotalServiceImpl implements QueryDeptTableDataTotalService {

    private static final Logger log = LoggerFactory.getLogger(QueryDeptTableDataTotalServiceImpl.class);

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Override
    public QueryDeptTableTotalRspBO queryDeptTableTotal(QueryDeptTableTotalReqBO reqBO) throws ZTBusinessException {

        // At least one of the three filters must be non-blank, and whitespace-only values count as
        // blank, so a request carrying only a date range is rejected.
        if (StringUtils.isBlank(reqBO.getDeptCode()) && StringUtils.isBlank(reqBO.getTableCode()) && StringUtils.isBlank(reqBO.getTableName())) {
            throw new ZTBusinessException("部门编码、表编码和表名不能同时为空");
        }

        QueryDeptTableTotalRspBO rspBO = new QueryDeptTableTotalRspBO();
        List<QueryDeptTableDataBO> queryDeptTableDataBOList = new ArrayList<QueryDeptTableDataBO>();
        Long total =0L;

        QueryDeptTableDataPO queryDeptTableDataPO = new QueryDeptTableDataPO();
        // Copies same-named properties, including the raw dept code and the dates, so the branch
        // below only has to overwrite the dept code.
        BeanUtils.copyProperties(reqBO,queryDeptTableDataPO);

        // Looks up a department with status "1" whose source code equals the input. If one exists,
        // its own deptCode replaces the input; otherwise the input passes through unchanged.
        if(StringUtils.isNotBlank(reqBO.getDeptCode())){
            DeptInfoPO deptInfoPO = new DeptInfoPO();
            deptInfoPO.setSourceDeptCode(reqBO.getDeptCode());
            deptInfoPO.setStatus("1");
            DeptInfoPO deptInfo = deptInfoDao.getModelBy(deptInfoPO);
            if(null == deptInfo){
                //deptCode不存在
                queryDeptTableDataPO.setDeptCode(reqBO.getDeptCode());
            }else{
                //deptCode存在
                queryDeptTableDataPO.setDeptCode(deptInfo.getDeptCode());
            }
        }
        // A midnight end date on day N becomes midnight of day N+1, which widens the range the DAO
        // receives by one day. The begin date stays as copied.
        if(null != queryDeptTableDataPO.getEndDate()){
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(queryDeptTableDataPO.getEndDate());
            calendar.add(calendar.DATE, 1);
            queryDeptTableDataPO.setEndDate(calendar.getTime());
        }
        List<QueryDeptTableDataPO> queryDeptTableDataPOList = cleanTaskInfoDao.queryDeptTableTotal(queryDeptTableDataPO);
        for (QueryDeptTableDataPO deptTableDataPO : queryDeptTableDataPOList) {
            QueryDeptTableDataBO queryDeptTableDataBO = new QueryDeptTableDataBO();
            BeanUtils.copyProperties(deptTableDataPO,queryDeptTableDataBO);
            queryDeptTableDataBOList.add(queryDeptTableDataBO);
            // The sum starts at zero, so an empty result gives zero tables and a total of 0.
            total+=deptTableDataPO.getTableDfDataTotal();
        }
        rspBO.setQueryDeptTableDataBOList(queryDeptTableDataBOList);
        rspBO.setDfDataTotal(total);
        rspBO.setTableNumber(queryDeptTableDataPOList.size());
        return rspBO;
    }

}
