/*
 * Returns every code value of one standard code set, chosen by standard type and code set type.
 * queryStandardCodeList first requires both fields, then passes them as the filter to
 * StandardCodeAllDao.getList, and copies each returned row into a StandardInfoBO by matching
 * property names. A DAO failure is logged and raised again as a business exception, and the method
 * rolls back on any exception.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.QueryStandardCodeListReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardCodeListRspBO;
import com.quanovio.data.datastandard.bo.StandardInfoBO;
import com.quanovio.data.datastandard.service.QueryStandardCodeListService;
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
 *
 * 标准接口
 *
 * 查询标准编码列表
 *
 */
@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = QueryStandardCodeListService.class)
public class QueryStandardCodeListServiceImpl implements QueryStandardCodeListService {
    private static final Logger log = LoggerFactory.getLogger(QueryStandardCodeListServiceImpl.class);

    /**
     * 设置日志
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryStandardCodeListServiceImpl.class);


    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    /**
     * The returned list is empty, never null, when the DAO finds no rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryStandardCodeListRspBO queryStandardCodeList(QueryStandardCodeListReqBO queryStandardCodeListReqBO) throws ZTBusinessException {

        //1.校验必传参数
        validateParam(queryStandardCodeListReqBO);
        QueryStandardCodeListRspBO rspBO = new QueryStandardCodeListRspBO();
        //定义返回LIST
        List<StandardInfoBO> standardInfoBOList = new ArrayList<StandardInfoBO>();
        //定义码值表list
        List<StandardCodeAllPO> standardCodeAllPOList = new ArrayList<StandardCodeAllPO>();
        //查询条件
        StandardCodeAllPO standardCodeAllPO = new StandardCodeAllPO();
        standardCodeAllPO.setParaType(queryStandardCodeListReqBO.getParaType());
        standardCodeAllPO.setStandardType(queryStandardCodeListReqBO.getStandardType());
        //2.获取所有的代码集
        try {
            // The original exception is logged with its stack trace before being replaced by a
            // business exception that carries only a fixed message.
            standardCodeAllPOList = standardCodeAllDao.getList(standardCodeAllPO);
        } catch (Exception e) {
            logger.error("QueryparaCodeInfoService========>qry查询标准编码失败",e);
            throw new ZTBusinessException("查询标准编码失败");
        }
        //判断是否为空
        if (!CollectionUtils.isEmpty(standardCodeAllPOList)) {
            //循环处理
            for (StandardCodeAllPO standardCodeAllPO1 : standardCodeAllPOList) {
                StandardInfoBO standardInfoBO = new StandardInfoBO();
                // Only properties with the same name and a compatible type are copied; any other
                // StandardInfoBO fields keep their defaults.
                BeanUtils.copyProperties(standardCodeAllPO1,standardInfoBO);
                //添加到结果集
                standardInfoBOList.add(standardInfoBO);
            }
        }
        rspBO.setStandardInfoBOList(standardInfoBOList);
        return rspBO;
    }

    /**
     * 校验必传参数
     * @param reqBO
     */
    private void validateParam(QueryStandardCodeListReqBO reqBO){
        // The checks run in this order, so a request missing both fields reports only the missing
        // standardType.
        if(StringUtils.isEmpty(reqBO.getStandardType())){
            throw new ZTBusinessException("必传参数标准类型【standardType】为空");
        }
        if(StringUtils.isEmpty(reqBO.getParaType())){
            throw new ZTBusinessException("必传参数标准编码【paraType】为空");
        }
    }

}
