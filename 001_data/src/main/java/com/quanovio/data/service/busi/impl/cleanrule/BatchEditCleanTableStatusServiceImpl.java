/*
 * Publishes or unpublishes a batch of clean tables in one transaction, then records an operation
 * log. batchEditCleanTableStatus checks the request, then loads the state row and the table row
 * for every code and checks each status against the operation before any write, so one bad code
 * stops the whole batch. It then sets the new status on all codes in a single DAO call and passes
 * a log request to log, whose failure throws and so rolls back the status update.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.BatchEditCleanTableStatusReqBO;
import com.quanovio.data.cleanrule.service.BatchEditCleanTableStatusService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description 批量发布&取消发布 入口服务类
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditCleanTableStatusService.class)
public class BatchEditCleanTableStatusServiceImpl implements BatchEditCleanTableStatusService {

    private static final Logger logger = LoggerFactory.getLogger(BatchEditCleanTableStatusServiceImpl.class);
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    /**
     * Operation flag "1" requires every current status to be "2" and writes "3"; flag "2" requires
     * "3" and writes "2". Any other flag is rejected inside the loop on the first code, before the
     * update runs.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchEditCleanTableStatus(BatchEditCleanTableStatusReqBO batchEditCleanTableStatusReqBO) throws ZTBusinessException {
        // 1.入参校验
        validateParam(batchEditCleanTableStatusReqBO);
        // 2.查询id是否存在
        List<String> tableName = new ArrayList<>();
        for (Long tableCode : batchEditCleanTableStatusReqBO.getTableCodeList()) {
            CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            try {
                // 查询清洗状态表
                CleanStateInfoPO param = new CleanStateInfoPO();
                param.setTableCode(tableCode);
                cleanStateInfoPO = cleanStateInfoMapper.getModelBy(param);
                // 查询清洗表 用于操作日志内容
                cleanTableInfoPO = cleanTableInfoDao.getModelById(tableCode);
                // A missing table row makes getTableName throw here, inside the try, so it
                // surfaces as the same 查询清洗表失败 error as a failed query. Names are collected in
                // request order, duplicates included, for the log text.
                tableName.add(cleanTableInfoPO.getTableName());
            } catch (Exception e) {
                logger.error("BatchEditCleanTableStatusService========>qry查询清洗表失败", e);
                throw new ZTBusinessException("查询清洗表失败");
            }
            // A null state row is rejected with the same message as a failed query.
            if (null == cleanStateInfoPO) {
                throw new ZTBusinessException("查询清洗表失败");
            }
            // 判断状态是否正确
            if ("1".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
                if (!"2".equals(cleanStateInfoPO.getTableStatus())) {
                    throw new ZTBusinessException("只有未发布状态下可以执行发布操作");
                }
            } else if ("2".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
                if (!"3".equals(cleanStateInfoPO.getTableStatus())) {
                    throw new ZTBusinessException("只有发布状态下可以执行取消发布操作");
                }
            } else {
                throw new ZTBusinessException("请传入正确的操作标识");
            }
        }
        // 3.批量修改状态
        String tableStatus = null;
        Date updateTime = new Date();
        String operName = null;
        String operId = null;
        // operId is left null when the request has no user id; operName is passed through as
        // given.
        if (null != batchEditCleanTableStatusReqBO.getUserId()) {
            operId = String.valueOf(batchEditCleanTableStatusReqBO.getUserId());
        }
        operName = batchEditCleanTableStatusReqBO.getName();
        if ("1".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
            // 发布
            tableStatus = "3";
        }
        if ("2".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
            // 取消
            tableStatus = "2";
        }
        try {
            // One call updates every code; the list is copied into a Long array sized to the list.
            cleanTableInfoDao.updateBatchTableStatus(batchEditCleanTableStatusReqBO.getTableCodeList().toArray(new Long[batchEditCleanTableStatusReqBO.getTableCodeList().size()]), tableStatus, updateTime, operName, operId);
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>edit批量删除失败", e);
            throw new ZTBusinessException("批量删除失败");
        }
        // 4. 记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Copies same-named properties of the request into the log request before the operation
        // type and content are set, so those two setters win over any copied values.
        BeanUtils.copyProperties(batchEditCleanTableStatusReqBO, swapInsertOperLogReqBO);
        if ("1".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
            swapInsertOperLogReqBO.setOperType("P");
            // The content embeds the List's toString; for example names a and b give 发布:[a, b]表.
            swapInsertOperLogReqBO.setOperContent("发布:" + tableName + "表");
        }
        if ("2".equals(batchEditCleanTableStatusReqBO.getOperFlag())) {
            swapInsertOperLogReqBO.setOperType("C");
            swapInsertOperLogReqBO.setOperContent("取消发布:" + tableName + "表");
        }
        swapInsertOperLogReqBO.setOperMode("清洗规则配置");
        log(swapInsertOperLogReqBO);
    }

    /**
     * @Description 校验
     * @param reqBO
     * @return void
     */
    private void validateParam(BatchEditCleanTableStatusReqBO reqBO) {
        // 操作标识
        if (StringUtils.isEmpty(reqBO.getOperFlag())) {
            // Only presence is checked here; the flag's value is checked for each code in the main
            // loop.
            throw new ZTBusinessException("必传参数操作标识(1.发布 2.取消发布)【flag】为空");
        }
        // 主键列表
        if (CollectionUtils.isEmpty(reqBO.getTableCodeList())) {
            throw new ZTBusinessException("必传参数主键列表【tableCodeList】为空");
        }
    }

    /**
     * A response code other than "0" throws, and because the caller is transactional with
     * rollbackFor Exception, the status update made before this call is rolled back too.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
