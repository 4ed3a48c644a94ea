/*
 * Saves one new department record built from the request, with status "1" and the current time
 * stamped on it. It fails unless the DAO reports a written row and a key on the record.
 */
package com.quanovio.data.service.busi.impl.dept;

import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dept.bo.SwapInsertDeptInfoReqBO;
import com.quanovio.data.dept.service.SwapInsertDeptInfoBusiService;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapInsertDeptInfoBusiService.class)
public class SwapInsertDeptInfoBusiServiceImpl implements SwapInsertDeptInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(SwapInsertDeptInfoBusiServiceImpl.class);

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void insertDeptInfoBusi(SwapInsertDeptInfoReqBO swapInsertDeptInfoReqBO) throws ZTBusinessException {
        DeptInfoPO deptInfoPO = new DeptInfoPO();
        // The request is copied first, so the times and status set next overwrite any the caller
        // sent.
        BeanUtils.copyProperties(swapInsertDeptInfoReqBO, deptInfoPO);
        deptInfoPO.setCreateTime(new Date());
        // This is a second new Date() call, so createTime and updateTime can differ by a
        // millisecond or so.
        deptInfoPO.setUpdateTime(new Date());
        deptInfoPO.setStatus("1");
        int insert = deptInfoDao.insert(deptInfoPO);
        if (insert < 1) {
            throw new ZTBusinessException("调用失败!");
        }
        // Checked after insert on the same PO, so the DAO must write the generated unid back onto
        // it; null throws even though a row was counted.
        if (null == deptInfoPO.getUnid()) {
            throw new ZTBusinessException("新增失败!");
        }

    }
}
