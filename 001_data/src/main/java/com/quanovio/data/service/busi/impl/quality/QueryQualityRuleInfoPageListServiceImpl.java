/*
 * Serves a paged search of quality rules. It checks the task big type, turns the request's date
 * range and text filters into a QualityRuleInfoPO, and runs the paged DAO query. Four dictionary
 * maps are loaded once through getSysPara and then turn each row's codes into descriptions. For
 * each rule returned, it also looks up the rule group's parent code, the rule's active expressions
 * and a table count, so every row costs three more queries. queryString escapes LIKE wildcards in
 * the free-text filters, and the page totals are read from the Page object after the query.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dao.QualityRuleExpressionMapper;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleIndexRelationDao;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.QualityRuleExpressionPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;
import com.quanovio.data.quality.service.QueryQualityRuleInfoPageListService;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description 质量规则分页查询
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryQualityRuleInfoPageListService.class)
public class QueryQualityRuleInfoPageListServiceImpl implements QueryQualityRuleInfoPageListService {

    private static final Logger log = LoggerFactory.getLogger(QueryQualityRuleInfoPageListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryQualityRuleInfoPageListServiceImpl.class);
    @Value("${technology.type}")
    private String technologyType;
    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    @Autowired
    private RuleIndexRelationDao ruleIndexRelationDao;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;
    @Autowired
    private SysParaDao sysParaDao;
    @Autowired
    private QualityRuleExpressionMapper qualityRuleExpressionMapper;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    /**
     * All the lookups below run inside one Spring transaction, which is rolled back on any
     * exception, checked ones included.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryQualityRuleInfoPageListRspBO queryQualityRuleInfoPageList(QueryQualityRuleInfoPageListReqBO RulePageListReqBO) throws ZTBusinessException {
        logger.info("入参信息:{}", RulePageListReqBO.toString());

        //任务大类型不能为空
        if (StringUtils.isBlank(RulePageListReqBO.getTaskBigType())) {
            // Blank means null, empty or whitespace only, and the request is refused before any
            // query runs.
            throw new ZTBusinessException("任务大类型【taskBigType】不能为空");
        }
        //返回参数对象
        QueryQualityRuleInfoPageListRspBO rspBO = new QueryQualityRuleInfoPageListRspBO();
        //数据库操作参数对象
        QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();


        //日期的处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The range is read as start~end in yyyy-MM-dd form. With no tilde, the single date serves
        // as both ends. An absent value leaves both bounds unset, so no time filter applies.
        if (!StringUtils.isEmpty(RulePageListReqBO.getOperTime())) {
            String[] operTimeList = RulePageListReqBO.getOperTime().split("~");
            String operTimeListStart = operTimeList[0].trim();
            String operTimeListEnd = operTimeList.length > 1 ? operTimeList[1].trim() : operTimeListStart;
            try {
                Date operTimeStart = sdf.parse(operTimeListStart);

                Calendar cal = Calendar.getInstance();
                Date operTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(operTimeEnd);
                // The end moves to midnight of the following day, so a range ending on day D
                // covers all of D. A single day X gives bounds from X 00:00 to X+1 00:00.
                cal.add(Calendar.DATE, 1);
                operTimeEnd = cal.getTime();

                qualityRuleInfoPO.setOperTimeStart(operTimeStart);
                qualityRuleInfoPO.setOperTimeEnd(operTimeEnd);

            } catch (ParseException e) {
                // If either date fails to parse, the request is rejected.
                logger.error("操作时间格式错误:{}", RulePageListReqBO.getOperTime(), e);
                // A leading tilde, as in ~end, leaves an empty start string, which also fails to
                // parse and ends here.
                throw new ZTBusinessException("操作时间【operTime】格式错误");
            }
        }


        // Rule and operator names pass through queryString so that % and _ typed by the user match
        // literally. Type, group and status are passed unchanged.
        qualityRuleInfoPO.setRuleName(queryString(RulePageListReqBO.getRuleName()));
        qualityRuleInfoPO.setOperName(queryString(RulePageListReqBO.getOperName()));
        qualityRuleInfoPO.setRuleType(RulePageListReqBO.getRuleType());
        qualityRuleInfoPO.setRuleGroup(RulePageListReqBO.getRuleGroup());
        qualityRuleInfoPO.setRuleStatus(RulePageListReqBO.getRuleStatus());
        // Puts the newest operations first. The sort string is handed to the DAO as a ready
        // clause.
        qualityRuleInfoPO.setOrderBy("oper_time desc");
        qualityRuleInfoPO.setTaskBigType(RulePageListReqBO.getTaskBigType());

        //分页对象
        Page<QualityRuleInfoPO> page = new Page<>(RulePageListReqBO.getPageNo(), RulePageListReqBO.getPageSize());

        List<QualityRuleInfoPO> qualityRuleInfoPOList;
        try {
            // The Page goes in together with the filter, and the response totals are later read
            // from this same instance.
            qualityRuleInfoPOList = qualityRuleInfoDao.getListPage(page, qualityRuleInfoPO);
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        //字典查询
        Map<String, String> ruleTypeMap = getSysPara("RULE_TYPE");
        Map<String, String> ruleStatusTypeMap = getSysPara("RULE_STATUS_TYPE");
        // This map holds parent-prefixed names (see getSysPara) and is used only for rows whose
        // task big type is 30.
        Map<String, String> qualityQuotaTypeMap = getSysPara("QUALITY_QUOTA_TYPE_SUB");
        Map<String, String> ruleGroupTypemap = getSysPara("RULE_GROUP_TYPE");

        List<QualityRuleInfoBO> qualityRuleInfoBOList = new ArrayList();
        if((qualityRuleInfoPOList != null) && (!CollectionUtils.isEmpty(qualityRuleInfoPOList))) {
            for (QualityRuleInfoPO qualityRuleInfoPO1 : qualityRuleInfoPOList) {

                List<RuleExpressionBO> ruleExpressionBOList = new ArrayList<>();
                QualityRuleInfoBO qualityRuleInfoBO = new QualityRuleInfoBO();
                // Same-named properties are copied first, and the description fields are filled
                // from the dictionaries afterwards.
                BeanUtils.copyProperties(qualityRuleInfoPO1, qualityRuleInfoBO);
                String ruleType = ruleTypeMap.get(qualityRuleInfoPO1.getRuleType());
                String ruleStatusType = ruleStatusTypeMap.get(qualityRuleInfoPO1.getRuleStatus());
                // 规则分组描述：30取质量分类，10取规则分类
                String qualityQuotaType = "";
                // Example: a row with task big type 30 and group G shows the
                // QUALITY_QUOTA_TYPE_SUB name for G, such as Parent-Child. Type 10 uses
                // RULE_GROUP_TYPE instead, and any other type leaves the description empty.
                if ("30".equals(qualityRuleInfoPO1.getTaskBigType())) {
                    qualityQuotaType = qualityQuotaTypeMap.get(qualityRuleInfoPO1.getRuleGroup());
                } else if ("10".equals(qualityRuleInfoPO1.getTaskBigType())) {
                    qualityQuotaType = ruleGroupTypemap.get(qualityRuleInfoPO1.getRuleGroup());
                }

                // A code missing from its dictionary gives null, which is stored as an empty
                // string, so these three description fields never carry null.
                qualityRuleInfoBO.setRuleTypeDesc(StringUtils.isEmpty(ruleType) ? "" : ruleType);
                qualityRuleInfoBO.setRuleStatusDesc(StringUtils.isEmpty(ruleStatusType) ? "" : ruleStatusType);
                qualityRuleInfoBO.setRuleGroupDesc(StringUtils.isEmpty(qualityQuotaType) ? "" : qualityQuotaType);
                //规则分组不为空时查询父级编码
                if(StringUtils.isNotBlank(qualityRuleInfoPO1.getRuleGroup())) {
                    // paraCode is set from the group even if the lookup below finds nothing, in
                    // which case parentParaCode stays unset.
                    qualityRuleInfoBO.setParaCode(qualityRuleInfoPO1.getRuleGroup());
                    SysParaPO qrySysParPO = new SysParaPO();
                    qrySysParPO.setParaType("QUALITY_QUOTA_TYPE_SUB");
                    qrySysParPO.setParaCode(qualityRuleInfoPO1.getRuleGroup());
                    // Only dictionary entries with status 1 are matched for this type and code.
                    qrySysParPO.setStatus("1");
                    SysParaPO sysParaPO = sysParaDao.getModelBy(qrySysParPO);
                    if (null != sysParaPO) {
                        qualityRuleInfoBO.setParentParaCode(sysParaPO.getParentParaCode());
                    }
                }
                //规则
                QualityRuleExpressionPO qualityRuleExpressionPO = new QualityRuleExpressionPO();
                qualityRuleExpressionPO.setRuleCode(qualityRuleInfoPO1.getRuleCode());
                //1-正常
                qualityRuleExpressionPO.setExpressionStatus("1");
                List<QualityRuleExpressionPO> qualityRuleExpressionPOList = qualityRuleExpressionMapper.selectListByRuleCode(qualityRuleExpressionPO);

                // If no active expressions are found, the rule gets an empty expression list
                // rather than null.
                for (QualityRuleExpressionPO ruleExpressionPO : qualityRuleExpressionPOList) {
                    RuleExpressionBO ruleExpressionBO = new RuleExpressionBO();
                    // expressionSuitDb is exposed in the response as the expression type.
                    ruleExpressionBO.setRuleExpressionType(ruleExpressionPO.getExpressionSuitDb());
                    ruleExpressionBO.setRuleExpression(ruleExpressionPO.getRuleExpression());
                    ruleExpressionBOList.add(ruleExpressionBO);
                }
                qualityRuleInfoBO.setRuleExpressionBOList(ruleExpressionBOList);

                //表统计
                int count = ruleConfRelationDao.getCountTable(qualityRuleInfoPO1.getRuleCode());
                // The count comes from the rule's configuration relations, with one count query
                // per row.
                qualityRuleInfoBO.setTableCount(count);

                qualityRuleInfoBOList.add(qualityRuleInfoBO);
            }
        }
        rspBO.setRows(qualityRuleInfoBOList);
        // Page number and totals are taken from the Page instance after getListPage has run. With
        // no matching rows, the rows list is empty but still present.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Trims the input, then puts a backslash before each % and _. For a_b%, the hit at i=1 inserts
     * at 1, giving a\_b%, and j becomes 1. The hit at i=3 then inserts at 3+1=4, giving a\_b\%. j
     * shifts each insert past the backslashes already added. Null gives an empty string.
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
        // Returns a map from code to name for one dictionary type, or an empty map when the
        // service returns nothing. Collectors.toMap throws IllegalStateException if a code
        // repeats, and fails on a null name.
        Map<String, String> sysPara = new HashMap<String, String>();
        SwapQrySysParaListReqBO swapSelectDictReqBO = new SwapQrySysParaListReqBO();
        swapSelectDictReqBO.setParaType(paraType);
        SwapQrySysParaListRspBO swapSelectDictRspBO = swapQrySysParaListBusiService.qrySysParaList(swapSelectDictReqBO);
        if (null != swapSelectDictRspBO && !CollectionUtils.isEmpty(swapSelectDictRspBO.getSysParaBOList())) {
            // For the sub-quota type, the same request object is switched to QUALITY_QUOTA_TYPE to
            // fetch the parent names, and each sub name gets its parent's name as a prefix. Parent
            // P and child C give P-C, while a child whose parent is not found keeps just C.
            if ("QUALITY_QUOTA_TYPE_SUB".equalsIgnoreCase(paraType)) {
                SwapQrySysParaListReqBO swapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
                swapSelectDictReqBO.setParaType("QUALITY_QUOTA_TYPE");
                SwapQrySysParaListRspBO swapSelectDictParentRspBO = swapQrySysParaListBusiService.qrySysParaList(swapSelectDictReqBO);
                Map<String, String> parentCode = swapSelectDictParentRspBO.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
                for (SysParaBO sysParaBO : swapSelectDictRspBO.getSysParaBOList()) {
                    String paraName = parentCode.get(sysParaBO.getParentParaCode());
                    sysPara.put(sysParaBO.getParaCode(), StringUtils.isEmpty(paraName) ? sysParaBO.getParaName() :  paraName + "-" + sysParaBO.getParaName());
                }
            } else {
                sysPara = swapSelectDictRspBO.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
            }
        }
        return sysPara;
    }

}
