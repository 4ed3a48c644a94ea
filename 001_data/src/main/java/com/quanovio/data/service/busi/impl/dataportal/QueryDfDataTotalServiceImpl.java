/*
 * Reports per-department data volumes together with a department count and a grand total. Request
 * filters are copied into a query object, and a source department code is mapped to the internal
 * code of an active department when one matches. The end date is moved one day later before the
 * clean-task DAO query. The per-department list always follows the filters. The count and total
 * come from those filtered rows only when no dept code and no dates were given; otherwise a second
 * query with no criteria object supplies them.
 */
package com.quanovio.data.service.busi.impl.dataportal;

import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dataportal.QueryDfDataTotalService;
import com.quanovio.data.dataportal.bo.QueryDeptDataBO;
import com.quanovio.data.dataportal.bo.QueryDfDataTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDfDataTotalRspBO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.data.po.QueryDeptDataPO;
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
 * <p>标题: QueryDfDataTotalServiceImpl</p>
 * <p>功能: 查询部门的数据量或数据总量</p>
 */
@Service(version = "1.0.0", group = "datagovernance", interfaceClass = QueryDfDataTotalService.class)
public class QueryDfDataTotalServiceImpl implements QueryDfDataTotalService {

    private static final Logger log = LoggerFactory.getLogger(QueryDfDataTotalServiceImpl.class);

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Override
    public QueryDfDataTotalRspBO queryDfDataTotal(QueryDfDataTotalReqBO reqBO) throws ZTBusinessException {

        QueryDfDataTotalRspBO rspBO = new QueryDfDataTotalRspBO();
        List<QueryDeptDataBO> queryDeptDataBOList = new ArrayList<QueryDeptDataBO>();
        Long dfTotal =0L;

        QueryDeptDataPO queryDeptDataPO = new QueryDeptDataPO();
        BeanUtils.copyProperties(reqBO,queryDeptDataPO);

        // If an active department (status "1") has this source code, its deptCode is used;
        // otherwise the code given in the request is queried as is.
        if(StringUtils.isNotBlank(reqBO.getDeptCode())){
            DeptInfoPO deptInfoPO = new DeptInfoPO();
            deptInfoPO.setSourceDeptCode(reqBO.getDeptCode());
            deptInfoPO.setStatus("1");
            DeptInfoPO deptInfo = deptInfoDao.getModelBy(deptInfoPO);
            if(null == deptInfo){
                //deptCode不存在
                queryDeptDataPO.setDeptCode(reqBO.getDeptCode());
            }else{
                //deptCode存在
                queryDeptDataPO.setDeptCode(deptInfo.getDeptCode());
            }
        }
        // Shifts the end date one day later, e.g. midnight of day N becomes midnight of day N+1;
        // the begin date is left unchanged.
        if(null != queryDeptDataPO.getEndDate()){
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(queryDeptDataPO.getEndDate());
            calendar.add(calendar.DATE, 1);
            queryDeptDataPO.setEndDate(calendar.getTime());
        }
        List<QueryDeptDataPO> queryDeptDataPOList = cleanTaskInfoDao.queryDfDataTotal(queryDeptDataPO);
        for (QueryDeptDataPO deptDataPO : queryDeptDataPOList) {
            QueryDeptDataBO queryDeptDataBO = new QueryDeptDataBO();
            BeanUtils.copyProperties(deptDataPO,queryDeptDataBO);
            queryDeptDataBOList.add(queryDeptDataBO);
            // This running sum reaches the response only in the branch below where no dept code
            // and no dates were given.
            dfTotal+=deptDataPO.getDeptDfSum();
        }
        rspBO.setQueryDeptDataBOList(queryDeptDataBOList);

        // 部门编码不输入且没有日期范围，则返回所有配置了的部门数量和数据量
        if(StringUtils.isBlank(reqBO.getDeptCode()) && null == reqBO.getBeginDate() && null == reqBO.getEndDate()){
            rspBO.setDeptNumber(queryDeptDataPOList.size());
            rspBO.setDfTotal(dfTotal);
        }else{
            // With any filter present, the count and total are taken from this second result,
            // while the list set above still holds only the filtered rows.
            List<QueryDeptDataPO> queryDeptDataPOList1 = cleanTaskInfoDao.queryDfDataTotal(null);
            rspBO.setDeptNumber(queryDeptDataPOList1.size());
            Long dfTotal1 =0L;
            for (QueryDeptDataPO deptDataPO : queryDeptDataPOList1) {
                dfTotal1+=deptDataPO.getDeptDfSum();
            }
            rspBO.setDfTotal(dfTotal1);
        }

        return rspBO;
    }

}
