/*
 * Serves a paged search of rule configuration table entries. It checks the task big type, then
 * builds a RuleConfTableInfoPO filter from the update-time range, the escaped table name and
 * description, the department and the configuration status, and runs the paged DAO query. Each
 * returned row is copied into a list BO and given a status description from the CONF_STATUS_TYPE
 * dictionary, which getSysPara loads once per call. The page number and totals are read from the
 * Page instance after the query.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.po.RuleConfTableInfoPO;
import com.quanovio.data.quality.bo.QueryQualityTableInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityTableInfoListRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleConfTableInfoListBO;
import com.quanovio.data.quality.service.QueryQualityTableInfoListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description 任务配置分页查询
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryQualityTableInfoListService.class)
public class QueryQualityTableInfoListServiceimpl implements QueryQualityTableInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QueryQualityTableInfoListServiceimpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryQualityTableInfoListServiceimpl.class);

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    /**
     * The list query and the dictionary lookup share one transaction, which is rolled back on any
     * exception.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryQualityTableInfoListRspBO queryQualityTableInfoList(QueryQualityTableInfoListReqBO queryQualityTableInfoListReqBO) throws ZTBusinessException {

        //任务大类型不能为空
        if (StringUtils.isBlank(queryQualityTableInfoListReqBO.getTaskBigType())) {
            // This check runs before the request is logged, so a refused request leaves no input
            // log line.
            throw new ZTBusinessException("任务大类型【taskBigType】不能为空");
        }
        logger.info("入参信息:{}", queryQualityTableInfoListReqBO.toString());
        //返回参数对象
        QueryQualityTableInfoListRspBO rspBO = new QueryQualityTableInfoListRspBO();
        //数据库操作参数对象
        RuleConfTableInfoPO ruleConfTableInfoPO = new RuleConfTableInfoPO();


        //日期的处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same start~end yyyy-MM-dd format as the rule search, and a lone date serves as
        // both bounds.
        if (!StringUtils.isEmpty(queryQualityTableInfoListReqBO.getUpdateTime())) {
            String[] operTimeList = queryQualityTableInfoListReqBO.getUpdateTime().split("~");
            String operTimeListStart = operTimeList[0].trim();
            String operTimeListEnd = operTimeList.length > 1 ? operTimeList[1].trim() : operTimeListStart;
            try {
                Date operTimeStart = sdf.parse(operTimeListStart);

                Calendar cal = Calendar.getInstance();
                Date operTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(operTimeEnd);
                // Adding one day turns the end date into midnight of the next day, so the last day
                // is covered in full.
                cal.add(Calendar.DATE, 1);
                operTimeEnd = cal.getTime();

                // Both bounds are set only after both dates have parsed, so a half-valid range
                // sets neither.
                ruleConfTableInfoPO.setUpdateTimeStart(operTimeStart);
                ruleConfTableInfoPO.setUpdateTimeEnd(operTimeEnd);
            } catch (ParseException e) {
                // A malformed range is not rejected here. The trace is printed and the search runs
                // with no time bound.
                e.printStackTrace();
            }
        }

        // Table name and description are wildcard-escaped through queryString, while department
        // name and code are passed as given.
        ruleConfTableInfoPO.setTableName(queryString(queryQualityTableInfoListReqBO.getTableName()));
        ruleConfTableInfoPO.setTableDesc(queryString(queryQualityTableInfoListReqBO.getTableDesc()));
        ruleConfTableInfoPO.setDeptName(queryQualityTableInfoListReqBO.getDeptName());
        ruleConfTableInfoPO.setDeptCode(queryQualityTableInfoListReqBO.getDeptCode());
        // Status is trimmed only when present. Otherwise the filter field stays unset.
        if (!StringUtils.isEmpty(queryQualityTableInfoListReqBO.getConfStatus())) {
            ruleConfTableInfoPO.setConfStatus(queryQualityTableInfoListReqBO.getConfStatus().trim());
        }
        ruleConfTableInfoPO.setTaskBigType(queryQualityTableInfoListReqBO.getTaskBigType());
        // Puts the newest updates first. The string is passed through as is and names the column
        // through the alias b.
        ruleConfTableInfoPO.setOrderBy("b.update_time desc");

        //分页对象
        Page<RuleConfTableInfoPO> page = new Page<>(queryQualityTableInfoListReqBO.getPageNo(), queryQualityTableInfoListReqBO.getPageSize());

        List<RuleConfTableInfoPO> ruleConfTableInfoPOList;
        try {
            // The totals in the response come from the same Page instance passed here.
            ruleConfTableInfoPOList = ruleConfTaskInfoDao.getRuleConfListPage(page, ruleConfTableInfoPO);
        } catch (Exception e) {
            logger.error("QueryCleanTableInfoListService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        // Loaded once per call, before the loop, and reused for every row.
        Map<String, String> paraTypeMap = getSysPara("CONF_STATUS_TYPE");

        List<RuleConfTableInfoListBO> ruleConfTableInfoListBOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(ruleConfTableInfoPOList)) {
            for (RuleConfTableInfoPO ruleConfTableInfoPO1 : ruleConfTableInfoPOList) {
                RuleConfTableInfoListBO ruleConfTableInfoListBO = new RuleConfTableInfoListBO();
                BeanUtils.copyProperties(ruleConfTableInfoPO1, ruleConfTableInfoListBO);
                // If the row's status has no dictionary entry, this step leaves the description as
                // BeanUtils copied it.
                String statusDesc = paraTypeMap.get(ruleConfTableInfoPO1.getConfStatus());
                if (!StringUtils.isEmpty(statusDesc)) {
                    ruleConfTableInfoListBO.setConfStatusDesc(statusDesc);
                }
                ruleConfTableInfoListBOList.add(ruleConfTableInfoListBO);
            }
        }

        // An empty result still returns an empty row list alongside the page data.
        rspBO.setRows(ruleConfTableInfoListBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Uses the same escaping as the rule search: it trims, then puts a backslash before each % and
     * _. For 50%_x, the hit at i=2 inserts at 2 and the hit at i=3 inserts at 3+1=4, giving
     * 50\%\_x. Null gives an empty string.
     */
    public static String queryString(String temp) {
        if (temp == null || temp == ""){
            return "";
        }
        StringBuilder b = new StringBuilder();
        b.append(temp.trim());
        //为了模糊查询使用的
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(temp.trim());
        int j = 0;
        for (int i = 0; i < b.length(); i++) {
            char x = b.charAt(i);
            if (x == '%' || x == '_') {
                tempBuilder.insert(j + i, '\\');
                j++;
            }
        }
        return tempBuilder.toString();
    }

    // 封装数据字典查询
    private Map<String, String> getSysPara(String paraType) {
        // Maps each code of the given type to its name, or returns an empty map when the service
        // gives nothing. A repeated code makes Collectors.toMap throw IllegalStateException.
        Map<String, String> paraTypeMap = new HashMap<String, String>();
        SwapQrySysParaListReqBO swapSelectDictReqBO = new SwapQrySysParaListReqBO();
        swapSelectDictReqBO.setParaType(paraType);
        SwapQrySysParaListRspBO swapSelectDictRspBO = swapQrySysParaListBusiService.qrySysParaList(swapSelectDictReqBO);
        if (null != swapSelectDictRspBO && !CollectionUtils.isEmpty(swapSelectDictRspBO.getSysParaBOList())) {
            paraTypeMap = swapSelectDictRspBO.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
        }
        return paraTypeMap;
    }


}
