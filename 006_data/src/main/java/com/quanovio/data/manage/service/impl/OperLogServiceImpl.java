/*
 * Records one business-object operation log row. The request is validated, copied into an
 * OperLogPO with the user, org and date fields mapped by hand, and inserted through OperLogDao.
 * The answer is code "0" on success or "1" when the insert reports no row. Any exception along the
 * way, validation failures included, is logged and rethrown as a ZTBusinessException with one
 * generic failure message.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.OperLogDao;
import com.quanovio.data.dao.po.OperLogPO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.common.util.DateUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OperLogServiceImpl implements OperLogService {

    private static final Logger log = LoggerFactory.getLogger(OperLogServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(OperLogServiceImpl.class);

    @Autowired
    @SuppressWarnings("all")
    private OperLogDao operLogDao;


    @Override
    public SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO reqBO) {
        try {
            logger.info("日志入参信息"+reqBO.toString());
            // 入参校验
            validateArg(reqBO);

            SwapInsertOperLogRspBO rspBO = new SwapInsertOperLogRspBO();
            OperLogPO operLogPO = new OperLogPO();
            // copyProperties only fills properties whose names and types match. The lines below
            // set the fields that differ, e.g. a numeric userId becomes the string operId.
            BeanUtils.copyProperties(reqBO, operLogPO);
            // Null ids leave the PO field unset, so String.valueOf never turns them into the text
            // "null".
            if (null != reqBO.getUserId()) {
                operLogPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            if (null != reqBO.getOrgId()) {
                operLogPO.setOperDeptNo(String.valueOf(reqBO.getOrgId()));
            }
            operLogPO.setOperName(reqBO.getName());
            operLogPO.setOperDeptName(reqBO.getOrgName());
            // requestDate is optional. When present it is parsed with the pattern yyyy-MM-dd
            // HH:mm:ss.
            if (StringUtils.isNotEmpty(reqBO.getRequestDate())) {
                operLogPO.setRequestDate(DateUtils.strToDate(reqBO.getRequestDate(), "yyyy-MM-dd HH:mm:ss"));
            }
            // responseDate is always the server time of this insert, never a value from the
            // request.
            operLogPO.setResponseDate(new Date());
            operLogPO.setOperMode(reqBO.getOperMode());

            int insert = operLogDao.insert(operLogPO);
            // The DAO returns the affected row count. Zero is reported as code "1" rather than
            // thrown.
            if (insert < 1) {
                rspBO.setCode("1");
                rspBO.setMessage("业务对象操作日志记录失败！");
                return rspBO;
            }
            rspBO.setCode("0");
            rspBO.setMessage("业务对象操作日志记录成功！");
            return rspBO;
        } catch (Exception e) {
            logger.error("业务对象操作日志记录失败！", e);
            throw new ZTBusinessException("业务对象操作日志记录失败！");
        }

    }

    // 入参校验
    private void validateArg(SwapInsertOperLogReqBO reqBO) {
        if (null == reqBO) {
            throw new ZTBusinessException("业务对象操作日志记录原子服务入参对象[reqBO]不能为空");
        }
        if (StringUtils.isBlank(reqBO.getOperMode())) {
            throw new ZTBusinessException("业务对象操作日志记录原子服务入参操作模块[OperMode]不能为空");
        }
        if (null == reqBO.getOperType()) {
            throw new ZTBusinessException("业务对象操作日志记录原子服务入参操作类型[OperType]不能为空");
        }
        if (null == reqBO.getOperContent()) {
            throw new ZTBusinessException("业务对象操作日志记录原子服务入参操作内容[OperContent]不能为空");
        }
    }
}
