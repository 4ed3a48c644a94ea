/*
 * Returns one page of active exchange tasks matching the caller's filters. It escapes LIKE
 * wildcards in the task-name filter and turns an optional "start ~ end" update-time text into two
 * dates. It then forces the active status filter and passes the request with a Page object to the
 * table DAO. Each query is recorded in the operation log before the rows and the page counters are
 * copied into the response.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.task.bo.SwapQryTaskListReqBO;
import com.quanovio.data.task.bo.SwapQryTaskListRspBO;
import com.quanovio.data.task.bo.TaskInfoBO;
import com.quanovio.data.task.service.SwapQryTaskListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 查询交换任务列表表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryTaskListService.class)
public class SwapQryTaskListServiceImpl implements SwapQryTaskListService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryTaskListServiceImpl.class);

    @Autowired
    private TableInfoDao tableInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public SwapQryTaskListRspBO qryTaskList(SwapQryTaskListReqBO reqBO) throws ZTBusinessException {
        // The DAO receives this same Page object, and the total record and page counts are read
        // back from it after the query.
        Page<TaskInfoBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        SwapQryTaskListRspBO rspBO = new SwapQryTaskListRspBO();

        //对特殊字符进行转义  处理
        reqBO.setTaskName(queryString(reqBO.getTaskName()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //入参有更新时间 则拆分成开始时间和结束时间
        if (!StringUtils.isEmpty(reqBO.getUpdateTime())) {
            // Expects "yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss", with both sides trimmed. On a
            // parse failure the stack trace is printed and a business exception is thrown.
            String[] updateTimeList = reqBO.getUpdateTime().split("~");
            // Text with no "~" yields a single part and is rejected. Parts after the second are
            // ignored, so "a ~ b ~ c" uses only a and b.
            if (updateTimeList.length < 2) {
                throw new ZTBusinessException("更新时间格式错误!");
            }
            String updateTimeStart = updateTimeList[0].trim();
            String updateTimeEnd = updateTimeList[1].trim();
            try {
                Date updateStart = sdf.parse(updateTimeStart);
                Date updateEnd = sdf.parse(updateTimeEnd);
                reqBO.setUpdateStart(updateStart);
                reqBO.setUpdateEnd(updateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
                throw new ZTBusinessException("更新时间格式错误!");
            }
        }

        //默认查询状态为有效的数据
        reqBO.setStatus("1");

        List<TaskInfoBO> taskInfoBOList = tableInfoDao.getTaskListPage(page, reqBO);

        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // The log reuses request fields with matching names and is written before the response is
        // built, so a logging failure prevents any result from being returned.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("Q");
        swapInsertOperLogReqBO.setOperContent("查询:" + "任务管理列表");
        log(swapInsertOperLogReqBO);

        rspBO.setRows(taskInfoBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /*日志记录*/
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // A response code of "0" means the log was written; any other code raises a business
        // exception.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * @Description: 对特殊字符进行转义
     */
    public static String queryString(String temp) {
        // A null input returns an empty string. Otherwise the trimmed text gets a backslash before
        // every '%' and '_', and j counts the backslashes already inserted so that positions in
        // the original text map to the growing copy. For example, "a_b%" becomes "a\_b\%": the '_'
        // at 1 gets a backslash at 1, then the '%' at 3 gets one at 3+1=4.
        if (temp == null || temp == "") {
            return "";
        }
        StringBuilder b = new StringBuilder();
        b.append(temp.trim());
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(temp.trim());
        int j = 0;
        for (int i = 0; i < b.length(); i++) {
            char x = b.charAt(i);
            if (x == '%' || x == '_') {
                tempBuilder.insert(i + j, '\\');
                j++;
            }
        }
        return tempBuilder.toString();
    }

}
