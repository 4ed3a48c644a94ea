/*
 * Creates, edits or closes the clean task of one table and then updates that table's state row,
 * all in one transaction. configTaskInfo validates the required fields, then branches on the
 * operation flag. Flag "1" checks that the table is in state "3" and has no task, generates an
 * unused six-digit task code and inserts a task; flag "2" loads the table's task, requires clean
 * status "2" and updates it from the request. Both branches then reload the state row, set its
 * status to "4" and write an operation log through log, whose failure rolls back every earlier
 * write.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ConfigTaskInfoReqBO;
import com.quanovio.data.cleanrule.service.ConfigTaskInfoService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.po.CleanStateInfoPO;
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

/**
 * @Description 新增任务 编辑任务 关闭任务 入口服务类
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = ConfigTaskInfoService.class)
public class ConfigTaskInfoServiceImpl implements ConfigTaskInfoService {

    private static final Logger logger = LoggerFactory.getLogger(ConfigTaskInfoServiceImpl.class);
    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    /**
     * The clean switch maps to the task's clean status the same way in both branches: "1" gives
     * "2" and "2" gives "3". Any other switch value leaves the status as it stood after the
     * property copy.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void configTaskInfo(ConfigTaskInfoReqBO configTaskInfoReqBO) throws ZTBusinessException {
        // 1.入参校验
        validateParam(configTaskInfoReqBO);
        if ("1".equals(configTaskInfoReqBO.getOperFlag())) {
            // 新增
            CleanStateInfoPO cleanStateInfoPO;
            CleanTableInfoPO cleanTableInfoPO;
            try {
                // 查询清洗状态表
                CleanStateInfoPO param = new CleanStateInfoPO();
                param.setTableCode(configTaskInfoReqBO.getTableCode());
                cleanStateInfoPO = cleanStateInfoMapper.getModelBy(param);
                // 查询清洗表 用于判断表是否存在
                cleanTableInfoPO = cleanTableInfoDao.getModelById(configTaskInfoReqBO.getTableCode());

            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>qry查询表信息失败", e);
                throw new ZTBusinessException("查询表信息失败");
            }
            // Both the table row and its state row must exist; the state row supplies the clean
            // code for the new task.
            if (null == cleanTableInfoPO || null == cleanStateInfoPO) {
                throw new ZTBusinessException("改表编码查询不到信息");
            }
            // 判断表状态是否在已发布状态
            if (!"3".equals(cleanStateInfoPO.getTableStatus())) {
                throw new ZTBusinessException("该表状态不能新建任务");
            }
            // 判断该表编码下是否有任务
            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            cleanTaskInfoPO.setTableCode(configTaskInfoReqBO.getTableCode());
            CleanTaskInfoPO queryTaskInfoPo = new CleanTaskInfoPO();
            try {
                queryTaskInfoPo = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>qry查询表信息失败", e);
                throw new ZTBusinessException("查询表信息失败");
            }
            // At most one task per table code: any existing task for the table aborts the add.
            if (queryTaskInfoPo != null) {
                throw new ZTBusinessException("该表已经存在任务");
            }

            // 判断完成后调用新增
            cleanTaskInfoPO = new CleanTaskInfoPO();
            CleanTaskInfoPO codeQuery = new CleanTaskInfoPO();
            Long taskCode = null;
            try {
                // Draws random codes until the DAO finds no task with that code; each draw costs
                // one query.
                do {
                    // getRandom(6) yields six digits such as "042317", which Long.valueOf turns
                    // into 42317. Codes therefore range from 0 to 999999 and may have fewer than
                    // six digits.
                    taskCode = Long.valueOf(getRandom(6));
                    codeQuery.setTaskCode(taskCode);
                } while (null != cleanTaskInfoDao.getModelBy(codeQuery));
            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>qry查询表信息失败", e);
                throw new ZTBusinessException("查询表信息失败");
            }
            cleanTaskInfoPO.setTaskCode(taskCode);
            cleanTaskInfoPO.setCleanCode(cleanStateInfoPO.getCleanCode());
            // The copy runs after taskCode and cleanCode are set, so if the request has same-named
            // readable properties, their values, nulls included, replace these two.
            BeanUtils.copyProperties(configTaskInfoReqBO, cleanTaskInfoPO);
            if ("1".equals(configTaskInfoReqBO.getCleanSwitch())) {
                cleanTaskInfoPO.setCleanStatus("2");
            }
            if ("2".equals(configTaskInfoReqBO.getCleanSwitch())) {
                cleanTaskInfoPO.setCleanStatus("3");
            }
            cleanTaskInfoPO.setUpdateTime(new Date());
            if (null != configTaskInfoReqBO.getUserId()) {
                cleanTaskInfoPO.setOperId(String.valueOf(configTaskInfoReqBO.getUserId()));
            }
            cleanTaskInfoPO.setOperName(configTaskInfoReqBO.getName());
            try {
                cleanTaskInfoDao.insert(cleanTaskInfoPO);
            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>新增失败", e);
                throw new ZTBusinessException("新增失败");
            }
        } else if ("2".equals(configTaskInfoReqBO.getOperFlag())) {
            // 编辑or关闭
            // 查询任务表
            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            cleanTaskInfoPO.setTableCode(configTaskInfoReqBO.getTableCode());
            try {
                cleanTaskInfoPO = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>qry查询清洗表失败", e);
                throw new ZTBusinessException("查询清洗表失败");
            }
            if (null == cleanTaskInfoPO) {
                throw new ZTBusinessException("改表编码查询不到信息");
            }
            // Only a task in clean status "2", the status that switch "1" produces, can be edited.
            // Once an edit with switch "2" sets status "3", later edits are rejected here.
            if (!"2".equals(cleanTaskInfoPO.getCleanStatus())) {
                throw new ZTBusinessException("当前状态不可编辑！");
            }
            // 修改任务表
            BeanUtils.copyProperties(configTaskInfoReqBO, cleanTaskInfoPO);
            cleanTaskInfoPO.setUpdateTime(new Date());
            if (null != configTaskInfoReqBO.getUserId()) {
                cleanTaskInfoPO.setOperId(String.valueOf(configTaskInfoReqBO.getUserId()));
            }
            cleanTaskInfoPO.setOperName(configTaskInfoReqBO.getName());
            if ("2".equals(configTaskInfoReqBO.getCleanSwitch())) {
                cleanTaskInfoPO.setCleanStatus("3");
            }
            if ("1".equals(configTaskInfoReqBO.getCleanSwitch())) {
                cleanTaskInfoPO.setCleanStatus("2");
            }
            try {
                cleanTaskInfoDao.updateById(cleanTaskInfoPO);
            } catch (Exception e) {
                logger.error("ConfigTaskInfoService========>编辑失败", e);
                throw new ZTBusinessException("编辑失败");
            }
        } else {
            throw new ZTBusinessException("传入的操作标识有误！");
        }

        // 修改清洗表状态
        CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
        cleanStateInfoPO.setTableCode(configTaskInfoReqBO.getTableCode());
        try {
            cleanStateInfoPO = cleanStateInfoMapper.getModelBy(cleanStateInfoPO);
        } catch (Exception e) {

            logger.error("ConfigTaskInfoService========>qry查询表信息失败", e);
            throw new ZTBusinessException("查询表信息失败");
        }
        cleanStateInfoPO.setTableStatus("4");
        cleanStateInfoPO.setUpdateTime(new Date());
        if (null != configTaskInfoReqBO.getUserId()) {
            cleanStateInfoPO.setOperId(String.valueOf(configTaskInfoReqBO.getUserId()));
        }
        cleanStateInfoPO.setOperName(configTaskInfoReqBO.getName());
        try {
            cleanStateInfoMapper.updateByPrimaryKeySelective(cleanStateInfoPO);
        } catch (Exception e) {
            logger.error("ConfigTaskInfoService========>编辑清洗表失败", e);
            throw new ZTBusinessException("编辑清洗表失败");
        }
        // 4. 记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(configTaskInfoReqBO, swapInsertOperLogReqBO);
        // The table row is read again only for its name in the log text, since the add branch's
        // copy is scoped inside that branch.
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        try {
            cleanTableInfoPO = cleanTableInfoDao.getModelById(configTaskInfoReqBO.getTableCode());
        } catch (Exception e) {
            logger.error("ConfigTaskInfoService========>qry查询清洗表失败", e);
            throw new ZTBusinessException("查询清洗表失败");
        }
        // Flag "1" logs type L and flag "2" logs type U; for example, adding a task for table t1
        // gives 清洗周期配置:[t1]表任务. Any other flag threw earlier, so exactly one of the two applies.
        if ("1".equals(configTaskInfoReqBO.getOperFlag())) {
            swapInsertOperLogReqBO.setOperType("L");
            swapInsertOperLogReqBO.setOperContent("清洗周期配置:[" + cleanTableInfoPO.getTableName() + "]表任务");
        }
        if ("2".equals(configTaskInfoReqBO.getOperFlag())) {
            swapInsertOperLogReqBO.setOperType("U");
            swapInsertOperLogReqBO.setOperContent("编辑清洗周期:[" + cleanTableInfoPO.getTableName() + "]表任务");
        }
        swapInsertOperLogReqBO.setOperMode("清洗规则配置");
        log(swapInsertOperLogReqBO);
    }

    /**
     * @Description 校验
     * @param reqBO
     * @return void
     */
    private void validateParam(ConfigTaskInfoReqBO reqBO) {
        // 操作标识
        if (StringUtils.isEmpty(reqBO.getOperFlag())) {
            // Only presence is checked; the flag's value is checked by the branch in
            // configTaskInfo, and cleanSwitch values other than "1" and "2" pass.
            throw new ZTBusinessException("必传参数操作标识【operFlag】为空");
        }
        // 表编码
        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
        // 清洗周期
        if (StringUtils.isEmpty(reqBO.getCleanCycle())) {
            throw new ZTBusinessException("必传参数清洗周期【cleanCycle】为空");
        }
        // 是否特殊调度
        if (StringUtils.isEmpty(reqBO.getIsSpecialDispatch())) {
            throw new ZTBusinessException("必传参数是否特殊调度【isSpecialDispatch】为空");
        }
        // 清洗开关
        if (StringUtils.isEmpty(reqBO.getCleanSwitch())) {
            throw new ZTBusinessException("必传参数清洗开关【cleanSwitch】为空");
        }
    }

    /**
     * Builds a string of length decimal digits, each 0 to 9 from a fresh Random, by repeated
     * concatenation; for example, length 3 might give "907".
     */
    public static String getRandom(int length) {
        String val = "";
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            val+=String.valueOf(random.nextInt(10));
        }

        return val;
    }

    /**
     * A response code other than "0" throws, and the transactional caller then rolls back the task
     * insert or update and the state change.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
