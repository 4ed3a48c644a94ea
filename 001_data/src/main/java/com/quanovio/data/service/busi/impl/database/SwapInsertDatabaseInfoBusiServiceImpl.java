/*
 * Registers a new data source in one transaction that rolls back on any exception. It validates
 * the request, derives a four-character department code, then reuses or creates the department,
 * picks an unused database code, encrypts the password with Druid's ConfigTools, inserts the
 * record and writes an operation log. Two department lookups drive the flow: one by the derived
 * code catches a clash with a differently named department, and one by name decides whether the
 * stored code is reused. A thrown error anywhere, including a failed log write, also undoes a
 * department created earlier in the same call.
 */
package com.quanovio.data.service.busi.impl.database;

import com.alibaba.druid.filter.config.ConfigTools;
import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseDbidInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoRspBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GovernanceInsertDatabaseInfoBusiService.class)
public class SwapInsertDatabaseInfoBusiServiceImpl implements GovernanceInsertDatabaseInfoBusiService {
    private static final Logger logger = LoggerFactory.getLogger(SwapInsertDatabaseInfoBusiServiceImpl.class);
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private DeptInfoDao deptInfoDao;
    @Autowired
    private DatabaseDbidInfoDao databaseDbidInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public GovernanceInsertDatabaseInfoRspBO insertDatabaseInfoBusi(GovernanceInsertDatabaseInfoReqBO swapInsertDatabaseInfoReqBO) throws ZTBusinessException {

        // 入参日志不输出密码
        logger.info("入参信息:" + swapInsertDatabaseInfoReqBO.getDeptName() + "," + swapInsertDatabaseInfoReqBO.getIpAddr()
                + "," + swapInsertDatabaseInfoReqBO.getPortNum() + "," + swapInsertDatabaseInfoReqBO.getUserName()
                + "," + swapInsertDatabaseInfoReqBO.getServerName());

        // Validation runs before any DAO call, so a missing field fails without touching the
        // database.
        validateParam(swapInsertDatabaseInfoReqBO);
        // 部门编码取部门名称缩写
        String deptNo = deptInfoDao.abbrDeptName(swapInsertDatabaseInfoReqBO.getDeptName()).toLowerCase();
        // 控制长度在4个字符
        if (deptNo.length() > 4) {
            // The length is forced to exactly 4: "abcdef" becomes "abcd", "ab" is right-padded
            // with zeros to "ab00", and an empty abbreviation becomes "0000".
            deptNo = deptNo.substring(0, 4);
        } else if (deptNo.length() < 4) {
            StringBuffer sb = null;
            while (deptNo.length() < 4) {
                sb = new StringBuffer();
                sb.append(deptNo).append("0");
                deptNo = sb.toString();
            }
        }
        // 判断部门编码是否重复
        DeptInfoPO deptInfoPO = new DeptInfoPO();
        deptInfoPO.setDeptCode(deptNo);
        deptInfoPO.setStatus("1");
        DeptInfoPO deptInfoPO2 = deptInfoDao.getModelBy(deptInfoPO);
        // The check fails only when the derived code already belongs to an active department with
        // a different name. The same name with the same code passes and is reused below.
        if (null != deptInfoPO2 && !deptInfoPO2.getDeptName().equals(swapInsertDatabaseInfoReqBO.getDeptName())) {
            throw new ZTBusinessException("部门输入有误，请重新输入!");
        }

        // 判断部门名是否已存在，已存在则沿用其部门编码
        DeptInfoPO deptInfoPO3 = new DeptInfoPO();
        deptInfoPO3.setDeptName(swapInsertDatabaseInfoReqBO.getDeptName());
        deptInfoPO3.setStatus("1");
        // This lookup by name decides reuse: an existing active department keeps its stored code,
        // even if that code differs from deptNo.
        DeptInfoPO deptInfoPO1 = deptInfoDao.getModelBy(deptInfoPO3);
        if (null == deptInfoPO1) {
            // 部门不重复时需要新增部门
            DeptInfoPO addDeptInfoPO = new DeptInfoPO();
            addDeptInfoPO.setDeptCode(deptNo);
            addDeptInfoPO.setDeptName(swapInsertDatabaseInfoReqBO.getDeptName());
            addDeptInfoPO.setStatus("1");
            addDeptInfoPO.setCreateTime(new Date());
            addDeptInfoPO.setUpdateTime(new Date());
            // Fewer than one inserted row aborts the call, and the exception rolls back the
            // transaction.
            int result = deptInfoDao.insert(addDeptInfoPO);
            if (result < 1) {
                throw new ZTBusinessException("部门新增失败!");
            }

        }

        // 数据库信息维护
        GovernanceInsertDatabaseInfoRspBO swapInsertDatabaseInfoRspBO = new GovernanceInsertDatabaseInfoRspBO();
        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        // Copies same-named request properties onto the PO. deptCode, databaseCode, the two
        // timestamps, status, operId, operName and userPass are then set explicitly, overriding
        // any copied values.
        BeanUtils.copyProperties(swapInsertDatabaseInfoReqBO, databaseInfoPO);
        if (null == deptInfoPO1) {
            // 部门不重复时取生成的部门编码
            databaseInfoPO.setDeptCode(deptNo);
        } else {
            // 部门编码重复时使用数据库的部门编码
            databaseInfoPO.setDeptCode(deptInfoPO1.getDeptCode());
        }

        // 生产库编码 部门编码_序列
        String databaseCode;
        int number = 0;
        // Tries deptCode + "_ot" + 0, 1, 2 and so on until qryDatabaseCode finds no record with
        // that code. For example, if "abcd_ot0" and "abcd_ot1" exist, the record gets "abcd_ot2".
        do {
            databaseCode = databaseInfoPO.getDeptCode() + "_ot" + number;
            databaseInfoPO.setDatabaseCode(databaseCode);
            number++;
        } while (qryDatabaseCode(databaseCode));

        databaseInfoPO.setCreateTime(new Date());
        databaseInfoPO.setUpdateTime(new Date());
        databaseInfoPO.setStatus("1");
        // operId is set only when a userId is present, and it is stored in its string form.
        if (null != swapInsertDatabaseInfoReqBO.getUserId()) {
            databaseInfoPO.setOperId(String.valueOf(swapInsertDatabaseInfoReqBO.getUserId()));
        }
        logger.info("登录人员姓名userinfo.name:" + swapInsertDatabaseInfoReqBO.getName());
        logger.info("登录人员姓名userinfo.username:" + swapInsertDatabaseInfoReqBO.getUsername());
        // operName takes the caller's display name, not the username that is also logged above.
        databaseInfoPO.setOperName(swapInsertDatabaseInfoReqBO.getName());
        //加密数据库用户密码（DRUID的ConfigTools.encrypt()方法）
        try {
            // Replaces in place the plain password copied from the request with the encrypted form
            // from ConfigTools, before the row is written.
            databaseInfoPO.setUserPass(ConfigTools.encrypt(databaseInfoPO.getUserPass()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 新增入库
        logger.info("数据源新增入库PO：" + databaseInfoPO.getDeptCode() + "," + databaseInfoPO.getDatabaseCode());
        int insert = databaseInfoDao.insert(databaseInfoPO);
        if (insert < 1) {
            throw new ZTBusinessException("调用失败!");
        }

        // unid is read back from the same PO after the insert. When it is null, the call reports
        // code "1" and skips the log; because nothing is thrown, the transaction still commits.
        if (null == databaseInfoPO.getUnid()) {
            swapInsertDatabaseInfoRspBO.setCode("1");
            swapInsertDatabaseInfoRspBO.setMessage("新增失败!");
            return swapInsertDatabaseInfoRspBO;
        } else {

            SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
            // The log request copies same-named fields from the original request. Operation type
            // "A" and a content string naming the serverName are set here.
            BeanUtils.copyProperties(swapInsertDatabaseInfoReqBO, swapInsertOperLogReqBO);
            swapInsertOperLogReqBO.setOperType("A");
            swapInsertOperLogReqBO.setOperContent("新增:[" + swapInsertDatabaseInfoReqBO.getServerName() + "]数据源");
            log(swapInsertOperLogReqBO);

            swapInsertDatabaseInfoRspBO.setCode("0");
            swapInsertDatabaseInfoRspBO.setMessage("成功!");
            return swapInsertDatabaseInfoRspBO;
        }

    }

    /**
     * The checks run in a fixed order from deptName to serverName, and each throws on the first
     * null or empty field. Whitespace-only values pass.
     */
    private void validateParam(GovernanceInsertDatabaseInfoReqBO reqBO) {

        if (StringUtils.isEmpty(reqBO.getDeptName())) {
            throw new ZTBusinessException("必传参数部门名称【DeptName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getIpAddr())) {
            throw new ZTBusinessException("必传参数ip【ipAddr】为空");
        }
        if (StringUtils.isEmpty(reqBO.getPortNum())) {
            throw new ZTBusinessException("必传参数端口号【portNum】为空");
        }
        if (StringUtils.isEmpty(reqBO.getUserName())) {
            throw new ZTBusinessException("必传参数用户名【userName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getUserPass())) {
            throw new ZTBusinessException("必传参数密码【UserPass】为空");
        }
        if (StringUtils.isEmpty(reqBO.getServerName())) {
            throw new ZTBusinessException("必传参数数据库实例【serverName】为空");
        }
    }

    /**
     * Returns true when getModelBy finds a record for the code, which keeps the loop in
     * insertDatabaseInfoBusi generating the next suffix. Only databaseCode is set on the query PO.
     */
    private boolean qryDatabaseCode(String databaseCode) {

        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        databaseInfoPO.setDatabaseCode(databaseCode);
        DatabaseInfoPO databaseInfoPO1 = databaseInfoDao.getModelBy(databaseInfoPO);
        if (null == databaseInfoPO1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 日志记录
     *
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {

        // A log-service code other than "0" throws. That rolls back the whole registration,
        // including the new data source row and any department inserted in this call.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
