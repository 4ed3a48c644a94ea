/*
 * Lists active database records page by page for a governance query and fills in each row's
 * department name. The request's fields are copied onto a DatabaseInfoPO that serves as the
 * filter. Optional "start~end" strings for creation and update time become date bounds, and the
 * status filter is forced to "1" before the paged DAO query. Each returned record is copied into a
 * DatabaseInfoBO and, when it carries a department code, gets a separate active-department lookup,
 * so there is one extra query per row. Two private helpers read a dictionary entry and escape LIKE
 * wildcards.
 */
package com.quanovio.data.service.busi.impl.database;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListReqBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListRspBO;
import com.quanovio.data.database.service.GovernanceQryDatabaseListBusiService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = GovernanceQryDatabaseListBusiService.class)
public class SwapQryDatabaseListBusiServiceImpl implements GovernanceQryDatabaseListBusiService {
    private static final Logger log = LoggerFactory.getLogger(SwapQryDatabaseListBusiServiceImpl.class);

    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private DeptInfoDao deptInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Transactional(rollbackFor = {Exception.class})
    @Override
    public GovernanceQryDatabaseListRspBO qryDatabaseListBusi(GovernanceQryDatabaseListReqBO reqBO) throws ZTBusinessException {
        // The same Page object passed to getListPage is read again after the query, so the page
        // number and totals in the response are whatever it holds once the DAO call returns.
        Page<DatabaseInfoPO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        //返回参数
        GovernanceQryDatabaseListRspBO rspBO = new GovernanceQryDatabaseListRspBO();
        List<DatabaseInfoBO> databaseInfoBOS = new ArrayList<>();
        //查询条件
        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        // Properties with matching names and types are copied, so any request field that lines up
        // with a DatabaseInfoPO field becomes a query condition.
        BeanUtils.copyProperties(reqBO,databaseInfoPO);
        //时间范围
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value is split on "~" into start and end, each trimmed and parsed with the pattern
        // above. Without a "~" the end becomes "" and parsing it throws ParseException. Because
        // both setters run only after both parses succeed, no creation bound is set at all; the
        // error is printed and the query still runs.
        if (!StringUtils.isEmpty(reqBO.getCreateTime())){
            String[] createTimeList = reqBO.getCreateTime().split("~");
            String createTimeStart = createTimeList[0].trim();
            String createTimeEnd = createTimeList.length > 1 ? createTimeList[1].trim() : "";
            try {
                Date createStart = sdf.parse(createTimeStart);
                Date EndStart = sdf.parse(createTimeEnd);
                databaseInfoPO.setCreateStart(createStart);
                databaseInfoPO.setCreateEnd(EndStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Update time gets the same "start~end" handling, so a malformed or one-sided range leaves
        // both update bounds unset rather than failing the request.
        if (!StringUtils.isEmpty(reqBO.getUpdateTime())){
            String[] updateTimeList = reqBO.getUpdateTime().split("~");
            String updateTimeStart = updateTimeList[0].trim();
            String updateTimeEnd = updateTimeList.length > 1 ? updateTimeList[1].trim() : "";
            try {
                Date updateStart = sdf.parse(updateTimeStart);
                Date updateEnd = sdf.parse(updateTimeEnd);
                databaseInfoPO.setUpdateStart(updateStart);
                databaseInfoPO.setUpdateEnd(updateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This overrides any status copied from the request, so only records with status "1" are
        // listed.
        databaseInfoPO.setStatus("1");
        List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.getListPage(page,databaseInfoPO);
        for (DatabaseInfoPO databaseInfoPO1: databaseInfoPOList) {
            DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
            BeanUtils.copyProperties(databaseInfoPO1,databaseInfoBO);
            // The department is looked up by code with status "1". If no active department
            // matches, the row keeps the deptCode copied from the record and has no deptName.
            if (!StringUtils.isEmpty(databaseInfoPO1.getDeptCode())){
                DeptInfoPO deptInfoPO = new DeptInfoPO();
                deptInfoPO.setDeptCode(databaseInfoPO1.getDeptCode());
                deptInfoPO.setStatus("1");
                DeptInfoPO deptInfoPO1 = deptInfoDao.getModelBy(deptInfoPO);
                if (null != deptInfoPO1){
                    databaseInfoBO.setDeptName(deptInfoPO1.getDeptName());
                    databaseInfoBO.setDeptCode(deptInfoPO1.getDeptCode());
                }
            }

            databaseInfoBOS.add(databaseInfoBO);
        }
        rspBO.setRows(databaseInfoBOS);
        rspBO.setPageNo(page.getPageNo());
        // recordsTotal is the row count and total is the page count, both read from the Page after
        // the DAO call.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }


    private void validateParam(GovernanceQryDatabaseListReqBO reqBO) {
    }

    /**
     * Returns the paraName of the dictionary entry with the given code and type, but only when the
     * dictionary service answers with code "0" and an entry. Any other outcome, including a null
     * name, gives "".
     */
    private String getSysPara(String paraCode,String paraType) {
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

    /**
     * Trims the input and puts a backslash before each '%' and '_'; null input gives "". The loop
     * reads the unchanged copy b while inserting into tempBuilder, so j counts the backslashes
     * inserted so far and i + j is the character's position in the growing builder. Example
     * "a%b_": at i=1 the insert goes at 1, giving "a\%b_" with j=1; at i=3 it goes at 4, giving
     * "a\%b\_".
     */
    public static String queryString(String temp){
        if(temp!=null&&temp!=""){
            StringBuilder b=new StringBuilder();
            b.append(temp.trim());
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());
            int j=0;
            for(int i=0;i<b.length();i++) {
                //循环遍历字符串，对 % 和 _ 加转义符
                char x = b.charAt(i);
                if (x == '%' || x == '_') {
                    tempBuilder.insert(i + j, '\\');
                    j++;
                }
            }
            return tempBuilder.toString();

        } else {
            return "";
        }
    }
}
