/*
 * Dubbo service that supplies rule, table and column names from StatisticsDao's clean-rule detail
 * rows. It splits each CleanRuleDetailBO into three parallel lists on one response object. It
 * keeps no state beyond the injected DAO.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryCleanRuleDetailReqParaStatisticsService;
import com.quanovio.data.statistics.bo.CleanRuleDetailBO;
import com.quanovio.data.statistics.bo.QryCleanRuleDetailReqParaStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryCleanRuleDetailReqParaStatisticsService.class)
public class QryCleanRuleDetailReqParaStatisticsServiceImpl implements QryCleanRuleDetailReqParaStatisticsService {

    private static final Logger log = LoggerFactory.getLogger(QryCleanRuleDetailReqParaStatisticsServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;


    @Override
    public QryCleanRuleDetailReqParaStatisticsRspBO qryCleanRuleDetailReqParaStatistics() throws ZTBusinessException {

        QryCleanRuleDetailReqParaStatisticsRspBO rspBO = new QryCleanRuleDetailReqParaStatisticsRspBO();

        // The three lists stay parallel: index i in each holds a value from the same detail row,
        // and they always have equal length.
        List<String> ruleNameList = new ArrayList<>();
        List<String> tableNameList = new ArrayList<>();
        List<String> columnNameList = new ArrayList<>();

        List<CleanRuleDetailBO> cleanRuleDetailBOList = statisticsDao.cleanRuleDetailInfoReqPara();
        // Rows are copied in DAO order, with duplicates and null names kept. An empty DAO result
        // gives three empty lists, while a null result throws NullPointerException at this loop.
        for (CleanRuleDetailBO cleanRuleDetailBO : cleanRuleDetailBOList) {
            ruleNameList.add(cleanRuleDetailBO.getRuleName());
            tableNameList.add(cleanRuleDetailBO.getTableName());
            columnNameList.add(cleanRuleDetailBO.getColumnName());
        }
        rspBO.setRuleNameList(ruleNameList);
        rspBO.setTableNameList(tableNameList);
        rspBO.setColumnNameList(columnNameList);

        return rspBO;
    }
}
