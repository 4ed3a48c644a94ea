/*
 * Copies clean-rule bindings from a source table to a target table, replacing what the target
 * already has, inside one transaction that rolls back on any exception. copyRule first deletes the
 * target's existing relations through deleteRuleRelation. It then re-points the source's
 * table-level relations to the target table code. Next it matches target columns to source columns
 * by column name and re-points each matched source column's relations to the target column code.
 * Both insert passes go through batchInsert, and each DAO failure is logged and rethrown as
 * ZTBusinessException, so a failure at any step also undoes the deletes.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.CopyRuleReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.CopyRuleService;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(interfaceClass = CopyRuleService.class, version = "1.0.0", group = "data-governance-service")
public class CopyRuleServiceImpl implements CopyRuleService {

    private static final Logger log = LoggerFactory.getLogger(CopyRuleServiceImpl.class);

    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;
    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyRule(CopyRuleReqBO reqBO) throws ZTBusinessException {
        // Only the two table codes are checked; userId and name may be null, and a null userId
        // leaves each copied row's operId as it was read from the source.
        if (null == reqBO.getSourceTableCode() || null == reqBO.getTargetTableCode()) {
            throw new ZTBusinessException("入参不能为空");
        }
        //当目标表中存在绑定信息时删除
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        List<CleanruleRelationPO> cleanruleRelationPOList = new ArrayList<>();

        // Two queries find the target's existing rows: getList filtered on the target table code,
        // then getListByTableCode, whose failure message refers to column bindings. Each non-empty
        // result is deleted before anything is copied, so the copies replace rather than add to
        // the target's earlier bindings.
        cleanruleRelationPO.setTableCode(reqBO.getTargetTableCode());
        try {
            cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
        } catch (Exception e) {
            log.error("CopyRuleService========>查询表绑定清洗规则失败", e);
            throw new ZTBusinessException("查询表绑定清洗规则失败");
        }
        if (!CollectionUtils.isEmpty(cleanruleRelationPOList)) {
            deleteRuleRelation(cleanruleRelationPOList);
        }

        List<CleanruleRelationPO> cleanruleRelationPOList1 = new ArrayList<>();
        try {
            cleanruleRelationPOList1 = cleanruleRelationDao.getListByTableCode(reqBO.getTargetTableCode());
        } catch (Exception e) {
            log.error("CopyRuleService========>查询字段绑定清洗规则失败", e);
            throw new ZTBusinessException("查询字段绑定清洗规则失败");
        }
        if (!CollectionUtils.isEmpty(cleanruleRelationPOList1)) {
            deleteRuleRelation(cleanruleRelationPOList1);
        }

        //copy表级规则
        List<CleanruleRelationPO> tabaleRuleList = new ArrayList<>();

        CleanruleRelationPO cleanruleRelationPO1 = new CleanruleRelationPO();
        cleanruleRelationPO1.setTableCode(reqBO.getSourceTableCode());
        try {
            tabaleRuleList = cleanruleRelationDao.getList(cleanruleRelationPO1);
        } catch (Exception e) {
            log.error("CopyRuleService========>查询表绑定清洗规则失败", e);
            throw new ZTBusinessException("查询表绑定清洗规则失败");
        }

        if (!CollectionUtils.isEmpty(tabaleRuleList)) {
            // Each source row fetched is changed in place and then inserted as a new relation;
            // only tableCode and the audit fields change, and every other field is kept as read
            // from the source.
            for (CleanruleRelationPO relationPO : tabaleRuleList) {
                relationPO.setTableCode(reqBO.getTargetTableCode());
                relationPO.setUpdateTime(new Date());
                if (null != reqBO.getUserId()) {
                    relationPO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                relationPO.setOperName(reqBO.getName());
            }

            batchInsert(tabaleRuleList);

        }
        //copy字段级规则
        List<ColumnInfoPO> columnInfoPOList = new ArrayList<>();
        // The loop walks the target's columns, not the source's, so a target column with no
        // same-named source column gets no rules, and source columns absent from the target are
        // ignored.
        ColumnInfoPO columnInfoPO = new ColumnInfoPO();
        columnInfoPO.setTableCode(reqBO.getTargetTableCode());
        try {
            columnInfoPOList = columnInfoDao.getList(columnInfoPO);
        } catch (Exception e) {
            log.error("CopyRuleService========>查询目标表字段失败", e);
            throw new ZTBusinessException("查询目标表字段失败");
        }


        List<CleanruleRelationPO> allColumnRuleList = new ArrayList<>();
        for (ColumnInfoPO infoPO : columnInfoPOList) {
            ColumnInfoPO qryColumnInfoPO = new ColumnInfoPO();
            qryColumnInfoPO.setTableCode(reqBO.getSourceTableCode());
            // The lookup key is the source table code plus the target column's name. For example,
            // target column CUST_ID looks for CUST_ID in the source table, and a null result means
            // there is no match.
            qryColumnInfoPO.setColumnName(infoPO.getColumnName());
            ColumnInfoPO columnInfoPO1 = new ColumnInfoPO();
            try {
                columnInfoPO1 = columnInfoDao.getCorrespondingColumn(qryColumnInfoPO);
            } catch (Exception e) {
                log.error("QueryTableRuleConfigurationQuantityService========>查询目标表每个字段是否有源表的对应字段失败", e);
                throw new ZTBusinessException("查询目标表每个字段是否有源表的对应字段失败");
            }
            if (null != columnInfoPO1) {
                List<CleanruleRelationPO> columnRuleList = new ArrayList<>();
                //查询源表字段规则并拷贝到目标表规则
                CleanruleRelationPO cleanruleRelationPO2 = new CleanruleRelationPO();
                cleanruleRelationPO2.setColumnCode(columnInfoPO1.getColumnCode());
                try {
                    columnRuleList = cleanruleRelationDao.getList(cleanruleRelationPO2);
                } catch (Exception e) {
                    log.error("CopyRuleService========>查询表绑定清洗规则失败", e);
                    throw new ZTBusinessException("查询表绑定清洗规则失败");
                }


                // Only columnCode is re-pointed here, from the matched source column's code to the
                // target column's code; rows for all columns are gathered so that one batchInsert
                // covers them.
                for (CleanruleRelationPO relationPO : columnRuleList) {
                    relationPO.setColumnCode(infoPO.getColumnCode());

                    relationPO.setUpdateTime(new Date());
                    if (null != reqBO.getUserId()) {
                        relationPO.setOperId(String.valueOf(reqBO.getUserId()));
                    }
                    relationPO.setOperName(reqBO.getName());
                }
                allColumnRuleList.addAll(columnRuleList);
            }
        }
        // Skipping an empty list keeps insertBatch from being called with no rows, as happens when
        // no target column matched.
        if (!CollectionUtils.isEmpty(allColumnRuleList))
            batchInsert(allColumnRuleList);


    }

    /**
     * Deletes the given relations by their unid values in one deleteByIds call. The caller passes
     * only non-empty lists, and a DAO failure becomes ZTBusinessException so copyRule's
     * transaction rolls back.
     */
    public void deleteRuleRelation(List<CleanruleRelationPO> cleanruleRelationPOList) {
        List<Long> unidList = new ArrayList<>();
        for (CleanruleRelationPO cleanruleRelationPO : cleanruleRelationPOList) {
            Long unid = cleanruleRelationPO.getUnid();
            unidList.add(unid);
        }
        Long[] unids = unidList.toArray(new Long[unidList.size()]);
        try {
            cleanruleRelationDao.deleteByIds(unids);
        } catch (Exception e) {
            log.error("CopyRuleService========>批量删除绑定清洗规则失败", e);
            throw new ZTBusinessException("批量删除绑定清洗规则失败");
        }
    }

    /**
     * Inserts all given relations in one insertBatch call, turning any DAO failure into
     * ZTBusinessException so copyRule's transaction rolls back.
     */
    public void batchInsert(List<CleanruleRelationPO> cleanruleRelationPOList) {
        try {
            cleanruleRelationDao.insertBatch(cleanruleRelationPOList);
        } catch (Exception e) {
            log.error("CopyRuleService========>批量新增绑定清洗规则失败", e);
            throw new ZTBusinessException("批量新增绑定清洗规则失败");
        }
    }

}
