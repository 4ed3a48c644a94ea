/*
 * Lists the departments that have dispatch tasks of a given big type. The request must carry a
 * task big type; its same-named properties are then copied into a filter object, and the
 * department rows from the DAO are returned as they come. Any DAO failure is logged and turned
 * into a business exception with a fixed message.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.po.DispatchTaskDeptInfoPO;
import com.quanovio.data.task.bo.QueryDispatchTaskDeptInfoReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskDeptNameListRspBO;
import com.quanovio.data.task.service.QueryDispatchTaskDeptNameListService;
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

@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryDispatchTaskDeptNameListService.class
)
public class QueryDispatchTaskDeptNameListServiceimpl implements QueryDispatchTaskDeptNameListService{

    private static final Logger log = LoggerFactory.getLogger(QueryDispatchTaskDeptNameListServiceimpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryDispatchTaskDeptNameListServiceimpl.class);
    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryDispatchTaskDeptNameListRspBO queryDeptNameInfoList(QueryDispatchTaskDeptInfoReqBO reqBO) throws ZTBusinessException {
        QueryDispatchTaskDeptNameListRspBO rspBO = new QueryDispatchTaskDeptNameListRspBO();
        // Spring's isEmpty treats null and "" as empty, so a whitespace-only type passes.
        if (StringUtils.isEmpty(reqBO.getTaskBigType())){
            throw new ZTBusinessException("必传参数任务类型【taskBigType】为空");
        }
        DispatchTaskDeptInfoPO deptInfoPO = new DispatchTaskDeptInfoPO();
        // Only properties with matching names and types are copied, so the filter holds whatever
        // parts of the request line up with the PO.
        BeanUtils.copyProperties(reqBO, deptInfoPO);

        try {
            List<DeptInfoBO> deptInfoBOList = dispatchTaskInfoDao.getDeptInfo(deptInfoPO);
            // With no rows, deptInfo is left at the response's default rather than set to an empty
            // list.
            if (!CollectionUtils.isEmpty(deptInfoBOList)){
                rspBO.setDeptInfo(deptInfoBOList);
            }
        }catch (Exception e){
            // The cause is kept only in the log; the caller sees a fixed message, and because
            // rollbackFor covers Exception the transaction is rolled back.
            logger.error("========>qry查询部门列表失败",e);
            throw new ZTBusinessException("查询部门列表失败");
        }
        return rspBO;
    }
}
