/*
 * Returns a table's header fields together with the run records of the cleaning task attached to
 * that table. The method finds the table from the table code, then the task by the same table
 * code, then the records by the task's code. Each record row is copied into a response item. A
 * missing table ends the call with a null record list, while a missing task ends it with an empty
 * list. DAO failures are logged and rethrown as ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.QueryTaskOperationRecordListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTaskOperationRecordListRspBO;
import com.quanovio.data.cleanrule.bo.TaskOperationRecordBO;
import com.quanovio.data.cleanrule.service.QueryTaskOperationRecordListService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.TaskOperationRecordDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.po.TaskOperationRecordPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 清洗任务模块-query查询任务运行记录列表
 *
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryTaskOperationRecordListService.class
)
public class QueryTaskOperationRecordListServiceImpl implements QueryTaskOperationRecordListService {
    private static final Logger log = LoggerFactory.getLogger(QueryTaskOperationRecordListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryTaskOperationRecordListServiceImpl.class);
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private TaskOperationRecordDao taskOperationRecordDao;
    /**
     * Records keep the order in which getListByTaskCode returns them. This method does no sorting
     * or paging of its own.
     */
    @Override
    public QueryTaskOperationRecordListRspBO queryTaskOperationRecordList(QueryTaskOperationRecordListReqBO queryTaskOperationRecordListReqBO) throws ZTBusinessException {
        //声明QueryTaskOperationRecordListRspBO
        QueryTaskOperationRecordListRspBO rspBO = new QueryTaskOperationRecordListRspBO();
        //声明List<TaskOperationRecordBO>
        List<TaskOperationRecordBO> taskOperationRecordBOList = new ArrayList<TaskOperationRecordBO>();
        //1.必传参数校验【tableCode】是否为空
        validateParam(queryTaskOperationRecordListReqBO);
        //--查询表信息
        //声明CleanTableInfoPO
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        try {
            cleanTableInfoPO = cleanTableInfoDao.getModelById(queryTaskOperationRecordListReqBO.getTableCode());
            if (null == cleanTableInfoPO) {
                // When the table is missing, no table fields are set and the record list is null,
                // not empty. Callers must handle this as well as the empty list returned when no
                // task exists.
                rspBO.setTaskOperationRecordBOList(null);
                return rspBO;
            }
            rspBO.setTableCode(cleanTableInfoPO.getTableCode());
            rspBO.setTableName(cleanTableInfoPO.getTableName());
            rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
        } catch (Exception e) {
            logger.error("QueryTaskOperationRecordListService========>qry查询表信息失败", e);
            throw new ZTBusinessException("查询表信息失败");
        }
        //--1.查询表的清洗任务【表编码】
        CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
        cleanTaskInfoPO.setTableCode(queryTaskOperationRecordListReqBO.getTableCode());
        try {
            // Only one task is read per table: getModelBy returns a single row for the table code,
            // and that row replaces the probe object.
            cleanTaskInfoPO = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
        } catch (Exception e) {
            logger.error("QueryTaskOperationRecordListService========>qry查询任务信息失败", e);
            throw new ZTBusinessException("查询任务信息失败");
        }
        if (null == cleanTaskInfoPO) {
            // The table was found but has no task, so the table fields stay filled and the record
            // list is empty.
            rspBO.setTaskOperationRecordBOList(taskOperationRecordBOList);
            return rspBO;
        }
        //--2.查询表的运行记录【任务编码】
        //声明TaskOperationRecordPO
        TaskOperationRecordPO taskOperationRecordPO = new TaskOperationRecordPO();
        // Records are looked up by the task's code, not by the table code.
        taskOperationRecordPO.setTaskCode(cleanTaskInfoPO.getTaskCode());
        //声明List<TaskOperationRecordPO>
        List<TaskOperationRecordPO> taskOperationRecordPOList;
        try {
            taskOperationRecordPOList = taskOperationRecordDao.getListByTaskCode(taskOperationRecordPO);
        } catch (Exception e) {
            logger.error("QueryTaskOperationRecordListService========>qry查询运行记录失败", e);
            throw new ZTBusinessException("查询运行记录失败");
        }
        if (!CollectionUtils.isEmpty(taskOperationRecordPOList)) {
            for (TaskOperationRecordPO taskOperationRecordPO1 : taskOperationRecordPOList) {
                //声明TaskOperationRecordBO
                TaskOperationRecordBO taskOperationRecordBO = new TaskOperationRecordBO();
                // Copies same-named properties from each record row into its response item.
                // Properties with no match on the item are left out.
                BeanUtils.copyProperties(taskOperationRecordPO1,taskOperationRecordBO);
                taskOperationRecordBOList.add(taskOperationRecordBO);
            }
        }
        rspBO.setTaskOperationRecordBOList(taskOperationRecordBOList);
        //3.返回
        return rspBO;
    }

    /**
     * 1。校验必传参数
     * 1.1 校验【tableCode】是否为空
     * 1.1.1 tableCode为空时，返回错误“必传参数表编码【tableCode】为空”
     *
     * @param queryTaskOperationRecordListReqBO
     */
    private void validateParam(QueryTaskOperationRecordListReqBO queryTaskOperationRecordListReqBO) {
        // Only null is rejected. An empty string passes on to the table lookup.
        if (null == queryTaskOperationRecordListReqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
    }
}
