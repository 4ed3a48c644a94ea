/*
 * Publishes one table's cleaning configuration by moving its state row to status "3" and recording
 * a "P" operation-log entry. editTableStatus checks that tableCode is present, loads the state row
 * and the table info, and refuses tables already in status "3" or "4". Otherwise it updates the
 * state row and then calls log. The method carries no transaction annotation, and the state update
 * is issued before the log write is attempted.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.EditTableStatusReqBO;
import com.quanovio.data.cleanrule.service.EditTableStatusService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 编辑表状态
 */
@Service(group = "data-governance-service", interfaceClass = EditTableStatusService.class, version = "1.0.0")
public class EditTableStatusServiceImpl implements EditTableStatusService {

    private static final Logger log = LoggerFactory.getLogger(EditTableStatusServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditTableStatusServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    @Override
    public void editTableStatus(EditTableStatusReqBO editTableStatusReqBO) throws ZTBusinessException {

        //入参校验
        validateParam(editTableStatusReqBO);

        //查询表信息
        CleanTableInfoPO cleanTableInfoPO;
        CleanStateInfoPO cleanStateInfoPO;
        // Both lookups share one try block, so a failure in either one surfaces as the same
        // business exception, with the original error logged.
        try {
            CleanStateInfoPO cleanStateInfoPO1 = new CleanStateInfoPO();
            cleanStateInfoPO1.setTableCode(editTableStatusReqBO.getTableCode());
            cleanStateInfoPO = cleanStateInfoMapper.getModelBy(cleanStateInfoPO1);
            cleanTableInfoPO = cleanTableInfoDao.getModelById(editTableStatusReqBO.getTableCode());
        } catch (Exception e) {
            logger.error("EditTableStatusService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
            throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
        }

        // A table without a state row cannot be published. It is reported with the same message as
        // a failed query.
        if (null == cleanStateInfoPO) {
            throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
        }

        //校验表的状态
        if ("3".equals(cleanStateInfoPO.getTableStatus()) || ("4".equals(cleanStateInfoPO.getTableStatus()))) {
            throw new ZTBusinessException("\u53d1\u5e03\u548c\u8c03\u5ea6\u4e2d\u72b6\u6001\u4e0b\u4e0d\u80fd\u53d1\u5e03");
        } else {
            //表状态变为已发布
            cleanStateInfoPO.setTableStatus("3");
            cleanStateInfoPO.setUpdateTime(new Date());
            if (null != editTableStatusReqBO.getUserId()) {
                cleanStateInfoPO.setOperId(String.valueOf(editTableStatusReqBO.getUserId()));
            }

            cleanStateInfoPO.setOperName(editTableStatusReqBO.getName());

            try {
                // The update is keyed on the loaded row's primary key, so only this table's state
                // row changes.
                cleanStateInfoMapper.updateByPrimaryKeySelective(cleanStateInfoPO);
            } catch (Exception e) {
                logger.error("EditCleanRuleService========>qry\u7f16\u8f91\u6e05\u6d17\u8868\u72b6\u6001\u5931\u8d25", e);
                throw new ZTBusinessException("\u7f16\u8f91\u6e05\u6d17\u8868\u72b6\u6001\u5931\u8d25");
            }

            //往日志记录表插入数据
            SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
            BeanUtils.copyProperties(editTableStatusReqBO, swapInsertOperLogReqBO);
            //操作类型：发布
            swapInsertOperLogReqBO.setOperType("P");
            //操作内容：发布:[表名]表
            swapInsertOperLogReqBO.setOperContent("\u53d1\u5e03:[" + cleanTableInfoPO.getTableName() + "]\u8868");
            //操作模块
            swapInsertOperLogReqBO.setOperMode("\u6e05\u6d17\u89c4\u5219\u914d\u7f6e");

            log(swapInsertOperLogReqBO);

        }


    }

    private void validateParam(EditTableStatusReqBO reqBO) {
        //必输字段校验
        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("\u5fc5\u4f20\u53c2\u6570\u8868\u7f16\u7801\u3010tableCode\u3011\u4e3a\u7a7a");
        }
    }

    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // A response code other than "0" throws a business exception, but by then the state update
        // above has already been issued.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("\u64cd\u4f5c\u65e5\u5fd7\u8bb0\u5f55\u5931\u8d25!");
        }
    }

}
