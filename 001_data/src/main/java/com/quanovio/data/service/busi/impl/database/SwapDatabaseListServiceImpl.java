/*
 * Lists every database record with status "1" and turns each into a DatabaseInfoBO, adding the
 * department name from the department table. For each record with a non-empty deptCode, a separate
 * lookup finds the department with that code and status "1"; when one is found, its name and code
 * overwrite the values copied from the record. Records with no deptCode, or whose department is
 * not found, are still returned with only the copied fields.
 */
package com.quanovio.data.service.busi.impl.database;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.DatabaseDbidInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.database.bo.SwapDatabaseListRspBO;
import com.quanovio.data.database.service.SwapDatabaseListService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Describe 数据库信息接口
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapDatabaseListService.class)
public class SwapDatabaseListServiceImpl implements SwapDatabaseListService {
    private static final Logger logger = LoggerFactory.getLogger(SwapDatabaseListServiceImpl.class);
    /**
     * Used only to resolve each record's deptCode to an active department.
     */
    @Autowired
    private DeptInfoDao deptInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private DatabaseDbidInfoDao databaseDbidInfoDao;
    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SwapDatabaseListRspBO qryDatabaseList() throws ZTBusinessException {

        SwapDatabaseListRspBO rspBO = new SwapDatabaseListRspBO();
        List<DatabaseInfoBO> databaseInfoBOS = new ArrayList<>();
        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        // The PO is the filter handed to getList, and status "1" is the only criterion set on it.
        databaseInfoPO.setStatus("1");
        List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.getList(databaseInfoPO);
        for (DatabaseInfoPO databaseInfoPO1 : databaseInfoPOList) {
            DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
            // copyProperties copies same-named properties from the PO onto the BO, so deptName and
            // deptCode hold the record's own values until the lookup below replaces them.
            BeanUtils.copyProperties(databaseInfoPO1, databaseInfoBO);
            // Druid's StringUtils.isEmpty treats only null and "" as empty, so a whitespace-only
            // code still triggers a department lookup.
            if (!StringUtils.isEmpty(databaseInfoPO1.getDeptCode())) {
                DeptInfoPO deptInfoPO = new DeptInfoPO();
                deptInfoPO.setDeptCode(databaseInfoPO1.getDeptCode());
                deptInfoPO.setStatus("1");
                // This is one DAO call per record that has a code, so a list of N such records
                // issues N extra queries.
                DeptInfoPO deptInfoPO1 = deptInfoDao.getModelBy(deptInfoPO);
                if (null != deptInfoPO1) {
                    // Both fields are taken from the department row, so the returned code is the
                    // one stored there.
                    databaseInfoBO.setDeptName(deptInfoPO1.getDeptName());
                    databaseInfoBO.setDeptCode(deptInfoPO1.getDeptCode());
                }
            }
            databaseInfoBOS.add(databaseInfoBO);
        }
        rspBO.setDatabaseInfoBOList(databaseInfoBOS);
        return rspBO;
    }

    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode())) {
            if (null == swapSelectDictRspBO.getSysParaBO()) {
                return "";
            }
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        } else {
            return "";
        }
    }
}
