/*
 * Edits a transfer rule by writing it again through addTransferService with flag "2". It then
 * deletes the rows stored under the request's mapping code: join relations, where conditions,
 * output column relations, the rule table row and self-defined source columns. An operation log
 * entry comes last, and the response carries the task and mapping codes returned by the add step.
 * The method runs in one transaction that rolls back on any exception, so a failed delete or log
 * write also undoes the re-add.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.ColumnJoinRelationMapper;
import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.dao.SourceColumnSelfDefineInfoDao;
import com.quanovio.data.dao.SourceTableWhereInfoMapper;
import com.quanovio.data.datatransfer.AddTransferService;
import com.quanovio.data.datatransfer.UpdateTransferService;
import com.quanovio.data.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = UpdateTransferService.class)
public class UpdateTransferServiceImpl implements UpdateTransferService {

    private final static Logger log = LoggerFactory.getLogger(UpdateTransferServiceImpl.class);

    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;
    @Autowired
    private SourceTableWhereInfoMapper sourceTableWhereInfoMapper;
    @Autowired
    private ColumnJoinRelationMapper columnJoinRelationMapper;
    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;
    @Autowired
    private AddTransferService addTransferService;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private SourceColumnSelfDefineInfoDao sourceColumnSelfDefineInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public UpdateTransferRspBO updateTransfer(UpdateTransferReqBO reqBO) throws ZTBusinessException {
        UpdateTransferRspBO rspBO = new UpdateTransferRspBO();

        AddTransferReqBO addTransferReqBO = new AddTransferReqBO();
        BeanUtils.copyProperties(reqBO, addTransferReqBO);
        // Besides the copied properties, addTransfer gets flag "2" and explicitly receives the
        // request's mapping code, task code and submit flag.
        addTransferReqBO.setFlag("2");
        addTransferReqBO.setMappingCode(reqBO.getMappingCode());
        addTransferReqBO.setTaskCode(reqBO.getTaskCode());
        addTransferReqBO.setIsSubmit(reqBO.getIsSubmit());

        // The add runs before the deletes, and its returned codes, not the request's, are what the
        // response carries.
        AddTransferRspBO addTransferRspBO = addTransferService.addTransfer(addTransferReqBO);

        // Every delete is keyed by the request's mapping code; the rule table row is removed by
        // primary key using that same code.
        columnJoinRelationMapper.deleteByMappingCode(reqBO.getMappingCode());
        sourceTableWhereInfoMapper.deleteByMappingCode(reqBO.getMappingCode());
        outputColumnRelationMapper.deleteByMappingCode(reqBO.getMappingCode());
        changeRuleTableMapper.deleteByPrimaryKey(reqBO.getMappingCode());
        sourceColumnSelfDefineInfoDao.deleteByMappingCode(reqBO.getMappingCode());


        //log日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // The log request starts as a copy of the edit request and is then given type "M", content
        // naming the target table, and the operation mode.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        swapInsertOperLogReqBO.setOperContent("编辑:[" + reqBO.getTargetTableName() + "]转换规则");
        swapInsertOperLogReqBO.setOperMode("转换规则配置");
        log(swapInsertOperLogReqBO);

        rspBO.setTaskCode(addTransferRspBO.getTaskCode());
        rspBO.setMappingCode(addTransferRspBO.getMappingCode());
        return rspBO;
    }

    /**
     * Inserts the log entry and throws ZTBusinessException on any response code other than "0",
     * which rolls back the whole edit made in updateTransfer.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
