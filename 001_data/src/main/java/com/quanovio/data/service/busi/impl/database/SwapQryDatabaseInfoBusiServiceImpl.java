/*
 * Loads one data source by the unid and databaseCode in the request, adds its active department's
 * name and code, and masks the password before returning it. Both identifiers go on a single query
 * PO passed to getModelBy, and finding no record throws a ZTBusinessException saying the query
 * result is empty. The department is looked up by the record's deptCode with status "1". When no
 * department is found, the BO keeps the department fields copied from the record.
 */
package com.quanovio.data.service.busi.impl.database;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.DatabaseDbidInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.database.bo.SwapQryDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapQryDatabaseInfoRspBO;
import com.quanovio.data.database.service.SwapQryDatabaseInfoBusiService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryDatabaseInfoBusiService.class)
public class SwapQryDatabaseInfoBusiServiceImpl implements SwapQryDatabaseInfoBusiService {
    private static final Logger logger = LoggerFactory.getLogger(SwapQryDatabaseInfoBusiServiceImpl.class);
    /**
     * Supplies the single database record that the response is built from.
     */
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    /**
     * Resolves the record's deptCode to an active department.
     */
    @Autowired
    private DeptInfoDao deptInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private DatabaseDbidInfoDao databaseDbidInfoDao;
    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SwapQryDatabaseInfoRspBO qryDatabaseInfoBusi(SwapQryDatabaseInfoReqBO reqBO) throws ZTBusinessException {

        SwapQryDatabaseInfoRspBO rspBO = new SwapQryDatabaseInfoRspBO();

        DatabaseInfoPO qryPO1 = new DatabaseInfoPO();
        // unid and databaseCode are passed through as given. Neither is checked in this method
        // before the lookup.
        qryPO1.setUnid(reqBO.getUnid());
        qryPO1.setDatabaseCode(reqBO.getDatabaseCode());
        DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryPO1);
        if (databaseInfoPO == null) {
            throw new ZTBusinessException("查询结果为空");
        }

        DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
        // copyProperties fills the BO from the PO by matching property names, including the stored
        // password, which is masked below.
        BeanUtils.copyProperties(databaseInfoPO, databaseInfoBO);
        DeptInfoPO qryPO = new DeptInfoPO();
        qryPO.setDeptCode(databaseInfoPO.getDeptCode());
        // Restricting to status "1" means a department that exists but is inactive is treated the
        // same as a missing one.
        qryPO.setStatus("1");
        DeptInfoPO deptInfoPO = deptInfoDao.getModelBy(qryPO);
        if (null != deptInfoPO) {
            databaseInfoBO.setDeptName(deptInfoPO.getDeptName());
            databaseInfoBO.setDeptCode(deptInfoPO.getDeptCode());
        }

        // The stored password is replaced with a fixed six-asterisk mask, so the response never
        // carries the stored value.
        databaseInfoBO.setUserPass("******");
        rspBO.setDatabaseInfoBO(databaseInfoBO);

        return rspBO;
    }

    private void validateParam(SwapQryDatabaseInfoReqBO reqBO) {

        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数【unid】为空");
        }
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
