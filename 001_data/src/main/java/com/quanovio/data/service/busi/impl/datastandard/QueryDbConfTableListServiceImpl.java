/*
 * Lists the tables of one data source and flags which of them already appear among the
 * rule-configured tables. queryTableInfoList first checks that databaseCode is present, then
 * builds the table list from one of two places. When is.rely.recource is "2", the list comes from
 * the resource-catalog data source service. Otherwise it loads the local database record, decrypts
 * its password, and calls the Oracle, MySQL, SQL Server or Hive link service chosen by the
 * database type. When that list is not empty, it loads the configured rule tables for the same
 * code, keeps the tables whose name or comment contains the requested name, and sets isExist on
 * each one kept.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListRspBO;
import com.quanovio.data.cleanrule.bo.SourceTableInfoBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.QueryDbConfTableListService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.RuleConfTableInfoPO;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataTableOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.service.SelectDataSourcePageOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *
 * 标准接口
 *
 * 查询数据库配置库表
 *
 */
@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = QueryDbConfTableListService.class)
public class QueryDbConfTableListServiceImpl implements QueryDbConfTableListService {
    private static final Logger log = LoggerFactory.getLogger(QueryDbConfTableListServiceImpl.class);

    /**
     * 设置日志
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryDbConfTableListServiceImpl.class);

    /**
     * Only the value "2" selects the resource-catalog branch of queryTableInfoList; any other
     * value reads the local database configuration and connects to the database itself.
     */
    @Value("${is.rely.recource}")
    private String  isRelyRecource;

