/*
 * Returns the departments of operators recorded in the operation log, as a service that wraps a
 * single OperLogDao query in a response object.
 */
package com.quanovio.data.service.busi.impl.log;

import com.quanovio.data.dao.OperLogDao;
import com.quanovio.data.log.bo.LogDeptInfoBO;
import com.quanovio.data.log.bo.SwapQryLogOperDeptListRspBO;
import com.quanovio.data.log.service.SwapQryLogOperDeptListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询所有操作人所在部门的数据
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryLogOperDeptListService.class)
public class SwapQryLogOperDeptListServiceImpl implements SwapQryLogOperDeptListService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryLogOperDeptListServiceImpl.class);

    @Autowired
    private OperLogDao operLogDao;

    @Override
    public SwapQryLogOperDeptListRspBO qryLogOperDeptList() throws ZTBusinessException {
        SwapQryLogOperDeptListRspBO rspBO = new SwapQryLogOperDeptListRspBO();
        // The DAO result goes into the response unchanged, with no filtering, paging or dictionary
        // translation, so callers receive whatever list the query returns.
        List<LogDeptInfoBO> logDeptInfoBOList = operLogDao.qryDeptInfo();
        rspBO.setLogDeptInfoBO(logDeptInfoBOList);
        return rspBO;
    }
}
