/*
 * Returns the columns of one table with their dirty-data counts for a department and date range,
 * as shown in a top-ten view. After checking the department, both dates and the table name, it
 * passes these plus the task sub-type to a single mapper query. It then copies each row's column
 * name and count into the response. This code applies no limit or sort of its own; rows keep the
 * order the mapper returns.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportColumnDirtyDataSumMapper;
import com.quanovio.data.po.ReportColumnDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.DirtyFieldTop10BO;
import com.quanovio.data.quality.bo.QryDirtyFieldTop10ReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDirtyFieldTop10RspBO;
import com.quanovio.data.quality.service.QryDirtyFieldTop10Service;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述: 数据质量系统-数据质量报告生成-脏数据字段TOP10<br>
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDirtyFieldTop10Service.class)
public class QryDirtyFieldTop10ServiceImpl implements QryDirtyFieldTop10Service {

    private static final Logger log = LoggerFactory.getLogger(QryDirtyFieldTop10ServiceImpl.class);

    @Autowired
    private ReportColumnDirtyDataSumMapper reportColumnDirtyDataSumMapper;


    /**
     * Department, both dates and table name are required and checked before the query. The task
     * sub-type is the one optional filter and is copied to the probe record as it is, even when
     * null.
     */
    @Override
    public QryDirtyFieldTop10RspBO qryDirtyFieldTop10(QryDirtyFieldTop10ReqBO reqBO) throws ZTBusinessException {


        //初步非空校验
        if(StringUtils.isBlank(reqBO.getDeptCode())) {
            throw new ZTBusinessException("请传入部门编码");
        }
        if(StringUtils.isBlank(reqBO.getStartDate()) || StringUtils.isBlank(reqBO.getEndDate())) {
            throw new ZTBusinessException("请传入时间范围");
        }
        if(StringUtils.isBlank(reqBO.getTableName())){
            throw new ZTBusinessException("请传入表名称");
        }


        QryDirtyFieldTop10RspBO rspBO = new QryDirtyFieldTop10RspBO();

        List<DirtyFieldTop10BO> dirtyFieldTop10BOList = new ArrayList<>();  //返回值list

        //查询字段维度的脏数据量
        ReportColumnDirtyDataSumPO record = new ReportColumnDirtyDataSumPO();
        record.setDeptCode(reqBO.getDeptCode());
        record.setStartDate(reqBO.getStartDate());
        record.setEndDate(reqBO.getEndDate());
        record.setTableName(reqBO.getTableName());
        record.setTaskSubType(reqBO.getTaskSubType());
        List<ReportColumnDirtyDataSumPO> reportColumnDirtyDataSumPOList = reportColumnDirtyDataSumMapper.qryDirtyFieldTop10(record);

        for(ReportColumnDirtyDataSumPO reportColumnDirtyDataSumPO : reportColumnDirtyDataSumPOList){
            DirtyFieldTop10BO dirtyFieldTop10BO = new DirtyFieldTop10BO();
            //封装返回值
            dirtyFieldTop10BO.setColumnName(reportColumnDirtyDataSumPO.getColumnName());
            // The count is sent as text via toString, which requires every returned row to carry a
            // non-null dirty-data total.
            dirtyFieldTop10BO.setDirtyDataTotal(reportColumnDirtyDataSumPO.getDirtyDataTotal().toString());

            dirtyFieldTop10BOList.add(dirtyFieldTop10BO);
        }
        // An empty query result still gives a response holding an empty list rather than null.
        rspBO.setDirtyFieldTop10BOList(dirtyFieldTop10BOList);

        return rspBO;
    }

}
