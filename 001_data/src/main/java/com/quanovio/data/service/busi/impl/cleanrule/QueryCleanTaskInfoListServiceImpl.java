/*
 * Lists cleaning tables together with the clean status and task code of each table's clean task.
 * Results are filtered by name, description and department, and optionally by clean status.
 * Without a clean-status filter, the DAO pages the table query and the Page supplies the totals.
 * With the filter, every matching table is read unpaged and joined with its task, rows with a
 * different status are dropped, and the paging is done in memory. A table with no task record is
 * reported with clean status "1" and no task code. Each status is described through the dictionary
 * service.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanTaskInfoListBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanTaskInfoListService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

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
 * 数据治理 获取清洗任务信息列表（任务列表）
 */
@Service(version = "1.0.0", group = "data-governance-service",
        interfaceClass = QueryCleanTaskInfoListService.class)
public class QueryCleanTaskInfoListServiceImpl implements QueryCleanTaskInfoListService {

    private static final Logger logger = LoggerFactory.getLogger(QueryCleanTaskInfoListServiceImpl.class);


    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryCleanTaskInfoListRspBO queryCleanTaskInfoList(QueryCleanTaskInfoListReqBO queryCleanTaskInfoListReqBO) throws ZTBusinessException {
        logger.info("入参信息:{}", queryCleanTaskInfoListReqBO.toString());
        QueryCleanTaskInfoListRspBO rspBO = new QueryCleanTaskInfoListRspBO();
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            // queryString trims the name and description and escapes '%' and '_' with a backslash.
            // Null input becomes "".
            cleanTableInfoPO.setTableName(queryString(queryCleanTaskInfoListReqBO.getTableName()));
            cleanTableInfoPO.setTableDesc(queryString(queryCleanTaskInfoListReqBO.getTableDesc()));
            cleanTableInfoPO.setDeptName(queryCleanTaskInfoListReqBO.getDeptName());
            cleanTableInfoPO.setDeptCode(queryCleanTaskInfoListReqBO.getDeptCode());
            cleanTableInfoPO.setOrderBy("t.update_time desc");


        // In the filtered branch this Page is never given to the DAO; only its pageNo and pageSize
        // are read.
        Page<CleanTableInfoPO> page = new Page<>(queryCleanTaskInfoListReqBO.getPageNo(), queryCleanTaskInfoListReqBO.getPageSize());
        List<CleanTableInfoPO> cleanTableInfoPOList;
        try {
            // Without a status filter the database does the paging. With one, the status lives on
            // the task record, so all matching tables are loaded and then filtered here.
            if(StringUtils.isEmpty(queryCleanTaskInfoListReqBO.getCleanStatus())){
                cleanTableInfoPOList = cleanTableInfoDao.getTaskListPage(page, cleanTableInfoPO);
            }else{
                cleanTableInfoPOList = cleanTableInfoDao.getTaskListNoPage(cleanTableInfoPO);
            }
        } catch (Exception e) {
            logger.error("QueryCleanTaskInfoListService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        List<CleanTaskInfoListBO> cleanTaskInfoListBOList = new ArrayList<CleanTaskInfoListBO>();
        if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
            for (CleanTableInfoPO cleanTableInfoPO1 : cleanTableInfoPOList) {
                CleanTaskInfoListBO cleanTaskInfoListBO = new CleanTaskInfoListBO();
                BeanUtils.copyProperties(cleanTableInfoPO1, cleanTaskInfoListBO);

                CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
                cleanTaskInfoPO.setTableCode(cleanTableInfoPO1.getTableCode());
                CleanTaskInfoPO cleanTaskInfoPO1;
                try {
                    // One task query and one dictionary call are made for each table, so an
                    // unpaged read makes one of each for every matching table.
                    cleanTaskInfoPO1 = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
                    if(cleanTaskInfoPO1==null){
                        // A table with no task is reported with status "1", so a status filter of
                        // "1" also returns tables that have no task.
                        cleanTaskInfoListBO.setCleanStatus("1");
                        cleanTaskInfoListBO.setTaskCode(null);
                    }else{
                        cleanTaskInfoListBO.setCleanStatus(cleanTaskInfoPO1.getCleanStatus());
                        cleanTaskInfoListBO.setTaskCode(cleanTaskInfoPO1.getTaskCode());
                    }
                    cleanTaskInfoListBO.setCleanStatusDesc(getSysPara(cleanTaskInfoListBO.getCleanStatus(),"CLEAN_STATUS_TYPE"));
                    cleanTaskInfoListBOList.add(cleanTaskInfoListBO);
                } catch (Exception e) {
                    logger.error("QueryCleanTaskInfoListService========>qry查询列表失败", e);
                    throw new ZTBusinessException("查询列表失败");
                }
            }
        }
        List<CleanTaskInfoListBO> cleanTaskInfoListBOList1 = new ArrayList<CleanTaskInfoListBO>();
        // If a status filter is set but no tables came back, control falls through to the general
        // return below, with empty rows.
        if(!StringUtils.isEmpty(queryCleanTaskInfoListReqBO.getCleanStatus())){
            if(!CollectionUtils.isEmpty(cleanTaskInfoListBOList)) {
                for(CleanTaskInfoListBO cleanTaskInfoListBO : cleanTaskInfoListBOList){
                    // The comparison is an exact, case-sensitive string match against the
                    // requested status.
                    if (cleanTaskInfoListBO.getCleanStatus().equals(queryCleanTaskInfoListReqBO.getCleanStatus())){
                        cleanTaskInfoListBOList1.add(cleanTaskInfoListBO);
                    }
                }
                // Only the requested page of the matching rows goes back in the response.
                int fromIndex = Math.max(0, Math.min((page.getPageNo() - 1) * page.getPageSize(), cleanTaskInfoListBOList1.size()));
                int toIndex = Math.min(fromIndex + page.getPageSize(), cleanTaskInfoListBOList1.size());
                // The subList view is copied into a new list, so the response does not hold a view
                // of the filtered list.
                rspBO.setRows(new ArrayList<CleanTaskInfoListBO>(cleanTaskInfoListBOList1.subList(fromIndex, toIndex)));
                rspBO.setPageNo(page.getPageNo());
                // The total counts every matching row, not only the rows on this page.
                rspBO.setRecordsTotal(cleanTaskInfoListBOList1.size());
                // The page count is size / pageSize rounded up. For example, 25 rows with a page size of
                // 10 give 3.
                rspBO.setTotal((cleanTaskInfoListBOList1.size() + page.getPageSize() - 1)/page.getPageSize());
                return rspBO;
            }

        }
        // This is the unfiltered path: the rows are the DAO's page, and the counts come from the
        // Page.
        rspBO.setRows(cleanTaskInfoListBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     *    查询条件特殊字符串的处理
     * @param temp 字符串
     */
    public static String queryString(String temp) {
        if (temp != null && temp != "") {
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
        return "";
    }

    /**
     *   通过字典类的bs接口获取数据字典的配置内容
     *   CLEAN_STATUS_TYPE 清洗状态
     */
    private String getSysPara(String paraCode, String paraType) {
        //查询数据字典bs接口
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
        return "";
    }
}
