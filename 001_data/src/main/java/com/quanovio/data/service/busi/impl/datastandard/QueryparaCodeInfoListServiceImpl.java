/*
 * Returns one page of standard code rows that match optional filters, newest updates first, with
 * dictionary descriptions added for each row's type and status. queryparaCodeInfoList builds a
 * StandardCodeAllPO query. It escapes the wildcard characters % and _ in the code and name through
 * queryString, and turns an optional "start ~ end" date text into a start and an exclusive end.
 * The page is then fetched through standardCodeAllDao. Each row is copied to a BO and decorated
 * through getSysPara, which makes one dictionary call per description.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListRspBO;
import com.quanovio.data.datastandard.bo.StandardCodeAllBO;
import com.quanovio.data.datastandard.service.QueryparaCodeInfoListService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @ClassName: QueryparaCodeInfoListServiceImpl
 * @Description 标准编码表-查询列表
 */
@Service(interfaceClass = QueryparaCodeInfoListService.class, version = "1.0.0", group = "data-governance-service")
public class QueryparaCodeInfoListServiceImpl implements QueryparaCodeInfoListService {

	private static final Logger log = LoggerFactory.getLogger(QueryparaCodeInfoListServiceImpl.class);
	private static final Logger logger = LoggerFactory.getLogger(QueryparaCodeInfoListServiceImpl.class);
	@Autowired
	private StandardCodeAllDao standardCodeAllDao;
	@Autowired
	private SwapSelectDictService swapSelectDictService;

	@Transactional(rollbackFor = Exception.class)
	public QueryparaCodeInfoListRspBO queryparaCodeInfoList(QueryparaCodeInfoListReqBO queryparaCodeInfoListReqBO) throws ZTBusinessException {

		QueryparaCodeInfoListRspBO rspBO = new QueryparaCodeInfoListRspBO();
		logger.info("入参信息:{}",queryparaCodeInfoListReqBO.toString());

		StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
		//标准编码/标准编码名称模糊查询
        standardCodeAllPO.setParaType(queryString(queryparaCodeInfoListReqBO.getParaType()));//标准编码
        standardCodeAllPO.setParaTypeName(queryString(queryparaCodeInfoListReqBO.getParaTypeName()));//标准编码名称
		standardCodeAllPO.setStandardType(queryparaCodeInfoListReqBO.getStandardType());
		standardCodeAllPO.setStatus(queryparaCodeInfoListReqBO.getStatus());
		// The order is a fixed clause, newest update_time first.
		standardCodeAllPO.setOrderBy("update_time desc");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (!StringUtils.isEmpty(queryparaCodeInfoListReqBO.getUpdateTime())) {
			// The expected form is "yyyy-MM-dd ~ yyyy-MM-dd"; text without "~" gives one element,
			// so that single day serves as both start and end.
			String[] operTimeList = queryparaCodeInfoListReqBO.getUpdateTime().split("~");
			String operTimeListStart = operTimeList[0].trim();
			String operTimeListEnd = operTimeList[operTimeList.length - 1].trim();
			// SimpleDateFormat is lenient by default and parse ignores trailing text, so only text
			// that cannot be read as a date at all raises ParseException, which becomes a business
			// exception.
			try {
				Date operTimeStart = sdf.parse(operTimeListStart);
				Calendar cal = Calendar.getInstance();
				Date operTimeEnd = sdf.parse(operTimeListEnd);
				cal.setTime(operTimeEnd);
				// The end day is moved forward one day, so a range ending on day D ends at
				// midnight of D+1 and covers all of day D.
				cal.add(Calendar.DATE, 1);
				operTimeEnd = cal.getTime();
				standardCodeAllPO.setUpdateTimeStart(operTimeStart);
				standardCodeAllPO.setUpdateTimeEnd(operTimeEnd);
			} catch (ParseException e) {
				logger.error("QueryparaCodeInfoListService========>更新时间格式错误", e);
				throw new ZTBusinessException("更新时间格式错误");
			}
		}
		// pageNo and pageSize from the request go to Page without any check here.
		Page<StandardCodeAllPO> page = new Page<>(queryparaCodeInfoListReqBO.getPageNo(), queryparaCodeInfoListReqBO.getPageSize());
		List<StandardCodeAllPO> standardCodeAllPOList;
		// Any DAO failure is logged and rethrown as a business exception with a fixed message.
		try {
			standardCodeAllPOList = standardCodeAllDao.getListPage(standardCodeAllPO,page);
		} catch (Exception e) {
			logger.error("QueryparaCodeInfoListService========>qry查询列表失败", e);
			throw new ZTBusinessException("查询列表失败");
		}
		List<StandardCodeAllBO> standardCodeAllBOList = new ArrayList<>();
		if (!CollectionUtils.isEmpty(standardCodeAllPOList)) {
			for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
				StandardCodeAllBO standardCodeAllBO = new StandardCodeAllBO();
				BeanUtils.copyProperties(standardCodeAllPO1, standardCodeAllBO);
				// 设置标准类型描述   STANDARD_TYPE
				standardCodeAllBO.setStandardTypeDesc(getSysPara(standardCodeAllBO.getStandardType(), "STANDARD_TYPE"));
				//设置标准编码状态描述
				standardCodeAllBO.setStatusDesc(getSysPara(standardCodeAllBO.getStatus(), "STANDARD_STATUS"));

				standardCodeAllBOList.add(standardCodeAllBO);
			}
		}

		// The page number and totals are read from page after getListPage returns.
		rspBO.setRows(standardCodeAllBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
		return rspBO;
	}

	/*
	*模糊查询需要转义的字符串
	 */
	public static String queryString(String temp) {
        if (temp == null || temp == "")
        {
            return "";
        }
        // The scan reads b, an unchanged trimmed copy, while backslashes go into tempBuilder; j
        // counts the insertions so far, so i+j still points at the same character. Example: "
        // a%b_c " becomes "a\%b\_c". Null input gives "".
        StringBuilder b = new StringBuilder();
        b.append(temp.trim());
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(temp.trim());
        int j = 0;
        for (int i = 0; i < b.length(); i++) {
            char x = b.charAt(i);
            if (x == '%' || x == '_') {
                tempBuilder.insert(i + j, '\\');
                j++;
            }
        }
        return tempBuilder.toString();
    }


	/**
	 * @Description: 获取字典名称
	 * @param paraCode
	 * @param paraType
	 * @return java.lang.String
	 */
	private String getSysPara(String paraCode, String paraType) {
		// Returns the dictionary paraName for the code within the given type, or "" when the
		// service code is not "0", no SysParaBO comes back or the name is null, so callers never
		// receive null.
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
