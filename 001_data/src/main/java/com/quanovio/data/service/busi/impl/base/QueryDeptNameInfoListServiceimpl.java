/*
 * Lists the departments that own clean-table configuration rows, optionally filtered by department
 * name. The department name is set on a CleanTableInfoPO, which is passed to
 * CleanTableInfoDao.getDeptInfo. Each row that comes back is reduced to a DeptInfoBO holding its
 * code and name. A failed DAO call or mapping step is logged and rethrown as a
 * ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.QueryDeptNameInfoListReqBO;
import com.quanovio.data.base.bo.QueryDeptNameInfoListRspBO;
import com.quanovio.data.base.service.QueryDeptNameInfoListService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 查询清洗规则配置部门列表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryDeptNameInfoListService.class)
public class QueryDeptNameInfoListServiceimpl implements QueryDeptNameInfoListService {
    private static final Logger log = LoggerFactory.getLogger(QueryDeptNameInfoListServiceimpl.class);

    /**
     * This is the logger used for the failure message in queryDeptNameInfoList.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryDeptNameInfoListServiceimpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    /**
     * The request is read before the try block. A null request therefore raises
     * NullPointerException directly and is not converted to ZTBusinessException. The whole call
     * runs in a transaction that rolls back on any Exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryDeptNameInfoListRspBO queryDeptNameInfoList(QueryDeptNameInfoListReqBO queryDeptNameInfoListReqBO) throws ZTBusinessException {
        QueryDeptNameInfoListRspBO rspBO = new QueryDeptNameInfoListRspBO();
        // Only the department name and, when requested, the status set are used as filters.
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        cleanTableInfoPO.setDeptName(queryDeptNameInfoListReqBO.getDeptName());
        // Only useModel "2" adds the status filter. A null useModel or any other value returns
        // departments of every status.
        if ("2".equals(queryDeptNameInfoListReqBO.getUseModel())) {
            //任务状态为审核通过或上线部署的
            cleanTableInfoPO.setTableStatusStr("3,4");
        }
        // The list is created before the query, so the response holds an empty list, not null,
        // when nothing matches.
        List<DeptInfoBO> deptInfoBOList = new ArrayList<>();
        try {
            List<CleanTableInfoPO> cleanTableInfoPOList = cleanTableInfoDao.getDeptInfo(cleanTableInfoPO);
            if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
                for (CleanTableInfoPO cleanTableInfoPO1 : cleanTableInfoPOList) {
                    // Each row keeps only its department code and name. Any repeated rows are
                    // passed through unchanged.
                    DeptInfoBO deptInfoBO = new DeptInfoBO();
                    deptInfoBO.setDeptCode(cleanTableInfoPO1.getDeptCode());
                    deptInfoBO.setDeptName(cleanTableInfoPO1.getDeptName());
                    deptInfoBOList.add(deptInfoBO);
                }
            }
        } catch (Exception e) {
            logger.error("QueryDeptNameInfoListService========>qry查询部门列表失败", e);
            throw new ZTBusinessException("查询部门列表失败");
        }
        rspBO.setDeptInfo(deptInfoBOList);
        return rspBO;
    }
}
