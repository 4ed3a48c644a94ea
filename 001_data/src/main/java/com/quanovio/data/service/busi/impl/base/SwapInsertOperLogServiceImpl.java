/*
 * Records one operation-log row from a request that carries the operator, timing and
 * operation-module details. The request is validated first, and its like-named properties are
 * bulk-copied onto an OperLogPO. Fields whose names differ are then set by hand. The module name
 * is translated into a code through the OPER_MODE_TYPE system parameters before the row is
 * inserted. Success or failure is reported in the response code, not as an exception.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.OperLogDao;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.OperLogPO;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.common.util.DateUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapInsertOperLogService.class)
public class SwapInsertOperLogServiceImpl implements SwapInsertOperLogService{
	private static final Logger log = LoggerFactory.getLogger(SwapInsertOperLogServiceImpl.class);
	
	private static final Logger logger = LoggerFactory.getLogger(SwapInsertOperLogServiceImpl.class);
	
	/**
	 * This DAO writes the operation-log row.
	 */
	@Autowired
	private OperLogDao operLogDao;
	/**
	 * This DAO is used to turn the request's module name into its parameter code.
	 */
	@Autowired
	private SysParaDao sysParaDao;

	@Override
	public SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO reqBO) throws ZTBusinessException {
		// The request is logged through its toString before validation, so even rejected requests
		// are logged.
		logger.info("日志入参信息"+reqBO);
		//校验入参
		validateArg(reqBO);
		
		SwapInsertOperLogRspBO rspBO = new SwapInsertOperLogRspBO();
		
		OperLogPO operLogPO = new OperLogPO();
		// copyProperties copies only readable/writable properties with the same names. The
		// explicit setters below either override those values or fill fields whose names differ.
		BeanUtils.copyProperties(reqBO, operLogPO);
		//操作人ID
		if(null != reqBO.getUserId()) {
			operLogPO.setOperId(String.valueOf(reqBO.getUserId()));
		}
        //操作人部门编码
		if(null != reqBO.getOrgId()) {
			operLogPO.setOperDeptNo(String.valueOf(reqBO.getOrgId()));
		}
		//操作人名称
		operLogPO.setOperName(reqBO.getName());
			//操作人部门名称
		operLogPO.setOperDeptName(reqBO.getOrgName());
		//请求时间
		if(StringUtils.isNotEmpty(reqBO.getRequestDate())){
			operLogPO.setRequestDate(DateUtils.strToDate(reqBO.getRequestDate(), "yyyy-MM-dd HH:mm:ss"));
		}
		//回复时间
		operLogPO.setResponseDate(new Date());
		
		//操作模块
		SysParaPO qrySysParaPO=new SysParaPO();
		qrySysParaPO.setParaType("OPER_MODE_TYPE");
		qrySysParaPO.setParaName(reqBO.getOperMode());
		SysParaPO sysParaPO = sysParaDao.getModelBy(qrySysParaPO);
		if(null!=sysParaPO) {
			operLogPO.setOperMode(sysParaPO.getParaCode());
		}
		// The insert count decides the result. Zero rows gives code "1", and one or more rows
		// gives code "0".
		int insert = operLogDao.insert(operLogPO);
		if(insert<1) {
			rspBO.setCode("1");
			rspBO.setMessage("业务对象操作日志记录失败！");
			return rspBO;
		}else {
			rspBO.setCode("0");
			rspBO.setMessage("业务对象操作日志记录成功！");
			return rspBO;
		}
	}

	/**
	 * 校验入参
	 * @param reqBO
	 */
	private void validateArg(SwapInsertOperLogReqBO reqBO) {
		// A null request, or one with a blank operMode, stops processing with ZTBusinessException
		// before anything is written.
		if (null==reqBO) {
			throw new ZTBusinessException("业务对象操作日志记录原子服务入参对象[reqBO]不能为空");
		}
		if (StringUtils.isBlank(reqBO.getOperMode())) {
			throw new ZTBusinessException("业务对象操作日志记录原子服务入参操作模块[OperMode]不能为空");
		}
	}
	
	 /**
	  * This parses a 14-digit "yyyyMMddHHmmss" string. A blank input returns null. Because a
	  * ParsePosition is used, unparseable text returns null instead of throwing, and characters
	  * after the matched part are ignored.
	  */
	 public static Date strToDateyyyyMMddHHmmss(String strDate) {
	        if (StringUtils.isBlank(strDate)){
	            return null;
	        }
	        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	        ParsePosition pos = new ParsePosition(0);
	        Date strtodate = formatter.parse(strDate, pos);
	        return strtodate;
	    }
}
