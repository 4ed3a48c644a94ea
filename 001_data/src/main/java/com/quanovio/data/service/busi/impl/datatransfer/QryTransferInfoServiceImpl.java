/*
 * Builds the full description of one transfer rule for display, starting from the rule row found
 * by the request's mapping code. The rule row gives the target table. Each source-table relation
 * under the mapping becomes one entry, carrying its join-column pairs and the table it links to.
 * Each output-column lineage row becomes one entry with its source and target details. Table and
 * column details come from cleanTableInfoDao and columnInfoDao, and an exception from those
 * lookups is logged and rethrown as ZTBusinessException, which aborts the whole query. The source
 * list is then reordered so that the relation with a blank join type (the master side) comes
 * first.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.ColumnJoinRelationMapper;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.dao.SourceColumnSelfDefineInfoDao;
import com.quanovio.data.dao.SourceTableWhereInfoMapper;
import com.quanovio.data.datatransfer.QryTransferInfoService;
import com.quanovio.data.datatransfer.bo.ColumnJoinRelationBO;
import com.quanovio.data.datatransfer.bo.ColumnMappingBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferInfoRspBO;
import com.quanovio.data.datatransfer.bo.SourceTableInfoRspBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.ColumnJoinRelationPO;
import com.quanovio.data.po.OutputColumnRelationPO;
import com.quanovio.data.po.SourceColumnSelfDefineInfoPO;
import com.quanovio.data.po.SourceTableWhereInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Desc 查询转换任务详细信息 接口
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTransferInfoService.class)
public class QryTransferInfoServiceImpl implements QryTransferInfoService {

    private static final Logger log = LoggerFactory.getLogger(QryTransferInfoServiceImpl.class);

    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;
    @Autowired
    private SourceTableWhereInfoMapper sourceTableWhereInfoMapper;
    @Autowired
    private ColumnJoinRelationMapper columnJoinRelationMapper;
    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private SourceColumnSelfDefineInfoDao sourceColumnSelfDefineInfoDao;

    /**
     * Runs in three stages: resolve the rule and its target table, build the source-table list,
     * then build the column lineage list. If the rule row is missing, the dereference inside the
     * first try block fails and is reported the same way as a failed table lookup.
     */
    @Override
    public QryTransferInfoRspBO qryTransferInfo(QryTransferInfoReqBO qryTransferInfoReqBO) throws ZTBusinessException {
        // 出参
        QryTransferInfoRspBO qryTransferInfoRspBO = new QryTransferInfoRspBO();
        // 来源信息
        List<SourceTableInfoRspBO> sourceTableInfoBOList = new ArrayList<>();
        // 字段血缘关系
        List<ColumnMappingBO> columnMappingBOList = new ArrayList<>();
        // 转换规则表信息
        ChangeRuleTablePO changeRuleTablePO = changeRuleTableMapper.selectByPrimaryKey(qryTransferInfoReqBO.getMappingCode());
        // Declared outside the try so it stays usable after the lookup; the catch always throws,
        // so it is assigned by the time it is read.
        CleanTableInfoPO cleanTableInfoPO;
        try {
            // 根据目标表编码查询目标表信息
            cleanTableInfoPO = cleanTableInfoDao.getModelById(changeRuleTablePO.getTableCode());
        } catch (Exception e) {
            log.error("QryTransferInfoService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
            throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
        }
        // The mapping code is echoed from the request, while the relation query below uses the
        // rule row's own mapping code and the lineage query uses the request's again.
        qryTransferInfoRspBO.setMappingCode(qryTransferInfoReqBO.getMappingCode());                                 // 血缘关系编码---用于挂接表和字段的操作符
        qryTransferInfoRspBO.setTargetDatabaseCode(cleanTableInfoPO.getDatabaseCode());                             // 目标表所属数据库编码
        qryTransferInfoRspBO.setTargetServerName(cleanTableInfoPO.getDatabaseName());                               // 所属数据源
        qryTransferInfoRspBO.setTargetTableCode(cleanTableInfoPO.getTableCode());                                   // 目标表编码
        qryTransferInfoRspBO.setTargetTableName(cleanTableInfoPO.getTableName());                                   // 目标表名称
        qryTransferInfoRspBO.setTargetTableDesc(cleanTableInfoPO.getTableDesc());                                   // 目标表说明
        // The partition comes from the rule row, not from the target table record.
        qryTransferInfoRspBO.setPartitionColumn(changeRuleTablePO.getPartitionInfo());                              // 分区字段

        // 查询该血缘关系编码下所有的表关系
        List<SourceTableWhereInfoPO> sourceTableWhereInfoPOList = sourceTableWhereInfoMapper.getColumnJoinRelationListByMappingCode(changeRuleTablePO.getMappingCode());
        // Each relation row yields exactly one SourceTableInfoRspBO, in the order the mapper
        // returns them, until the reordering step below.
        for (SourceTableWhereInfoPO sourceTableWhereInfoPO : sourceTableWhereInfoPOList) {
            SourceTableInfoRspBO sourceTableInfoRspBO = new SourceTableInfoRspBO();
            CleanTableInfoPO cleanTableInfoPO1;
            try {
                // 根据来源表编码查询来源表信息
                cleanTableInfoPO1 = cleanTableInfoDao.getModelById(sourceTableWhereInfoPO.getSourceTableCode());
            } catch (Exception e) {
                log.error("QryTransferInfoService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
                throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
            }
            // 如果有子表,查询表的join字段关系
            ColumnJoinRelationPO columnJoinRelationPO = new ColumnJoinRelationPO();
            // The probe object carries only the relation's where code, so the result holds every
            // join-column pair of this relation.
            columnJoinRelationPO.setSourceWhereCode(sourceTableWhereInfoPO.getSourceWhereCode());
            List<ColumnJoinRelationPO> columnJoinRelationPOList = columnJoinRelationMapper.getList(columnJoinRelationPO);
            List<ColumnJoinRelationBO> columnJoinRelationBOList = new ArrayList<>();
            // With no pairs the relation still gets an empty list rather than null, because the
            // list is created before this check.
            if (!CollectionUtils.isEmpty(columnJoinRelationPOList)) {
                for (ColumnJoinRelationPO columnJoinRelationPO1 : columnJoinRelationPOList) {
                    ColumnJoinRelationBO columnJoinRelationBO = new ColumnJoinRelationBO();
                    ColumnInfoPO columnInfoPO;
                    ColumnInfoPO columnInfoPO1;
                    try {
                        // Both ends of each pair are resolved by column code; a failure on either
                        // one aborts the whole query.
                        columnInfoPO = columnInfoDao.getModelById(columnJoinRelationPO1.getSmallColumnCode());
                        columnInfoPO1 = columnInfoDao.getModelById(columnJoinRelationPO1.getSourceColumnCode());
                    } catch (Exception e) {
                        log.error("QryTransferInfoService========>qry\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25", e);
                        throw new ZTBusinessException("\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25");
                    }
                    columnJoinRelationBO.setSmallColumnCode(columnJoinRelationPO1.getSmallColumnCode());        // join字段编码
                    columnJoinRelationBO.setSmallColumnName(columnInfoPO.getColumnName());                      // join字段名称
                    columnJoinRelationBO.setSmallColumnDesc(columnInfoPO.getColumnDesc());                      // join字段说明
                    columnJoinRelationBO.setSourceColumnCode(columnJoinRelationPO1.getSourceColumnCode());      // 关联字段编码
                    columnJoinRelationBO.setSourceColumnName(columnInfoPO1.getColumnName());                    // 关联字段名称
                    columnJoinRelationBO.setSourceColumnDesc(columnInfoPO1.getColumnDesc());                    // 关联字段说明
                    columnJoinRelationBOList.add(columnJoinRelationBO);
                }
            }
            // 赋值主表别名
            if (StringUtils.isNotBlank(sourceTableWhereInfoPO.getMasterTableAlias())) {   // 主表别名不为空,查询主表关系关联的表的编码和名称
                SourceTableWhereInfoPO sourceTableWhereInfoPOQry = new SourceTableWhereInfoPO();
                sourceTableWhereInfoPOQry.setMappingCode(sourceTableWhereInfoPO.getMappingCode());
                sourceTableWhereInfoPOQry.setSourceTableAlias(sourceTableWhereInfoPO.getMasterTableAlias());
                // If no relation carries that alias, the null result is dereferenced inside the
                // next try block and surfaces as the same business exception.
                SourceTableWhereInfoPO sourceTableWhereInfoPO1 = sourceTableWhereInfoMapper.getModelBy(sourceTableWhereInfoPOQry);
                CleanTableInfoPO cleanTableInfoPO2;
                try {
                    cleanTableInfoPO2 = cleanTableInfoDao.getModelById(sourceTableWhereInfoPO1.getSourceTableCode());
                } catch (Exception e) {
                    log.error("QryTransferInfoService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
                    throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
                }
                sourceTableInfoRspBO.setRelationTableCode(cleanTableInfoPO2.getTableCode());    // 关联表编码
                sourceTableInfoRspBO.setRelationTableName(cleanTableInfoPO2.getTableName());    // 关联表名称
            }
            sourceTableInfoRspBO.setSourceDatabaseCode(cleanTableInfoPO1.getDatabaseCode());   // 来源表所属数据库编码
            sourceTableInfoRspBO.setSourceServerName(cleanTableInfoPO1.getDatabaseName());       // 来源表所属数据源/ 服务器名称
            sourceTableInfoRspBO.setSourceTableCode(cleanTableInfoPO1.getTableCode());         // 来源表编码
            sourceTableInfoRspBO.setSourceTableName(cleanTableInfoPO1.getTableName());           // 来源表名称
            sourceTableInfoRspBO.setSourceTableDesc(cleanTableInfoPO1.getTableDesc());             // 来源表说明
            sourceTableInfoRspBO.setSourceTableAlias(sourceTableWhereInfoPO.getSourceTableAlias());  // 表别名
            sourceTableInfoRspBO.setPartitionColumn(sourceTableWhereInfoPO.getPartitionInfo());   // 分区字段
            sourceTableInfoRspBO.setWhereInfo(sourceTableWhereInfoPO.getWhereInfo());             // 筛选条件
            sourceTableInfoRspBO.setJoinType(sourceTableWhereInfoPO.getJoinType());               // 关联类型
            sourceTableInfoRspBO.setMasterTableAlias(sourceTableWhereInfoPO.getMasterTableAlias());// 主表别名
            // Always set, even when empty, so callers can iterate without a null check.
            sourceTableInfoRspBO.setColumnJoinRelationBOList(columnJoinRelationBOList);             // 关联字段关系
            sourceTableInfoBOList.add(sourceTableInfoRspBO);
        }

        // 遍历所有来源表信息的BO集合,判断关联方式是否为<空>,将为空的位置置为第一个位置(主侧)
        int index = 0;
        for (int i = 0; i < sourceTableInfoBOList.size(); i++) {
            if (StringUtils.isBlank(sourceTableInfoBOList.get(i).getJoinType())) {
                index = i;
                break;
            }
        }
        // A swap moves the former first element to the found position, so the other entries keep
        // their places.
        if (index != 0) {
            Collections.swap(sourceTableInfoBOList, index, 0);
        }


        // 查询该血缘编码下所有字段的血缘关系
        List<OutputColumnRelationPO> outputColumnRelationPOList = outputColumnRelationMapper.getListByMappingCode(qryTransferInfoReqBO.getMappingCode());
        for (OutputColumnRelationPO outputColumnRelationPO : outputColumnRelationPOList) {
            ColumnMappingBO columnMappingBO = new ColumnMappingBO();
            CleanTableInfoPO cleanTableInfoPO2;
            try {
                // 如果来源表编码不是0 证明是直接映射模式
                if (null != outputColumnRelationPO.getSourceTableCode() && 0 != outputColumnRelationPO.getSourceTableCode()) {
                    CleanTableInfoPO cleanTableInfoPO1 = cleanTableInfoDao.getModelById(outputColumnRelationPO.getSourceTableCode());
                    columnMappingBO.setSourceTableCode(cleanTableInfoPO1.getTableCode());              // 来源表编码
                    columnMappingBO.setSourceTableName(cleanTableInfoPO1.getTableName());              // 来源表名称
                    columnMappingBO.setSourceTableAlias(outputColumnRelationPO.getSourceTableAlias()); // 来源表别名
                }

                // 根据目标表编码查询目标表信息
                cleanTableInfoPO2 = cleanTableInfoDao.getModelById(outputColumnRelationPO.getTargetTableCode());
            } catch (Exception e) {
                log.error("QryTransferInfoService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
                throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
            }

            ColumnInfoPO columnInfoPO2;
            try {
                // 如果来源表编码不是0 证明是直接映射模式
                if (null != outputColumnRelationPO.getSourceTableCode() && 0 != outputColumnRelationPO.getSourceTableCode()) {
                    ColumnInfoPO columnInfoPO1 = columnInfoDao.getModelById(outputColumnRelationPO.getSourceColumnCode());
                    columnMappingBO.setSourceColumnCode(columnInfoPO1.getColumnCode());      // 来源字段编码
                    columnMappingBO.setSourceColumnName(columnInfoPO1.getColumnName());      // 来源字段名
                    columnMappingBO.setSourceColumnDesc(columnInfoPO1.getColumnDesc());      // 来源字段名中文说明
                    columnMappingBO.setSourceColumnType(columnInfoPO1.getColumnType());      // 来源字段名数据类型
                }

                // 目标表字段信息
                columnInfoPO2 = columnInfoDao.getModelById(outputColumnRelationPO.getTargetColumnCode());
            } catch (Exception e) {
                log.error("QryTransferInfoService========>qry\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25", e);
                throw new ZTBusinessException("\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25");
            }

            // 存在自定义转换规则编码时,查询自定义内容
            if (null != outputColumnRelationPO.getSourceTransCode()) {
                SourceColumnSelfDefineInfoPO sourceColumnSelfDefineInfoPO = sourceColumnSelfDefineInfoDao.selectByPrimaryKey(outputColumnRelationPO.getSourceTransCode());
                columnMappingBO.setSourceTransCode(outputColumnRelationPO.getSourceTransCode());              // 自定类自定义转换规则编码
                if (null != sourceColumnSelfDefineInfoPO) {
                    columnMappingBO.setSelfDefineContent(sourceColumnSelfDefineInfoPO.getSelfDefineContent());      // 自定义内容
                }
            }
            // Target fields are filled for every row from the two lookups above.
            columnMappingBO.setTargetTableCode(cleanTableInfoPO2.getTableCode());    // 目标表编码
            columnMappingBO.setTargetTableName(cleanTableInfoPO2.getTableName());    // 目标表名
            columnMappingBO.setTargetColumnCode(columnInfoPO2.getColumnCode());      // 目标字段编码
            columnMappingBO.setTargetColumnName(columnInfoPO2.getColumnName());      // 目标字段名称
            columnMappingBO.setTargetColumnDesc(columnInfoPO2.getColumnDesc());      // 目标字段说明
            columnMappingBO.setTargetColumnType(columnInfoPO2.getColumnType());      // 目标字段数据类型
            columnMappingBO.setSort(outputColumnRelationPO.getSort());               // 字段排序

            columnMappingBOList.add(columnMappingBO);
        }
        // Both lists are attached only after all lookups succeed, so a failure never returns a
        // partial response.
        qryTransferInfoRspBO.setSourceTableInfoBOList(sourceTableInfoBOList);       // 来源表信息集合
        qryTransferInfoRspBO.setColumnMappingBOList(columnMappingBOList);           // 字段血缘关系集合
        return qryTransferInfoRspBO;
    }


}
