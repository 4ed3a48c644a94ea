/*
 * Returns one page of departments with status "1" that match the request's fields. A Page built
 * from pageNo and pageSize goes to the DAO together with a filter PO. The rows are copied into
 * DeptInfoBOs, and the paging numbers are then read back from that same Page object.
 */
package com.quanovio.data.service.busi.impl.dept;

import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.dept.bo.SwapQryDeptListReqBO;
import com.quanovio.data.dept.bo.SwapQryDeptListRspBO;
import com.quanovio.data.dept.service.SwapQryDeptListBusiService;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryDeptListBusiService.class)
public class SwapQryDeptListBusiServiceImpl implements SwapQryDeptListBusiService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryDeptListBusiServiceImpl.class);

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public SwapQryDeptListRspBO qryDeptListBusi(SwapQryDeptListReqBO reqBO) throws ZTBusinessException {
        Page<DeptInfoPO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        SwapQryDeptListRspBO rspBO = new SwapQryDeptListRspBO();
        List<DeptInfoBO> deptInfoBOS = new ArrayList<>();

        DeptInfoPO deptInfoPO = new DeptInfoPO();
        BeanUtils.copyProperties(reqBO, deptInfoPO);
        // Set after the copy, so a status sent in the request is overwritten and only status "1"
        // rows are queried.
        deptInfoPO.setStatus("1");
        List<DeptInfoPO> deptInfoPOList = deptInfoDao.getListPage(page, deptInfoPO);
        // The DAO must return a non-null list; iterating null would throw NullPointerException.
        for (DeptInfoPO databaseInfoPO1 : deptInfoPOList) {
            DeptInfoBO deptInfoBO = new DeptInfoBO();
            BeanUtils.copyProperties(databaseInfoPO1, deptInfoBO);
            deptInfoBOS.add(deptInfoBO);
        }

        rspBO.setRows(deptInfoBOS);
        // These are read after getListPage, from the same page object it was given.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        // total takes the page count and recordsTotal the row count, so the two fields are not
        // interchangeable.
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }
}
