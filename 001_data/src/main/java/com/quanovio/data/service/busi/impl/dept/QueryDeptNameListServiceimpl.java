/*
 * Returns the departments linked to rule-configuration tasks of the requested type. It insists on
 * taskBigType, then copies the request's fields onto a RuleConfDeptInfoPO that serves as the DAO
 * filter. The DAO's list goes into the response, and any DAO failure surfaces as a single
 * ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.dept;

import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.dept.bo.QueryRuleConfDeptInfoReqBO;
import com.quanovio.data.dept.bo.QueryRuleConfDeptNameListRspBO;
import com.quanovio.data.dept.service.QueryDeptNameListService;
import com.quanovio.data.po.RuleConfDeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询部门列表服务提供者
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryDeptNameListService.class)
public class QueryDeptNameListServiceimpl implements QueryDeptNameListService {

    private static final Logger log = LoggerFactory.getLogger(QueryDeptNameListServiceimpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryDeptNameListServiceimpl.class);

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryRuleConfDeptNameListRspBO queryDeptNameInfoList(QueryRuleConfDeptInfoReqBO queryRuleConfDeptInfoReqBO) throws ZTBusinessException {
        QueryRuleConfDeptNameListRspBO rspBO = new QueryRuleConfDeptNameListRspBO();
        // StringUtils.isEmpty is true for both null and "", so either one throws before the DAO is
        // called.
        if(StringUtils.isEmpty(queryRuleConfDeptInfoReqBO.getTaskBigType())){
            throw new ZTBusinessException("必传参数任务类型【taskBigType】为空");
        }

        RuleConfDeptInfoPO ruleConfDeptInfoPO = new RuleConfDeptInfoPO();
        // BeanUtils.copyProperties copies only properties with matching names and compatible
        // types; the other PO fields keep their defaults.
        BeanUtils.copyProperties(queryRuleConfDeptInfoReqBO, ruleConfDeptInfoPO);
        try {
            List<DeptInfoBO> deptInfoBOList = ruleConfTaskInfoDao.getConfDeptInfo(ruleConfDeptInfoPO);
            // A null or empty result leaves deptInfo unset, so callers get the response's default
            // value for it rather than an empty list.
            if (!CollectionUtils.isEmpty(deptInfoBOList)) {
                rspBO.setDeptInfo(deptInfoBOList);
            }
        } catch (Exception e) {
            // The cause is logged with its stack trace here, since the exception thrown next
            // carries only a message.
            logger.error("========>qry查询部门列表失败", e);
            throw new ZTBusinessException("查询部门列表失败");
        }
        return rspBO;
    }
}