    /**
     * Remote Dubbo link services, one per database type; the local branch calls exactly one of
     * them, chosen by the database type code.
     */
    @Reference(interfaceClass = SwapLinkOracleService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkOracleService swapLinkOracleService;

    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkMysqlService swapLinkMysqlService;

    @Reference(interfaceClass = SwapLinkSqlServerService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    @Reference(interfaceClass = SwapLinkHiveService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkHiveService swapLinkHiveService;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    /**
     * Gives the already-configured rule tables whose names build the isExist lookup map.
     */
    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    /**
     * 数据源接口
     */
    @Reference(group = "resourceCatalog", version = "2.0.0", interfaceClass = SelectDataSourcePageOutInterface.class)
    private SelectDataSourcePageOutInterface selectDataSourcePageOutInterface;

    /**
     * Fills the department and database fields once per request from whichever source is used,
     * then copies them into every returned table. The response list is never null; it is empty
     * when no tables are found or none match the name filter.
     */
    @Override
    public QueryTableInfoListRspBO queryTableInfoList(QueryTableInfoListReqBO reqBO) throws ZTBusinessException {
        QueryTableInfoListRspBO rspBO = new QueryTableInfoListRspBO();

        //定义结果集
        List<SourceTableInfoBO>  sourceTableInfoBOList = new ArrayList<SourceTableInfoBO>();

        //1.校验必传参数
        validateParam(reqBO);

        //2.根据传入数据源编码查询出库表列表
        List<TableBO> tableBOList = new ArrayList<TableBO>();
        String deptNo = "";
        String deptname = "";
        String databaseName = "";
        if("2".equalsIgnoreCase(isRelyRecource)){
            //资源目录数据源库表查询
            //1.1查询数据源资源
            List<Long> dataSourceIds  = new ArrayList<>();
            // A non-numeric databaseCode makes Long.parseLong throw NumberFormatException here
            // rather than a ZTBusinessException.
            dataSourceIds.add(Long.parseLong(reqBO.getDatabaseCode()));
            SelectDataSourcePageOutReqBO selectDataSourcePageOutReqBO = new SelectDataSourcePageOutReqBO();
            selectDataSourcePageOutReqBO.setDataSourceIds(dataSourceIds);
            RspPage<RcDataSourceOutBO> rcDataSourceOutBORspPage = selectDataSourcePageOutInterface.selectDataSourcePage(selectDataSourcePageOutReqBO);
            // Expects the id to match a data source; an empty rows list is reported as a missing
            // data source.
            if (CollectionUtils.isEmpty(rcDataSourceOutBORspPage.getRows())) {
                throw new ZTBusinessException("未查询到数据源信息！");
            }
            // Only one id is sent in the request, so the first row is taken as the matching data
            // source.
            RcDataSourceOutBO rcDataSourceOutBO  = rcDataSourceOutBORspPage.getRows().get(0);
            //1.2数据库表
            if(!CollectionUtils.isEmpty(rcDataSourceOutBO.getRcDataTableOutBOS())){
                for(RcDataTableOutBO rcDataTableOutBO:rcDataSourceOutBO.getRcDataTableOutBOS()){
                    TableBO tableBO = new TableBO();
                    tableBO.setTableName(rcDataTableOutBO.getTableEnName());
                    tableBO.setTableComment(rcDataTableOutBO.getRemark());
                    tableBO.setPartitionColumn(rcDataTableOutBO.getPartitionField());
                    tableBOList.add(tableBO);
                }
            }
            //1.3数据库关键属性
            deptNo=rcDataSourceOutBO.getOrgCode();
            deptname=rcDataSourceOutBO.getOrgName();
            databaseName=rcDataSourceOutBO.getDataSourceName();
        }else{
            //2.2查询数据库配置信息
            DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
            // The record must match the code and have both status and configState equal to "1";
            // otherwise the request fails as if no data source existed.
            qryDatabaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            qryDatabaseInfoPO.setStatus("1");
            qryDatabaseInfoPO.setConfigState("1");
            DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryDatabaseInfoPO);
            if(null==databaseInfoPO){
                throw new ZTBusinessException("未查询到数据源信息！");
            }
            deptNo=databaseInfoPO.getDeptCode();
            deptname=databaseInfoPO.getDeptName();
            databaseName=databaseInfoPO.getDatabaseName();
            //解密密码
            try{
                // If decryption throws, the stack trace is printed and the stored value stays in
                // place, so the link call goes ahead with it unchanged.
                databaseInfoPO.setUserPass(ConfigTools.decrypt(databaseInfoPO.getUserPass()));
            }catch (Exception e){
                e.printStackTrace();
            }

            //2.3根据数据源的数据库类型区分查询，查询，连接数据库,获取所有库表结构信息
            DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
            // Copies properties by matching name, so the decrypted password and schema travel to
            // the link service inside the BO.
            BeanUtils.copyProperties(databaseInfoPO,databaseInfoBO);
            //设置查询参数，查询库表
            databaseInfoBO.setQryTableFlag("table");
            //判断是否为空
            if(StringUtils.isEmpty(databaseInfoBO.getTableSchema())){
                // When no schema is configured, the login user name is used as the schema.
                databaseInfoBO.setTableSchema(databaseInfoBO.getUserName());
            }
            // "OR" is compared case-sensitively and the other codes case-insensitively; an unknown
            // type calls no link service and leaves tableBOList empty, giving an empty response.
            if("OR".equals(databaseInfoBO.getDatabaseType())){
                //oracle
                tableBOList = swapLinkOracleService.linkOracle(databaseInfoBO);
            }else if("MS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())){
                //mysql
                tableBOList = swapLinkMysqlService.linkMysql(databaseInfoBO);
            }else if("SS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())){
                //sqlserver
                tableBOList = swapLinkSqlServerService.linkSqlServer(databaseInfoBO);
            }else if("HIVE".equalsIgnoreCase(databaseInfoBO.getDatabaseType())){
                //hive
                tableBOList = swapLinkHiveService.linkHive(databaseInfoBO);
            }
        }
        if(!CollectionUtils.isEmpty(tableBOList)) {
            //3.查询规则已配置的库表名称
            RuleConfTableInfoPO ruleConfTableInfoPO = new RuleConfTableInfoPO();
            ruleConfTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            // Filters the configured-table query by the requested name and task type as well as
            // the database code.
            ruleConfTableInfoPO.setTableName(reqBO.getTableName());
            ruleConfTableInfoPO.setTaskBigType(reqBO.getTaskBigType());
            List<RuleConfTableInfoPO> ruleConfTableList;
            try {
                ruleConfTableList = ruleConfTaskInfoDao.getConfTableInfo(ruleConfTableInfoPO);
                // If nothing matches by table name, the query is repeated with the same name also
                // set as tableDesc; tableName stays set on the criteria.
                if(CollectionUtils.isEmpty(ruleConfTableList)){
                    ruleConfTableInfoPO.setTableDesc(reqBO.getTableName());
                    ruleConfTableList = ruleConfTaskInfoDao.getConfTableInfo(ruleConfTableInfoPO);
                }
            } catch (Exception e) {
                // Any DAO failure is turned into a ZTBusinessException, which stops the whole
                // request.
                e.printStackTrace();
                throw new ZTBusinessException("查询已配置规则表失败");
            }

            // Used only as a set of configured names; the merge function keeps the first entry, so
            // duplicate table names do not throw.
            Map<String, String> tableMap = ruleConfTableList.stream().collect(Collectors.toMap(RuleConfTableInfoPO::getTableName, RuleConfTableInfoPO::getTableName, (entity1, entity2) -> entity1));
            //4.判断对应关系
            for (TableBO tableBO : tableBOList) {
                //判断库表名称是否属于要查询的范围，是否查询库表名称包含
                if (StringUtils.isEmpty(reqBO.getTableName())||(tableBO.getTableName().toLowerCase().indexOf(reqBO.getTableName().toLowerCase())>-1||tableBO.getTableComment()!=null&&tableBO.getTableComment().toLowerCase().indexOf(reqBO.getTableName().toLowerCase())>-1)) {
                    SourceTableInfoBO sourceTableInfoBO = new SourceTableInfoBO();
                    sourceTableInfoBO.setTableName(tableBO.getTableName());
                    sourceTableInfoBO.setTableDesc(tableBO.getTableComment());
                    sourceTableInfoBO.setDatabaseCode(reqBO.getDatabaseCode());
                    sourceTableInfoBO.setDeptNo(deptNo);
                    sourceTableInfoBO.setDeptName(deptname);
                    sourceTableInfoBO.setDatabaseName(databaseName);

                    //4.1.判断是否已经配置
                    String tableFlag = tableMap.get(tableBO.getTableName());
                    if(!StringUtils.isEmpty(tableFlag)){
                        sourceTableInfoBO.setIsExist(true);
                    }else{
                        sourceTableInfoBO.setIsExist(false);
                    }
                    sourceTableInfoBOList.add(sourceTableInfoBO);
                }
            }
        }
        rspBO.setSourceTableInfoBOList(sourceTableInfoBOList);
        logger.debug("查询结果=====size="+sourceTableInfoBOList.size());
        return rspBO;
    }

    /**
     * 校验必传参数
     * @param reqBO
     */
    private void validateParam(QueryTableInfoListReqBO reqBO){
        // Checked before either branch runs, so an empty code never reaches the catalog or the
        // DAO.
        if(StringUtils.isEmpty(reqBO.getDatabaseCode())){
            throw new ZTBusinessException("必传参数数据源编码编码【databaseCode】为空");
        }
    }
}
