/*
 * Builds the clean-task view for one table. It first reads the table's code, name and description
 * by the request's table code. It then loads the task record by mapping code when that code is
 * non-null and non-zero, and by table code otherwise. The record's properties are copied into a
 * CleanTaskInfoBO, and getSysPara fills its cycle, switch and status descriptions from the
 * dictionary service. DAO failures are logged and rethrown as ZTBusinessException with a short
 * message, while failures inside getSysPara propagate unwrapped.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanTaskInfoBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanTaskInfoService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询任务信息
 */
@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = QueryCleanTaskInfoService.class)
public class QueryCleanTaskInfoServiceimpl implements QueryCleanTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(QueryCleanTaskInfoServiceimpl.class);

    private static final Logger logger = LoggerFactory.getLogger(QueryCleanTaskInfoServiceimpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    /**
     * 查询任务信息
     * @param queryCleanTaskInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    public QueryCleanTaskInfoRspBO queryCleanTaskInfo(QueryCleanTaskInfoReqBO queryCleanTaskInfoReqBO) throws ZTBusinessException {
        //初始化出参对象
        QueryCleanTaskInfoRspBO rspBO = new QueryCleanTaskInfoRspBO();

        CleanTaskInfoBO cleanTaskInfoBO = new CleanTaskInfoBO();
        //查询该表信息
        try {
            // If no table matches, the getters below throw on the null result inside this try, so
            // a missing table is reported as "查询表信息失败" rather than returned empty.
            CleanTableInfoPO cleanTableInfoPO = cleanTableInfoDao.getModelById(queryCleanTaskInfoReqBO.getTableCode());
            rspBO.setTableCode(cleanTableInfoPO.getTableCode());
            rspBO.setTableName(cleanTableInfoPO.getTableName());
            rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
        } catch (Exception e) {
            logger.error("QueryCleanTaskInfoService========>qry查询表信息失败",e);
            throw new ZTBusinessException("查询表信息失败");
        }

        //查询任务表对应信息
        CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
        // Mapping code takes priority and is the only filter set when present. For example,
        // mappingCode 12 looks up by mapping code alone, while null or 0 falls back to the
        // request's table code.
        if (null !=queryCleanTaskInfoReqBO.getMappingCode() && 0 !=queryCleanTaskInfoReqBO.getMappingCode()){
            cleanTaskInfoPO.setMappingCode(queryCleanTaskInfoReqBO.getMappingCode());
        }else {
            cleanTaskInfoPO.setTableCode(queryCleanTaskInfoReqBO.getTableCode());
        }
        try {
            // The query object is replaced by the DAO result, which is null when no task matches.
            cleanTaskInfoPO = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
        } catch (Exception e) {
            logger.error("QueryCleanTaskInfoService========>qry查询任务信息失败",e);
            throw new ZTBusinessException("查询任务信息失败");
        }

        // With no task found, the response still carries the empty CleanTaskInfoBO created above
        // instead of null.
        if (null!=cleanTaskInfoPO){
            // Copies only properties whose names and types match between the PO and the BO, so the
            // three description fields are filled separately below.
            BeanUtils.copyProperties(cleanTaskInfoPO, cleanTaskInfoBO);
            //查询字典表获取描述信息
            //获取清洗周期
            cleanTaskInfoBO.setCleanCycleDesc(getSysPara(cleanTaskInfoBO.getCleanCycle(), "CLEAN_CYCLE_STATUS_TYPE"));
            //获取清洗开关
            cleanTaskInfoBO.setCleanSwitchDesc(getSysPara(cleanTaskInfoBO.getCleanSwitch(), "CLEAN_SWITCH"));
            //获取清洗状态
            cleanTaskInfoBO.setCleanStatusDesc(getSysPara(cleanTaskInfoBO.getCleanStatus(), "CLEAN_STATUS_TYPE"));
        }
        rspBO.setCleanTaskInfoBO(cleanTaskInfoBO);
        return rspBO;
    }

    //必填项非空校验
    private void validateParam(QueryCleanTaskInfoReqBO reqBO) {
        // Throws ZTBusinessException when the request has no table code.
        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
    }

    /**
     * Looks up a dictionary entry by code and type and returns its paraName. It returns "" unless
     * the response code is "0" and a SysParaBO is present, so the result is never null. For
     * example, code "1" under type "CLEAN_SWITCH" yields that entry's name, and a failed lookup
     * yields "".
     */
    private String getSysPara(String paraCode,String paraType){
        //查询字典表获取描述信息
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO1 = swapSelectDictService.queryDict(swapSelectDictReqBO);

        if ("0".equals(swapSelectDictRspBO1.getCode()) && null != swapSelectDictRspBO1.getSysParaBO()){
            String descrip = swapSelectDictRspBO1.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }else {
            return "";
        }
    }
}
