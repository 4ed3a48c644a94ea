/*
 * Creates one data-exchange task in several steps. It first checks the required request fields. It
 * then rejects the request if the resource already has an active link or an active task already
 * has the same name. It builds a task id from the department code of the source database, then
 * inserts the task row, the table row and, when a resource id is given, the resource-link row.
 * After that it asks the column-info service to load the target table's columns and finally writes
 * an operation log. Any exception aborts the rest of the sequence, and the method's transaction
 * rolls back on any Exception.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.dao.TableResourceInfoDao;
import com.quanovio.data.dao.TaskInfoDao;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.data.linkdb.service.SwapInsertTableColInfoService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.data.po.TableResourceInfoPO;
import com.quanovio.data.po.TaskInfoPO;
import com.quanovio.data.task.bo.SwapInsertTaskInfoReqBO;
import com.quanovio.data.task.service.SwapInsertTaskInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 新增交换任务表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapInsertTaskInfoService.class)
public class SwapInsertTaskInfoServiceImpl implements SwapInsertTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(SwapInsertTaskInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapInsertTaskInfoServiceImpl.class);


    @Autowired
    private TableInfoDao tableInfoDao;

    @Autowired
    private TaskInfoDao taskInfoDao;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private TableResourceInfoDao tableResourceInfoDao;

    /**
     * Called only after all local inserts. It receives the target table name and reports which
     * tables it processed.
     */
    @Autowired
    private SwapInsertTableColInfoService swapInsertTableColInfoService;



    /**
     * The order of steps matters: the table row needs the task id generated first, and the
     * resource link needs the table id generated after it. A throw from any later step, including
     * the column load or the log, rolls back the rows inserted earlier in the same transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertTaskInfo(SwapInsertTaskInfoReqBO reqBO) throws ZTBusinessException {

        //入参校验
        validateParam(reqBO);
        // The resource check runs only when a resource id is sent. Status "1" marks active rows,
        // so only an active existing link blocks creation.
        if(null != reqBO.getResourceId()){
            TableResourceInfoPO qryTableResourceInfoPO = new TableResourceInfoPO();
            qryTableResourceInfoPO.setResourceId(reqBO.getResourceId());
            qryTableResourceInfoPO.setStatus("1");
            TableResourceInfoPO existTableResourceInfoPO = tableResourceInfoDao.getModelBy(qryTableResourceInfoPO);
            if (existTableResourceInfoPO != null) {
                throw new ZTBusinessException("该表已经建立了交换任务！");
            }
        }
        //查询此任务是否存在
        TaskInfoPO qryTaskInfoPO = new TaskInfoPO();
        qryTaskInfoPO.setTaskName(reqBO.getTaskName());
        qryTaskInfoPO.setStatus("1");
        // The duplicate check matches on task name plus active status, so a name used only by
        // inactive tasks can be reused.
        TaskInfoPO existTaskInfoPO = taskInfoDao.getModelBy(qryTaskInfoPO);

        if (null != existTaskInfoPO) {
            throw new ZTBusinessException("该任务已存在，不能重复建立！");
        }

        //新增交换任务表
        TaskInfoPO taskInfoPO = new TaskInfoPO();

        //查询部门编码
        DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
        qryDatabaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
        DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryDatabaseInfoPO);
        // The task id is the department code, an underscore and seven random digits; for example,
        // code "D01" with digits "0482913" gives "D01_0482913". A missing database record or an
        // empty department code aborts before anything is inserted.
        if(null != databaseInfoPO && !StringUtils.isEmpty(databaseInfoPO.getDeptCode())){
            String str = getRandom(7);
            taskInfoPO.setTaskId(databaseInfoPO.getDeptCode()+"_"+str);
        } else {
            throw new ZTBusinessException("未查询到部门编码!");
        }

        taskInfoPO.setTaskName(reqBO.getTaskName());
        taskInfoPO.setTaskDesc(reqBO.getTaskDesc());
        taskInfoPO.setSwapCycle(reqBO.getSwapCycle());
        taskInfoPO.setNeedDesc(reqBO.getNeedDesc());
        taskInfoPO.setConfigState(reqBO.getConfigState());
        taskInfoPO.setCreateTime(new Date());
        taskInfoPO.setUpdateTime(new Date());
        taskInfoPO.setStatus("1");
        if(null != reqBO.getUserId()){
            // The operator id is stored as the text form of the user id and is left unset when no
            // user id is sent.
            taskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        taskInfoPO.setOperName(reqBO.getName());
        // An affected-row count below 1 is treated as a failed insert and raises an exception.
        int taskInfoResult = taskInfoDao.insert(taskInfoPO);
        if (taskInfoResult < 1) {
            throw new ZTBusinessException("交换任务新增失败");
        }
        //新增表数据
        TableInfoPO tableInfoPO = new TableInfoPO();
        String strTable = getRandom(7);
        // The table id is the database code followed directly by seven random digits with no
        // separator; for example, "db1" and "5521087" give "db15521087".
        tableInfoPO.setDatabaseTableId(reqBO.getDatabaseCode()+strTable);
        tableInfoPO.setTaskId(taskInfoPO.getTaskId());
        tableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
        tableInfoPO.setSourceTable(reqBO.getSourceTable());
        tableInfoPO.setDatabaseTable(reqBO.getDatabaseTable());
        tableInfoPO.setConfigState(reqBO.getConfigState());
        tableInfoPO.setCreateTime(new Date());
        tableInfoPO.setUpdateTime(new Date());
        tableInfoPO.setStatus("1");
        tableInfoPO.setSwapMode(reqBO.getSwapMode());
        tableInfoPO.setQueryWhere(reqBO.getQueryWhere());
        tableInfoPO.setPartionMode(reqBO.getPartionMode());
        tableInfoPO.setPartionWhere(reqBO.getPartionWhere());
        int tableInfoResult = tableInfoDao.insert(tableInfoPO);
        if (tableInfoResult < 1) {
            throw new ZTBusinessException("表数据新增失败");
        }

        // 建表成功 则将交换任务入库到 表资源关联信息表
        if(null != reqBO.getResourceId()){
            TableResourceInfoPO tableResourceInfoPO = new TableResourceInfoPO();

            // The link row points at the table id generated just above, which is why this insert
            // comes after the table insert.
            tableResourceInfoPO.setDatabaseTableId(tableInfoPO.getDatabaseTableId());
            tableResourceInfoPO.setResourceId(reqBO.getResourceId());
            tableResourceInfoPO.setCreateTime(new Date());
            tableResourceInfoPO.setUpdateTime(new Date());
            tableResourceInfoPO.setStatus("1");
            tableResourceInfoPO.setConfigState(reqBO.getConfigState());

            int result = tableResourceInfoDao.insert(tableResourceInfoPO);

            if (result < 1) {
                throw new ZTBusinessException("新增失败！");
            }
        }
        //新增字段表数据
        try {
            SwapLinkdbReqBO reqLinkBO = new SwapLinkdbReqBO();
            List<String> tableName = new ArrayList<>();
            tableName.add(reqBO.getDatabaseTable());
            reqLinkBO.setDatabaseTable(tableName);
            // The flag "col" together with the single target table name is the request for column
            // data. A null result or an empty returned table-name list counts as a failed
            // data-source connection.
            reqLinkBO.setQryTableFlag("col");
            TableInfoListBO tableInfoListBO = swapInsertTableColInfoService.insertTableColInfo(reqLinkBO);
            if (tableInfoListBO == null || tableInfoListBO.getTableName().size() == 0) {
                throw new ZTBusinessException("数据源连接失败，请检查该数据源的配置");
            }
        } catch (ZTBusinessException e) {
            throw new ZTBusinessException("数据源连接失败，请检查该数据源的配置");
        }catch (Exception e){
            throw new ZTBusinessException("数据源连接失败，请检查该数据源的配置");
        }


        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Properties with matching names are copied from the request into the log request. The
        // operation type "A" and the content text are then set over them.
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        swapInsertOperLogReqBO.setOperContent("新增:" +reqBO.getTaskName()+"交换任务");
        log(swapInsertOperLogReqBO);

    }

    /**
     * @Description: 入参校验
     * @param: com.quanovio.data.task.bo.SwapInsertTaskInfoReqBO
     */
    private void validateParam(SwapInsertTaskInfoReqBO reqBO) {

        // Each of these six fields must be neither null nor empty, and the first one that fails
        // stops validation with its own message. The resource id, description, swap mode and
        // partition fields stay optional.
        if (StringUtils.isEmpty(reqBO.getTaskName())) {
            throw new ZTBusinessException("必传参数任务名称【TaskName】为空");
        }

        if (StringUtils.isEmpty(reqBO.getDatabaseCode())) {
            throw new ZTBusinessException("必传参数源数据源【DatabaseCode】为空");
        }

        if (StringUtils.isEmpty(reqBO.getSourceTable())) {
            throw new ZTBusinessException("必传参数源数据表【sourceTable】为空");
        }

        if (StringUtils.isEmpty(reqBO.getDatabaseTable())) {
            throw new ZTBusinessException("必传参数目标数据表【databaseTable】为空");
        }

        if (StringUtils.isEmpty(reqBO.getSwapCycle())) {
            throw new ZTBusinessException("必传参数调度周期【swapCycle】为空");
        }

        if (StringUtils.isEmpty(reqBO.getConfigState())) {
            throw new ZTBusinessException("必传参数配置状态【configState】为空");
        }
    }

    /*日志记录*/
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        // A response code of "0" means the log was written. Any other code throws, which inside
        // insertTaskInfo rolls back the inserts.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * @Description: 生成随机数
     */
    public static String getRandom(int length) {
        // Builds a string of exactly `length` decimal digits, each drawn from 0 to 9 with leading
        // zeros kept. A length of 0 or less returns an empty string.
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

}
