/*
 * Returns the clean rules a user can pick for a table or for one of its columns. The request's
 * rule type chooses whether the existing rule bindings are read by table code or by column code,
 * and the bound rule codes are joined into a quoted, comma-separated string for the rule query.
 * That query is also given a fixed status filter, optional rule groups and an escaped name
 * pattern. Each returned rule's JSON description is then rewritten so that any entry marked
 * "typeDataColumnNameJson" holds a map of the table's column names to their descriptions. Every
 * DAO or JSON failure is logged and rethrown as ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.QueryRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryRuleInfoListRspBO;
import com.quanovio.data.cleanrule.service.QueryRuleInfoListService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述：查询规则信息列表服务
 **/
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryRuleInfoListService.class
)
public class QueryRuleInfoListServiceImpl implements QueryRuleInfoListService {
    private static final Logger log = LoggerFactory.getLogger(QueryRuleInfoListServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(QueryRuleInfoListServiceImpl.class);

    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryRuleInfoListRspBO queryRuleInfoList(QueryRuleInfoListReqBO queryRuleInfoListReqBO) throws ZTBusinessException {
        QueryRuleInfoListRspBO rspBO = new QueryRuleInfoListRspBO();
        List<CleanRuleInfoBO> cleanRuleInfoBOList = new ArrayList<>();
        //1.必传参数校验
        validateParam(queryRuleInfoListReqBO);
        //2，判断规则类型，按不同的规则类型进行查询
        String ruleCode = "";
        // Only rule types "1" (table) and "2" (column) are accepted; validation lets any other
        // non-empty type through, and the else branch below rejects it.
        CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
        //表规则类型
        if ("1".equals(queryRuleInfoListReqBO.getRuleType())) {
            CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
            cleanruleRelationPO.setTableCode(queryRuleInfoListReqBO.getTableCode());
            List<CleanruleRelationPO> cleanruleRelationPOList;
            try {
                cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
            } catch (Exception e) {
                logger.error("QueryRuleInfoListService========>qry查询表绑定规则失败", e);
                throw new ZTBusinessException("查询表绑定规则失败");
            }
            // With no bindings, ruleCodeStr is left unset and only the other filters go to the
            // rule query.
            if (!CollectionUtils.isEmpty(cleanruleRelationPOList)) {
                for (CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList) {
                    // Example: bound codes R1 and R2 build "'R1','R2',", and the next step drops
                    // the trailing comma to give "'R1','R2'".
                    ruleCode += "\'" + cleanruleRelationPO1.getRuleCode() + "\',";
                }
                if (ruleCode.length() > 0) {
                    ruleCode = ruleCode.substring(0, ruleCode.length() - 1);
                }
                cleanRuleInfoPO.setRuleCodeStr(ruleCode);
            }
            cleanRuleInfoPO.setRuleType("1");
        } else if ("2".equals(queryRuleInfoListReqBO.getRuleType())) {
            CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
            cleanruleRelationPO.setColumnCode(queryRuleInfoListReqBO.getColumnCode());
            List<CleanruleRelationPO> cleanruleRelationPOList;
            try {
                cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
            } catch (Exception e) {
                logger.error("QueryRuleInfoListService========>qry查询表绑定规则失败", e);
                throw new ZTBusinessException("查询表绑定规则失败");
            }
            if (!CollectionUtils.isEmpty(cleanruleRelationPOList)) {
                for (CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList) {
                    ruleCode += "\'" + cleanruleRelationPO1.getRuleCode() + "\',";
                }
                if (ruleCode.length() > 0) {
                    ruleCode = ruleCode.substring(0, ruleCode.length() - 1);
                }
                cleanRuleInfoPO.setRuleCodeStr(ruleCode);
            }
            cleanRuleInfoPO.setRuleType("2");
        } else {
            //错误的规则类型标识
            throw new ZTBusinessException("请传入正确的规则类型标识");
        }

        // The status filter is passed as one fixed comma-separated string, in both rule type
        // branches.
        cleanRuleInfoPO.setRuleStatusStr("2,3");
        //可选的规则分组
        if (StringUtils.isNotBlank(queryRuleInfoListReqBO.getRuleGroupStr())) {
            // The groups are split on commas without trimming, so "a, b" gives "a" and " b".
            String[] strArray = queryRuleInfoListReqBO.getRuleGroupStr().split(",");
            cleanRuleInfoPO.setRuleGroupStr(strArray);
        }
        //规则名称模糊查询
        cleanRuleInfoPO.setRuleName(queryString(queryRuleInfoListReqBO.getRuleName()));
        //4,查询表或字段所有有效的并可选的规则
        List<CleanRuleInfoPO> cleanRuleInfoPOList;
        try {
            cleanRuleInfoPOList = cleanRuleInfoDao.getList(cleanRuleInfoPO);
        } catch (Exception e) {
            logger.error("QueryRuleInfoListService========>qry查询规则失败", e);
            throw new ZTBusinessException("查询规则失败");
        }

        //5,查询出所有字段替换成 典型数据，替换原数据
        ColumnInfoPO columnInfoPO = new ColumnInfoPO();
        // The columns are always read by table code, even for column rules, because the map covers
        // the whole table.
        columnInfoPO.setTableCode(queryRuleInfoListReqBO.getTableCode());
        List<ColumnInfoPO> columnInfoPOList;
        try {
            columnInfoPOList = columnInfoDao.getList(columnInfoPO);
        } catch (Exception e) {
            logger.error("QueryRuleInfoListService========>qry查询表的字段列表失败", e);
            throw new ZTBusinessException("查询表的字段列表失败");
        }
        JSONObject jsonColumn = new JSONObject();
        if (!CollectionUtils.isEmpty(columnInfoPOList)) {
            for (int i = 0; i < columnInfoPOList.size(); i++) {
                //若没有字段描述则将字段名称赋值给定典型数据
                jsonColumn.put(columnInfoPOList.get(i).getColumnName(), com.alibaba.druid.util.StringUtils.isEmpty(
                        columnInfoPOList.get(i).getColumnDesc()) ? columnInfoPOList.get(i).getColumnName() : columnInfoPOList.get(i).getColumnDesc());
            }
        }


        if (!CollectionUtils.isEmpty(cleanRuleInfoPOList)) {
            for (CleanRuleInfoPO cleanRuleInfoPO1 : cleanRuleInfoPOList) {
                CleanRuleInfoBO cleanRuleInfoBO = new CleanRuleInfoBO();
                BeanUtils.copyProperties(cleanRuleInfoPO1, cleanRuleInfoBO);
                // Rules with an empty description are copied unchanged; only non-empty
                // descriptions are parsed and rewritten.
                if (!com.alibaba.druid.util.StringUtils.isEmpty(cleanRuleInfoPO1.getRuleDesc())) {
                    try {
                        JSONObject object = JSON.parseObject(cleanRuleInfoPO1.getRuleDesc());
                        for (String objectKey : object.keySet()) {
                            // Every top-level value is read as a JSON object, and its typeData is
                            // compared ignoring case; any parse or access error falls to the catch
                            // below and aborts the whole query.
                            if ("typeDataColumnNameJson".equalsIgnoreCase(object.getJSONObject(objectKey).getString("typeData"))) {
                                // Each matching entry gets its own copy of the column map, so the
                                // rewritten descriptions do not share one object.
                                JSONObject jsonColumnNew = (JSONObject) jsonColumn.clone();
                                object.getJSONObject(objectKey).replace("typeData", jsonColumnNew);
                            }
                        }
                        // The rewritten JSON replaces the description that was copied from the
                        // rule by copyProperties.
                        cleanRuleInfoBO.setRuleDesc(JSON.toJSONString(object));
                    } catch (Exception e) {
                        logger.error("QueryCleanConfigInfoService========>Json转换失败", e);
                        throw new ZTBusinessException("Json转换失败");
                    }
                }
                cleanRuleInfoBOList.add(cleanRuleInfoBO);
            }
        }
        rspBO.setCleanRuleInfoBOList(cleanRuleInfoBOList);


        return rspBO;
    }

    /**
     * Table code is needed for both rule types; column code is also needed when the rule type is
     * "2".
     */
    private void validateParam(QueryRuleInfoListReqBO reqBO) {
        //规则类型标识
        if (com.alibaba.druid.util.StringUtils.isEmpty(reqBO.getRuleType())) {
            throw new ZTBusinessException("必传参数规则类型标识【ruleType】为空");
        }
        //表code
        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
        //字段code
        if ("2".equals(reqBO.getRuleType())) {
            if (null == reqBO.getColumnCode()) {
                throw new ZTBusinessException("必传参数字段编码【columnCode】为空");

            }
        }
    }

    //去除首尾空白并转义LIKE通配符 % 和 _
    public static String queryString(String temp) {

        // Returns an empty string for null; otherwise the value is trimmed and every '%' and '_'
        // is prefixed with a backslash.
        if (temp != null && temp != "") {

            StringBuilder b = new StringBuilder();
            b.append(temp.trim());

            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());

            // j counts the backslashes already inserted, so i + j is the position of the scanned
            // character in tempBuilder.
            int j = 0;
            for (int i = 0; i < b.length(); i++) {
                char x = b.charAt(i);
                if (x == '%' || x == '_') {
                    // Example: "a_b%" scans '_' at i=1 and inserts at 1 to give "a\_b%", then '%'
                    // at i=3 inserts at 3+1=4, giving "a\_b\%".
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
