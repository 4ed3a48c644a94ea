/*
 * Returns the quality rules already configured for one task. Table-level rules and a list of
 * columns come from two queries keyed by the task code. Each column is then filled with its own
 * rule relations by a further query, and every DAO failure is logged and replaced by a business
 * exception with a fixed message.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.datagovernance.api.quality.bo.ColumnRuleBO;
import com.quanovio.data.quality.bo.ColumnRuleRelationBO;
import com.quanovio.data.quality.bo.QryConfigRuleByTableCodeReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryConfigRuleByTableCodeRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.TableRuleBO;
import com.quanovio.data.quality.service.QryConfigRuleByTableCodeService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 说明:质量管理--根据任务编码查询已配置规则实现类
 *
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryConfigRuleByTableCodeService.class)
public class QryConfigRuleByTableCodeServiceImpl implements QryConfigRuleByTableCodeService {
    private static final Logger log = LoggerFactory.getLogger(QryConfigRuleByTableCodeServiceImpl.class);

    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    /**
     * The column loop issues one extra query per column, so three columns cost five queries in
     * all. An empty column list returns with no per-column calls.
     */
    @Override
    public QryConfigRuleByTableCodeRspBO qryConfigRuleByTableCode(QryConfigRuleByTableCodeReqBO reqBO) throws ZTBusinessException {
        //1.校验参数
        validateParam(reqBO);
        //3.结构封装
        QryConfigRuleByTableCodeRspBO rspBO = new QryConfigRuleByTableCodeRspBO();

        List<TableRuleBO> tableRuleBOList;
        List<ColumnRuleBO> columnRuleBOList;
        //2.查询已配置质量规则列表
        try {
            tableRuleBOList = ruleConfRelationDao.getConfedTableRuleByTableCode(reqBO.getTaskCode());
            columnRuleBOList = ruleConfRelationDao.getConfedColumnInfoByTableCode(reqBO.getTaskCode());

        } catch (Exception e) {
            log.error("查询已配置质量规则列表失败！", e);
            throw new ZTBusinessException("查询已配置质量规则列表失败！");
        }

        for (ColumnRuleBO columnRuleBO : columnRuleBOList) {
            List<ColumnRuleRelationBO> columnRuleRelationBOList;
            try {
                columnRuleRelationBOList = ruleConfRelationDao.getConfedColumnRuleByColumnCode(columnRuleBO.getColumnCode(), reqBO.getTaskCode());
            } catch (Exception e) {
                log.error("查询已配置质量规则列表失败！", e);
                throw new ZTBusinessException("查询已配置质量规则列表失败！");
            }
            // The rule list is stored on the column object itself, so the same objects end up in
            // the response.
            columnRuleBO.setColumnCleanruleRelationStr(columnRuleRelationBOList);
        }


        //4.结构封装
        rspBO.setTableRuleBOList(tableRuleBOList);
        rspBO.setColumnRuleBOList(columnRuleBOList);
        return rspBO;
    }

    /**
     * Only the task code is required; a null code fails before any query runs.
     */
    private void validateParam(QryConfigRuleByTableCodeReqBO reqBO) {
        if (null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参数任务编码【taskCode】为空");
        }
    }
}
