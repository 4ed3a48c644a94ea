/*
 * Fetches one data source from an external resource catalog service by its id and reshapes it into
 * the governance module's ResourceDatabaseInfoBO. The request's dbId is checked, converted to a
 * Long and sent over a Dubbo reference. The name, address, port, user name and password from the
 * answer are copied across. The catalog's free-text database type is translated into a local code
 * by qryDatabase, which matches it against active DATABASE_TYPE rows in the system-parameter
 * table, with "OT"/"其他" as the fallback.
 */
package com.quanovio.data.service.busi.impl.database;

import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.database.bo.ResourceDatabaseInfoBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseInfoRspBO;
import com.quanovio.data.database.service.SwapResourceDatabaseInfoService;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutRspBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbItemByDbIdOutInterface;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述： 大数据对资源目录接口，查询数据库信息
 */
@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = SwapResourceDatabaseInfoService.class)
public class SwapResourceDatabaseInfoServiceImpl implements SwapResourceDatabaseInfoService {
    private static final Logger log = LoggerFactory.getLogger(SwapResourceDatabaseInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapResourceDatabaseInfoServiceImpl.class);

    /**
     * The Dubbo consumer resolves only providers registered with this same version and group, so
     * both must match the catalog side.
     */
    @Reference(version = "2.0.0", group = "resourceCatalog", interfaceClass = SelectDbItemByDbIdOutInterface.class)
    private SelectDbItemByDbIdOutInterface selectDbItemByDbIdOutInterface;
    /**
     * Source of the DATABASE_TYPE parameter rows that qryDatabase reads.
     */
    @Autowired
    private SysParaDao sysParaDao;

