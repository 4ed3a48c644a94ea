/*
 * Returns the source-table where-condition information stored for the mapping code in the request.
 * The result is exactly what the mapper returns, without validation or conversion.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.SourceTableWhereInfoMapper;
import com.quanovio.data.datatransfer.QrySourceTableWhereInfoService;
import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoReqBO;
import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QrySourceTableWhereInfoService.class)
public class QrySourceTableWhereInfoServiceImpl implements QrySourceTableWhereInfoService {
    private static final Logger log = LoggerFactory.getLogger(QrySourceTableWhereInfoServiceImpl.class);

    @Autowired
    private SourceTableWhereInfoMapper sourceTableWhereInfoMapper;

    @Override
    public QrySourceTableWhereInfoRspBO qrySourceTableWhereInfo(QrySourceTableWhereInfoReqBO reqBO) throws ZTBusinessException {
        QrySourceTableWhereInfoRspBO rspBO = new QrySourceTableWhereInfoRspBO();
        // The newly built response object is discarded. The caller receives the mapper's own
        // object, which may hold whatever the mapper finds for the mapping code.
        rspBO = sourceTableWhereInfoMapper.getSourceTableWhereInfo(reqBO.getMappingCode());
        new ArrayList<>();
        return rspBO;
    }
}
