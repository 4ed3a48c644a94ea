/*
 * Stores a new transformation rule in one transaction. A freshly generated mapping code ties all
 * of its rows together: output column relations (with optional self-defined content rows), one
 * where row per source table with its join rows, and finally the rule head row. Source tables are
 * written in two passes, because master aliases can only be resolved once every where row exists.
 * Flag "1" starts a new rule at version 1.0 and creates its dispatch task. Any other flag reuses
 * the request's task code and derives the version from the earlier head row named by
 * reqBO.getMappingCode(). An operation log entry that fails to record aborts the whole save.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.ColumnJoinRelationMapper;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.dao.SourceColumnSelfDefineInfoDao;
import com.quanovio.data.dao.SourceTableWhereInfoMapper;
import com.quanovio.data.datatransfer.AddTransferService;
import com.quanovio.data.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferRspBO;
import com.quanovio.data.datatransfer.bo.ColumnJoinRelationBO;
import com.quanovio.data.datatransfer.bo.ColumnMappingBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.SourceTableInfoBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.ColumnJoinRelationPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.OutputColumnRelationPO;
import com.quanovio.data.po.SourceColumnSelfDefineInfoPO;
import com.quanovio.data.po.SourceTableWhereInfoPO;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddTransferService.class)
public class AddTransferServiceImpl implements AddTransferService {

    private static final Logger log = LoggerFactory.getLogger(AddTransferServiceImpl.class);

    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;

    @Autowired
    private SourceTableWhereInfoMapper sourceTableWhereInfoMapper;

    @Autowired
    private ColumnJoinRelationMapper columnJoinRelationMapper;

    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SourceColumnSelfDefineInfoDao sourceColumnSelfDefineInfoDao;

    /**
     * 新增转换规则
     * insert  AddTransferReqBO
     *
     * @param reqBO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddTransferRspBO addTransfer(AddTransferReqBO reqBO) throws ZTBusinessException {
        AddTransferRspBO rspBO = new AddTransferRspBO();
        //新增流程
        //1：获取生成的主表（表映射配置的）映射编码
        //2：新增输出列关联映射
        //3：新增数据源表与where关联信息
        //4：新增字段关联条件信息
        //5：新增转换规则主表（表映射配置的）
        //7：插入到清洗任务调度表

        Long mappingCode = CodeUtil.generateMappingCode();

        // Both request fields are JSON array strings. The parsed source table list is read by
        // three separate loops below: alias lookup, where inserts and master alias resolution.
        List<ColumnMappingBO> columnMappingBOList = JSON.parseArray(reqBO.getColumnMappingBOList(), ColumnMappingBO.class);
        List<SourceTableInfoBO> sourceTableInfoBOList = JSON.parseArray(reqBO.getSourceTableInfoBOList(), SourceTableInfoBO.class);
        //新增输出列关联映射
        for (ColumnMappingBO columnMappingBO : columnMappingBOList) {
            OutputColumnRelationPO outputColumnRelationPO = new OutputColumnRelationPO();
            outputColumnRelationPO.setMappingCode(mappingCode);
            outputColumnRelationPO.setTargetTableCode(columnMappingBO.getTargetTableCode());
            outputColumnRelationPO.setTargetColumnCode(columnMappingBO.getTargetColumnCode());
            outputColumnRelationPO.setTargetColumnName(columnMappingBO.getTargetColumnName());
            outputColumnRelationPO.setSourceTableCode(columnMappingBO.getSourceTableCode());
            outputColumnRelationPO.setSourceColumnCode(columnMappingBO.getSourceColumnCode());
            outputColumnRelationPO.setSourceColumnName(columnMappingBO.getSourceColumnName());
            //如果不为空，插入到自定义字段表，返回主键，放到outputColumnRelationPO.setSourceTransCode中
            if (StringUtils.isNotBlank(columnMappingBO.getSelfDefineContent())) {
                SourceColumnSelfDefineInfoPO sourceColumnSelfDefineInfoPO = new SourceColumnSelfDefineInfoPO();
                // The code is generated before the insert, so the same value can be copied onto
                // the output relation afterwards without relying on a database-generated key.
                sourceColumnSelfDefineInfoPO.setSourceTransCode(CodeUtil.generateSourceTransCode());
                sourceColumnSelfDefineInfoPO.setSelfDefineType("2");
                sourceColumnSelfDefineInfoPO.setSelfDefineContent(columnMappingBO.getSelfDefineContent());
                sourceColumnSelfDefineInfoDao.insert(sourceColumnSelfDefineInfoPO);
                outputColumnRelationPO.setSourceTransCode(sourceColumnSelfDefineInfoPO.getSourceTransCode());
            }
            outputColumnRelationPO.setSort(columnMappingBO.getSort());

            // Finds the alias by matching sourceTableCode against every source table. If none
            // match, the alias stays unset; if several match, the last one wins. Example: a column
            // from table 101, with source tables [101→"a", 102→"b"], gets alias "a".
            sourceTableInfoBOList.forEach(item -> {
                if (null != columnMappingBO.getSourceTableCode() && columnMappingBO.getSourceTableCode().equals(item.getSourceTableCode())) {
                    outputColumnRelationPO.setSourceTableAlias(item.getSourceTableAlias());
                }
            });

            outputColumnRelationMapper.insert(outputColumnRelationPO);
        }

        //新增数据源表与where关联信息
        for (SourceTableInfoBO sourceTableInfoBO : sourceTableInfoBOList) {
            //4：新增字段关联条件信息
            Long sourceWhereCode = CodeUtil.generateSourceWhereCode();
            // A fresh sourceWhereCode per source table is the key that links its join rows to this
            // where row, since the join rows carry no mapping code.
            SourceTableWhereInfoPO sourceTableWhereInfoPO = new SourceTableWhereInfoPO();
            sourceTableWhereInfoPO.setSourceWhereCode(sourceWhereCode);
            sourceTableWhereInfoPO.setMappingCode(mappingCode);
            sourceTableWhereInfoPO.setSourceTableCode(sourceTableInfoBO.getSourceTableCode());
            sourceTableWhereInfoPO.setSourceTableAlias(sourceTableInfoBO.getSourceTableAlias());
            sourceTableWhereInfoPO.setPartitionInfo(sourceTableInfoBO.getPartitionColumn());
            sourceTableWhereInfoPO.setWhereInfo(sourceTableInfoBO.getWhereInfo());
            sourceTableWhereInfoPO.setJoinType(sourceTableInfoBO.getJoinType());
            // This request value is only the starting point; the second pass below overwrites it
            // for tables that name a relation table.
            sourceTableWhereInfoPO.setMasterTableAlias(sourceTableInfoBO.getMasterTableAlias());
            //新增
            sourceTableWhereInfoMapper.insert(sourceTableWhereInfoPO);
            //5：新增字段连接关系info
            List<ColumnJoinRelationBO> columnJoinRelationBOList = JSON.parseArray(sourceTableInfoBO.getColumnJoinRelationBOList(), ColumnJoinRelationBO.class);
            // isEmpty covers both null and an empty list, so a source table without join relations
            // simply inserts none.
            if (!CollectionUtils.isEmpty(columnJoinRelationBOList)) {
                for (ColumnJoinRelationBO columnJoinRelationBO : columnJoinRelationBOList) {
                    ColumnJoinRelationPO columnJoinRelationPO = new ColumnJoinRelationPO();
                    columnJoinRelationPO.setSourceWhereCode(sourceWhereCode);
                    columnJoinRelationPO.setSourceColumnCode(columnJoinRelationBO.getSourceColumnCode());
                    columnJoinRelationPO.setSourceColumnName(columnJoinRelationBO.getSourceColumnName());
                    columnJoinRelationPO.setSmallColumnCode(columnJoinRelationBO.getSmallColumnCode());
                    columnJoinRelationPO.setSmallColumnName(columnJoinRelationBO.getSmallColumnName());
                    columnJoinRelationMapper.insert(columnJoinRelationPO);
                }

            }
        }
        //修改sourceTableInfoBO的masterTableAlias
        for (SourceTableInfoBO sourceTableInfoBO : sourceTableInfoBOList) {
            // This pass runs only after every where row is inserted, so a relation table can be
            // found whether it appears earlier or later in the list. A null or 0 relation code
            // means no relation. Example: table 102 with relationTableCode 101 reads the where row
            // (mappingCode, 101) and copies its alias "a" into row (mappingCode, 102) as master
            // alias.
            if (null != sourceTableInfoBO.getRelationTableCode() && 0 != sourceTableInfoBO.getRelationTableCode()) {
                SourceTableWhereInfoPO qryPO = new SourceTableWhereInfoPO();
                qryPO.setMappingCode(mappingCode);
                qryPO.setSourceTableCode(sourceTableInfoBO.getRelationTableCode());
                // The lookup is keyed by the new mapping code, so it only sees rows inserted above
                // in this call.
                SourceTableWhereInfoPO sourceTableWhereInfoPO = sourceTableWhereInfoMapper.getModelBy(qryPO);

                SourceTableWhereInfoPO updatePO = new SourceTableWhereInfoPO();
                updatePO.setSourceTableCode(sourceTableInfoBO.getSourceTableCode());
                updatePO.setMappingCode(mappingCode);
                updatePO.setMasterTableAlias(sourceTableWhereInfoPO.getSourceTableAlias());
                sourceTableWhereInfoMapper.updateByMappingCodeAndSourceTableCode(updatePO);
            }
        }
        //新增转换规则主表（表映射配置的）
        Long taskCode;
        // Flag "1" means a brand-new rule and gets a generated task code. Any other flag,
        // including null, keeps the task code sent in the request.
        if ("1".equals(reqBO.getFlag())) {
            taskCode = CodeUtil.generateTaskCode();
        } else {
            taskCode = reqBO.getTaskCode();
        }
        ChangeRuleTablePO changeRuleTablePO = new ChangeRuleTablePO();
        changeRuleTablePO.setMappingCode(mappingCode);
        changeRuleTablePO.setTaskCode(taskCode);
        changeRuleTablePO.setTableCode(reqBO.getTargetTableCode());
        changeRuleTablePO.setPartitionInfo(reqBO.getPartitionColumn());
        // Every branch below stores status "1" as well, so the new head row is always saved with
        // this status.
        changeRuleTablePO.setTableStatus("1");//暂存
        changeRuleTablePO.setUpdateTime(new Date());
        if (null != reqBO.getUserId()) {
            changeRuleTablePO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        changeRuleTablePO.setOperName(reqBO.getName());

        if ("1".equals(reqBO.getFlag())) {
            changeRuleTablePO.setRuleVersion(1.0D);
        } else {
            //如果原规则状态为2则版本号+0.1
            ChangeRuleTablePO changeRuleTablePO1 = changeRuleTableMapper.selectByPrimaryKey(reqBO.getMappingCode());

            // Submit and stash compute the same values. Only an earlier status of "2" raises the
            // version by 0.1 and records the old version as sourceVersion. Example: earlier
            // version 1.0 with status "2" gives version 1.1 and source version 1.0. With any other
            // status, both versions are copied unchanged.
            if (reqBO.getIsSubmit()) {//提交
                if ("2".equals(changeRuleTablePO1.getTableStatus())) {
                    changeRuleTablePO.setRuleVersion(changeRuleTablePO1.getRuleVersion() + 0.1);
                    changeRuleTablePO.setSourceVersion(changeRuleTablePO1.getRuleVersion());
                    changeRuleTablePO.setTableStatus("1");
                } else {
                    changeRuleTablePO.setRuleVersion(changeRuleTablePO1.getRuleVersion());
                    changeRuleTablePO.setTableStatus("1");
                    changeRuleTablePO.setSourceVersion(changeRuleTablePO1.getSourceVersion());
                }
            } else {//暂存
                if ("2".equals(changeRuleTablePO1.getTableStatus())) {
                    changeRuleTablePO.setRuleVersion(changeRuleTablePO1.getRuleVersion() + 0.1);
                    changeRuleTablePO.setTableStatus("1");
                    changeRuleTablePO.setSourceVersion(changeRuleTablePO1.getRuleVersion());
                } else {
                    changeRuleTablePO.setRuleVersion(changeRuleTablePO1.getRuleVersion());
                    changeRuleTablePO.setSourceVersion(changeRuleTablePO1.getSourceVersion());
                    changeRuleTablePO.setTableStatus("1");
                }
            }
            // When the earlier rule had status "2", the existing dispatch task is moved to the new
            // rule version. The selective update is given only the task code and version.
            if ("2".equals(changeRuleTablePO1.getTableStatus())) {
                DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
                dispatchTaskInfoPO.setTaskCode(reqBO.getTaskCode());
                dispatchTaskInfoPO.setRuleConfVersion(changeRuleTablePO.getRuleVersion());//调度任务的规则版本在发布后与规则版本一致
                dispatchTaskInfoDao.updateByPrimaryKeySelective(dispatchTaskInfoPO);
            }
        }

        // Inserted only after the version fields are settled; the fresh mapping code makes this a
        // new row rather than a replacement.
        changeRuleTableMapper.insert(changeRuleTablePO);
        //判断是否新增还是更新，如果是新增需要插入数据到DispatchTaskInfoPO，
        //插入到清洗任务调度表
        if ("1".equals(reqBO.getFlag())) {
            DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
            //默认启动状态为1
            dispatchTaskInfoPO.setTaskSubType("1");
            dispatchTaskInfoPO.setTaskName(reqBO.getTargetTableName() + "_20_" + dispatchTaskInfoPO.getTaskSubType());
            // The task reuses the code already stored on the head row, so the rule and its
            // dispatch task share one task code.
            dispatchTaskInfoPO.setTaskCode(changeRuleTablePO.getTaskCode());
            dispatchTaskInfoPO.setRuleConfVersion(1.0d);
            dispatchTaskInfoPO.setTaskBigType("20");
            dispatchTaskInfoPO.setTableCode(reqBO.getTargetTableCode());
            dispatchTaskInfoPO.setTaskStatus("1");
            dispatchTaskInfoDao.insert(dispatchTaskInfoPO);
        }

        //记录操作日志
        if (!"2".equals(reqBO.getFlag())) {
            SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
            // Copies the request's same-named properties, such as the operator details, into the
            // log request before the fixed fields are set.
            BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
            swapInsertOperLogReqBO.setOperType("A");
            swapInsertOperLogReqBO.setOperContent("新增:[" + reqBO.getTargetTableName() + "]转换规则");
            swapInsertOperLogReqBO.setOperMode("转换规则配置");
            log(swapInsertOperLogReqBO);
        }
        // The response carries the new mapping code and the task code actually stored, whether
        // generated or taken from the request.
        rspBO.setMappingCode(mappingCode);
        rspBO.setTaskCode(changeRuleTablePO.getTaskCode());

        return rspBO;
    }

    /**
     * Any response code other than "0", including null, throws a business exception. Because the
     * callers roll back on any exception, a failed log entry undoes the whole save.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
