/*
 * Replaces the stored code values of one standard code, identified by paraType within a
 * standardType, with a list sent as a JSON string. After the required fields are checked, the
 * existing rows are queried once, and that result drives every later step. Stored rows whose uuid
 * is absent from the incoming list are deleted. Items with a uuid are updated when a compared
 * field differs. Items without one get a fresh id and a sort value and are inserted in one batch.
 * An operation log follows, and since the method rolls back on any exception, a failure at any
 * step undoes the whole edit.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.EditParaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.StandardInfoBO;
import com.quanovio.data.datastandard.service.EditParaCodeInfoService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 编辑标准编码
 * EditParaCodeInfoServiceImpl
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditParaCodeInfoService.class)
public class EditParaCodeInfoServiceImpl implements EditParaCodeInfoService {

    private static final Logger log = LoggerFactory.getLogger(EditParaCodeInfoServiceImpl.class);

    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(EditParaCodeInfoServiceImpl.class);
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;


    @Transactional(rollbackFor = Exception.class)
    @Override
    public void editParaCodeInfo(EditParaCodeInfoReqBO editParaCodeInfoReqBO) throws ZTBusinessException {
        //校验入参参数
        this.validateParam(editParaCodeInfoReqBO);
        // The probe filters only by paraType and standardType. Its result is reused both for the
        // deletion check and to find the stored row that matches each incoming uuid.
        StandardCodeAllPO standardCodeAllPO1 = new StandardCodeAllPO();
        standardCodeAllPO1.setParaType(editParaCodeInfoReqBO.getParaType());
        standardCodeAllPO1.setStandardType(editParaCodeInfoReqBO.getStandardType());
        List<StandardCodeAllPO> standardCodeAllPOQryList = new ArrayList<>();
        try {
            //根据标准编码和标准类型查询
            standardCodeAllPOQryList = standardCodeAllDao.getList(standardCodeAllPO1);
        } catch (Exception e) {
            logger.error("EditparaCodeInfoService========>qry查询标准编码失败", e);
            throw new ZTBusinessException("查询标准编码失败");
        }
        List<StandardInfoBO> standardInfoBOList = null;
        // validateParam has already rejected an empty string, so parsing runs on every call that
        // reaches here; the JSON text "[]" yields an empty list.
        if (!StringUtils.isEmpty(editParaCodeInfoReqBO.getStandardInfoBOList())) {
            standardInfoBOList = JSON.parseArray(editParaCodeInfoReqBO.getStandardInfoBOList(), StandardInfoBO.class);
        }
        //循环查询数据库表中已有的数据
        for (StandardCodeAllPO StandardCodeAllPOFor : standardCodeAllPOQryList) {
            // A stored row is deleted only when the incoming list is non-empty and no item carries
            // its uuid. With an empty list, as from "[]", nothing is deleted, and the loop below
            // inserts nothing either.
            Boolean exi = false;
            //判断是否需要删除
            if (!CollectionUtils.isEmpty(standardInfoBOList)) {
                List<StandardInfoBO> standardInfoBOList1 = standardInfoBOList.stream().
                        filter(po ->
                                StandardCodeAllPOFor.getUuid().equals(po.getUuid())
                        ).collect(Collectors.toList());
                if (CollectionUtils.isEmpty(standardInfoBOList1)) {
                    exi = true;
                }
            }
            //删除不存在的数据
            if (exi) {
                try {
                    standardCodeAllDao.deleteById(StandardCodeAllPOFor.getUuid());
                } catch (Exception e) {
                    logger.error("EditParaCodeInfoService========>删除失败", e);
                    throw new ZTBusinessException("删除失败");
                }
            }
        }
        List<StandardCodeAllPO> standardCodeAllPOList = new ArrayList<>();
        //以已有数据条数作为后续新增数据的起始序号
        int maxSort = standardCodeAllPOQryList.size();
        for (StandardInfoBO standardInfoBO : standardInfoBOList) {
            StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
            // The item's same-named properties are copied first, so the request-level values
            // assigned next overwrite any the item also carried.
            BeanUtils.copyProperties(standardInfoBO, standardCodeAllPO);
            //赋值标准编码类型标识
            standardCodeAllPO.setParaType(editParaCodeInfoReqBO.getParaType());
            //赋值标准名称
            standardCodeAllPO.setParaTypeName(editParaCodeInfoReqBO.getParaTypeName());
            //赋值编码描述
            standardCodeAllPO.setParaTypeDesc(editParaCodeInfoReqBO.getParaTypeDesc());
            //赋值标准分类
            standardCodeAllPO.setStandardType(editParaCodeInfoReqBO.getStandardType());
            //赋值状态
            standardCodeAllPO.setStatus(editParaCodeInfoReqBO.getStatus());
            //赋值操作时间
            standardCodeAllPO.setUpdateTime(new Date());
            //赋值操作人Id
            if (null != editParaCodeInfoReqBO.getUserId()) {
                // operId stays unset when the request has no user id; otherwise the numeric id is
                // stored as its decimal string.
                standardCodeAllPO.setOperId(String.valueOf(editParaCodeInfoReqBO.getUserId()));
            }
            //赋值操作人名称
            standardCodeAllPO.setOperName(editParaCodeInfoReqBO.getName());
            //判断是新增还是修改
            if (!StringUtils.isEmpty(standardInfoBO.getUuid())) {
                //修改
                for (StandardCodeAllPO StandardCodeAllPOFor : standardCodeAllPOQryList) {
                    //判斷要修改的数据是否一致
                    if (standardInfoBO.getUuid().equals(StandardCodeAllPOFor.getUuid())) {
                        // The stored row is rewritten only if one of these seven fields differs
                        // from the newly built values, and Objects.equals treats two nulls as
                        // equal. A change confined to other fields, such as sort, does not by
                        // itself cause an update. An item whose uuid matches no queried row is
                        // neither updated nor inserted.
                        if (!Objects.equals(standardCodeAllPO.getParaType(), StandardCodeAllPOFor.getParaType())
                                || !Objects.equals(standardCodeAllPO.getParaTypeName(), StandardCodeAllPOFor.getParaTypeName())
                                || !Objects.equals(standardCodeAllPO.getParaTypeDesc(), StandardCodeAllPOFor.getParaTypeDesc())
                                || !Objects.equals(standardCodeAllPO.getStandardType(), StandardCodeAllPOFor.getStandardType())
                                || !Objects.equals(standardCodeAllPO.getStandardCode(), StandardCodeAllPOFor.getStandardCode())
                                || !Objects.equals(standardCodeAllPO.getStandardName(), StandardCodeAllPOFor.getStandardName())
                                || !Objects.equals(standardCodeAllPO.getStatus(), StandardCodeAllPOFor.getStatus())
                        ) {
                            try {
                                // What gets written is the newly built PO, carrying the new update
                                // time and operator, not the stored row.
                                standardCodeAllDao.updateById(standardCodeAllPO);
                            } catch (Exception e) {
                                logger.error("EditParaCodeInfoService========>修改失败", e);
                                throw new ZTBusinessException("修改失败");
                            }
                        }
                    }
                }
            } else {
                //新增
                standardCodeAllPO.setUuid(this.getUUID());
                // Sort values continue from the count of rows the query returned, deleted ones
                // included. For example, with 3 stored rows and 2 new items, the new rows get sort
                // 4 and 5.
                maxSort++;
                standardCodeAllPO.setSort(maxSort);
                standardCodeAllPOList.add(standardCodeAllPO);
            }
        }
        //判断新增列表中是否为空
        if (!CollectionUtils.isEmpty(standardCodeAllPOList)){
            //执行新增
            try {
                // New rows are written in a single batch after all updates, and only when at least
                // one item lacked a uuid.
                standardCodeAllDao.insertBatch(standardCodeAllPOList);
            } catch (Exception e) {
                logger.error("EditParaCodeInfoService========>新增失败", e);
                throw new ZTBusinessException("新增失败");
            }
        }

        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(editParaCodeInfoReqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        // The log content names only the paraType, not the individual codes that were added,
        // changed or deleted.
        swapInsertOperLogReqBO.setOperContent("编辑:[" + editParaCodeInfoReqBO.getParaType() + "]标准编码");
        swapInsertOperLogReqBO.setOperMode("通用标准编码");
        this.log(swapInsertOperLogReqBO);
    }

    private void validateParam(EditParaCodeInfoReqBO editParaCodeInfoReqBO) {
        // The checks run in this order and stop at the first missing field. StringUtils.isEmpty
        // rejects null and the empty string, but a string of spaces passes.
        if (StringUtils.isEmpty(editParaCodeInfoReqBO.getParaType())) {
            throw new ZTBusinessException("必传参数标准编码【paraType】为空");
        }
        if (StringUtils.isEmpty(editParaCodeInfoReqBO.getParaTypeName())) {
            throw new ZTBusinessException("必传参数标准编码含义【paraTypeName】为空");
        }
        if (StringUtils.isEmpty(editParaCodeInfoReqBO.getStandardType())) {
            throw new ZTBusinessException("必传参数标准类型【standardType】为空");
        }
        if (StringUtils.isEmpty(editParaCodeInfoReqBO.getStatus())) {
            throw new ZTBusinessException("必传参数状态【status】为空");
        }
        // This field is the raw JSON text, so the check only ensures a non-empty string, and "[]"
        // still passes.
        if (StringUtils.isEmpty(editParaCodeInfoReqBO.getStandardInfoBOList())) {
            throw new ZTBusinessException("必传参数编码值列表【standardInfoBOList】为空");
        }
    }

    /**
     * Builds a random UUID, removes its hyphens and upper-cases it, giving 32 hex characters that
     * become the uuid of each new row.
     */
    public String getUUID() {
        String uuid = UUID.randomUUID().toString();
        // 去掉“-”符号
        uuid = (uuid.replaceAll("-", "")).toUpperCase();
        return uuid;
    }

    /**
     * 交换操作日志
     *
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Any response code other than "0" throws, and the transaction then rolls back the
        // deletes, updates and inserts made above.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
