/*
 * Looks up one column by its code and returns its name and description together with the standard
 * codes linked to it. The column is read first, and a missing column or any DAO failure ends in
 * ZTBusinessException. Each relation row found for the column is resolved to its full standard
 * code record, giving one StandardCodeRelationBO per relation. The standard type, its dictionary
 * description and the parameter type are copied onto the response from those records. getSysPara
 * resolves the type description through SwapSelectDictService under the STANDARD_TYPE dictionary.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dao.StandardCodeRelationDao;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoRspBO;
import com.quanovio.data.datastandard.bo.StandardCodeRelationBO;
import com.quanovio.data.datastandard.service.QueryColumnStandardCodeInfoService;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.data.po.StandardCodeRelationPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 查询字段标准信息接口
 */

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryColumnStandardCodeInfoService.class)
public class QueryColumnStandardCodeInfoServiceImpl implements QueryColumnStandardCodeInfoService {
    private static final Logger log = LoggerFactory.getLogger(QueryColumnStandardCodeInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryColumnStandardCodeInfoServiceImpl.class);

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private StandardCodeRelationDao standardCodeRelationDao;

    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryColumnStandardCodeInfoRspBO queryColumnStandardCodeInfo(QueryColumnStandardCodeInfoReqBO queryColumnStandardCodeInfoReqBO) throws ZTBusinessException {

        validateParam(queryColumnStandardCodeInfoReqBO);
        QueryColumnStandardCodeInfoRspBO rspBO = new QueryColumnStandardCodeInfoRspBO();
        List<StandardCodeRelationBO> standardCodeRelationBOList = new ArrayList<>();

        ColumnInfoPO columnInfoPO;
        // DAO exceptions are logged with their cause and rethrown as ZTBusinessException, so
        // callers see only the business message.
        try {
             columnInfoPO = columnInfoDao.getModelById(queryColumnStandardCodeInfoReqBO.getColumnCode());
        }catch (Exception e){
            logger.error("QueryColumnStandardCodeInfoService========>查询字段信息失败",e);
            throw new ZTBusinessException("查询字段信息失败");
        }

        // A null result means no column exists for that code and is reported as an error rather
        // than as an empty response.
        if (null == columnInfoPO){
            throw new ZTBusinessException("查询不到改字段信息");
        }

        rspBO.setColumnCode(columnInfoPO.getColumnCode());
        rspBO.setColumnName(columnInfoPO.getColumnName());
        rspBO.setColumnDesc(columnInfoPO.getColumnDesc());

        StandardCodeRelationPO standardCodeRelationPO = new StandardCodeRelationPO();
        standardCodeRelationPO.setColumnCode(columnInfoPO.getColumnCode());
        List<StandardCodeRelationPO> standardCodeRelationPOList;
        try {
            standardCodeRelationPOList = standardCodeRelationDao.getList(standardCodeRelationPO);

        }catch (Exception e){
            logger.error("QueryColumnStandardCodeInfoService========>查询关系信息失败",e);
            throw new ZTBusinessException("查询关系信息失败");
        }

        // With no relations the list field is left unset, so standardCodeRelationBOList in the
        // response is null, not empty, and the standard type fields stay empty.
        if (!CollectionUtils.isEmpty(standardCodeRelationPOList)){
            for (StandardCodeRelationPO standardCodeRelationPO1 : standardCodeRelationPOList){
                StandardCodeRelationBO standardCodeRelationBO = new StandardCodeRelationBO();
                standardCodeRelationBO.setParaValue(standardCodeRelationPO1.getParaValue());
                StandardCodeAllPO standardCodeAllPO;
                try {
                    standardCodeAllPO = standardCodeAllDao.getModelById(standardCodeRelationPO1.getStandardUuid());
                }catch (Exception e){
                    logger.error("QueryColumnStandardCodeInfoService========>查询标准码值信息失败",e);
                    throw new ZTBusinessException("查询标准码值信息失败");
                }

                // These fields sit on the response, not on each relation, so every pass overwrites
                // them and the values from the last relation in the DAO's order are returned.
                rspBO.setStandardType(standardCodeAllPO.getStandardType());
                // Each relation triggers one dictionary call; for example, three relations mean
                // three queryDict calls.
                rspBO.setStandardTypeDesc(getSysPara(standardCodeAllPO.getStandardType(), "STANDARD_TYPE"));

                rspBO.setParaType(standardCodeAllPO.getParaType());
                rspBO.setParaTypeName(standardCodeAllPO.getParaTypeName());
                standardCodeRelationBO.setStandardCode(standardCodeAllPO.getStandardCode());
                standardCodeRelationBO.setStandardName(standardCodeAllPO.getStandardName());
                standardCodeRelationBOList.add(standardCodeRelationBO);
            }
            rspBO.setStandardCodeRelationBOList(standardCodeRelationBOList);
        }
        return rspBO;
    }

    /**
     * Only null is rejected here; the code is passed to getModelById as is.
     */
    private void validateParam(QueryColumnStandardCodeInfoReqBO reqBO){
        if (null == reqBO.getColumnCode()){
            throw new ZTBusinessException("必传参数字段编码【columnCode】为空");
        }
    }

    /**
     * Returns the dictionary name for paraCode within paraType, or "" when the response code is
     * not "0", no SysParaBO is returned, or its name is null, so callers never receive null.
     */
    private String getSysPara(String paraCode, String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()){
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return descrip == null ? "" : descrip;
        }
        return "";
    }
}
