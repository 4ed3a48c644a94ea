/*
 * Lists the departments the DAO returns for an empty filter, copying each DeptInfoPO into a
 * DeptInfoBO by matching property names.
 */
package com.quanovio.data.service.busi.impl.dept;

import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.dept.bo.SwapQryDeptInfoRspBO;
import com.quanovio.data.dept.service.SwapQryDeptInfoService;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryDeptInfoService.class)
public class SwapQryDeptInfoServiceImpl implements SwapQryDeptInfoService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryDeptInfoServiceImpl.class);

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Override
    public SwapQryDeptInfoRspBO qryDeptInfoList() throws ZTBusinessException {
        SwapQryDeptInfoRspBO rspBO = new SwapQryDeptInfoRspBO();
        // No fields are set on this PO, so the DAO filter carries only the PO's default values.
        DeptInfoPO qryDeptInfoPO = new DeptInfoPO();
        List<DeptInfoBO> deptInfoBOList = new ArrayList<>();
        List<DeptInfoPO> deptInfoPOList = deptInfoDao.getList(qryDeptInfoPO);
        // A null or empty DAO result gives an empty list in the response, never null.
        if (deptInfoPOList != null && deptInfoPOList.size() > 0) {
            for (DeptInfoPO deptInfoPO : deptInfoPOList) {
                DeptInfoBO deptInfoBO = new DeptInfoBO();
                // Only same-named, type-compatible properties are copied; BO fields with no PO
                // counterpart stay at their defaults.
                BeanUtils.copyProperties(deptInfoPO, deptInfoBO);
                deptInfoBOList.add(deptInfoBO);
            }
        }
        rspBO.setDeptInfoBOList(deptInfoBOList);
        return rspBO;
    }
}
