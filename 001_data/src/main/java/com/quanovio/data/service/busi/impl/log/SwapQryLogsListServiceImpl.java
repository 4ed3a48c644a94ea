/*
 * Serves a paged search of operation logs. Request fields are copied onto a query object, an
 * optional time range string is parsed into start and end dates, and the paged DAO result is
 * converted to response objects. The operation mode and type codes of each row are turned into
 * display names through the dictionary service, one lookup per code per row. The page number and
 * totals are copied from the page object after the query.
 */
package com.quanovio.data.service.busi.impl.log;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.OperLogDao;
import com.quanovio.data.log.bo.OperLogBO;
import com.quanovio.data.log.bo.SwapQryLogsListReqBO;
import com.quanovio.data.log.bo.SwapQryLogsListRspBO;
import com.quanovio.data.log.service.SwapQryLogsListService;
import com.quanovio.data.po.OperLogPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 日志查询
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryLogsListService.class)
public class SwapQryLogsListServiceImpl implements SwapQryLogsListService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryLogsListServiceImpl.class);

    @Autowired
    private OperLogDao operLogDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    /**
     * 查询操作日志信息
     * 1、构造分页对象
     * 2、获取查询结果并封装返回
     * @param reqBO 请求参数
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public SwapQryLogsListRspBO qryLogsList(SwapQryLogsListReqBO reqBO) throws ZTBusinessException {

        // Page number and size come straight from the request; the same page object is handed to
        // getListPage and read afterwards for the totals.
        Page<OperLogPO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        SwapQryLogsListRspBO rspBO = new SwapQryLogsListRspBO();
        List<OperLogBO> operLogBOList = new ArrayList<OperLogBO>();
        OperLogPO operLogPO = new OperLogPO();
        // Properties with matching names are copied from the request, so any filter fields it
        // shares with OperLogPO reach the query.
        BeanUtils.copyProperties(reqBO, operLogPO);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(!StringUtils.isEmpty(reqBO.getRequestTime())) {
            // The range is expected as two timestamps in the format above joined by a tilde, as in
            // "start ~ end", and surrounding spaces are trimmed; without a tilde the end part is
            // an empty string.
            String[] requestTimeList = reqBO.getRequestTime().split("~");
            String requestTimeStart = requestTimeList.length > 0 ? requestTimeList[0].trim() : "";
            String requestTimeEnd = requestTimeList.length > 1 ? requestTimeList[1].trim() : "";
            // Both bounds are set only after both parse, so a range with a bad or missing end
            // leaves the query with no time filter at all; the exception is printed and the search
            // continues unfiltered by time.
            try {
                Date requestStart = sdf.parse(requestTimeStart);
                Date requestEnd = sdf.parse(requestTimeEnd);
                operLogPO.setRequestStart(requestStart);
                operLogPO.setRequestEnd(requestEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        List<OperLogPO>  operLogPOList = operLogDao.getListPage(page, operLogPO);
        for(OperLogPO operLogPO1:operLogPOList) {
            OperLogBO operLogBO  = new OperLogBO();
            BeanUtils.copyProperties(operLogPO1, operLogBO);
            // Each row costs two dictionary calls, and a code with no dictionary entry yields an
            // empty name.
            operLogBO.setOperModeName(getSysPara(operLogPO1.getOperMode(), "OPER_MODE_TYPE"));
            operLogBO.setOperTypeName(getSysPara(operLogPO1.getOperType(), "OPER_TYPE"));
            operLogBO.setRequestDate(operLogPO1.getRequestDate());
            operLogBOList.add(operLogBO);
        }

        rspBO.setRows(operLogBOList);
        // These are read after getListPage has used the page, so they describe the query just run.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * 根据参数类型和编码获取名称
     Parameters: paraCode(String), paraType(String)
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if("0".equals(swapSelectDictRspBO.getCode())) {
            if(null != swapSelectDictRspBO.getSysParaBO()) {
                String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
                return null == descrip ? "":descrip;
            }else {
                return "";
            }
        }else {
            return "";
        }
    }
}
