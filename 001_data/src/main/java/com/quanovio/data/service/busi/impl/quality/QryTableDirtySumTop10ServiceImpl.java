/*
 * Builds a ranking of tables by dirty-data total for one department, date range and task subtype.
 * After the request is validated, the mapper is queried once per requested table name. Each
 * returned row becomes a name/value pair, with the total carried as a string. The pairs are sorted
 * numerically, largest first, and at most ten are returned.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportTableDirtyDataSumMapper;
import com.quanovio.data.po.ReportTableDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryTableDirtySumTop10ReqBO;
import com.quanovio.data.quality.bo.QryTableDirtySumTop10RspBO;
import com.quanovio.data.quality.bo.TableDirtySumTop10BO;
import com.quanovio.data.quality.service.QryTableDirtySumTop10Service;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 查询前10表的脏数据总量
 */

@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QryTableDirtySumTop10Service.class
)
public class QryTableDirtySumTop10ServiceImpl implements QryTableDirtySumTop10Service {

    private static final Logger log = LoggerFactory.getLogger(QryTableDirtySumTop10ServiceImpl.class);

    /**
     * Returns at most one aggregated row per query; a null result means no row for that table and
     * filter.
     */
    @Autowired
    private ReportTableDirtyDataSumMapper reportTableDirtyDataSumMapper;

    @Override
    public QryTableDirtySumTop10RspBO qryTableDirtySumTop10(QryTableDirtySumTop10ReqBO reqBO) throws ZTBusinessException {

        //checkParam
        if (StringUtils.isBlank(reqBO.getDeptCode())) {
            throw new ZTBusinessException("请传入部门编码");
        }

        // Both bounds are required; a single open-ended date is rejected.
        if (StringUtils.isBlank(reqBO.getStartDate()) || StringUtils.isBlank(reqBO.getEndDate()) ) {
            throw new ZTBusinessException("请传入时间范围");
        }

        if (CollectionUtils.isEmpty(reqBO.getTableNameList()) ) {
            throw new ZTBusinessException("请传入表名称列表");
        }

        QryTableDirtySumTop10RspBO rspBO = new QryTableDirtySumTop10RspBO();

        List<TableDirtySumTop10BO> tableDirtySumTop10BOList = new ArrayList<TableDirtySumTop10BO>();
        for (String s : reqBO.getTableNameList()) {
            ReportTableDirtyDataSumPO record = new ReportTableDirtyDataSumPO();
            record.setDeptCode(reqBO.getDeptCode());
            record.setStartDate(reqBO.getStartDate());
            record.setEndDate(reqBO.getEndDate());
            record.setTableName(s);
            record.setTaskSubType(reqBO.getTaskSubType());
            // One mapper call per table name, so a list of N tables costs N queries; the task
            // subtype is passed unchecked and may be null.
            ReportTableDirtyDataSumPO reportTableDirtyDataSumPO = reportTableDirtyDataSumMapper.qryTableDirtySumTop10(record);

            // Tables without a row are dropped instead of being reported as zero, so the result
            // can hold fewer entries than were requested.
            if(null != reportTableDirtyDataSumPO){
                TableDirtySumTop10BO tableDirtySumTop10BO = new TableDirtySumTop10BO();

                tableDirtySumTop10BO.setName(reportTableDirtyDataSumPO.getTableName());
                // The total is stored as its decimal string, and the comparator below parses it
                // back with BigDecimal.
                tableDirtySumTop10BO.setValue(reportTableDirtyDataSumPO.getDirtyDataTotal().toString());

                tableDirtySumTop10BOList.add(tableDirtySumTop10BO);
            }
        }
        // 按数值比较脏数据总量
        Comparator<TableDirtySumTop10BO> tableDirtySumTop10BOComparator = (o1, o2) -> new BigDecimal(o1.getValue()).compareTo(new BigDecimal(o2.getValue()));

        // Sorts descending, largest total first, and keeps the first ten. A string comparison would
        // put "10" before "9", which is why the values are parsed as BigDecimal.
        tableDirtySumTop10BOList.sort(tableDirtySumTop10BOComparator.reversed());

        // The subList bound handles short lists: 7 results give all 7, 15 give the first 10, 0
        // give an empty list. Copying into a new ArrayList keeps the response from holding a view
        // over the working list.
        rspBO.setTableDirtySumTop10BOList(new ArrayList<>(tableDirtySumTop10BOList.subList(0, Math.min(10, tableDirtySumTop10BOList.size()))));

        return rspBO;
    }
}
