/*
 * Returns one page of cleaning-table records, filtered by update-time range, name, description,
 * department and status, with the most recently updated first. The request is turned into a
 * CleanTableInfoPO query. The date range is parsed, and queryString escapes the name and
 * description. A Page carries the paging values into the DAO, and the totals are read back from
 * that Page after the DAO call. Each row returned is copied into a list BO. Its table status is
 * then replaced by the status from the clean-state record with the same table code, and that
 * status is described through the dictionary service.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanTableInfoListBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanTableInfoListService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 数据治理 获取清洗任务信息列表（表列表）
 */
@Service(version = "1.0.0", group = "data-governance-service",
        interfaceClass = QueryCleanTableInfoListService.class)
public class QueryCleanTableInfoListServiceimpl implements QueryCleanTableInfoListService {

    private static final Logger logger = LoggerFactory.getLogger(QueryCleanTableInfoListServiceimpl.class);


    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryCleanTableInfoListRspBO queryCleanTableInfoList(QueryCleanTableInfoListReqBO queryCleanTableInfoListReqBO) throws ZTBusinessException {
        logger.info("入参信息:{}", queryCleanTableInfoListReqBO.toString());
        QueryCleanTableInfoListRspBO rspBO = new QueryCleanTableInfoListRspBO();
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();

        // This is a local formatter, so no instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is an optional "start~end" range of yyyy-MM-dd dates. When it is null or
        // empty, no time bounds are set.
        if (!StringUtils.isEmpty(queryCleanTableInfoListReqBO.getUpdateTime())) {
            String[] operTimeList = queryCleanTableInfoListReqBO.getUpdateTime().split("~");
            String operTimeListStart = operTimeList[0].trim();
            // Without '~' the single date is used as both start and end.
            String operTimeListEnd = operTimeList.length > 1 ? operTimeList[1].trim() : operTimeListStart;

            try {
                Date operTimeStart = sdf.parse(operTimeListStart);
                Calendar cal=Calendar.getInstance();
                // DateFormat.parse(String) reads from the start of the text and ignores anything
                // after a valid date.
                Date operTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(operTimeEnd);
                // The end bound moves to midnight at the start of the day after the given end
                // date. With a single date, the range therefore runs from that day's midnight to
                // the next day's midnight.
                cal.add(Calendar.DATE,1);
                operTimeEnd=cal.getTime();
                cleanTableInfoPO.setUpdateTimeStart(operTimeStart);
                cleanTableInfoPO.setUpdateTimeEnd(operTimeEnd);
            } catch (ParseException e) {
                // Both bounds are set only after both dates parse. If either one fails, the query
                // is rejected.
                logger.error("QueryCleanTableInfoListService========>updateTime格式错误", e);
                throw new ZTBusinessException("更新时间格式错误");
            }

        }
        // Name and description are escaped for pattern matching. The department and status values
        // are passed on as given.
        cleanTableInfoPO.setTableName(queryString(queryCleanTableInfoListReqBO.getTableName()));
        cleanTableInfoPO.setTableDesc(queryString(queryCleanTableInfoListReqBO.getTableDesc()));
        cleanTableInfoPO.setDeptName(queryCleanTableInfoListReqBO.getDeptName());
        cleanTableInfoPO.setDeptCode(queryCleanTableInfoListReqBO.getDeptCode());
        cleanTableInfoPO.setTableStatus(queryCleanTableInfoListReqBO.getTableStatus());
        cleanTableInfoPO.setOrderBy("t.update_time desc");

        // The same Page object is given to the DAO, and its page number and totals are used for
        // the response.
        Page<CleanTableInfoPO> page = new Page<>(queryCleanTableInfoListReqBO.getPageNo(), queryCleanTableInfoListReqBO.getPageSize());
        List<CleanTableInfoPO> cleanTableInfoPOList;
        try {
            cleanTableInfoPOList = cleanTableInfoDao.getListPage(page, cleanTableInfoPO);
        } catch (Exception e) {
            logger.error("QueryCleanTableInfoListService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        List<CleanTableInfoListBO> cleanTableInfoListBOList = new ArrayList<>();
        // With no rows, the response has an empty row list but still reports the Page totals.
        if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
            for (CleanTableInfoPO cleanTableInfoPO1 : cleanTableInfoPOList) {
                CleanTableInfoListBO cleanTableInfoListBO = new CleanTableInfoListBO();
                BeanUtils.copyProperties(cleanTableInfoPO1, cleanTableInfoListBO);

                CleanStateInfoPO qryPO = new CleanStateInfoPO();
                qryPO.setTableCode(cleanTableInfoPO1.getTableCode());
                CleanStateInfoPO cleanStateInfoPO;
                try {
                    // Each row costs one clean-state query and one dictionary call.
                    cleanStateInfoPO = cleanStateInfoMapper.getModelBy(qryPO);
                } catch (Exception e) {
                    logger.error("QueryCleanTableInfoListService========>qry查询列表失败", e);
                    throw new ZTBusinessException("查询列表失败");
                }

                // The status copied from the table record is overwritten by the clean-state
                // record's status. That status is then described under TABLE_STATUS_TYPE.
                cleanTableInfoListBO.setTableStatus(cleanStateInfoPO.getTableStatus());
                cleanTableInfoListBO.setTableStatusDesc(getSysPara(cleanTableInfoListBO.getTableStatus(),"TABLE_STATUS_TYPE"));
                cleanTableInfoListBOList.add(cleanTableInfoListBO);
            }
        }
        rspBO.setRows(cleanTableInfoListBOList);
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
     *   TABLE_STATUS_TYPE 表状态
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
