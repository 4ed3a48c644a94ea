/*
 * Creates a new group of standard code values in one transaction. It validates the request and
 * rejects it when getCheckBy finds rows for the same paraType and standardType. It then builds one
 * StandardCodeAllPO per item of the JSON list, using the request's shared fields and a running
 * sort number, inserts them with insertBatch, and records an operation log. Each failure becomes a
 * ZTBusinessException. Because the public method rolls back on any Exception, a failed log write
 * also undoes the inserted rows.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.AddParaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.StandardInfoBO;
import com.quanovio.data.datastandard.service.AddParaCodeInfoService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddParaCodeInfoService.class)
public class AddParaCodeInfoServiceImpl implements AddParaCodeInfoService {
    private static final Logger log = LoggerFactory.getLogger(AddParaCodeInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(AddParaCodeInfoServiceImpl.class);
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void addParaCodeInfo(AddParaCodeInfoReqBO addParaCodeInfoReqBO) throws ZTBusinessException{
        logger.info("入参{}",addParaCodeInfoReqBO.toString() );
        /*******************************入参校验***************************/
        validateParam(addParaCodeInfoReqBO);
        /*******************************入参校验***************************/
        List<StandardInfoBO> standardInfoBOList = JSON.parseArray(addParaCodeInfoReqBO.getStandardInfoBOList(),StandardInfoBO.class);
        /*****************************判断重复逻辑***************************/
        StandardCodeAllPO standardCodeAllPO1 = new StandardCodeAllPO();
        standardCodeAllPO1.setParaType(addParaCodeInfoReqBO.getParaType());
        standardCodeAllPO1.setStandardType(addParaCodeInfoReqBO.getStandardType());
        int count = 0;
        try {
            // Only paraType and standardType are set on the probe, so the duplicate check works
            // per pair; any positive count stops the request before anything is inserted.
            count = standardCodeAllDao.getCheckBy(standardCodeAllPO1);
        } catch (Exception e) {
            logger.error("AddParaCodeInfoService========>查询失败",e);
            throw new ZTBusinessException("查询失败");
        }
        if (count > 0) {
            throw new ZTBusinessException("编码值不能够重复（同一标准类型、标准编码）");
        }
        /****************************新增标准编码****************************/
        List<StandardCodeAllPO> standardCodeAllPOList = new ArrayList<StandardCodeAllPO>();
        // maxSort starts at 0 and is raised before each use, so items are numbered in list order;
        // three items get sorts 1, 2 and 3.
        int  maxSort =0;
        for (StandardInfoBO standardInfoBO : standardInfoBOList) {
            StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
            // Item properties are copied first so the setters below overwrite them: uuid,
            // paraType, names, standardType and status always come from the request, not the item.
            BeanUtils.copyProperties(standardInfoBO,standardCodeAllPO);
            standardCodeAllPO.setUuid(getUUID());
            standardCodeAllPO.setParaType(addParaCodeInfoReqBO.getParaType());
            standardCodeAllPO.setParaTypeName(addParaCodeInfoReqBO.getParaTypeName());
            standardCodeAllPO.setParaTypeDesc(addParaCodeInfoReqBO.getParaTypeDesc());
            standardCodeAllPO.setStandardType(addParaCodeInfoReqBO.getStandardType());
            standardCodeAllPO.setStatus(addParaCodeInfoReqBO.getStatus());
            standardCodeAllPO.setUpdateTime(new Date());
            // operId is only replaced when userId is present; otherwise it keeps whatever the
            // property copy gave it.
            if(null != addParaCodeInfoReqBO.getUserId()) standardCodeAllPO.setOperId(String.valueOf(addParaCodeInfoReqBO.getUserId()));
            standardCodeAllPO.setOperName(addParaCodeInfoReqBO.getName());
            maxSort++;
            standardCodeAllPO.setSort(maxSort);
            standardCodeAllPOList.add(standardCodeAllPO);
        }
        try {
            // All rows go in one batch call; a failure is logged and rethrown as a business error,
            // which rolls the transaction back.
            standardCodeAllDao.insertBatch(standardCodeAllPOList);
        } catch (Exception e) {
            logger.error("AddParaCodeInfoService========>新增失败",e);
            throw new ZTBusinessException("新增失败");
        }
        //日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Copying the request fills whatever fields the log request shares with it before type,
        // content and mode are set; operType "A" tags this entry as an add.
        BeanUtils.copyProperties(addParaCodeInfoReqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        swapInsertOperLogReqBO.setOperContent("新增:["+addParaCodeInfoReqBO.getParaType()+"]标准编码");
        swapInsertOperLogReqBO.setOperMode("通用标准编码");
        this.log(swapInsertOperLogReqBO);
    }
    /**
     * @description  参数校验
     * @params [reqBO]
     * @return
     * @throws
     */
    private void  validateParam(AddParaCodeInfoReqBO reqBO){
        // Checks run in this order and stop at the first empty value; StringUtils.isEmpty treats
        // both null and "" as empty, so the JSON list text must be non-empty too.
        if (StringUtils.isEmpty(reqBO.getParaType())) throw new ZTBusinessException("必传参数标准编码【paraType】为空");
        if (StringUtils.isEmpty(reqBO.getParaTypeName())) throw new ZTBusinessException("必传参数标准编码含义【paraTypeName】为空");
        if (StringUtils.isEmpty(reqBO.getStandardType())) throw new ZTBusinessException("必传参数标准类型【standardType】为空");
        if (StringUtils.isEmpty(reqBO.getStatus())) throw new ZTBusinessException("必传参数状态【status】为空");
        if (StringUtils.isEmpty(reqBO.getStandardInfoBOList())) throw new ZTBusinessException("必传参数编码值列表【standardInfoBOList】为空");
    }
    /**
     * @description  生成唯一主键
     * @params
     * @return
     */
    public String getUUID() {
        // The 36-character random UUID loses its four hyphens and is uppercased, giving a
        // 32-character key.
        String uuid = UUID.randomUUID().toString();
        //去掉“-”符号
        uuid = uuid.replaceAll("-", "").toUpperCase();
        return uuid;
    }
    /**
     * 记录操作日志，记录失败时抛出异常
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Only a response code of "0" counts as success; any other code, null included, throws, so
        // the caller's transaction rolls back.
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
