/*
 * Builds the column mapping view for one target table. The target table comes from the request,
 * its target columns are attached to it, and each source table feeding it is listed with its
 * source columns for that target. Source tables are returned in a map keyed by source table code.
 * Mapper exceptions are not caught here, so they reach the caller unchanged.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.datatransfer.QryColumnMappingListService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnMappingListReqBO;
import com.quanovio.data.datatransfer.bo.QryColumnMappingListRspBO;
import com.quanovio.data.datatransfer.bo.SourceColumnBO;
import com.quanovio.data.datatransfer.bo.SourceTableBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TargetColumnBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TargetTableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryColumnMappingListService.class)
public class QryColumnMappingListServiceImpl implements QryColumnMappingListService {

    private static final Logger log = LoggerFactory.getLogger(QryColumnMappingListServiceImpl.class);

    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;

    @Override
    public QryColumnMappingListRspBO qryColumnMappingList(QryColumnMappingListReqBO reqBO) throws ZTBusinessException{
        //返回
        QryColumnMappingListRspBO rspBO = new QryColumnMappingListRspBO();
        Map<Long,SourceTableBO> sourceTableMap = new HashMap<>();

        //查询目标表和字段信息
        TargetTableBO targetTableBO = new TargetTableBO();
        // The empty TargetTableBO is replaced by the mapper result, and null means no target table
        // matched the request.
        targetTableBO = outputColumnRelationMapper.getTargetTableInfo(reqBO);
        //查询目标字段列表
        List<TargetColumnBO> targetColumnBOList = new ArrayList<>();
        // Every later query is keyed by the target table, so when it is null the response carries
        // a null target table and no source map at all.
        if(null != targetTableBO){
            targetColumnBOList = outputColumnRelationMapper.getTargetColumnInfoList(targetTableBO);
            targetTableBO.setTargetColumnBOList(targetColumnBOList);
        }
        rspBO.setTargetTableBO(targetTableBO);

        //查询源表和字段信息
        List<SourceTableBO> sourceTableBOList = new ArrayList<>();
        if(null != targetTableBO){
            // Each source table found for the target needs a further query for its columns, giving
            // one extra round trip per source table.
            sourceTableBOList = outputColumnRelationMapper.getSourceTableInfo(targetTableBO);
            if (!CollectionUtils.isEmpty(sourceTableBOList)){
                for (SourceTableBO sourceTableBO:sourceTableBOList){
                    List<SourceColumnBO> sourceColumnBOList = new ArrayList<>();
                    // Columns are fetched per source-and-target pair, so a source table shared
                    // with another target only contributes the columns mapped to this target.
                    sourceColumnBOList = outputColumnRelationMapper.getSourceColumnInfoList(sourceTableBO.getSourceTableCode(),targetTableBO.getTargetTableCode());
                    sourceTableBO.setSourceColumnBOList(sourceColumnBOList);
                    // Source tables are keyed by their own code; the HashMap does not keep query order.
                    sourceTableMap.put(sourceTableBO.getSourceTableCode(), sourceTableBO);
                }

            }
            // The map is set even when no source tables were found, giving an empty map rather
            // than null.
            rspBO.setSourceTableMap(sourceTableMap);
        }

        return rspBO;
    }
}
