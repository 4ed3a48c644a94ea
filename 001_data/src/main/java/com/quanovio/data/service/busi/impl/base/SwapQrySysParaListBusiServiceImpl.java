/*
 * Returns the active system parameters (dictionary entries) of one type, optionally only those
 * under one parent code. A filter SysParaPO is built with the type, a fixed status "1" and the
 * optional parent code. SysParaDao.getList then loads the matching rows, and each one is
 * bulk-copied into a SysParaBO for the response. Finding no rows is treated as an error, not as an
 * empty list.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQrySysParaListBusiService.class)
public class SwapQrySysParaListBusiServiceImpl implements SwapQrySysParaListBusiService{

	private static final Logger log = LoggerFactory.getLogger(SwapQrySysParaListBusiServiceImpl.class);

	private static final Logger logger = LoggerFactory.getLogger(SwapQrySysParaListBusiServiceImpl.class);

	/**
	 * This DAO holds the system-parameter rows.
	 */
	@Autowired
	private SysParaDao sysParaDao;

	@Autowired
	private CacheClient cacheClient;

	/**
	 * A null request raises NullPointerException on the first read. The transaction rolls back on
	 * any Exception.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public SwapQrySysParaListRspBO qrySysParaList(SwapQrySysParaListReqBO reqBO)throws ZTBusinessException {

		SwapQrySysParaListRspBO rspBO=new SwapQrySysParaListRspBO();

		//paraType字典类型Code
		SysParaPO sysParaPO=new SysParaPO();
		// Status is always fixed at "1", so rows with any other status are never returned,
		// whatever the caller asks for.
		sysParaPO.setParaType(reqBO.getParaType());
		sysParaPO.setStatus("1");
		// A parent code that is blank or whitespace-only is ignored, so every parameter of the
		// type is returned.
		if(StringUtils.isNotBlank(reqBO.getParentParaCode())){
			//上级字典值
			sysParaPO.setParentParaCode(reqBO.getParentParaCode());
		}
		List<SysParaPO> sysParaPOList = sysParaDao.getList(sysParaPO);
		List<SysParaBO> sysParaBOList = new ArrayList<>();
		// An empty or null result throws ZTBusinessException. Callers must handle this instead of
		// checking for an empty list.
		if(CollectionUtils.isEmpty(sysParaPOList)){
			throw new ZTBusinessException("获取字典值不存在");
		}
		for (SysParaPO paraPO : sysParaPOList) {
			SysParaBO sysParaBO = new SysParaBO();
			// Same-named properties are copied one by one, so any field with no counterpart in
			// SysParaBO is dropped.
			BeanUtils.copyProperties(paraPO,sysParaBO);
			sysParaBOList.add(sysParaBO);
		}
		rspBO.setSysParaBOList(sysParaBOList);

		return rspBO;
	}
}
