/*
 * Returns one page of a task's run history, optionally filtered by run status and by a day range
 * given as "start~end". Each run record becomes a WorkFlowInfoBO with formatted start and end
 * times and its run time. It also gets the processed-row total from the per-job count data and a
 * status description looked up in the TASK_RUN_STATUS dictionary. The Page object goes to the DAO
 * and is read afterwards for the page number and totals, so the DAO call must run before the
 * response is filled.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.ProcessCountDfDao;
import com.quanovio.data.dao.TaskRunRecordDao;
import com.quanovio.data.po.DwsProcessCountDfPO;
import com.quanovio.data.po.TaskRunRecordPO;
import com.quanovio.data.task.bo.QueryTaskRunLogReqBO;
import com.quanovio.data.task.bo.QueryTaskRunLogRspBO;
import com.quanovio.data.task.bo.WorkFlowInfoBO;
import com.quanovio.data.task.service.QueryTaskRunLogService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dubbo consumers must match this version and group.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryTaskRunLogService.class)
public class QueryTaskRunLogServiceimpl implements QueryTaskRunLogService {
    private static final Logger log = LoggerFactory.getLogger(QueryTaskRunLogServiceimpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private TaskRunRecordDao taskRunRecordDao;
    @Autowired
    private ProcessCountDfDao processCountDfDao;

    @Override
    public QueryTaskRunLogRspBO queryTaskRunLog(QueryTaskRunLogReqBO reqBO) throws ZTBusinessException {
        QueryTaskRunLogRspBO rspBO = new QueryTaskRunLogRspBO();
        List<WorkFlowInfoBO> workFlowInfo =  new ArrayList<>();

        // Rejects a request without taskCode before any filter or query is built.
        validateParam(reqBO);
        List<TaskRunRecordPO> taskRunRecordPOList = new ArrayList<>();
        // The PO doubles as the query filter. A null run status leaves execResult null in the
        // filter.
        TaskRunRecordPO taskRunRecordPO = new TaskRunRecordPO();
        taskRunRecordPO.setTaskCode(reqBO.getTaskCode());
        taskRunRecordPO.setExecResult(reqBO.getRunStatus());
        SimpleDateFormat   sdf   =new   SimpleDateFormat( "yyyy-MM-dd" );
        // An empty or null beginTime skips date filtering entirely.
        if(!StringUtils.isEmpty(reqBO.getBeginTime())){
            String[] operTimeList = reqBO.getBeginTime().split("~");
            // A value with no "~" yields one part and is rejected. Parts after the second are
            // ignored.
            if (operTimeList.length < 2) {
                throw new ZTBusinessException("时间范围格式错误");
            }
            String operTimeListStart = operTimeList[0].trim();
            String operTimeListEnd = operTimeList[1].trim();
            try {
                Date startTimeStart = sdf.parse(operTimeListStart);
                Calendar cal = Calendar.getInstance();
                Date startTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(startTimeEnd);
                // The end day is pushed forward one day, so "d1~d2" gives an upper bound at the
                // start of the day after d2, and runs late on d2 still fall inside the range.
                cal.add(Calendar.DATE, 1);
                startTimeEnd = cal.getTime();
                taskRunRecordPO.setStartTimeStart(startTimeStart);
                taskRunRecordPO.setStartTimeEnd(startTimeEnd);
            } catch (ParseException e) {
                log.error("QueryTaskRunLogService========>"+"时间格式错误", e);
                throw new ZTBusinessException("时间范围格式错误");
            }
        }
        // pageNo and pageSize come straight from the request.
        Page<TaskRunRecordPO> page = new Page<>(reqBO.getPageNo(),  reqBO.getPageSize());
        try {
            // Any DAO failure is logged and surfaced as a generic "查询失败" business exception.
            taskRunRecordPOList = taskRunRecordDao.getList(taskRunRecordPO,page);
        } catch (Exception e) {
            log.error("QueryTaskRunLogService========>"+"查询失败", e);
            throw new ZTBusinessException("查询失败");
        }
        for(TaskRunRecordPO runRecordPO :taskRunRecordPOList){
            WorkFlowInfoBO workFlowInfoBO = new WorkFlowInfoBO();
            workFlowInfoBO.setJobId(runRecordPO.getJobId());
            workFlowInfoBO.setTaskCode(runRecordPO.getTaskCode());
            // Full timestamp format for display. Start and end are left unset when the record has
            // none.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if(null != runRecordPO.getStartTime()){
                workFlowInfoBO.setStartTime(sdf1.format(runRecordPO.getStartTime()));
            }
            if(null != runRecordPO.getEndTime()){
                workFlowInfoBO.setEndTime(sdf1.format(runRecordPO.getEndTime()));
            }
            if(null != runRecordPO.getRunTime()){
                // The run time's toString() is sent as is, with no unit conversion.
                workFlowInfoBO.setTimeLong(runRecordPO.getRunTime().toString());
            }
            // One count query per job. Only the first row's total is used, and a null or empty
            // result leaves total unset.
            List<DwsProcessCountDfPO> DwsProcessCountDfPOList=processCountDfDao.getTotalByJobId(runRecordPO.getJobId());
            if(null != DwsProcessCountDfPOList && DwsProcessCountDfPOList.size() > 0){
                workFlowInfoBO.setTotal((long)DwsProcessCountDfPOList.get(0).getTotal());
            }

            workFlowInfoBO.setJobStatus(runRecordPO.getExecResult());
             // Status codes are lowercased before the dictionary lookup, so the dictionary must
             // store them in lowercase. A blank status leaves the description unset.
             if (org.apache.commons.lang3.StringUtils.isNotBlank(runRecordPO.getExecResult())) {
                workFlowInfoBO.setJobStatusDesc(getSysPara(runRecordPO.getExecResult().toLowerCase(), "TASK_RUN_STATUS"));
            }
            workFlowInfo.add(workFlowInfoBO);
        }
        rspBO.setRows(workFlowInfo);
        // These values come from the Page after getList has run. recordsTotal gets the record
        // count, and total gets the page count.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    private void validateParam(QueryTaskRunLogReqBO reqBO) {
        if (null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参数任务编码【taskCode】为空");
        }
    }

    /**
     * Assumes queryDict never returns null. A non-"0" code, no parameter or a null name all give
     * "".
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);

        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return (null == descrip ? "" : descrip);
        }
        return "";
    }
}
