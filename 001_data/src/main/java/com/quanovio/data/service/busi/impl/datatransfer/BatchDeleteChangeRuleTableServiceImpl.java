/*
 * Deletes a batch of transformation rules named by mapping code. Every code is checked first: it
 * must exist, must not have status "2", and must resolve to a clean table whose name is collected.
 * Only after all checks pass are the head rows deleted in one call, followed by each code's join,
 * where and output column rows. A single log entry listing the collected table names comes last,
 * and a failure to record it throws a business exception.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnJoinRelationMapper;
import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.dao.SourceTableWhereInfoMapper;
import com.quanovio.data.datatransfer.BatchDeleteChangeRuleTableService;
import com.quanovio.data.datatransfer.bo.BatchDeleteChangeRuleTableReqBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 批量删除转换规则主表（映射编码列表[mappingCodeList]）
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchDeleteChangeRuleTableService.class)
public class BatchDeleteChangeRuleTableServiceImpl implements BatchDeleteChangeRuleTableService {
    private static final Logger log = LoggerFactory.getLogger(BatchDeleteChangeRuleTableServiceImpl.class);
    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;
    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;
    @Autowired
    private SourceTableWhereInfoMapper sourceTableWhereInfoMapper;
    @Autowired
    private ColumnJoinRelationMapper columnJoinRelationMapper;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;


    /**
     * 查询主表
     * 1：主表-Delete mappingCodeList
     * 2：输出列关联映射-Delete   mappingCodeList
     * 3：表与表之间的关联信息-Delete   mappingCodeList
     * 4：字段连接关系info-Delete   mappingCodeList
     * 5：记录操作日志
     */
    @Override
    public void batchDeleteChangeRuleTable(BatchDeleteChangeRuleTableReqBO reqBO) throws ZTBusinessException {
        //1.校验入参
        validateParam(reqBO);

        // Reassigned on every pass; only its table name is kept, in tableNameList.
        CleanTableInfoPO cleanTableInfoPO = null;
        List<String> tableNameList = new ArrayList<>();
        // An empty list passes validation, so no checks run here and the log names an empty list.
        for (Long mappingCode : reqBO.getMappingCodeList()) {
            //查询主表映射，判断是否为草稿状态
            ChangeRuleTablePO changeRuleTablePO = changeRuleTableMapper.selectByPrimaryKey(mappingCode);
            if (null == changeRuleTablePO) {
                throw new ZTBusinessException("转换规则不存在:" + mappingCode);
            }
            // Only status "2" blocks deletion. Any other status, including null, is allowed
            // through.
            if ("2".equals(changeRuleTablePO.getTableStatus())) {
                throw new ZTBusinessException("只有草稿状态的可以删除");
            }
            cleanTableInfoPO = new CleanTableInfoPO();
            // Any exception during the lookup, including a missing table whose name cannot be
            // read, is logged and rethrown as one business exception. This stops the batch before
            // anything is deleted.
            try {
                cleanTableInfoPO = cleanTableInfoDao.getModelById(changeRuleTablePO.getTableCode());
                tableNameList.add(cleanTableInfoPO.getTableName());
            } catch (Exception e) {
                log.error("BatchDeleteChangeRuleTableService========>qry查询清洗表失败", e);
                throw new ZTBusinessException("查询清洗表失败");
            }
        }
        // The array is sized to the list, so it holds exactly the requested codes in list order.
        Long[] mappingCodes = reqBO.getMappingCodeList().toArray(new Long[reqBO.getMappingCodeList().size()]);
        //1：主表-Delete mappingCodeList
        changeRuleTableMapper.deleteByIds(mappingCodes);
        // Child rows are removed per code after the head rows. Join rows go before the where rows
        // they were linked to by sourceWhereCode when inserted.
        for (Long mappingCode : reqBO.getMappingCodeList()) {
            //4：字段连接关系info-Delete   mappingCodeList
            columnJoinRelationMapper.deleteByMappingCode(mappingCode);
            //3：表与表之间的关联信息-Delete   mappingCodeList
            sourceTableWhereInfoMapper.deleteByMappingCode(mappingCode);
            //2：输出列关联映射-Delete   mappingCodeList
            outputColumnRelationMapper.deleteByMappingCode(mappingCode);
        }

        //5：记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Copies the request's same-named properties, such as the operator fields, into the log
        // request.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("D");//(A-->表示新增/N-->表示变更前数据/Y-->表示变更后数据/D-->表示删除)
        // The list renders with brackets, e.g. names "orders" and "users" give "删除:[orders,
        // users]转换规则配置表".
        swapInsertOperLogReqBO.setOperContent("删除:" + tableNameList + "转换规则配置表");
        swapInsertOperLogReqBO.setOperMode("转换规则配置");
        log(swapInsertOperLogReqBO);
    }

    /**
     * 1.校验入参
     */

    private void validateParam(BatchDeleteChangeRuleTableReqBO reqBO) {
        // Only a null list is rejected; an empty list passes.
        if (null == reqBO.getMappingCodeList()) {
            throw new ZTBusinessException("必传参数表映射编码列表【mappingCodeList】为空");
        }
    }

    /**
     * Treats only response code "0" as success; any other value, including null, throws a business
     * exception after the deletes have already been issued.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
