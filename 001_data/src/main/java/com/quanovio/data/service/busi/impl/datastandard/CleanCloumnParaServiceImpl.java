/*
 * Clears standard code relations for one column. After checking that columnCode is present, it
 * passes deleteBy a StandardCodeRelationPO carrying only that column code. Any failure becomes a
 * ZTBusinessException inside a transaction that rolls back on any Exception.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.dao.StandardCodeRelationDao;
import com.quanovio.data.datastandard.bo.CleanCloumnParaReqBO;
import com.quanovio.data.datastandard.service.CleanCloumnParaService;
import com.quanovio.data.po.StandardCodeRelationPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CleanCloumnParaService.class)
public class CleanCloumnParaServiceImpl implements CleanCloumnParaService {
    private static final Logger log = LoggerFactory.getLogger(CleanCloumnParaServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(CleanCloumnParaServiceImpl.class);
    @Autowired
    private StandardCodeRelationDao standardCodeRelationDao;
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void cleanColumnPara(CleanCloumnParaReqBO cleanCloumnParaReqBO) throws ZTBusinessException{
        /*******************************入参校验***************************/
        validateParam(cleanCloumnParaReqBO);
        // Only columnCode is set, so deleteBy receives no other criteria from this request.
        StandardCodeRelationPO standardCodeRelationPO = new StandardCodeRelationPO();
        standardCodeRelationPO.setColumnCode(cleanCloumnParaReqBO.getColumnCode());
        try {
            // A failing delete is logged and rethrown as "删除关系失败", which rolls back the
            // transaction.
            standardCodeRelationDao.deleteBy(standardCodeRelationPO);
        } catch (Exception e) {
            logger.error("AddColumnParaService========>删除关系失败",e);
            throw new ZTBusinessException("删除关系失败");
        }
    }
    /**
     * @description  入参校验
     * @params [reqBO]
     * @return
     * @throws
     */
    private void  validateParam(CleanCloumnParaReqBO reqBO){
        // Only null is rejected here; unlike the string checks in the other services, an empty
        // columnCode is passed on to deleteBy.
        if (null == reqBO.getColumnCode() ) throw new ZTBusinessException("必传参数字段编码【columnCode】为空");
    }
}