    @Transactional(rollbackFor = {Exception.class})
    @Override
    public SwapResourceDatabaseInfoRspBO resourceDatabaseInfo(SwapResourceDatabaseInfoReqBO reqBO) throws ZTBusinessException{
        // 1、校验
        validateParam(reqBO);
        SwapResourceDatabaseInfoRspBO rspBO = new SwapResourceDatabaseInfoRspBO();
        //调用资源目录接口
        //2、查询数据源信息
        SelectDbItemByDbIdOutReqBO selectDbItemByDbIdOutReqBO = new SelectDbItemByDbIdOutReqBO();
        // validateParam rejects only a null or empty dbId, so a value that is not a decimal number
        // passes it. Long.valueOf then throws NumberFormatException here rather than a
        // ZTBusinessException.
        selectDbItemByDbIdOutReqBO.setDbId(Long.valueOf(reqBO.getDbId()));
        // The remote answer's fields are copied below as received; nothing from it is validated.
        SelectDbItemByDbIdOutRspBO selectDbItemByDbIdOutRspBO = selectDbItemByDbIdOutInterface.SelectDbItemByDbIdOut(selectDbItemByDbIdOutReqBO);
        ResourceDatabaseInfoBO resourceDatabaseInfoBO = new ResourceDatabaseInfoBO();
        // dbId is echoed from the request, not taken from the catalog answer.
        resourceDatabaseInfoBO.setDbId(reqBO.getDbId());
        resourceDatabaseInfoBO.setDatabaseName(selectDbItemByDbIdOutRspBO.getDbName());
        // This log is written before type, address, port and credentials are set, so it reflects
        // only dbId and name.
        logger.info("资源目录数据源出参："+resourceDatabaseInfoBO.toString());

        // When dbType is null or empty the switch is skipped and databaseType and databaseTypeDesc
        // stay unset, whereas an unrecognised type still gets "OT".
        if (!StringUtils.isEmpty(selectDbItemByDbIdOutRspBO.getDbType())){
            switch (selectDbItemByDbIdOutRspBO.getDbType()){
                // Each named case follows one pattern. qryDatabase looks for an active
                // DATABASE_TYPE parameter whose paraName is the catalog's type text. When a code
                // comes back it becomes databaseType and the catalog text itself is kept as
                // databaseTypeDesc; otherwise the pair is "OT"/"其他". Example: "oracle" with a
                // matching row yields that row's paraCode as the type and "oracle" as the
                // description. On success the lookup runs twice, once for the test and once for
                // the value.
                case "oracle":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    } else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                // The switch matches exact, case-sensitive text, so "MySQL" or "MYSQL" from the
                // catalog falls to default and becomes "OT" with no parameter lookup.
                case "mysql":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                // The catalog's own "其他" label maps straight to "OT" and skips the parameter
                // lookup.
                case "其他":
                    resourceDatabaseInfoBO.setDatabaseType("OT");
                    resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    break;
                // qryDatabase receives the catalog value unchanged as paraName, so mixed-case
                // names such as "Hive" and "Hbase" are looked up in exactly that spelling.
                case "Hive":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "Hbase":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "ftp":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "odps":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "oss":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                // "MAXCOMPUTE" and "odps" are separate cases, and each gets whatever code its own
                // parameter row holds.
                case "MAXCOMPUTE":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "db2":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "dbf":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "sysbase":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "dbase":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "access":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "PostgreSQL":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "sqlServer":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "KingbaseES":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                case "Dm":
                    if (qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()) != ""){
                        resourceDatabaseInfoBO.setDatabaseType(qryDatabase(selectDbItemByDbIdOutRspBO.getDbType()));
                        resourceDatabaseInfoBO.setDatabaseTypeDesc(selectDbItemByDbIdOutRspBO.getDbType());
                    }else {
                        resourceDatabaseInfoBO.setDatabaseType("OT");
                        resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
                    }
                    break;
                // Any type not listed above maps directly to "OT"/"其他" without consulting the
                // parameter table.
                default:
                    resourceDatabaseInfoBO.setDatabaseType("OT");
                    resourceDatabaseInfoBO.setDatabaseTypeDesc("其他");
            }
        }
        // The catalog's dbUrl is stored as ipAddr unchanged; no host is extracted from it.
        resourceDatabaseInfoBO.setIpAddr(selectDbItemByDbIdOutRspBO.getDbUrl());
        // Port is optional in the catalog answer. When it is absent, portNum stays unset instead
        // of becoming the text "null".
        if (null != selectDbItemByDbIdOutRspBO.getDbPort()){
            resourceDatabaseInfoBO.setPortNum(selectDbItemByDbIdOutRspBO.getDbPort().toString());
        }
        // User name and password are passed through exactly as the catalog returns them.
        resourceDatabaseInfoBO.setUserName(selectDbItemByDbIdOutRspBO.getDbUsername());
        resourceDatabaseInfoBO.setUserPass(selectDbItemByDbIdOutRspBO.getDbPassword());
        rspBO.setResourceDatabaseInfoBO(resourceDatabaseInfoBO);
        return rspBO;
    }


    /**
     * Builds a filter with paraName, paraType "DATABASE_TYPE" and status "1", then returns the
     * paraCode of the row the DAO returns, or "" when there is none. Callers read "" as "no local
     * code".
     */
    private String qryDatabase(String paraName){
        SysParaPO reqPO = new SysParaPO();
        reqPO.setParaName(paraName);
        reqPO.setParaType("DATABASE_TYPE");
        reqPO.setStatus("1");
        SysParaPO sysParaPO = sysParaDao.getModelBy(reqPO);
        if (null != sysParaPO){
            return sysParaPO.getParaCode();
        }else {
            return "";
        }
    }

    /**
     * Only presence is checked: a null or empty dbId throws ZTBusinessException with the
     * required-parameter message, and the numeric format is left to the Long conversion.
     */
    private void validateParam(SwapResourceDatabaseInfoReqBO reqBO) {
        if (com.alibaba.druid.util.StringUtils.isEmpty(reqBO.getDbId())) {
            throw new ZTBusinessException("必传参数数据源编码【DbId】为空");
        }

    }
}
