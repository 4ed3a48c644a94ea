package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 添加清洗规则入参对象
 */
@Data
public class AddCleanRuleInfoReqBO extends SwapReqInfoBO {

    /**是	String	规则名称*/
    private String ruleName = null;

    /**是	String	规则类型	新增规则类型，根据需要自建枚举类和对应关系判断规则类型也可（字典）：
     1数据格式检查规则 ---- GSJC
     2完整性检查规则     ----  WZXJC
     3数据值域检查规则  ---- SJZYJC
     4数据技术规范检查规则  ---  SJJSGFJC*/
    private String ruleType = null;

    /**是	String	规则状态A停用，Y启用	数据库使用状态字段是否字母*/
    private String ruleStatus = null;

    /**否	String	规则描述	描述*/
    private String ruleDesc = null;

    /**是	String	规则表达式	待定（脚本）**/
    private String ruleExpression = null;

    /**否	String		规则详细说明**/
    private String ruleExplain = null;

    /**是	list<string>	指标维度	列表**/
    private List<String> IndexDimensionList = null;

    private String ruleGroup = null;    //规则分组

    private String ruleExpressionStr = null;    //规则表达式列表(JSON数组)
}
