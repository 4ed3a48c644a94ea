/*
 * Lists the columns of a task and marks each one with whether any quality rule is bound to it for
 * that task. Columns are loaded by task code and copied property by property into response BOs.
 * Each column then gets its own rule lookup by column code and task code, and a non-empty result
 * sets its flag. Only the flag reaches the response, not the bound rules. Any DAO failure is
 * logged and rethrown as a business exception.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.quality.bo.ColumnRuleRelationBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListReqBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListRspBO;
import com.quanovio.data.quality.service.QryTaskColumnInfoListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QryTaskColumnInfoListService.class
)
public class QryTaskColumnInfoListServiceImpl implements QryTaskColumnInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QryTaskColumnInfoListServiceImpl.class);

    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Override
    public QryTaskColumnInfoListRspBO qryTaskColumnInfoList(QryTaskColumnInfoListReqBO reqBO) throws ZTBusinessException {

        QryTaskColumnInfoListRspBO rspBO = new QryTaskColumnInfoListRspBO();
        List<ColumnConfRuleInfoBO> columnBOList = new ArrayList<>();
        List<ColumnInfoPO> columnInfoPOList;
        try {
            // The task code is passed as given; any exception from the DAO is logged and replaced
            // by a business exception carrying a fixed message.
            columnInfoPOList = this.columnInfoDao.getListByTaskCode(reqBO.getTaskCode());
        } catch (Exception e) {
            log.error("========>qry查询表的字段列表失败", e);
            throw new ZTBusinessException("查询表的字段列表失败");
        }
        for (ColumnInfoPO columnInfoPO : columnInfoPOList) {
            ColumnConfRuleInfoBO columnConfRuleInfoBO = new ColumnConfRuleInfoBO();
            // Spring BeanUtils copies every property whose name and type match, so the column
            // fields reach the BO without explicit setters.
            BeanUtils.copyProperties(columnInfoPO, columnConfRuleInfoBO);
            List<ColumnRuleRelationBO> columnRuleRelationBOList;
            try {
                // One query per column, so the cost grows with the number of columns in the task.
                columnRuleRelationBOList = this.ruleConfRelationDao.getConfedColumnRuleByColumnCode(columnInfoPO.getColumnCode(), reqBO.getTaskCode());
            } catch (Exception e) {
                log.error("========>通过字段编码和任务编码查询字段绑定质量规则失败", e);
                throw new ZTBusinessException("通过字段编码和任务编码查询字段绑定质量规则失败");
            }
            // Only the presence of bound rules matters here; the fetched list is discarded once
            // the flag is set.
            if (columnRuleRelationBOList.size() > 0) {
                columnConfRuleInfoBO.setIsConfFlag(true);
            } else {
                columnConfRuleInfoBO.setIsConfFlag(false);
            }

            columnBOList.add(columnConfRuleInfoBO);
        }

        rspBO.setColumnBOList(columnBOList);
        return rspBO;
    }
}
