/*
 * Soft-deletes a data source by setting its status to "0", after checking that it exists, is still
 * active, is not in the configured state and has no tables in use. The status change and the
 * operation log entry share one transaction, so a failing log call also undoes the status change.
 * On success the response carries code "0" and the message "成功"; every refusal is thrown as a
 * ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.database;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseDbidInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusRspBO;
import com.quanovio.data.database.service.GovernanceUpdateDatabaseInfoStatusBusiService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 数据源停启用服务
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GovernanceUpdateDatabaseInfoStatusBusiService.class)
public class SwapUpdateDatabaseInfoStatusBusiServiceImpl implements GovernanceUpdateDatabaseInfoStatusBusiService {

    private static final Logger log = LoggerFactory.getLogger(SwapUpdateDatabaseInfoStatusBusiServiceImpl.class);

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private DatabaseDbidInfoDao databaseDbidInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public GovernanceUpdateDatabaseInfoStatusRspBO updateDatabaseInfoStatusBusi(final GovernanceUpdateDatabaseInfoStatusReqBO governanceUpdateDatabaseInfoStatusReqBO) throws ZTBusinessException {
        //1.	校验入参
        validateParam(governanceUpdateDatabaseInfoStatusReqBO);

        GovernanceUpdateDatabaseInfoStatusRspBO governanceUpdateDatabaseInfoStatusRspBO = new GovernanceUpdateDatabaseInfoStatusRspBO();

        //判断该条数据当前状态是否为已配置、失效
        DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelById(governanceUpdateDatabaseInfoStatusReqBO.getUnid());
        if(databaseInfoPO==null){
            throw new ZTBusinessException("该条数据不存在！");
        }
        // Status "0" marks a record that is already disabled, so deleting it a second time is
        // refused.
        if("0".equals(databaseInfoPO.getStatus())){
            throw new ZTBusinessException("该条数据当前状态已经是失效状态！");
        }
        // A record whose configState is "1" cannot be deleted until it leaves that state.
        if("1".equals(databaseInfoPO.getConfigState())){
            throw new ZTBusinessException("该条数据是已配置状态，无法删除！");
        }

        //判断该条数据下是否有表正在被使用
        int result1 = databaseInfoDao.qryGetTargetCount(databaseInfoPO.getDatabaseCode());
        int result2 = databaseInfoDao.qryGetSourceCount(databaseInfoPO.getDatabaseCode());
        if(result1<=0&&result2<=0){
            //更新状态
            DatabaseInfoPO updateDatabaseInfoPO = new DatabaseInfoPO();
            updateDatabaseInfoPO.setUnid(governanceUpdateDatabaseInfoStatusReqBO.getUnid());
            updateDatabaseInfoPO.setStatus("0");
            // The operator id is optional and is stored as the string form of userId.
            if(null != governanceUpdateDatabaseInfoStatusReqBO.getUserId()) {
                updateDatabaseInfoPO.setOperId(String.valueOf(governanceUpdateDatabaseInfoStatusReqBO.getUserId()));
            }
            updateDatabaseInfoPO.setOperName(governanceUpdateDatabaseInfoStatusReqBO.getUsername());
            updateDatabaseInfoPO.setUpdateTime(new Date());
            int update=databaseInfoDao.updateById(updateDatabaseInfoPO);
            // An update count below one means no row was changed, and the call fails.
            if(update<1){
                throw new ZTBusinessException("调用失败!");
            }

        //将删除信息插入到日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO= new SwapInsertOperLogReqBO();
        // The operator details come from the request, while the log text below uses the serverName
        // of the stored row.
        BeanUtils.copyProperties(governanceUpdateDatabaseInfoStatusReqBO, swapInsertOperLogReqBO);
        // Operation type "D" marks a delete in the operation log.
        swapInsertOperLogReqBO.setOperType("D");
        swapInsertOperLogReqBO.setOperContent("删除:["+databaseInfoPO.getServerName()+"]数据源");
        //添加日志
        log(swapInsertOperLogReqBO);

        // Code "0" is the same success code that log() expects back from the log service.
        governanceUpdateDatabaseInfoStatusRspBO.setCode("0");
        governanceUpdateDatabaseInfoStatusRspBO.setMessage("成功");
        return governanceUpdateDatabaseInfoStatusRspBO;

        }else{
            // Reached when either usage count is positive; nothing has been written yet at this
            // point.
            throw new ZTBusinessException("该数据源下有表正在使用中，无法删除！");
        }
    }

    /**
     * Only unid is required; operator fields may be null and are handled where they are used.
     */
    private void validateParam(GovernanceUpdateDatabaseInfoStatusReqBO governanceUpdateDatabaseInfoStatusReqBO){
        //数据源信息停用服务入参参数[Unid]不能为空
        if(null == governanceUpdateDatabaseInfoStatusReqBO.getUnid()){
            throw new ZTBusinessException("数据源信息停用服务入参参数[Unid]不能为空");
        }
    }

    /**
     * 记录操作日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Any code other than "0" throws, and the status change made earlier in this call is
        // rolled back.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
