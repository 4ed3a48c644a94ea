/*
 * Stops or enables a batch of cleaning tasks in one transaction. For each task, editCleanSwitch
 * loads the task and resolves a table name for the log, then checks the status and writes the
 * task. Stopping moves status "3", "5" or "6" to "2"; enabling moves "2" to "3", also updating the
 * task's table row and collecting its table code. After the loop, enabling generates Oozie
 * configuration for the collected tables. A batch switch update follows, then the operation log.
 * Every failure is raised as ZTBusinessException and rolls back the writes through rollbackFor =
 * Exception.class.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.BatchEditCleanSwitchReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.service.BatchEditCleanSwitchService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.task.service.CreateOozieConfFileService;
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
 * className： BatchEditCleanSwitchServiceImpl
 * description： 批量启用、停用清洗任务
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditCleanSwitchService.class)
public class BatchEditCleanSwitchServiceImpl implements BatchEditCleanSwitchService {
  private static final Logger log = LoggerFactory.getLogger(BatchEditCleanSwitchServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BatchEditCleanSwitchServiceImpl.class);

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;


    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;


    @Autowired
    private CreateOozieConfFileService createOozieConfFileService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void editCleanSwitch(BatchEditCleanSwitchReqBO editCleanSwitchReqBO)
            throws ZTBusinessException {

        // validateParam only checks that operFlag and the task list are non-empty. An unknown
        // operFlag is rejected inside the loop, at the first task.
        validateParam(editCleanSwitchReqBO);

        // taskName holds the table names used in the log text. tableCodeList is filled only for
        // enabled tasks and is passed to the Oozie configuration step.
        List<String> taskName = new ArrayList<>();
        List<Long> tableCodeList = new ArrayList<>();

        for (Long taskCode:editCleanSwitchReqBO.getTaskCodeList()
        ) {
            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            CleanTableInfoPO cleanTableInfoPO1 = new CleanTableInfoPO();

            // The outer catch also receives the inner ZTBusinessException and re-throws it with
            // the same message, so both lookup branches fail the same way.
            try {
                //根据主键查询清洗任务
                cleanTaskInfoPO = cleanTaskInfoDao.getModelById(taskCode);

                // When operMode is "2", the name is resolved in two steps: the task's mapping code
                // gives a ChangeRuleTablePO, and its table code gives the cleaning table.
                if ("2".equals( editCleanSwitchReqBO.getOperMode())){
                    //如果来自转换规则管理界面，查找任务对应的转换表名
                    ChangeRuleTablePO changeRuleTablePO = changeRuleTableMapper.selectByPrimaryKey(cleanTaskInfoPO.getMappingCode());
                    CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
                    try {
                        //根据主键查询清洗表
                        cleanTableInfoPO = cleanTableInfoDao.getModelById(changeRuleTablePO.getTableCode());
                        taskName.add(cleanTableInfoPO.getTableName());

                    }catch (Exception e){
                        log.error("BatchEditCleanSwitchService========>qry查询清洗表失败",e);
                        throw new ZTBusinessException("查询清洗表失败");
                    }

                }else {
                    //根据主键查询清洗表
                    cleanTableInfoPO1 = cleanTableInfoDao.getModelById(cleanTaskInfoPO.getTableCode());
                    taskName.add(cleanTableInfoPO1.getTableName());
                }
            }catch (Exception e){
                logger.error("BatchEditCleanSwitchService========>qry查询清洗表失败",e);
                throw new ZTBusinessException("查询清洗表失败");
            }
            if(null==cleanTaskInfoPO){
                throw new ZTBusinessException("未配置状态不能进行停用启用操作");
            }
            // Stop path. Each task is written on its own here, before the batch switch update runs
            // after the loop.
            if ("1".equals(editCleanSwitchReqBO.getOperFlag())){
                //启用停用标识，1:停用
                //只有就绪、异常终止、已经完成可以停用
                if ("3".equals(cleanTaskInfoPO.getCleanStatus())||"5".equals(cleanTaskInfoPO.getCleanStatus())||"6".equals(cleanTaskInfoPO.getCleanStatus())){
                    cleanTaskInfoPO.setCleanStatus( "2");
                    cleanTaskInfoPO.setUpdateTime( new Date());
                    if (null!=editCleanSwitchReqBO.getUserId()){
                        //如果操作人id不为空的情况下
                        cleanTaskInfoPO.setOperId(String.valueOf(editCleanSwitchReqBO.getUserId()));
                    }
                    cleanTaskInfoPO.setOperName( editCleanSwitchReqBO.getName());
                    try {
                        cleanTaskInfoDao.updateById(cleanTaskInfoPO);
                    }catch (Exception e){
                        logger.error("BatchEditCleanSwitchService========>编辑清洗任务失败",e);
                        throw new ZTBusinessException("编辑清洗任务失败");
                    }
                }else {
                    // One task outside the allowed statuses aborts the batch, and updates already
                    // made to earlier tasks are rolled back.
                    throw new ZTBusinessException("只有就绪，异常终止，已完成可以进行停用操作");
                }
            }else if ("2".equals(editCleanSwitchReqBO.getOperFlag())){
                //只有暂停可以启用
                if ("2".equals(cleanTaskInfoPO.getCleanStatus())){

                    // Enabling first touches the task's table (time and operator; its clean state is already
                    // "4"), then moves the task to status "3".
                    CleanTableInfoPO cleanTableInfoPO2 = new CleanTableInfoPO();
                    // This table object carries only the table code, update time and operator.
                    cleanTableInfoPO2.setTableCode(cleanTaskInfoPO.getTableCode());
                    cleanTableInfoPO2.setUpdateTime( new Date());
                    if (null!=editCleanSwitchReqBO.getUserId()){
                        //如果操作人id不为空的情况下
                        cleanTableInfoPO2.setOperId(String.valueOf(editCleanSwitchReqBO.getUserId()));
                    }
                    cleanTableInfoPO2.setOperName( editCleanSwitchReqBO.getName());
                    try {
                        cleanTableInfoDao.updateById(cleanTableInfoPO2);
                    }catch (Exception e){
                        logger.error("BatchEditCleanSwitchService========>编辑清洗表失败",e);
                        throw new ZTBusinessException("编辑清洗表失败");
                    }

                    // The task moves from status "2" to "3" only after its table update has
                    // succeeded.
                    cleanTaskInfoPO.setCleanStatus( "3");
                    cleanTaskInfoPO.setUpdateTime( new Date());
                    if (null!=editCleanSwitchReqBO.getUserId()){
                        //如果操作人id不为空的情况下
                        cleanTaskInfoPO.setOperId(String.valueOf(editCleanSwitchReqBO.getUserId()));
                    }
                    cleanTaskInfoPO.setOperName( editCleanSwitchReqBO.getName());
                    try {
                        cleanTaskInfoDao.updateById(cleanTaskInfoPO);
                    }catch (Exception e){
                        logger.error("BatchEditCleanSwitchService========>编辑清洗任务失败",e);
                        throw new ZTBusinessException("编辑清洗任务失败");
                    }
                    // The task's own table code is collected, even when operMode "2" resolved the
                    // name through the change rule table.
                    tableCodeList.add(cleanTaskInfoPO.getTableCode());
                }else {
                    throw new ZTBusinessException("只有暂停状态下可以执行启用操作");
                }
            }else {
                // Any operFlag other than "1" or "2" ends up here.
                throw new ZTBusinessException("请传入正确的操作标识");
            }


        }
        // cleanSwitch mirrors operFlag, and one timestamp is shared across the batch update.
        String cleanSwitch =null;
        Date updateTime =new Date();
        String operName =null;
        String operId =null;
        if (null!=editCleanSwitchReqBO.getUserId()){
            //如果操作人id不为空的情况下
            operId=String.valueOf(editCleanSwitchReqBO.getUserId());
        }
        operName = editCleanSwitchReqBO.getName();

        //停用
        if ("1".equals(editCleanSwitchReqBO.getOperFlag())){
            cleanSwitch = "1";
        }
        //启用
        if ("2".equals(editCleanSwitchReqBO.getOperFlag())){
            cleanSwitch = "2";
            // createConf runs before the batch switch update. An exception from it propagates out
            // of this transactional method and rolls back the task and table updates.
            ScriptDownloadReqBO scriptDownloadReqBO = new ScriptDownloadReqBO();
            scriptDownloadReqBO.setTableCodeList(tableCodeList);
            //生成启用表对应的Oozie配置文件
            createOozieConfFileService.createConf(scriptDownloadReqBO);
        }


        // One update sets the switch value on every task code in the request.
        try {
            //将清洗任务启用、停用状态更改为停用、启用
            cleanTaskInfoDao.updateBatchCleanSwitch(editCleanSwitchReqBO.getTaskCodeList().toArray(new Long[editCleanSwitchReqBO.getTaskCodeList().size()]),cleanSwitch,updateTime,operName,operId);
        }catch (Exception e){
            logger.error("AddCleanRuleInfoService========>edit批量删除失败",e);
            throw new ZTBusinessException("批量删除失败");
        }

        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(editCleanSwitchReqBO,swapInsertOperLogReqBO);
        //停用
        if ("1".equals(editCleanSwitchReqBO.getOperFlag())){
            // Operation type codes: "I" for stop, "E" for enable. Content lists the table names,
            // e.g. "停用:[t1, t2]表任务".
            swapInsertOperLogReqBO.setOperType("I");
            swapInsertOperLogReqBO.setOperContent("停用:"+taskName+"表任务");
        }
        //启用
        if ("2".equals(editCleanSwitchReqBO.getOperFlag())){
            swapInsertOperLogReqBO.setOperType("E");
            swapInsertOperLogReqBO.setOperContent("启用:"+taskName+"表任务");
        }
        // operMode "2" labels the log with the conversion task module; any other value, null
        // included, uses the cleaning task module.
        if ("2".equals( editCleanSwitchReqBO.getOperMode())){
            swapInsertOperLogReqBO.setOperMode( "转换任务管理");
        }else {
            swapInsertOperLogReqBO.setOperMode( "清洗任务管理");
        }

        // log throws unless the response code is "0", which rolls back every write made in this
        // call.
        log(swapInsertOperLogReqBO);
    }

    /**
     * 校验参数是否合法
     * @param reqBO
     */
    private void validateParam(BatchEditCleanSwitchReqBO reqBO){
        // The empty check rejects both null and "".
        if (StringUtils.isEmpty(reqBO.getOperFlag())){
            throw new ZTBusinessException("必传参数操作标识(1.发布 2.取消发布)【flag】为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getTaskCodeList())){
            throw new ZTBusinessException("必传参数主键列表【tabskCodeList】为空");
        }
    }

    /**
     * 记录操作日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Only response code "0" is treated as success.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
