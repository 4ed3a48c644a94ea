/*
 * Produces the target-table dropdown for a new rule configuration. It requires targetTableCode,
 * databaseCode and taskBigType, then escapes the table-name search text with queryString.
 * DispatchTaskInfoDao is queried with the database code, the escaped text and the task big type.
 * Each returned row becomes a ConfigRuleTableListBO, except the row whose table code equals
 * targetTableCode. A failed query is logged and rethrown as ZTBusinessException("查询失败").
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.ConfigRuleTableListBO;
import com.quanovio.data.cleanrule.bo.QueryConfigRuleTableListReqBO;
import com.quanovio.data.cleanrule.bo.QueryConfigRuleTableListRspBO;
import com.quanovio.data.cleanrule.service.QueryConfigRuleTableListService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.po.GetConfigRuleTableListPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 新增规则配置：目标表下拉查询
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryConfigRuleTableListService.class)
public class QueryConfigRuleTableListServiceImpl implements QueryConfigRuleTableListService {

    private static final Logger log = LoggerFactory.getLogger(QueryConfigRuleTableListServiceImpl.class);

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    /**
     * 新增规则配置：目标表下拉查询
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    public QueryConfigRuleTableListRspBO queryConfigRuleTableList(QueryConfigRuleTableListReqBO reqBO) throws ZTBusinessException {
        //参数非空校验
        validateParam(reqBO);
        //初始化出参对象
        QueryConfigRuleTableListRspBO rspBO = new QueryConfigRuleTableListRspBO();
        List<ConfigRuleTableListBO> configRuleTableListBOList = new ArrayList<>();
        //放入入参BO
        GetConfigRuleTableListPO getConfigRuleTableListPO = new GetConfigRuleTableListPO();
        getConfigRuleTableListPO.setDatabaseCode(reqBO.getDatabaseCode());
        // A null or blank table name becomes "" after queryString, so the DAO receives an empty
        // string rather than null.
        getConfigRuleTableListPO.setQueryContent(queryString(reqBO.getTableName()));
        getConfigRuleTableListPO.setTaskBigType(reqBO.getTaskBigType());
        //根据入参查询表
        List<GetConfigRuleTableListPO> getConfigRuleTableListPOList = new ArrayList<>();
        try {
            getConfigRuleTableListPOList = dispatchTaskInfoDao.getConfigRuleTableList(getConfigRuleTableListPO);
        } catch (Exception e) {
            log.error("QueryConfigRuleTableListService========>查询失败", e);
            throw new ZTBusinessException("查询失败");
        }
        for (GetConfigRuleTableListPO configRuleTableListPO : getConfigRuleTableListPOList) {
            ConfigRuleTableListBO configRuleTableListBO = new ConfigRuleTableListBO();
            configRuleTableListBO.setTableCode(configRuleTableListPO.getTableCode());
            configRuleTableListBO.setTableName(configRuleTableListPO.getTableName());
            configRuleTableListBO.setTableDesc(configRuleTableListPO.getTableDesc());
            configRuleTableListBO.setTaskCode(configRuleTableListPO.getTaskCode());
            // Leaves out the current table itself. For example, target "T1" with rows T1 and T2
            // yields only T2, and the order of the kept rows matches the DAO's order.
            if (! configRuleTableListPO.getTableCode().equals(reqBO.getTargetTableCode())) {
                configRuleTableListBOList.add(configRuleTableListBO);
            }
        }
        rspBO.setConfigRuleTableListBOList(configRuleTableListBOList);
        return rspBO;
    }


    /**
     * 将传过来的参数转义成带有“\”的参数
     *
     * @param temp
     * @return
     */
    public static String queryString(String temp) {
        // Returns the trimmed input with a backslash before every % and _, the SQL LIKE wildcards,
        // so a LIKE pattern built from it matches them literally. Null input returns "".
        if (temp != null && temp != "") {
            StringBuilder b = new StringBuilder();
            // The text is trimmed before escaping, so whitespace-only input ends up as "".
            b.append(temp.trim());
            StringBuilder temp1 = new StringBuilder();
            temp1.append(temp.trim());
            // k counts the backslashes inserted so far, because each insert shifts later
            // characters one place right in temp1. For example, "a_b%" gets a backslash at index 1
            // and then at 3+1=4, giving "a\_b\%".
            int k = 0;
            for (int i = 0; i < b.length(); i++) {
                char x = b.charAt(i);
                if (x == '%' || x == '_') {
                    temp1.insert(i + k, '\\');
                    k++;
                }
            }
            return temp1.toString();
        }
        return "";
    }

    //必填项非空校验
    private void validateParam(QueryConfigRuleTableListReqBO reqBO) {
        // Checks run in this order and stop at the first missing field. targetTableCode only has
        // to be non-null, while the other two must not be blank.
        if (null == reqBO.getTargetTableCode()) {
            throw new ZTBusinessException("必传参数当前表编码【targetTableCode】为空");
        } else if (StringUtils.isBlank(reqBO.getDatabaseCode())) {
            throw new ZTBusinessException("必传参数数据源编码【databaseCode】为空");
        } else if (StringUtils.isBlank(reqBO.getTaskBigType())) {
            throw new ZTBusinessException("必传参数任务大类型【taskBigType】为空");
        }

    }
}
