/*
 * Returns quality rules filtered by optional operation-time range, name, operator, type, group,
 * status and task big type, newest operation time first. Each rule carries display descriptions
 * taken from system dictionaries. queryString escapes LIKE wildcards in the free-text filters.
 * getSysPara turns a parameter type into a code-to-name map and, for sub quota types, prefixes
 * each name with its parent's name. A missing dictionary entry yields an empty description, never
 * null.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dao.QualityRuleExpressionMapper;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoListRspBO;
import com.quanovio.data.quality.service.QueryQualityRuleInfoListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0" , group = "data-governance-service", interfaceClass = QueryQualityRuleInfoListService.class)
public class QueryQualityRuleInfoListServiceImpl implements QueryQualityRuleInfoListService {
    private static final Logger log = LoggerFactory
            .getLogger(QueryQualityRuleInfoListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryQualityRuleInfoListServiceImpl.class);

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    @Autowired
    private QualityRuleExpressionMapper qualityRuleExpressionMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryQualityRuleInfoListRspBO queryQualityRuleList(QueryQualityRuleInfoListReqBO RuleListReqBO) throws ZTBusinessException {
        // A null request fails here with a NullPointerException.
        logger.info("入参信息:{}", RuleListReqBO.toString());
        QueryQualityRuleInfoListRspBO rspBO = new QueryQualityRuleInfoListRspBO();
        QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();

        // A new formatter per call keeps SimpleDateFormat's mutable parse state local to this
        // request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!StringUtils.isEmpty(RuleListReqBO.getOperTime())) {
            // The time filter has the form "start~end", with spaces around either part trimmed; a
            // value without "~" uses the same day as both start and end.
            String[] operTimeList = RuleListReqBO.getOperTime().split("~");
            String operTimeListStart = operTimeList[0].trim();
            String operTimeListEnd = operTimeList.length > 1 ? operTimeList[1].trim() : operTimeListStart;
            //查询操作时间开始
            Date operTimeStart = null;
            Calendar cal = null;
            Date operTimeEnd = null;
            try {
                // parse reads from the start of the text and ignores trailing characters after a
                // valid date.
                operTimeStart = sdf.parse(operTimeListStart);
                cal = Calendar.getInstance();
                operTimeEnd = sdf.parse(operTimeListEnd);
                cal.setTime(operTimeEnd);
                // The end bound moves to the start of the next day, so a range ending on day D
                // includes all of D; a single day D gives the range [D, D+1).
                cal.add(Calendar.DATE, 1);// +1今天的时间加一天
                operTimeEnd = cal.getTime();
                qualityRuleInfoPO.setOperTimeStart(operTimeStart);
                qualityRuleInfoPO.setOperTimeEnd(operTimeEnd);
            } catch (ParseException e) {
                logger.error("操作时间格式错误:{}", RuleListReqBO.getOperTime(), e);
                throw new ZTBusinessException("操作时间格式错误");
            }

        }
        // Name filters are trimmed and wildcard-escaped; null or empty becomes "".
        qualityRuleInfoPO.setRuleName(queryString(RuleListReqBO.getRuleName()));
        qualityRuleInfoPO.setOperName(queryString(RuleListReqBO.getOperName()));
        qualityRuleInfoPO.setRuleType(RuleListReqBO.getRuleType());
        qualityRuleInfoPO.setRuleGroup(RuleListReqBO.getRuleGroup());
        qualityRuleInfoPO.setRuleStatus(RuleListReqBO.getRuleStatus());
        qualityRuleInfoPO.setOrderBy("oper_time desc");
        qualityRuleInfoPO.setTaskBigType(RuleListReqBO.getTaskBigType());

        List<QualityRuleInfoPO> qualityRuleInfoPOList;
        try {
            // Any DAO error is logged and replaced by a generic business exception.
            qualityRuleInfoPOList = qualityRuleInfoDao.getList(qualityRuleInfoPO);
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        // Four dictionary lookups run on every call, and QUALITY_QUOTA_TYPE_SUB triggers a fifth
        // for its parent names.
        Map<String, String> ruleTypeMap = getSysPara("RULE_TYPE");
        Map<String, String> ruleStatusTypeMap = getSysPara("RULE_STATUS_TYPE");
        Map<String, String> qualityQuotaTypeMap = getSysPara("QUALITY_QUOTA_TYPE_SUB");
        Map<String, String> ruleGroupTypemap = getSysPara("RULE_GROUP_TYPE");
        List<QualityRuleInfoBO> qualityRuleInfoBOList = new ArrayList<>();
        if (qualityRuleInfoPOList != null && !CollectionUtils.isEmpty(qualityRuleInfoPOList)) {
            for (QualityRuleInfoPO qualityRuleInfoPO1 : qualityRuleInfoPOList) {
                List<QualityRuleInfoBO> ruleInfoBOS = new ArrayList<>();
                QualityRuleInfoBO qualityRuleInfoBO = new QualityRuleInfoBO();
                // Same-named properties are copied first; the three description fields are set
                // below.
                BeanUtils.copyProperties(qualityRuleInfoPO1, qualityRuleInfoBO);
                String ruleType = ruleTypeMap.get(qualityRuleInfoPO1.getRuleType());
                String ruleStatusType = ruleStatusTypeMap.get(qualityRuleInfoPO1.getRuleStatus());
                String qualityQuotaType = "";
                // The group description uses the sub-quota dictionary for task big type "30" and
                // the rule-group dictionary for "10"; any other type leaves it "".
                if ("30".equals(qualityRuleInfoPO1.getTaskBigType())){
                    qualityQuotaType = qualityQuotaTypeMap.get(qualityRuleInfoPO1.getRuleGroup());
                }else if ("10".equals(qualityRuleInfoPO1.getTaskBigType())){
                    qualityQuotaType = ruleGroupTypemap.get(qualityRuleInfoPO1.getRuleGroup());
                }

                // Codes absent from a dictionary give null from the map, which is turned into "".
                qualityRuleInfoBO.setRuleTypeDesc(StringUtils.isEmpty(ruleType) ? "" : ruleType);
                qualityRuleInfoBO.setRuleStatusDesc(StringUtils.isEmpty(ruleStatusType) ? "" : ruleStatusType);
                qualityRuleInfoBO.setRuleGroupDesc(StringUtils.isEmpty(qualityQuotaType) ? "" : qualityQuotaType);
                qualityRuleInfoBOList.add(qualityRuleInfoBO);
            }
        }
        rspBO.setQualityRuleInfoBOList(qualityRuleInfoBOList);
        return rspBO;
    }

    /**
     * 对特殊的查询进行转义
     *
     * @param temp
     */
    public static String queryString(String temp) {
        if (temp == null || temp == "") {
            return "";
        }

        // b keeps the trimmed input for scanning while tempBuilder receives the insertions. j
        // counts the backslashes inserted so far, so position i in b is i+j in tempBuilder. For
        // "a_b%", '_' at i=1 inserts at 1 and j becomes 1, then '%' at i=3 inserts at 4, giving
        // "a\_b\%".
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

        String res = tempBuilder.toString();
        return res;
    }

    /**
     * 获取系统字典参数
     *
     * @param paraType
     * @return
     */
    private Map<String, String> getSysPara(String paraType) {
        // When the service returns null or no entries, an empty map comes back, so every lookup
        // yields null.
        Map<String, String> sysPara = new HashMap<>();
        SwapQrySysParaListReqBO swapSelectDictReqBO = new SwapQrySysParaListReqBO();
        swapSelectDictReqBO.setParaType(paraType);

        SwapQrySysParaListRspBO swapSelectDictRspBO = swapQrySysParaListBusiService.qrySysParaList(swapSelectDictReqBO);
        if (null != swapSelectDictRspBO && !CollectionUtils.isEmpty(swapSelectDictRspBO.getSysParaBOList())) {
            // The same request object is switched to QUALITY_QUOTA_TYPE to fetch parent names for
            // the sub types.
            if ("QUALITY_QUOTA_TYPE_SUB".equalsIgnoreCase(paraType)) {
                SwapQrySysParaListReqBO swapSelectReqBO = new SwapQrySysParaListReqBO();
                swapSelectDictReqBO.setParaType("QUALITY_QUOTA_TYPE");
                SwapQrySysParaListRspBO swapSelectDictParentRspBO = swapQrySysParaListBusiService.qrySysParaList(swapSelectDictReqBO);
                // Collectors.toMap throws on a duplicate paraCode or a null paraName, which would
                // fail the whole query.
                Map<String, String> parentCode = swapSelectDictParentRspBO.getSysParaBOList().stream()
                        .collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
                for (SysParaBO sysParaBO : swapSelectDictRspBO.getSysParaBOList()) {
                    String paraName = parentCode.get(sysParaBO.getParentParaCode());
                    // A sub type whose parent is named "Accuracy" and which is itself named
                    // "Format" maps to "Accuracy-Format"; with an unknown or empty parent name,
                    // only the sub type's own name is used.
                    sysPara.put(sysParaBO.getParaCode(), StringUtils.isEmpty(paraName) ? sysParaBO.getParaName() : paraName + "-" + sysParaBO.getParaName());
                }
            } else {
                // Other types map each code directly to its name, with the same duplicate-key and
                // null-name failures.
                sysPara = swapSelectDictRspBO.getSysParaBOList().stream()
                        .collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
            }
        }

        return sysPara;
    }

}
