/*
 * Lists the valid databases registered under one system by asking the resource catalog service
 * over Dubbo and reshaping its reply. The request's systemId is checked for emptiness, parsed to a
 * Long and sent with status "valid". When a reply arrives, its system id and name are copied to
 * the response. Each catalog entry then becomes a ResourceDatabaseInfoBO holding only its id, as a
 * string, and its name.
 */
package com.quanovio.data.service.busi.impl.database;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.database.bo.ResourceDatabaseInfoBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListRspBO;
import com.quanovio.data.database.service.SwapResourceDatabaseListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutRspBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapResourceDatabaseListService.class)
public class SwapResourceDatabaseListServiceImpl implements SwapResourceDatabaseListService {

    private static final Logger log = LoggerFactory.getLogger(SwapResourceDatabaseListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapResourceDatabaseListServiceImpl.class);

    /**
     * Remote catalog service, bound by group "resourceCatalog" and version "2.0.0"; each call to
     * resourceDatabaseList makes one call on it.
     */
    @Reference(group = "resourceCatalog",version = "2.0.0",interfaceClass = SelectDbsBySysIdOutInterface.class)
    private SelectDbsBySysIdOutInterface selectDbsBySysIdOutInterface;
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SwapResourceDatabaseListRspBO resourceDatabaseList(SwapResourceDatabaseListReqBO swapResourceDatabaseListReqBO) throws ZTBusinessException {
        //1.	校验入参
        validateParam(swapResourceDatabaseListReqBO);
        SwapResourceDatabaseListRspBO swapResourceDatabaseListRspBO=new SwapResourceDatabaseListRspBO();
        //2.	构建一个查询资源目录list入参bo
        DbsOutReqBO dbsOutReqBO=new DbsOutReqBO();
        // Validation only rejects an empty systemId, so a non-numeric value such as "abc" gets
        // through and makes Long.valueOf throw NumberFormatException here.
        dbsOutReqBO.setSysId(Long.valueOf(swapResourceDatabaseListReqBO.getSystemId()));
        dbsOutReqBO.setStatus("valid");
        logger.info("资源目录查询数据源列表入参:"+dbsOutReqBO.toString());
        DbsOutRspBO dbsOutRspBO=selectDbsBySysIdOutInterface.selectDbsBySysIdOut(dbsOutReqBO);
        // A null reply yields a response with no system fields and no database list rather than an
        // error.
        if(null!=dbsOutRspBO){
            swapResourceDatabaseListRspBO.setSystemId(String.valueOf(dbsOutRspBO.getSysId()));
            swapResourceDatabaseListRspBO.setSysName(dbsOutRspBO.getSysName());
        }
        // The list is only set when the catalog returns at least one entry, so for an empty or
        // missing list callers receive a response whose database list was never assigned.
        if(null!=dbsOutRspBO&&!CollectionUtils.isEmpty(dbsOutRspBO.getList())){
            logger.info("资源目录数据源信息大小:"+dbsOutRspBO.getList().size());
            List<ResourceDatabaseInfoBO> resourceDatabaseInfoBOList=new ArrayList<>();
            for (DbsOutBO dbsOutBO:dbsOutRspBO.getList()) {
                ResourceDatabaseInfoBO resourceDatabaseInfoBO=new ResourceDatabaseInfoBO();
                // The catalog id is turned into text with String.valueOf before it is stored on
                // the response BO.
                resourceDatabaseInfoBO.setDbId(String.valueOf(dbsOutBO.getDbsId()));
                resourceDatabaseInfoBO.setDatabaseName(dbsOutBO.getDbsName());
                resourceDatabaseInfoBOList.add(resourceDatabaseInfoBO);
            }
            swapResourceDatabaseListRspBO.setResourceDatabaseInfoBOS(resourceDatabaseInfoBOList);
        }
        return swapResourceDatabaseListRspBO;
    }

    /**
     * Druid's StringUtils.isEmpty treats both null and "" as empty, so either one stops the
     * request before the remote call.
     */
    private void validateParam(SwapResourceDatabaseListReqBO swapResourceDatabaseListReqBO){
        if(StringUtils.isEmpty(swapResourceDatabaseListReqBO.getSystemId())){
            throw new ZTBusinessException("必传参数系统编码【SystemId】为空");
        }
    }
}
