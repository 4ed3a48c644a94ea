/*
 * Deletes clean tables logically. For each requested table code it reads the clean-state record
 * and the table record, and only when the state's table status is "1" or "2" does it set the table
 * record's status to "0". Any other status aborts the whole call with a business exception.
 * Because the method is transactional and rolls back on any exception, status changes already made
 * for earlier codes in the same request are undone. After the loop, an operation-log entry listing
 * the collected table names is written through the log service.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.DeleteCleanTableReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.DeleteCleanTableService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * ClassName: DeleteCleanTableServiceImpl
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = DeleteCleanTableService.class)
public class DeleteCleanTableServiceImpl implements DeleteCleanTableService {

    private static final Logger log = LoggerFactory.getLogger(DeleteCleanTableServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCleanTable(DeleteCleanTableReqBO reqBO) throws ZTBusinessException {
        // Each name is added before its status is checked. A null or empty code list skips the
        // loop but still writes a log entry, whose content then reads 删除表:[[]] because the list's
        // own toString adds a second pair of brackets.
        List<String> tableNameList = new ArrayList<>();
        //表编码有值
        if (!CollectionUtils.isEmpty(reqBO.getTableCodes())) {
            for (Long tableCode : reqBO.getTableCodes()) {
                CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
                CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
                try {
                    CleanStateInfoPO cleanStateInfoPO1 = new CleanStateInfoPO();
                    cleanStateInfoPO1.setTableCode(tableCode);
                    // The state record is found through a probe object holding only the table
                    // code, while the table record is fetched by id. Any exception here, including
                    // one from getTableName, is rethrown as the generic query error, and the cause
                    // appears only in the log.
                    cleanStateInfoPO = cleanStateInfoMapper.getModelBy(cleanStateInfoPO1);
                    cleanTableInfoPO = cleanTableInfoDao.getModelById(tableCode);
                    tableNameList.add(cleanTableInfoPO.getTableName());
                } catch (Exception e) {
                    log.error("DeleteCleanTableService========>qry查询清洗表失败", e);
                    throw new ZTBusinessException("查询清洗表失败");
                }
                // Status "1" or "2" passes, while "3" or a null status falls to the exception,
                // since the constant-first equals never throws on a null value.
                if ("1".equals(cleanStateInfoPO.getTableStatus()) || "2".equals(cleanStateInfoPO.getTableStatus())) {
                    // The update uses a fresh PO that carries only the code and the new status,
                    // not the fetched record.
                    CleanTableInfoPO updatePO = new CleanTableInfoPO();
                    updatePO.setTableCode(tableCode);
                    updatePO.setTableStatus("0");
                    try {
                        //修改表的状态为已删除
                        cleanTableInfoDao.updateById(updatePO);
                    } catch (Exception e) {
                        log.error("DeleteCleanTableService========>删除表信息失败", e);
                        throw new ZTBusinessException("删除表信息失败");
                    }
                } else {
                    //其他状态抛异常
                    throw new ZTBusinessException("只有未配置状态和未发布状态的清洗表可以删除");
                }

            }
        }
        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // copyProperties copies the request's same-named readable properties into the log request
        // first, so the fixed type, content and mode set next take precedence.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("D");
        swapInsertOperLogReqBO.setOperContent("删除表:[" + tableNameList + "]");
        swapInsertOperLogReqBO.setOperMode("清洗规则配置");
        this.log(swapInsertOperLogReqBO);
    }


    /**
     * 交换操作日志
     *
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        // A response code other than "0" becomes an exception, so the call fails and the status
        // updates already made are rolled back.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
