/*
 * Edits an active data source record inside one transaction and records both a history snapshot
 * and an operation log entry. The request's department name is turned into a four-character code,
 * which is checked against existing departments, and a department is created when the name is not
 * yet known. The stored row is copied into the history table before it is overwritten with the
 * request's values, the resolved department code and an encrypted or nulled password. Any thrown
 * ZTBusinessException rolls back every earlier write, including the new department and the history
 * row.
 */
package com.quanovio.data.service.busi.impl.database;

import com.alibaba.druid.filter.config.ConfigTools;
import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseDbidInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DatabaseInfoLogDao;
import com.quanovio.data.dao.DeptInfoDao;
import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoReqBO;
import com.quanovio.data.database.service.SwapUpdateDatabaseInfoBusiService;
import com.quanovio.data.po.DatabaseInfoLogPO;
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

/**
 * @Description: 数据源信息编辑服务
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateDatabaseInfoBusiService.class)
public class SwapUpdateDatabaseInfoBusiServiceImpl implements SwapUpdateDatabaseInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(SwapUpdateDatabaseInfoBusiServiceImpl.class);

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Autowired
    private DeptInfoDao deptInfoDao;

    @Autowired
    private DatabaseInfoLogDao databaseInfoLogDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private DatabaseDbidInfoDao databaseDbidInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateDatabaseInfo(SwapUpdateDatabaseInfoReqBO swapUpdateDatabaseInfoReqBO) throws ZTBusinessException{
        //1.	校验入参
        validateParam(swapUpdateDatabaseInfoReqBO);

        //查询数据
        DatabaseInfoPO qryPO = new DatabaseInfoPO();
        // Only rows with status "1" are matched, so a record that was soft-deleted cannot be
        // edited and gives the not-found error.
        qryPO.setUnid(swapUpdateDatabaseInfoReqBO.getUnid());
        qryPO.setStatus("1");
        DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryPO);
        if(null == databaseInfoPO) {
            throw new ZTBusinessException("未查询到该条数据!");
        }

        // When the request sets configState to "0", the edit is refused while any table uses this
        // database code as a target or as a source.
        if("0".equals(swapUpdateDatabaseInfoReqBO.getConfigState())) {
            int result1 = databaseInfoDao.qryGetTargetCount(databaseInfoPO.getDatabaseCode());
            int result2 = databaseInfoDao.qryGetSourceCount(databaseInfoPO.getDatabaseCode());
            if(result1>0||result2>0){
                throw new ZTBusinessException("该数据源下有表正在使用中，无法停用！");
            }
        }

        //1 获取部门名称缩写
        String deptNo = deptInfoDao.abbrDeptName(swapUpdateDatabaseInfoReqBO.getDeptName()).toLowerCase();

        // 如果不满4位，向后补0；如果大于4位，取前四位
        if(deptNo.length() > 4) {
            // Truncation keeps the first four characters, e.g. "abcdef" becomes "abcd".
            deptNo = deptNo.substring(0,4);
        }else if(deptNo.length() < 4) {
            StringBuffer sb = null;
            // Appends one "0" per pass until the length reaches four, e.g. "ab" becomes "ab0" and
            // then "ab00", and an empty abbreviation becomes "0000".
            while(deptNo.length() < 4) {
                sb = new StringBuffer();
                sb.append(deptNo).append("0");
                deptNo = sb.toString();
            }
        }

        // 判断部门编码是否存在， 如果存在重新输入部门名称；如果不存在走else
        DeptInfoPO deptInfoPO = new DeptInfoPO();
        // If an active department already owns this generated code under a different name, the
        // request is rejected so two names never share one code.
        deptInfoPO.setDeptCode(deptNo);
        deptInfoPO.setStatus("1");
        DeptInfoPO DeptInfoPO2 = deptInfoDao.getModelBy(deptInfoPO);
        if(null!=DeptInfoPO2&&!(DeptInfoPO2.getDeptName()).equals(swapUpdateDatabaseInfoReqBO.getDeptName())) {
            throw new ZTBusinessException("部门输入有误，请重新输入!");
        }

        //判断部门是否已经新建
        DeptInfoPO deptInfoPO3 = new DeptInfoPO();
        deptInfoPO3.setDeptName(swapUpdateDatabaseInfoReqBO.getDeptName());
        deptInfoPO3.setStatus("1");
        // Looks up the department by name; its result decides both whether to insert a department
        // and which code the data source receives.
        DeptInfoPO deptInfoPO1 = deptInfoDao.getModelBy(deptInfoPO3);

        //如果不存在，新增部门
        if(null == deptInfoPO1) {
            DeptInfoPO addDeptInfoPO = new DeptInfoPO();
            addDeptInfoPO.setDeptCode(deptNo);
            addDeptInfoPO.setDeptName(swapUpdateDatabaseInfoReqBO.getDeptName());
            // The generated code becomes the department's own code, while the code sent by the
            // caller is kept only as its source code.
            addDeptInfoPO.setSourceDeptCode(swapUpdateDatabaseInfoReqBO.getDeptCode());
            addDeptInfoPO.setStatus("1");
            addDeptInfoPO.setCreateTime(new Date());
            addDeptInfoPO.setUpdateTime(new Date());
            int result = deptInfoDao.insert(addDeptInfoPO);
            // An insert count below one aborts, and the transaction rolls back.
            if(result<1){
                throw new ZTBusinessException("部门新增失败!");
            }
        }

        //将源数据复制到数据源编辑日志表
        DatabaseInfoLogPO databaseInfoLogPO = new DatabaseInfoLogPO();
        // Snapshots the row as it was before the edit, so the history table holds the old values.
        BeanUtils.copyProperties(databaseInfoPO, databaseInfoLogPO);
        databaseInfoLogPO.setOperId2(swapUpdateDatabaseInfoReqBO.getOperId());//操作人id
        databaseInfoLogPO.setOperDate(new Date());
        // Clears the copied key so the history row is not written with the data source's unid.
        databaseInfoLogPO.setUnid(null);
        int result=databaseInfoLogDao.insert(databaseInfoLogPO);
        if(result<1){
            throw new ZTBusinessException("将源数据复制到日志表失败！");
        }

        //修改数据
        DatabaseInfoPO databaseInfoPO1 = new DatabaseInfoPO();
        // Copies every matching property from the request, including unid, which updateById uses
        // to find the row to change.
        BeanUtils.copyProperties(swapUpdateDatabaseInfoReqBO, databaseInfoPO1);

        //新增部门if，修改部门else。部门编码
        if(null == deptInfoPO1) {
            databaseInfoPO1.setDeptCode(deptNo);
        }else {
            databaseInfoPO1.setDeptCode(deptInfoPO1.getDeptCode());
        }

        databaseInfoPO1.setUpdateTime(new Date());
        // The operator id is set only when userId is present and is stored as its string form.
        if(null != swapUpdateDatabaseInfoReqBO.getUserId()) {
            databaseInfoPO1.setOperId(String.valueOf(swapUpdateDatabaseInfoReqBO.getUserId()));
        }
        databaseInfoPO1.setOperName(swapUpdateDatabaseInfoReqBO.getName());

        /*
        若是密码有修改，先加密再修改
         */
        if("******".equals(swapUpdateDatabaseInfoReqBO.getUserPass())){
            databaseInfoPO1.setUserPass(null);
        }else {
            try {
                // Any other value is encrypted with Druid's ConfigTools before it is written.
                databaseInfoPO1.setUserPass(ConfigTools.encrypt(databaseInfoPO1.getUserPass()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int updateResult = databaseInfoDao.updateById(databaseInfoPO1);
        // If no row is updated, the edit fails and the department insert and history row are
        // rolled back with it.
        if(updateResult < 1){
            throw new ZTBusinessException("修改失败!");
        }

        //将数据源编辑信息插入日志表
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(swapUpdateDatabaseInfoReqBO, swapInsertOperLogReqBO);
        // Operation type "M" marks an edit; the content names the serverName sent in the request.
        swapInsertOperLogReqBO.setOperType("M");
        swapInsertOperLogReqBO.setOperContent("编辑:["+swapUpdateDatabaseInfoReqBO.getServerName()+"]数据源");
        //添加日志
        log(swapInsertOperLogReqBO);
    }

    private void validateParam(SwapUpdateDatabaseInfoReqBO swapUpdateDatabaseInfoReqBO){
        //必传参数主键【unid】为空
        if (null==swapUpdateDatabaseInfoReqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【unid】为空");
        }
        //必传参数部门名称【DeptName】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getDeptName())) {
            throw new ZTBusinessException("必传参数部门名称【DeptName】为空");
        }
        //必传参数ip【ipAddr】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getIpAddr())) {
            throw new ZTBusinessException("必传参数ip【ipAddr】为空");
        }
        //必传参数端口号【portNum】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getPortNum())) {
            throw new ZTBusinessException("必传参数端口号【portNum】为空");
        }
        //必传参数用户名【userName】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getUserName())) {
            throw new ZTBusinessException("必传参数用户名【userName】为空");
        }
        //必传参数密码【UserPass】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getUserPass())) {
            throw new ZTBusinessException("必传参数密码【UserPass】为空");
        }
        //必传参数数据库实例【serverName】为空
        if(StringUtils.isEmpty(swapUpdateDatabaseInfoReqBO.getServerName())) {
            throw new ZTBusinessException("必传参数数据库实例【serverName】为空");
        }
    }

    /**
     * 记录操作日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // The log service reports success with code "0"; any other code throws, which rolls back
        // the whole edit.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
