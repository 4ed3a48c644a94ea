/*
 * Lists the distinct code sets under one standard type as pairs of paraType and paraTypeName,
 * optionally narrowed by a code set name. queryStandardInfoByStandardType requires standardType
 * and escapes LIKE wildcards in the name through queryString. It passes the use-status string
 * "2,3" to the DAO's grouped query and maps each row to a ParaTypeInfoBO. When no rows come back
 * the list field is set to null, not to an empty list.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.ParaTypeInfoBO;
import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeRspBO;
import com.quanovio.data.datastandard.service.QueryStandardInfoByStandardTypeService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *
 * 标准接口
 *
 *  查询所有标准信息
 *
 */
@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = QueryStandardInfoByStandardTypeService.class)
public class QueryStandardInfoByStandardTypeServiceImpl implements QueryStandardInfoByStandardTypeService {
    private static final Logger log = LoggerFactory.getLogger(QueryStandardInfoByStandardTypeServiceImpl.class);

    /**
     * 设置日志
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryStandardInfoByStandardTypeServiceImpl.class);


    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryStandardInfoByStandardTypeRspBO queryStandardInfoByStandardType(QueryStandardInfoByStandardTypeReqBO queryStandardInfoByStandardTypeReqBO) throws ZTBusinessException {

        //1.校验必传参数
        validateParam(queryStandardInfoByStandardTypeReqBO);
        QueryStandardInfoByStandardTypeRspBO rspBO = new QueryStandardInfoByStandardTypeRspBO();
        //定义返回LIST
        List<ParaTypeInfoBO> paraTypeInfoBOList = new ArrayList<ParaTypeInfoBO>();
        //查询条件
        StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
        standardCodeAllPO.setStandardType(queryStandardInfoByStandardTypeReqBO.getStandardType());
        // A null or empty name becomes "", and % and _ in any other name are preceded by a
        // backslash so that they match literally.
        standardCodeAllPO.setParaTypeName(queryString(queryStandardInfoByStandardTypeReqBO.getParaTypeName()));
        // The DAO receives both statuses as one comma-separated string in a single field.
        standardCodeAllPO.setUseStatus("2,3");
        //定义码值表list
        List<StandardCodeAllPO> standardCodeAllPOList;
        //2.分组查询
        try {
            standardCodeAllPOList = standardCodeAllDao.getListGruopBy(standardCodeAllPO);
        } catch (Exception e) {
            logger.error("QueryStandardInfoByStandardTypeService========>qry查询标准编码失败",e);
            throw new ZTBusinessException("查询标准编码失败");
        }
        //判断是否为空
        if (CollectionUtils.isEmpty(standardCodeAllPOList)) {
            // Callers must handle a null list here, unlike the empty list returned by the
            // code-value query.
            rspBO.setParaTypeInfoBO(null);
        }else{
            for (StandardCodeAllPO StandardCodeAllPO1 : standardCodeAllPOList) {
                ParaTypeInfoBO paraTypeInfoBO = new ParaTypeInfoBO();
                paraTypeInfoBO.setParaType(StandardCodeAllPO1.getParaType());
                paraTypeInfoBO.setParaTypeName(StandardCodeAllPO1.getParaTypeName());
                //添加到结果集
                paraTypeInfoBOList.add(paraTypeInfoBO);
            }
            rspBO.setParaTypeInfoBO(paraTypeInfoBOList);
        }

        return rspBO;
    }

    /**
     * 校验必传参数
     * @param reqBO
     */
    private void validateParam(QueryStandardInfoByStandardTypeReqBO reqBO){
        if(StringUtils.isEmpty(reqBO.getStandardType())){
            throw new ZTBusinessException("必传参数标准类型【standardType】为空");
        }
    }

    /**
     * mysql 特殊字符不影响like 查询
     * @param temp
     * @return
     */
    public static String queryString(String temp){
        // A null input returns "". An empty input also ends as "", either at the final return or
        // after a loop that runs zero times.
        if(temp!=null&& temp!=""){
            // b keeps the trimmed text for scanning while tempBuilder receives the inserts, so
            // index i always refers to the unmodified text.
            StringBuilder b = new StringBuilder();
            b.append(temp.trim());
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());

            // j counts the backslashes inserted so far, so i+j is where the current character sits
            // in tempBuilder. For "a%b_c": at i=1 a backslash goes in at 1, and at i=3 one goes in
            // at 4, giving "a\%b\_c".
            int j=0;
            for(int i=0;i<b.length();i++){
                char x = b.charAt(i);
                if(x == '%' || x=='_'){
                    tempBuilder.insert(i+j, '\\');
                    j++;
                }
            }
            return tempBuilder.toString();
        }
        return "";
    }
}
