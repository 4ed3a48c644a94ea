/*
 * Lines up a target table's columns against a source table's columns by column name and reports
 * how many cleaning rules are bound to each source column. Each target column becomes one row,
 * paired with the same-named source column and its rule count when one exists. After that, every
 * source column not already paired is appended as a source-only row with its own count. The source
 * codes gathered during pairing drive the exclusion in the second pass. Rule counts come from one
 * query per column, and DAO failures are logged and rethrown as ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableRuleConfigurationQuantityReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableRuleConfigurationQuantityRspBO;
import com.quanovio.data.cleanrule.bo.TableRuleConfigurationQuantityBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.QueryTableRuleConfigurationQuantityService;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.ColumnRelationCountPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 清洗规则模块-query查询表的字段对规则的采用数量
 *
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryTableRuleConfigurationQuantityService.class
)
public class QueryTableRuleConfigurationQuantityServiceImpl implements QueryTableRuleConfigurationQuantityService {
    private static final Logger log = LoggerFactory.getLogger(QueryTableRuleConfigurationQuantityServiceImpl.class);
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;
    /**
     * Rows come back in this order: target rows in the order the column query returns them, then
     * the unmatched source rows. For example, target columns id and name against source columns id
     * (2 rules) and extra (0 rules) give three rows. They are [id with id, "2"], [name with no
     * source, null] and [extra as source only, "0"]. Counts are returned as strings.
     */
    @Override
    public QueryTableRuleConfigurationQuantityRspBO queryTableRuleConfigurationQuantity(QueryTableRuleConfigurationQuantityReqBO queryTableRuleConfigurationQuantityReqBO) throws ZTBusinessException {
        //1、必传参数校验，源表编码【sourceTableCode】和目标表编码【targetTableCode】不能为空
        if (null == queryTableRuleConfigurationQuantityReqBO.getSourceTableCode() || null == queryTableRuleConfigurationQuantityReqBO.getTargetTableCode()) {
            throw new ZTBusinessException("入参不能为空");
        }
        QueryTableRuleConfigurationQuantityRspBO rspBO = new QueryTableRuleConfigurationQuantityRspBO();
        List<TableRuleConfigurationQuantityBO> tableRuleConfigurationQuantityBOList = new ArrayList<TableRuleConfigurationQuantityBO>();
        // Collects the source columns already paired with a target column. Step 3 uses their codes
        // so that those columns are not listed a second time.
        List<ColumnRelationCountPO> columnRelationCountPOList1 = new ArrayList<ColumnRelationCountPO>();
        //2、查询出目标表的所有字段
        List<ColumnInfoPO> columnInfoPOList = new ArrayList<ColumnInfoPO>();
        ColumnInfoPO columnInfoPO = new ColumnInfoPO();
        columnInfoPO.setTableCode(queryTableRuleConfigurationQuantityReqBO.getTargetTableCode());
        try {
            columnInfoPOList = columnInfoDao.getList(columnInfoPO);
        } catch (Exception e) {
            log.error("QueryTableRuleConfigurationQuantityService========>查询目标表字段失败", e);
            throw new ZTBusinessException("查询目标表字段失败");
        }
        //2-（1）目标表的所有字段的对应字段是否有源表的对应字段，有则查询出绑定规则数，没有则源表对应字段和规则数都置为空
        for (ColumnInfoPO infoPO : columnInfoPOList) {
            ColumnInfoPO qryColumnInfoPO = new ColumnInfoPO();
            qryColumnInfoPO.setTableCode(queryTableRuleConfigurationQuantityReqBO.getSourceTableCode());
            qryColumnInfoPO.setColumnName(infoPO.getColumnName());
            ColumnInfoPO columnInfoPO1 = new ColumnInfoPO();
            try {
                // Searches the source table for a column with the target column's name. A null
                // result means there is no pairing, and the source side of the row stays empty.
                columnInfoPO1 = columnInfoDao.getCorrespondingColumn(qryColumnInfoPO);
            } catch (Exception e) {
                log.error("QueryTableRuleConfigurationQuantityService========>查询目标表每个字段是否有源表的对应字段失败", e);
                throw new ZTBusinessException("查询目标表每个字段是否有源表的对应字段失败");
            }
            //放入返回对象
            TableRuleConfigurationQuantityBO tableRuleConfigurationQuantityBO = new TableRuleConfigurationQuantityBO();
            tableRuleConfigurationQuantityBO.setTargetColumnCode(infoPO.getColumnCode());
            tableRuleConfigurationQuantityBO.setTargetColumnName(infoPO.getColumnName());
            if (null == columnInfoPO1) {
                tableRuleConfigurationQuantityBO.setSourceColumnCode(null);
                tableRuleConfigurationQuantityBO.setSourceColumnName(null);
                // A null ruleCount, as opposed to "0", marks a target column that has no
                // same-named source column.
                tableRuleConfigurationQuantityBO.setRuleCount(null);
            } else {
                //2-（2）若有则根据字段id查询绑定的规则数
                CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
                cleanruleRelationPO.setColumnCode(columnInfoPO1.getColumnCode());
                Integer count = 0;
                try {
                    // getCheckBy, with only a column code set, supplies the number of rule
                    // bindings for that column. The Integer is turned into a string for the
                    // response.
                    count = cleanruleRelationDao.getCheckBy(cleanruleRelationPO);
                } catch (Exception e) {
                    log.error("QueryTableRuleConfigurationQuantityService========>查询字段的绑定的规则数", e);
                    throw new ZTBusinessException("查询字段的绑定的规则数");
                }
                //放入返回对象
                tableRuleConfigurationQuantityBO.setSourceColumnCode(columnInfoPO1.getColumnCode());
                tableRuleConfigurationQuantityBO.setSourceColumnName(columnInfoPO1.getColumnName());
                tableRuleConfigurationQuantityBO.setRuleCount(count.toString());
                //放入匹配到list里，供下面排除用
                ColumnRelationCountPO columnRelationCountPO = new ColumnRelationCountPO();
                columnRelationCountPO.setColumnCode(columnInfoPO1.getColumnCode());
                columnRelationCountPO.setColumnName(columnInfoPO1.getColumnName());
                columnRelationCountPOList1.add(columnRelationCountPO);
            }
            tableRuleConfigurationQuantityBOList.add(tableRuleConfigurationQuantityBO);
        }
        //2-（3）查询源表的字段列表
        List<ColumnRelationCountPO> columnRelationCountPOList = new ArrayList<ColumnRelationCountPO>();
        try {
            // getCountList supplies the source table's columns. The loop below then sets each
            // column's count, replacing whatever the list held.
            columnRelationCountPOList = cleanruleRelationDao.getCountList(queryTableRuleConfigurationQuantityReqBO.getSourceTableCode());
        } catch (Exception e) {
            log.error("QueryTableRuleConfigurationQuantityService========>查询源表字段的绑定的规则数列表失败", e);
            throw new ZTBusinessException("查询源表字段的绑定的规则数列表失败");
        }
        //2-（4）对源表的每个字段求：绑定的规则数
        for (ColumnRelationCountPO columnRelationCountPO : columnRelationCountPOList) {
            //根据字段id查询绑定的规则数
            CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
            cleanruleRelationPO.setColumnCode(columnRelationCountPO.getColumnCode());
            try {
                Integer count = cleanruleRelationDao.getCheckBy(cleanruleRelationPO);
                columnRelationCountPO.setCount(count.toString());
            } catch (Exception e) {
                log.error("QueryTableRuleConfigurationQuantityService========>查询源表字段的绑定的规则数失败", e);
                throw new ZTBusinessException("查询源表字段的绑定的规则数失败");
            }
        }
        //3、源表的所有字段排除已经匹配到目标表字段的（columnRelationCountPOList1.columnCode）所有字段
        List<ColumnRelationCountPO> distinctByUniqueList = columnRelationCountPOList.stream()
                .filter(item -> !columnRelationCountPOList1.stream().map(e -> e.getColumnCode()).collect(Collectors.toList()).contains(item.getColumnCode())
                )
                .collect(Collectors.toList());

        //4、剩余的源表字段放入返回对象
        for (ColumnRelationCountPO columnRelationCountPO : distinctByUniqueList) {
            //放入返回对象
            TableRuleConfigurationQuantityBO tableRuleConfigurationQuantityBO = new TableRuleConfigurationQuantityBO();
            // Source-only rows leave both target fields unset.
            tableRuleConfigurationQuantityBO.setSourceColumnCode(columnRelationCountPO.getColumnCode());
            tableRuleConfigurationQuantityBO.setSourceColumnName(columnRelationCountPO.getColumnName());
            tableRuleConfigurationQuantityBO.setRuleCount(columnRelationCountPO.getCount());
            tableRuleConfigurationQuantityBOList.add(tableRuleConfigurationQuantityBO);
        }
        rspBO.setTableRuleConfigurationQuantityBOList(tableRuleConfigurationQuantityBOList);
        //5.返回
        return rspBO;
    }
}
