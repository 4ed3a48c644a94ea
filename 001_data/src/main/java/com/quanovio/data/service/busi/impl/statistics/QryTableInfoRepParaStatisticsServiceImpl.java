/*
 * Gathers the option lists for the table statistics query from two independent DAO reads. One read
 * yields department names, and the other yields table names with their descriptions. The three
 * lists are filled in DAO order and set on the response together; the service takes no input and
 * keeps no state.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryTableInfoRepParaStatisticsService;
import com.quanovio.data.statistics.bo.QryTableInfoRepParaStatisticsRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TableInfoBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTableInfoRepParaStatisticsService.class)
public class QryTableInfoRepParaStatisticsServiceImpl implements QryTableInfoRepParaStatisticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryTableInfoRepParaStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 表信息情况统计参数查询服务接口
     *
     * @return QryTableInfoRepParaStatisticsRspBO 响应参数BO
     */
    @Override
    public QryTableInfoRepParaStatisticsRspBO qryTableInfoRepParaStatistics() throws ZTBusinessException {
        QryTableInfoRepParaStatisticsRspBO rspBO = new QryTableInfoRepParaStatisticsRspBO();
        List<String> deptNameList = new ArrayList<>();
        List<String> tableNameList = new ArrayList<>();
        List<String> tableDescList = new ArrayList<>();

        // Department names come from their own query, so deptNameList's length need not match the
        // two table lists.
        List<TableInfoBO> tableInfoBOList1 = statisticsDao.qryDeptNameList();
        for(TableInfoBO tableInfoBO : tableInfoBOList1) {
            deptNameList.add(tableInfoBO.getDeptName());
        }

        List<TableInfoBO> tableInfoBOList2 = statisticsDao.qryTableNameAndDescList();
        // Name and description are appended from the same row, so index i of tableNameList and
        // tableDescList always describes one table; null values are kept, which preserves that
        // alignment.
        for(TableInfoBO tableInfoBO : tableInfoBOList2) {
            tableNameList.add(tableInfoBO.getTableName());
            tableDescList.add(tableInfoBO.getTableDesc());
        }

        rspBO.setDeptNameList(deptNameList);
        rspBO.setTableNameList(tableNameList);
        rspBO.setTableDescList(tableDescList);

        return rspBO;
    }
}
