/*
 * Loads all standard code rows for one paraType and standardType, ordered by sort, and returns
 * them as one header BO that holds the rows as a detail list. queryparaCodeInfo checks both keys
 * and queries standardCodeAllDao. It then copies the first row's fields into the header and each
 * row into a StandardInfoBO. getSysPara fills the header's type and status descriptions from the
 * dictionary service.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoRspBO;
import com.quanovio.data.datastandard.bo.StandardCodeAllBO;
import com.quanovio.data.datastandard.bo.StandardInfoBO;
import com.quanovio.data.datastandard.service.QueryparaCodeInfoService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @ClassName: QueryparaCodeInfoServiceImpl
 * @Description 标准编码表-查询明细
 */
@Service(interfaceClass = QueryparaCodeInfoService.class, version = "1.0.0", group = "data-governance-service")
public class QueryparaCodeInfoServiceImpl implements QueryparaCodeInfoService {

	private static final Logger log = LoggerFactory.getLogger(QueryparaCodeInfoServiceImpl.class);
	private static final Logger logger = LoggerFactory.getLogger(QueryparaCodeInfoServiceImpl.class);
	@Autowired
	private StandardCodeAllDao standardCodeAllDao;
	@Autowired
	private SwapSelectDictService swapSelectDictService;

	@Transactional(rollbackFor = Exception.class)
	public QueryparaCodeInfoRspBO queryparaCodeInfo(QueryparaCodeInfoReqBO queryparaCodeInfoReqBO) throws ZTBusinessException {

		QueryparaCodeInfoRspBO rspBO = new QueryparaCodeInfoRspBO();
		logger.info("入参{}",queryparaCodeInfoReqBO.toString());
		// 校验必传参数
		this.validateParam(queryparaCodeInfoReqBO);
		List<StandardCodeAllPO> standardCodeAllPOList = new ArrayList<>();
		StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
		standardCodeAllPO.setParaType(queryparaCodeInfoReqBO.getParaType());
		standardCodeAllPO.setStandardType(queryparaCodeInfoReqBO.getStandardType());
		// Rows are ordered by the sort column, and the first row in that order supplies the header
		// fields.
		standardCodeAllPO.setOrderBy("sort");
		// A DAO failure is logged and rethrown as a business exception.
		try {
			standardCodeAllPOList = standardCodeAllDao.getList(standardCodeAllPO);
		} catch (Exception e) {
			logger.error("QueryparaCodeInfoService========>qry查询标准编码失败", e);
			throw new ZTBusinessException("查询标准编码失败");
		}
		// No matching rows is not an error: the response simply carries a null standardCodeAllBO.
		if (CollectionUtils.isEmpty(standardCodeAllPOList)) {
			rspBO.setStandardCodeAllBO(null);
			return rspBO;
		}
		StandardCodeAllBO standardCodeAllBO = new StandardCodeAllBO();
		List<StandardInfoBO> standardInfoBOList = new ArrayList<>();
		// The header takes every same-named property of the first row; the detail list keeps every
		// row, including the first.
		BeanUtils.copyProperties(standardCodeAllPOList.get(0), standardCodeAllBO);
		for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
			StandardInfoBO standardInfoBO = new StandardInfoBO();
			BeanUtils.copyProperties(standardCodeAllPO1, standardInfoBO);
			// 设置标准类型描述
			standardCodeAllBO.setStandardTypeDesc(getSysPara(standardCodeAllBO.getStandardType(), "STANDARD_TYPE"));
			//设置标准编码状态描述
			standardCodeAllBO.setStatusDesc(getSysPara(standardCodeAllBO.getStatus(), "STANDARD_STATUS"));
			standardInfoBOList.add(standardInfoBO);
		}
		standardCodeAllBO.setStandardInfoBOList(standardInfoBOList);
		rspBO.setStandardCodeAllBO(standardCodeAllBO);
		return rspBO;
	}

	/**
	 * Both keys are required, and a null or empty value is rejected; paraType is checked first, so
	 * when both are missing the error names paraType.
	 */
	private void validateParam(QueryparaCodeInfoReqBO reqBO) {
		if (StringUtils.isEmpty(reqBO.getParaType())) {
			throw new ZTBusinessException("必传参数标准编码【paraType】为空");
		}
		if (StringUtils.isEmpty(reqBO.getStandardType())) {
			throw new ZTBusinessException("必传参数标准类型【standardType】为空");
		}
	}

	/**
	 * @Description: 获取字典名称
	 * @param paraCode
	 * @param paraType
	 * @return java.lang.String
	 */
	private String getSysPara(String paraCode, String paraType) {
		// Returns the dictionary paraName for the code within the type, or "" when the service
		// code is not "0", the SysParaBO is absent or the name is null.
		SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
		swapSelectDictReqBO.setParaCode(paraCode);
		swapSelectDictReqBO.setParaType(paraType);
		SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
		if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
			String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
			return (null == descrip ? "" : descrip);
		}
		return "";
	}
}
