/*
 * Serves one page of dispatch tasks that match the request. The request becomes a query object:
 * queryString escapes the SQL wildcard characters in the free-text fields, and the date strings
 * are parsed. The status filter is either the comma list given or, when none is given, every code
 * of the DISPATCH_STATUS_TYPE system parameter. The DAO fills a page of rows, and each row then
 * gets readable status and subtype names through getSysPara dictionary lookups. Page number and
 * totals are read back from the Page object handed to the DAO.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.po.DispatchTaskInfoQryPO;
import com.quanovio.data.datagovernance.api.task.bo.DispatchTaskInfoBO;
import com.quanovio.data.task.bo.QueryDispathTaskInfoListReqBO;
import com.quanovio.data.task.bo.QueryDispathTaskInfoListRspBO;
import com.quanovio.data.task.service.QueryDispathTaskInfoListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 查询调度任务信息列表
 *
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryDispathTaskInfoListService.class
)
public class QueryDispathTaskInfoListServiceImpl implements QueryDispathTaskInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QueryDispathTaskInfoListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryDispathTaskInfoListServiceImpl.class);


    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryDispathTaskInfoListRspBO queryDispathTaskInfoList(QueryDispathTaskInfoListReqBO reqBO) throws ZTBusinessException {
        logger.info("入参信息:{}",reqBO.toString());
        QueryDispathTaskInfoListRspBO rspBO = new QueryDispathTaskInfoListRspBO();
        DispatchTaskInfoQryPO dispatchTaskInfoQryPO = new DispatchTaskInfoQryPO();

        // Only task name, table name and table description are escaped; department name and code
        // are passed through as given.
        dispatchTaskInfoQryPO.setTaskName(queryString(reqBO.getTaskName()));
        dispatchTaskInfoQryPO.setTaskBigType(reqBO.getTaskBigType());
        dispatchTaskInfoQryPO.setTaskSubType(reqBO.getTaskSubType());
        dispatchTaskInfoQryPO.setTableName(queryString(reqBO.getTableName()));
        dispatchTaskInfoQryPO.setTableDesc(queryString(reqBO.getTableDesc()));
        dispatchTaskInfoQryPO.setDeptName(reqBO.getDeptName());
        dispatchTaskInfoQryPO.setDeptCode(reqBO.getDeptCode());
        // A parsed date is midnight at the start of that day in the server's default time zone,
        // and DateFormat.parse ignores any text after the day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates share one try. A date not in year-month-day form ends the call with an
        // error.
        try {
            if(StringUtils.isEmpty(reqBO.getTimeStart())){
            }else {
                dispatchTaskInfoQryPO.setTimeStart(simpleDateFormat.parse(reqBO.getTimeStart()));
            }
            if(StringUtils.isEmpty(reqBO.getTimeEnd())){
            }else {
                dispatchTaskInfoQryPO.setTimeEnd(simpleDateFormat.parse(reqBO.getTimeEnd()));
            }
        } catch (ParseException e) {
            logger.error("QueryDispathTaskInfoListService========>日期格式错误",e);
            throw new ZTBusinessException("日期格式错误");
        }
        // Druid's isEmpty counts only null and "" as empty.
        if(StringUtils.isEmpty(reqBO.getTaskStatus())){
            SwapQrySysParaListReqBO SwapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
            SwapQrySysParaListReqBO.setParaType("DISPATCH_STATUS_TYPE");
            SwapQrySysParaListRspBO sysParaRspBO = swapQrySysParaListBusiService.qrySysParaList(SwapQrySysParaListReqBO);
            // With no status given, the filter holds every code of that parameter type, so tasks
            // in any configured status are listed.
            dispatchTaskInfoQryPO.setTaskStatusStr(sysParaRspBO.getSysParaBOList().stream().map(SysParaBO::getParaCode).collect(Collectors.toList()));
        }else {
            // Split on commas without trimming: "1,3" gives "1" and "3", but "1, 3" gives "1" and
            // " 3".
            dispatchTaskInfoQryPO.setTaskStatusStr(Arrays.asList(reqBO.getTaskStatus().split(",")));
        }

        dispatchTaskInfoQryPO.setOrderBy("t.update_time desc");
        // The DAO receives this page object, and its page number and totals are read from it after
        // the query.
        Page<DispatchTaskInfoQryPO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<DispatchTaskInfoBO> dispatchTaskInfoBOList ;
        try{
        dispatchTaskInfoBOList = dispatchTaskInfoDao.getListPage(dispatchTaskInfoQryPO, page);
        }catch (Exception e){
            logger.error("QueryDispathTaskInfoListService========>qry查询分页列表失败",e);
            throw new ZTBusinessException("查询分页列表失败");
        }
        //循环设置任务状态和任务子类型的描述
        if (!CollectionUtils.isEmpty(dispatchTaskInfoBOList)){
            // Each row costs two dictionary calls, so a page of 20 rows makes 40 service calls.
            for(DispatchTaskInfoBO dispatchTaskInfoPO1:dispatchTaskInfoBOList){
                dispatchTaskInfoPO1.setTaskStatusDesc(getSysPara(dispatchTaskInfoPO1.getTaskStatus(),"DISPATCH_STATUS_TYPE"));
                dispatchTaskInfoPO1.setTaskSubTypeDesc(getSysPara(dispatchTaskInfoPO1.getTaskSubType(),"TASK_SUB_TYPE"));
            }
        }
        rspBO.setRows(dispatchTaskInfoBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /**
     * 对特殊字符进行处理      % 和 _
     */
    public static String queryString(String temp){
        // The value is trimmed before scanning: "a%_b" becomes "a\%\_b", with one backslash placed
        // before each wildcard.
        if(temp==null || temp == ""){
            return "";
        }
        // b is an unchanged trimmed copy that is only scanned, so the inserts into tempBuilder
        // never shift the characters being read.
        StringBuilder b = new StringBuilder();
        b.append(temp.trim());

        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(temp.trim());
        // j counts the backslashes already inserted; each one moves later characters one place
        // right, so original index i sits at i+j. For "a%_b", '%' goes in at 1, then '_' at
        // original index 2 goes in at 3.
        int j = 0;
        for(int i =0;i < b.length();i++){
            char x = b.charAt(i);
            if(x=='%' || x=='_'){
                tempBuilder.insert(i+j,'\\');
                j++;
            }
        }
        return tempBuilder.toString();
    }

    /**
     * 获取paraCode对应的paraName
     *
     * @param paraCode
     * @param paraType
     * @return
     */
    private String getSysPara(String paraCode,String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        //如果返回码不是0或没有参数信息，则返回空串
        if (!"0".equals(swapSelectDictRspBO.getCode()) || null == swapSelectDictRspBO.getSysParaBO()) {
            return "";
        }
        String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
        // A parameter with a null name also yields "".
        return descrip == null ? "" : descrip;
    }

}
