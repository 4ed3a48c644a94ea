/*
 * Returns the systems that match the request's fields, taking the response's department code and
 * name from the first system in the list.
 */
package com.quanovio.data.service.busi.impl.dept;

import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dept.bo.SwapQrySystemListReqBO;
import com.quanovio.data.dept.bo.SwapQrySystemListRspBO;
import com.quanovio.data.dept.bo.SystemInfoBO;
import com.quanovio.data.dept.service.SwapQrySystemInfoService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQrySystemInfoService.class)
public class SwapQrySystemInfoServiceImpl implements SwapQrySystemInfoService {

    private static final Logger log = LoggerFactory.getLogger(SwapQrySystemInfoServiceImpl.class);

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Override
    public SwapQrySystemListRspBO qrySystemInfo(SwapQrySystemListReqBO reqBO) throws ZTBusinessException {
        SwapQrySystemListRspBO rspBO = new SwapQrySystemListRspBO();
        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        // Same-named properties of the request become the filter; the others stay at the PO's
        // defaults.
        BeanUtils.copyProperties(reqBO, databaseInfoPO);
        List<SystemInfoBO> systemInfoBOList = databaseInfoDao.getSystemInfoList(databaseInfoPO);
        // Only element 0 supplies deptCode and deptName, so if the list spans several departments
        // the rest are not reflected. A null or empty list leaves both unset.
        if (systemInfoBOList != null && systemInfoBOList.size() > 0) {
            rspBO.setDeptCode(systemInfoBOList.get(0).getDeptCode());
            rspBO.setDeptName(systemInfoBOList.get(0).getDeptName());
        }
        // The DAO's list is set as returned, so the response can hold null when the DAO returns
        // null.
        rspBO.setSystemInfoBO(systemInfoBOList);
        return rspBO;
    }
}
