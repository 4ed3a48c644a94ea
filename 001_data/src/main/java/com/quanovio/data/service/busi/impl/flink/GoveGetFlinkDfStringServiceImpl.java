/*
 * Generates the Flink SQL that copies rows from a table's _ad staging table into its _df table,
 * keeping only rows that pass the columns' cleaning rules. flinkDfStr writes a comment header and
 * the insert/select, and it asks getRuleCodeStr for the WHERE text. getRuleCodeStr turns each rule
 * expression into a condition by putting the column in place of the placeholder &1, then lets
 * paraToValue substitute the rule's JSON parameters. In either step, columns typed string may be
 * wrapped in DateStrStandard(...). getRuleCodeList separately gathers the distinct rule codes.
 */
package com.quanovio.data.service.busi.impl.flink;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.RuleColumnStrBO;
import com.quanovio.data.flink.service.GoveGetFlinkDfStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.service.busi.impl.dataworks.DataworksUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetFlinkDfStringService.class)
public class GoveGetFlinkDfStringServiceImpl implements GoveGetFlinkDfStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetFlinkDfStringServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(GoveGetFlinkDfStringServiceImpl.class);

    @Override
    public String flinkDfStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {


        StringBuffer sqlStr = new StringBuffer();
        // For table 'orders' this reads from orders_ad, and the insert line targets orders_df.
        String stgTableAd = "" + importFileReqBO.getTableName() + "_ad";
        sqlStr.append("--flink sql \n");
        sqlStr.append("--********************************************************************--\n");
        sqlStr.append("--author:" + "" + "\n");
        sqlStr.append("--create time:" + new Date() + "\n");
        sqlStr.append("--通过优质数据规则过虑出优质数据" + "\n");
        sqlStr.append("--********************************************************************--\n");

        RuleColumnStrBO ruleColumnStrBO = new RuleColumnStrBO();
        GoveGetFlinkDfStringServiceImpl.getRuleCodeStr(importFileReqBO, "", ruleColumnStrBO);
        CleanRuleInfoBO cleanRuleInfoBO = new CleanRuleInfoBO();
        sqlStr.append("insert into table " + importFileReqBO.getTableName() + "_df" + "  \n");
        sqlStr.append(" SELECT ");
        // The select list comes from the same column list whose rules build the WHERE clause.
        sqlStr.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
        sqlStr.append(" from " + stgTableAd + " \n");
        // When no column carries a rule, the WHERE keyword is omitted and every staged row is
        // copied.
        if (StringUtils.isNotBlank(ruleColumnStrBO.getRuleWhereStr())) {
            sqlStr.append("  where \n");
            sqlStr.append(ruleColumnStrBO.getRuleWhereStr());
        }
        return sqlStr.toString();
    }

    /**
     * 根据字段的清洗规则拼接where条件
     *
     * @param importFileReqBO
     * @param ruleCode
     * @param ruleColumnStrBO
     */
    public static void getRuleCodeStr(CreateImportFileReqBO importFileReqBO, String ruleCode,RuleColumnStrBO ruleColumnStrBO) {

        String memoStrTotal = "";
        String memoStr = "";
        String whereStrSub = "";

        String whereStr = "";
        // Conditions are appended in column order, and in rule order within each column. Each ends
        // with a newline, and they are joined by ' and '.
        for (ColumnBO columnBO : importFileReqBO.getColumnBo()) {
            if(null!=columnBO.getCleanRuleInfoBO() ){
                for (CleanRuleInfoBO cleanRuleInfoBO : columnBO.getCleanRuleInfoBO()) {
                    // The second character of the rule code picks the wrapping. For code 'XF01' on
                    // a column typed string, '&1 is not null' becomes 'DateStrStandard(col) is not
                    // null'. Codes shorter than two characters make substring throw.
                    if ("F".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode().substring(1, 2))&&"string".toUpperCase().equalsIgnoreCase(columnBO.getColumnType().toUpperCase())) {
                        whereStrSub = cleanRuleInfoBO.getRuleExpression().replace("&1", "DateStrStandard("+columnBO.getColumnName()+")") + "\n";
                    } else {
                        whereStrSub = cleanRuleInfoBO.getRuleExpression().replace("&1", columnBO.getColumnName()) + "\n";
                    }
                    //替换参数为值
                    whereStrSub = GoveGetFlinkDfStringServiceImpl.paraToValue(cleanRuleInfoBO, whereStrSub, importFileReqBO);
                    if (StringUtils.isNotBlank(whereStr)) {
                        whereStr = whereStr + " and ";
                    }
                    whereStr = whereStr + whereStrSub;
                }
            }

        }
        // memoStr leaves here as ')' and memoStrTotal as an empty string, so only the WHERE text
        // carries rule content.
        memoStr = memoStr + ")";
        ruleColumnStrBO.setMemoStr(memoStr);
        ruleColumnStrBO.setMemoStrTotal(memoStrTotal);
        ruleColumnStrBO.setRuleWhereStr(whereStr);

    }

    /**
     * 获取规则列表
     *
     * @param columnBO
     * @return
     */
    public static List<String> getRuleCodeList(List<ColumnBO> columnBO) {
        List<String> ruleCodeList = new ArrayList<>();
        for (ColumnBO columnBOFor : columnBO) {
            if (!CollectionUtils.isEmpty(columnBOFor.getCleanRuleInfoBO())) {
                for (CleanRuleInfoBO cleanRuleInfoBO : columnBOFor.getCleanRuleInfoBO()) {
                    if (StringUtils.isNotBlank(cleanRuleInfoBO.getRuleCode())) {
                        ruleCodeList.add(cleanRuleInfoBO.getRuleCode());
                    }
                }
            }

        }
        // distinct keeps the first occurrence of each code, so the order follows the first column
        // and rule that used it.
        return ruleCodeList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Replaces each key of the rule's JSON parameters inside the expression with its value, after
     * every double quote and square bracket is stripped from that value. For paraJson
     * {"&2":["a","b"]}, the key &2 becomes a,b. When the rule code starts with F and the stripped
     * value names a string-typed column (ignoring case), the value is wrapped, so &2 with value
     * birth_date becomes DateStrStandard(birth_date). Keys are replaced one at a time, in the
     * map's iteration order, by plain text replacement.
     */
    public static String paraToValue(CleanRuleInfoBO cleanRuleInfoBO, String ruleExpression, CreateImportFileReqBO importFileReqBO) {

        Boolean dateType = false;
        //存在参数配置时进行替换
        if (StringUtils.isNotBlank(cleanRuleInfoBO.getParaJson())) {
            JSONObject paraJsonMap = JSONObject.parseObject(cleanRuleInfoBO.getParaJson());
            for (String paraCode : paraJsonMap.keySet()) {
                // Reset for each key so that one key's column match cannot cause the next key's
                // value to be wrapped.
                dateType = false;
                //类型为string类型，同时为日期判断时,转换为日期格式
                if ("F".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode().substring(0, 1))) {
                    for (ColumnBO columnBo : importFileReqBO.getColumnBo()) {
                        if (paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", "").equalsIgnoreCase(columnBo.getColumnName()) && "string".toUpperCase().equalsIgnoreCase(columnBo.getColumnType().toUpperCase())) {
                            dateType = true;
                        }
                    }
                }
                if (dateType) {
                    ruleExpression = ruleExpression.replace(paraCode, "DateStrStandard(" + paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", "") + ")");
                } else {
                    ruleExpression = ruleExpression.replace(paraCode, paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", ""));
                }
            }
        }
        return ruleExpression;
    }

}
