/*
 * Serves a paged, filtered list of cleaning rules with display text and usage counts.
 * queryCleanRuleInfoList builds a CleanRuleInfoPO filter from the request and may add a date
 * window parsed from the operTime range text. Name filters go through queryString, which escapes
 * LIKE wildcards. One page is then fetched, ordered by operation time descending. For each
 * returned rule, getSysPara translates the type, status and group codes through the dictionary
 * service. The rule's status-1 expressions are attached, and its bound tables or columns are
 * counted depending on rule type.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanRuleInfoListService;
import com.quanovio.data.dao.CleanRuleExpressionMapper;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.RuleIndexRelationDao;
import com.quanovio.data.po.CleanRuleExpressionPO;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(interfaceClass = QueryCleanRuleInfoListService.class, version = "1.0.0", group = "data-governance-service")
public class QueryCleanRuleInfoListServiceImpl implements QueryCleanRuleInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QueryCleanRuleInfoListServiceImpl.class);

    @Value("${technology.type}")
    private String technologyType;
    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;
    @Autowired
    private RuleIndexRelationDao ruleIndexRelationDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private CleanRuleExpressionMapper cleanRuleExpressionMapper;
    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryCleanRuleInfoListRspBO queryCleanRuleInfoList(QueryCleanRuleInfoListReqBO queryCleanRuleInfoListReqBO) throws ZTBusinessException {
        log.info("入参信息:{}", queryCleanRuleInfoListReqBO.toString());
        QueryCleanRuleInfoListRspBO rspBO = new QueryCleanRuleInfoListRspBO();
        CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();

        // The formatter expects year-month-day text and is created fresh on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!StringUtils.isEmpty(queryCleanRuleInfoListReqBO.getOperTime())) {
            // operTime holds start and end separated by a tilde. Text without a tilde yields a
            // one-element array, which leaves the end as an empty string.
            String[] operTimeList = queryCleanRuleInfoListReqBO.getOperTime().split("~");
            String operTimeListStart = operTimeList[0].trim();
            String operTimeListEnd = operTimeList.length > 1 ? operTimeList[1].trim() : "";
            Date operTimeStart = null;
            Date operTimeEnd = null;
            try {
                operTimeStart = sdf.parse(operTimeListStart);
                Calendar cal = Calendar.getInstance();
                // An empty or malformed end fails to parse and jumps to the catch, so neither
                // bound is set even if the start parsed. The query then runs with no time filter.
                operTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(operTimeEnd);//设置结束日期
                // Adding one day moves the end bound to midnight after the end date, so records
                // stamped at any time on the end date fall before it.
                cal.add(Calendar.DATE, 1);//增加一天
                operTimeEnd = cal.getTime();
                cleanRuleInfoPO.setOperTimeStart(operTimeStart);
                cleanRuleInfoPO.setOperTimeEnd(operTimeEnd);
            } catch (ParseException e) {
                // Parse failures are printed and swallowed, not reported back to the caller.
                e.printStackTrace();
            }
        }

        //1:封装查询model
        cleanRuleInfoPO.setRuleName(queryString(queryCleanRuleInfoListReqBO.getRuleName()));
        cleanRuleInfoPO.setOperName(queryString(queryCleanRuleInfoListReqBO.getOperName()));
        cleanRuleInfoPO.setRuleType(queryCleanRuleInfoListReqBO.getRuleType());
        cleanRuleInfoPO.setRuleGroup(queryCleanRuleInfoListReqBO.getRuleGroup());
        cleanRuleInfoPO.setRuleStatus(queryCleanRuleInfoListReqBO.getRuleStatus());
        cleanRuleInfoPO.setOrderBy("oper_time desc");
        // Page number and size come straight from the request. This Page object is handed to
        // getListPage, and its page number and totals are read back for the response.
        Page<CleanRuleInfoPO> page = new Page<>(queryCleanRuleInfoListReqBO.getPageNo(), queryCleanRuleInfoListReqBO.getPageSize());

        //2:调用数据库接口查询
        List<CleanRuleInfoPO> cleanRuleInfoPOList;
        try {
            cleanRuleInfoPOList = cleanRuleInfoDao.getListPage(page, cleanRuleInfoPO);
        } catch (Exception e) {
            log.error("AddCleanRuleInfoService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        //3:内容封装
        List<CleanRuleInfoBO> cleanRuleInfoBOList = new ArrayList<>();
        if (cleanRuleInfoPOList != null && !CollectionUtils.isEmpty(cleanRuleInfoPOList)) {
            for (CleanRuleInfoPO cleanRuleInfoPO1 : cleanRuleInfoPOList) {
                List<RuleExpressionBO> ruleExpressionBOList = new ArrayList<>();

                CleanRuleInfoBO cleanRuleInfoBO = new CleanRuleInfoBO();
                BeanUtils.copyProperties(cleanRuleInfoPO1, cleanRuleInfoBO);
                //字典表翻译取值
                cleanRuleInfoBO.setRuleTypeDesc(getSysPara(cleanRuleInfoBO.getRuleType(), "RULE_TYPE"));
                cleanRuleInfoBO.setRuleStatusDesc(getSysPara(cleanRuleInfoBO.getRuleStatus(), "RULE_STATUS_TYPE"));
                cleanRuleInfoBO.setRuleGroupDesc(getSysPara(cleanRuleInfoBO.getRuleGroup(), "RULE_GROUP_TYPE"));

                //获取表达式
                CleanRuleExpressionPO cleanRuleExpressionPO = new CleanRuleExpressionPO();
                cleanRuleExpressionPO.setRuleCode(cleanRuleInfoPO1.getRuleCode());
                // Only expressions with status 1 are attached. Each expression's suit database
                // becomes its type in the view.
                cleanRuleExpressionPO.setExpressionStatus("1");
                List<CleanRuleExpressionPO> cleanRuleExpressionPOList = cleanRuleExpressionMapper.selectListByRuleCode(cleanRuleExpressionPO);
                //封装
                for (CleanRuleExpressionPO ruleExpressionPO : cleanRuleExpressionPOList) {
                    RuleExpressionBO ruleExpressionBO = new RuleExpressionBO();
                    ruleExpressionBO.setRuleExpressionType(ruleExpressionPO.getExpressionSuitDb());
                    ruleExpressionBO.setRuleExpression(ruleExpressionPO.getRuleExpression());
                    ruleExpressionBOList.add(ruleExpressionBO);
                }
                cleanRuleInfoBO.setRuleExpressionBOList(ruleExpressionBOList);
                int count = 0;
                //绑定表/字段数
                if ("1".equals(cleanRuleInfoPO1.getRuleType())) {
                     count = cleanruleRelationDao.getCountTable(cleanRuleInfoPO1.getRuleCode());
                } else {
                     count = cleanruleRelationDao.getCountColumn(cleanRuleInfoPO1.getRuleCode());
                }
                cleanRuleInfoBO.setTableCount(count);

                cleanRuleInfoBOList.add(cleanRuleInfoBO);
            }
        }

        rspBO.setRows(cleanRuleInfoBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /**
     * Escapes LIKE wildcards by trimming the input and inserting a backslash before each % or _.
     * The counter j tracks how many backslashes were already inserted, since each one shifts later
     * characters right. For a_b% the inserts land at positions 1 and 4, giving a\_b\%. Null input
     * returns an empty string.
     */
    public static String queryString(String temp) {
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
                // 转义 LIKE 通配符
                tempBuilder.insert(i+j, '\\');
                j++;
            }
        }
        return tempBuilder.toString();
    }
    /**
     * Maps a code within a dictionary type to its display name. It returns an empty string when
     * the response code is not 0, when no entry comes back, or when the entry's name is null.
     * Callers therefore receive either the name or an empty string.
     */
    private String getSysPara(String paraCode,String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if("0".equals(swapSelectDictRspBO.getCode()) && null !=swapSelectDictRspBO.getSysParaBO()){
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
        return "";
    }
}
