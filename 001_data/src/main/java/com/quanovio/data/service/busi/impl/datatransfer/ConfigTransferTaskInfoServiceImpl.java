/*
 * Creates or edits the cleaning task linked to one conversion-rule mapping code, and records the
 * change in an operation log. The public method first runs validateParam, then branches on
 * operFlag. For an add ("1"), the rule must exist with table status "2" and have no task yet. For
 * an edit ("2"), the existing task must have clean status "2". Both paths then set the rule's
 * table status to "3", re-read the rule to find its table name for the log text, and call log.
 * Because the method is transactional with rollbackFor Exception, any ZTBusinessException thrown
 * along the way undoes the task and rule writes.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.datatransfer.ConfigTransferTaskInfoService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.ConfigTransferTaskInfoReqBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.Random;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = ConfigTransferTaskInfoService.class)
public class ConfigTransferTaskInfoServiceImpl implements ConfigTransferTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(ConfigTransferTaskInfoServiceImpl.class);

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    /**
     * Each failed lookup or write is logged and rethrown as a ZTBusinessException, so the caller
     * sees a short message while the transaction rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void configTransferTaskInfo(ConfigTransferTaskInfoReqBO reqBO) throws ZTBusinessException {
        //参数验证
        validateParam(reqBO);

        // Only "1" and "2" are accepted; any other non-empty flag is rejected before anything is
        // written.
        if("1".equals(reqBO.getOperFlag())){ //新增
            //查询转换规则配置信息
            ChangeRuleTablePO changeRuleTablePO = null;
            try {
                // The mapping code is the rule table's primary key.
                changeRuleTablePO = changeRuleTableMapper.selectByPrimaryKey(reqBO.getMappingCode());
            }catch (Exception e){
                log.error("ConfigTransferTaskInfoService========>qry查询转换配置信息失败",e);
                throw new ZTBusinessException("查询转换配置信息失败");
            }
            if(null == changeRuleTablePO){
                throw new ZTBusinessException("改表映射编码查询不到信息");
            }
            // A new task needs a rule in status "2". The shared tail below moves the rule to "3",
            // so a repeated add for the same rule already stops here, before the existing-task
            // check.
            if(!"2".equals(changeRuleTablePO.getTableStatus())){
                throw new ZTBusinessException("该转换配置状态不能新建任务");
            }
            //查询任务信息是否存在
            CleanTaskInfoPO cleanTaskInfoPO1 = new CleanTaskInfoPO();
            cleanTaskInfoPO1.setMappingCode(reqBO.getMappingCode());
            CleanTaskInfoPO result = new CleanTaskInfoPO();
            try {
                // The placeholder object is replaced by the lookup result, and null means no task
                // exists yet for this mapping code.
                result = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO1);
            }catch (Exception e){
                log.error("ConfigTransferTaskInfoService========>qry查询任务信息失败",e);
                throw new ZTBusinessException("查询任务信息失败");
            }
            if(result != null){
                throw new ZTBusinessException("该转换规则配置已经存在任务");
            }

            //新增
            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            // The task code is six random digits, and leading zeros vanish in Long.valueOf, e.g.
            // "004217" becomes 4217. It is set before copyProperties, so a same-named property on
            // the request type would replace it.
            cleanTaskInfoPO.setTaskCode(Long.valueOf(getRandom(6)));
            BeanUtils.copyProperties(reqBO, cleanTaskInfoPO);
            // Switch "1" gives clean status "2" and switch "2" gives "3". Any other switch value
            // leaves whatever copyProperties put there.
            if("1".equals(reqBO.getCleanSwitch())){ //开启
                cleanTaskInfoPO.setCleanStatus("2");
            }
            if("2".equals(reqBO.getCleanSwitch())){ //关闭
                cleanTaskInfoPO.setCleanStatus("3");
            }
            cleanTaskInfoPO.setUpdateTime(new Date());
            // The operator id is stored as the user id's decimal string and stays unset when no
            // user id is given.
            if(null != reqBO.getUserId()){
                cleanTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            cleanTaskInfoPO.setOperName(reqBO.getName());
            try {
                cleanTaskInfoDao.insert(cleanTaskInfoPO);
            }catch (Exception e){
                log.error("ConfigTransferTaskInfoService========>新增失败",e);
                throw new ZTBusinessException("新增失败");
            }
        }else if("2".equals(reqBO.getOperFlag())){//编辑

            //查询任务信息
            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            cleanTaskInfoPO.setMappingCode(reqBO.getMappingCode());
            try{
                // The probe object that carries only the mapping code is replaced by the stored
                // task, or by null when none matches.
                cleanTaskInfoPO = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
            }catch (Exception e){
                log.error("ConfigTaskInfoService========>qry查询清洗表失败",e);
                throw new ZTBusinessException("查询清洗表失败");
            }
            if(null == cleanTaskInfoPO){
                throw new ZTBusinessException("改表编码查询不到信息");
            }
            // Editing is allowed only while the task is in status "2", the status that switch "1"
            // sets.
            if(!"2".equals(cleanTaskInfoPO.getCleanStatus())){
                throw new ZTBusinessException("当前状态不可编辑！");
            }
            // Request fields are copied over the loaded row first, so the audit fields and status
            // set below take precedence over anything copied.
            BeanUtils.copyProperties(reqBO, cleanTaskInfoPO);
            cleanTaskInfoPO.setUpdateTime(new Date());
            if(null != reqBO.getUserId()){
                cleanTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            cleanTaskInfoPO.setOperName(reqBO.getName());
            if("2".equals(reqBO.getCleanSwitch())){ //关闭
                cleanTaskInfoPO.setCleanStatus("3");
            }
            if("1".equals(reqBO.getCleanSwitch())){ //开启
                cleanTaskInfoPO.setCleanStatus("2");
            }
            try {
                cleanTaskInfoDao.updateById(cleanTaskInfoPO);
            }catch (Exception e){
                log.error("ConfigTransferTaskInfoService========>编辑失败",e);
                throw new ZTBusinessException("编辑失败");
            }
        }else{
            throw new ZTBusinessException("传入的操作标识有误！");
        }
        //修改转换配置状态
        ChangeRuleTablePO changeRuleTablePO = new ChangeRuleTablePO();
        changeRuleTablePO.setMappingCode(reqBO.getMappingCode());
        changeRuleTablePO.setTableStatus("3");
        changeRuleTablePO.setUpdateTime(new Date());
        if(null != reqBO.getUserId()){
            changeRuleTablePO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        changeRuleTablePO.setOperName(reqBO.getName());
        try {
            changeRuleTableMapper.updateByPrimaryKeySelective(changeRuleTablePO);
        }catch (Exception e){
            log.error("ConfigTransferTaskInfoService========>编辑转换规则表失败",e);
            throw new ZTBusinessException("编辑转换规则表失败");
        }
        //插入操作日志表
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        ChangeRuleTablePO changeRuleTablePO1 = null;
        try {
            // The rule is read again here because the add branch is the only one that loaded it,
            // and its table code is needed to look up the table name.
            changeRuleTablePO1 = changeRuleTableMapper.selectByPrimaryKey(reqBO.getMappingCode());
        }catch (Exception e){
            log.error("ConfigTransferTaskInfoService========>qry查询转换配置信息失败",e);
            throw new ZTBusinessException("查询转换配置信息失败");
        }
        CleanTableInfoPO cleanTableInfoPO1 = new CleanTableInfoPO();
        try {
            // The table name found through the rule's table code appears only in the log text
            // built below.
            cleanTableInfoPO1 = cleanTableInfoDao.getModelById(changeRuleTablePO1.getTableCode());
        }catch (Exception e){
            log.error("ConfigTransferTaskInfoService========>qry查询清洗表失败",e);
            throw new ZTBusinessException("查询清洗表失败");
        }
        // The operation type is "L" for an add and "U" for an edit. One of the two always applies
        // because other flags were rejected earlier.
        if("1".equals(reqBO.getOperFlag())){ //新增
            swapInsertOperLogReqBO.setOperType("L");
            swapInsertOperLogReqBO.setOperContent("清洗周期配置:["+cleanTableInfoPO1.getTableName()+"]表转换任务");
        }
        if("2".equals(reqBO.getOperFlag())){ //编辑
            swapInsertOperLogReqBO.setOperType("U");
            swapInsertOperLogReqBO.setOperContent("编辑清洗周期:["+cleanTableInfoPO1.getTableName()+"]表转换任务");
        }

        swapInsertOperLogReqBO.setOperMode("转换任务管理");

        //插入操作日志表
        log(swapInsertOperLogReqBO);

    }

    /**
     * 入参验证
     */
    private void validateParam(ConfigTransferTaskInfoReqBO reqBO){
        if(StringUtils.isEmpty(reqBO.getOperFlag())){
            throw new ZTBusinessException("必传参数操作标识【operFlag】为空");
        }
        if(null == reqBO.getMappingCode()){
            throw new ZTBusinessException("必传参数表映射编码【mappingCode】为空");
        }
        if(StringUtils.isEmpty(reqBO.getCleanCycle())){
            throw new ZTBusinessException("必传参数清洗周期【cleanCycle】为空");
        }
        if(StringUtils.isEmpty(reqBO.getIsSpecialDispatch())){
            throw new ZTBusinessException("必传参数是否特殊调度【isSpecialDispatch】为空");
        }
        if(StringUtils.isEmpty(reqBO.getCleanSwitch())){
            throw new ZTBusinessException("必传参数清洗开关【cleanSwitch】为空");
        }

    }

    /**
     * 生成指定长度的随机数
     * @param length
     * @return val
     */
    public static String getRandom(int length) {
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

    /**
     * 调用插入操作日志类
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Only a response code of "0" counts as success. Any other code, including null, throws
        // and so aborts the caller's transaction.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException( "操作日志记录失败!");
        }
    }
}
