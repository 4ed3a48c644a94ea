/*
 * Applies one bulk action, chosen by operFlag, to groups of standard code rows: "1" deletes them,
 * "2" moves status "2" to "1", and "3" moves status "1" to "2". Each requested uuid is loaded and
 * its whole group is fetched with getListByParaType. The group's uuids are remembered, so another
 * uuid from an already handled group is skipped. The loaded row's status decides whether the
 * action is allowed, the action is applied to every row of the group, and one operation log is
 * written at the end. Everything runs in one transaction, so any thrown error undoes the groups
 * already changed.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.BatchEditParaCodeReqBO;
import com.quanovio.data.datastandard.service.BatchEditParaCodeService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditParaCodeService.class)
public class BatchEditParaCodeServiceImpl implements BatchEditParaCodeService {
    private static final Logger log = LoggerFactory.getLogger(BatchEditParaCodeServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BatchEditParaCodeServiceImpl.class);
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchEditParaCode(BatchEditParaCodeReqBO batchEditParaCodeReqBO) throws ZTBusinessException{
        logger.info("入参{}",batchEditParaCodeReqBO.toString() );
        /*******************************入参校验***************************/
        validateParam(batchEditParaCodeReqBO);
        /*****************************批量进行操作状态变更********************/
        List<String> paraType = new ArrayList<String>();
        List<String> doneUuids = new ArrayList<String>();
        // Example: for uuids a, b, c where a and b share a group, a handles both rows, b is
        // skipped, and c handles its own group, so two values are logged.
        for (String uuid : batchEditParaCodeReqBO.getUuidList()) {
            if (doneUuids.contains(uuid)) continue;
            StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
            try {
                standardCodeAllPO = standardCodeAllDao.getModelById(uuid);
                // Each handled group adds its paraType to the log text once, e.g. "删除:[A01]标准编码".
                if (null != standardCodeAllPO) paraType.add(standardCodeAllPO.getParaType());
            } catch (Exception e) {
                logger.error("BatchEditParaCodeService========>qry查询失败",e);
                throw new ZTBusinessException("查询失败");
            }
            // A uuid with no row stops the whole batch, and the groups handled before it are
            // rolled back with it.
            if (null == standardCodeAllPO) throw new ZTBusinessException("未查询到该标准编码");
            List<StandardCodeAllPO> standardCodeAllPOList;
            try {
                StandardCodeAllPO standardCodeAllPO1 = standardCodeAllDao.getModelById(uuid);
                // The group is whatever getListByParaType returns for this row; adding all its
                // uuids to doneUuids is what makes later uuids of the same group skip.
                standardCodeAllPOList = standardCodeAllDao.getListByParaType(standardCodeAllPO1);
                for (StandardCodeAllPO groupPO : standardCodeAllPOList) doneUuids.add(groupPO.getUuid());
            } catch (Exception e) {
                logger.error("BatchEditParaCodeService========>查询失败",e);
                throw new ZTBusinessException("查询失败");
            }
            /*******************************删除功能*****************************/
            if ( "1".equals(batchEditParaCodeReqBO.getOperFlag()) ){
                // Only the status of the requested row is checked, and the whole group follows it;
                // status "3" blocks deletion, any other status allows it.
                if (standardCodeAllPO.getStatus().equals("3")) throw new ZTBusinessException("只有停用，启用状态可以进行删除操作");
                for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
                    try {
                        standardCodeAllDao.deleteById(standardCodeAllPO1.getUuid());
                    } catch (Exception e) {
                        logger.error("BatchEditParaCodeService========>删除失败",e);
                        throw new ZTBusinessException("删除失败");
                    }
                }
            }
            /*******************************停用功能*****************************/
           if ( "2".equals(batchEditParaCodeReqBO.getOperFlag()) ){
               // Disabling needs status "2" on the requested row, then sets "1" with the current
               // time and operator on every row of the group.
               if (!standardCodeAllPO.getStatus().equals("2")) throw new ZTBusinessException("只有启用状态可以进行停用操作");
               for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
                   try {
                       standardCodeAllPO1.setStatus("1");
                       standardCodeAllPO1.setUpdateTime(new Date());
                       // operId is only replaced when userId is present, while operName is always
                       // overwritten with the request's name.
                       if(null != batchEditParaCodeReqBO.getUserId()) standardCodeAllPO1.setOperId(String.valueOf(batchEditParaCodeReqBO.getUserId()));
                       standardCodeAllPO1.setOperName(batchEditParaCodeReqBO.getName());
                       standardCodeAllDao.updateById(standardCodeAllPO1);
                   } catch (Exception e) {
                       logger.error("BatchEditParaCodeService========>停用失败",e);
                       throw new ZTBusinessException("停用失败");
                   }
               }
           }
            /*****************************启用功能********************************/
           if ( "3".equals(batchEditParaCodeReqBO.getOperFlag()) ){
               // Enabling is the reverse: it needs status "1" on the requested row and writes "2"
               // to each row of the group.
               if (!standardCodeAllPO.getStatus().equals("1")) throw new ZTBusinessException("只有停用状态可以进行启用操作");
               for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
                   try {
                       standardCodeAllPO1.setStatus("2");
                       standardCodeAllPO1.setUpdateTime(new Date());
                       if(null != batchEditParaCodeReqBO.getUserId()) standardCodeAllPO1.setOperId(String.valueOf(batchEditParaCodeReqBO.getUserId()));
                       standardCodeAllPO1.setOperName(batchEditParaCodeReqBO.getName());
                       standardCodeAllDao.updateById(standardCodeAllPO1);
                   } catch (Exception e) {
                       logger.error("BatchEditParaCodeService========>启用失败",e);
                       throw new ZTBusinessException("启用失败");
                   }
               }
           }
        }
        //日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(batchEditParaCodeReqBO,swapInsertOperLogReqBO);
        // operType is "D", "I" or "E" for flags 1, 2 and 3, and the paraType list prints in list
        // form, so two disabled groups give "停用:[A01, B02]标准编码".
        if ("1".equals(batchEditParaCodeReqBO.getOperFlag())){
            swapInsertOperLogReqBO.setOperType("D");
            swapInsertOperLogReqBO.setOperContent("删除:"+paraType+"标准编码");
        }
        if ("2".equals(batchEditParaCodeReqBO.getOperFlag())){
            swapInsertOperLogReqBO.setOperType("I");
            swapInsertOperLogReqBO.setOperContent("停用:"+paraType+"标准编码");
        }
        if ("3".equals(batchEditParaCodeReqBO.getOperFlag())){
            swapInsertOperLogReqBO.setOperType("E");
            swapInsertOperLogReqBO.setOperContent("启用:"+paraType+"标准编码");
        }
        swapInsertOperLogReqBO.setOperMode("通用标准编码");
        // A log response other than "0" throws from log, rolling back every delete or update made
        // above.
        this.log(swapInsertOperLogReqBO);
    }
    /**
     * @description 入参校验
     * @params [reqBO]
     * @return
     * @throws
     */
    private void  validateParam(BatchEditParaCodeReqBO reqBO){
        // uuidList must hold at least one entry and operFlag must be non-empty; values other than
        // "1", "2" or "3" still pass this check.
        if (CollectionUtils.isEmpty(reqBO.getUuidList())) throw new ZTBusinessException("必传参数主键列表【uuidList】为空");
        if (StringUtils.isEmpty(reqBO.getOperFlag())) throw new ZTBusinessException("必传参数操作标识【operFlag】为空");
    }
    /**
     * 记录操作日志，记录失败时抛出异常
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
