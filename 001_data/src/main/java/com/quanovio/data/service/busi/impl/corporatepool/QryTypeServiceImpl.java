/*
 * Lists enterprise counts per enterprise type: every row from CorporateTypeInfoMapper.getList
 * becomes one response item with its type and amount, in the mapper's order.
 */
package com.quanovio.data.service.busi.impl.corporatepool;

import com.quanovio.data.corporatepool.QryTypeService;
import com.quanovio.data.corporatepool.bo.CorporateTypeInfoBO;
import com.quanovio.data.corporatepool.bo.QryTypeRspBO;
import com.quanovio.data.dao.CorporateTypeInfoMapper;
import com.quanovio.data.po.CorporateTypeInfoPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className QryTypeServiceImpl
 * @Description 查询各类型企业数量
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass =QryTypeService.class )
public class QryTypeServiceImpl implements QryTypeService {
    private static final Logger log = LoggerFactory.getLogger(QryTypeServiceImpl.class);
    @Autowired
    private CorporateTypeInfoMapper corporateTypeInfoMapper;
    @Override
    public QryTypeRspBO qryType() {
        QryTypeRspBO rspBO = new QryTypeRspBO();
        List<CorporateTypeInfoBO> corporateTypeInfoBOList = new ArrayList<>();
        // No filtering, grouping or sorting happens here; an empty result yields an empty list in
        // the response rather than null.
        List<CorporateTypeInfoPO> corporateTypeInfoPOList = corporateTypeInfoMapper.getList();
        for (CorporateTypeInfoPO corporateTypeInfoPO : corporateTypeInfoPOList) {
            CorporateTypeInfoBO corporateTypeInfoBO=new CorporateTypeInfoBO();
            corporateTypeInfoBO.setCorporateType(corporateTypeInfoPO.getCorporateType());
            corporateTypeInfoBO.setAmount(corporateTypeInfoPO.getAmount());
            corporateTypeInfoBOList.add(corporateTypeInfoBO);
        }
        rspBO.setCorporateTypeInfoBOList(corporateTypeInfoBOList);
        return rspBO;
    }
}
