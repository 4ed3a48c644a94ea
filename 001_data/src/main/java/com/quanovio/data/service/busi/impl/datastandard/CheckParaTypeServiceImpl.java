/*
 * Reports whether a paraType is still free under a standardType without changing data. After both
 * values are checked as non-empty, getCheckBy is queried with a probe holding just that pair. The
 * response flag is false with a message when the count is positive, and true with "成功" otherwise.
 * Only a failing query or missing input throws a ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.datastandard.bo.CheckParaTypeReqBO;
import com.quanovio.data.datastandard.bo.CheckParaTypeRspBO;
import com.quanovio.data.datastandard.service.CheckParaTypeService;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CheckParaTypeService.class)
public class CheckParaTypeServiceImpl implements CheckParaTypeService {
    private static final Logger log = LoggerFactory.getLogger(CheckParaTypeServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(CheckParaTypeServiceImpl.class);
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CheckParaTypeRspBO checkParaType(CheckParaTypeReqBO checkParaTypeReqBO) throws ZTBusinessException{
        CheckParaTypeRspBO rspBO = new CheckParaTypeRspBO();
        /*******************************入参校验***************************/
        validateParam(checkParaTypeReqBO);
        StandardCodeAllPO standardCodeAllPO1 = new StandardCodeAllPO();
        standardCodeAllPO1.setParaType(checkParaTypeReqBO.getParaType());
        standardCodeAllPO1.setStandardType(checkParaTypeReqBO.getStandardType());
        int count = 0;
        try {
            // The add service builds the same paraType/standardType probe before inserting, so
            // this check mirrors its duplicate rule.
            count = standardCodeAllDao.getCheckBy(standardCodeAllPO1);
        } catch (Exception e) {
            logger.error("CheckParaTypeService========>查询失败",e);
            throw new ZTBusinessException("查询失败");
        }
        // A count of 1 or more means the pair is taken; zero falls through to the success
        // response.
        if (count > 0 ){
            rspBO.setMessage("同一标准类型下标准编码不能重复");
            rspBO.setFlag(false);
            return rspBO;
        }
        rspBO.setMessage("成功");
        rspBO.setFlag(true);
        return rspBO;
    }
    /**
     * @description  参数校验
     * @params [reqBO]
     * @return
     * @throws
     */
    private void  validateParam(CheckParaTypeReqBO reqBO){
        // Druid's StringUtils.isEmpty is used here, rejecting both null and empty strings.
        if (StringUtils.isEmpty(reqBO.getParaType())) throw new ZTBusinessException("必传参数标准编码【paraType】为空");
        if (StringUtils.isEmpty(reqBO.getStandardType())) throw new ZTBusinessException("必传参数标准类型【standardType】为空");
    }
}
