/*
 * Lists enterprise counts per area by reading every row from CorporateAreaInfoMapper.getList and
 * copying each row's area and amount into a response item, keeping the mapper's order.
 */
package com.quanovio.data.service.busi.impl.corporatepool;

import com.quanovio.data.corporatepool.QryAreaService;
import com.quanovio.data.corporatepool.bo.CorporateAreaInfoBO;
import com.quanovio.data.corporatepool.bo.QryAreaRspBO;
import com.quanovio.data.dao.CorporateAreaInfoMapper;
import com.quanovio.data.po.CorporateAreaInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className QryAreaServiceImpl
 * @Description 查询各地域企业数量
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass =QryAreaService.class )
public class QryAreaServiceImpl implements QryAreaService {
    private static final Logger log = LoggerFactory.getLogger(QryAreaServiceImpl.class);
    @Autowired
    private CorporateAreaInfoMapper corporateAreaInfoMapper;
    @Override
    public QryAreaRspBO qryArea() throws ZTBusinessException {
        QryAreaRspBO rspBO =new QryAreaRspBO() ;
        List<CorporateAreaInfoBO> corporateAreaInfoBOList=new ArrayList<>();
        // An empty result gives a response with an empty list, not null; no filtering, grouping or
        // sorting is done here.
        List<CorporateAreaInfoPO> corporateAreaInfoPOList=corporateAreaInfoMapper.getList();
        for ( CorporateAreaInfoPO corporateAreaInfoPO :corporateAreaInfoPOList ){
            CorporateAreaInfoBO corporateAreaInfoBO=new CorporateAreaInfoBO();
            corporateAreaInfoBO.setCorporateArea(corporateAreaInfoPO.getCorporateArea());
            corporateAreaInfoBO.setAmount(corporateAreaInfoPO.getAmount());
            corporateAreaInfoBOList.add(corporateAreaInfoBO);
        }
        rspBO.setCorporateAreaInfoBOList(corporateAreaInfoBOList);
        return rspBO;
    }
}
