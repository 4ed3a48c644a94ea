/*
 * Assembles the cleaning configuration view for one table: its basic details, the names of rules
 * bound to the table, and, for each column, its bound rule names and whether it references a
 * standard code. The table-info lookup by tableCode comes first, then relation queries keyed by
 * tableCode, then per-column queries keyed by columnCode. All results go into a single
 * CleanConfigInfoBO that is placed on the response. Each column costs two more queries, one for
 * rule relations and one for standard-code relations. Every DAO failure is logged with its cause
 * and rethrown as a ZTBusinessException with a short message.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.CleanConfigInfoBO;
import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanConfigInfoService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeRelationDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.StandardCodeRelationPO;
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

/**
 * 查询清洗表配置信息接口
 */
@Service(interfaceClass = QueryCleanConfigInfoService.class, version = "1.0.0", group = "data-governance-service")
public class QueryCleanConfigInfoServiceImpl implements QueryCleanConfigInfoService {

    private static final Logger log = LoggerFactory.getLogger(QueryCleanConfigInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryCleanConfigInfoServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private StandardCodeRelationDao standardCodeRelationDao;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryCleanConfigInfoRspBO queryCleanConfigInfoService(QueryCleanConfigInfoReqBO queryCleanConfigInfoReqBO) throws ZTBusinessException {
        // If the table lookup finds nothing, this response is returned without any config object
        // set.
        QueryCleanConfigInfoRspBO rspBO = new QueryCleanConfigInfoRspBO();
        CleanConfigInfoBO cleanConfigInfoBO = new CleanConfigInfoBO();
        List<ColumnInfoBO> columnInfoList = new ArrayList<>();

        //1:校验传参必填项
        validateParam(queryCleanConfigInfoReqBO);

        //2:根据表编码tableCode查询清洗表信息
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();

        try {
            // The table code is the lookup key. A null result ends the method early with the empty
            // response, skipping the rule and column queries.
            cleanTableInfoPO = cleanTableInfoDao.getModelById(queryCleanConfigInfoReqBO.getTableCode());
            if (null == cleanTableInfoPO) {
                return rspBO;
            }
            cleanConfigInfoBO.setTableCode(cleanTableInfoPO.getTableCode());
            cleanConfigInfoBO.setTableName(cleanTableInfoPO.getTableName());
            cleanConfigInfoBO.setTableDesc(cleanTableInfoPO.getTableDesc());
            cleanConfigInfoBO.setDeptCode(cleanTableInfoPO.getDeptCode());
            cleanConfigInfoBO.setDeptName(cleanTableInfoPO.getDeptName());

        } catch (Exception e) {
            // The catch covers both the lookup and the field copying, so any failure there
            // surfaces as the same table-query business exception.
            logger.error("QueryCleanConfigInfoService========>qry查询表信息失败", e);
            throw new ZTBusinessException("查询表信息失败");
        }
        //3:查询表-规则绑定主体关联关系表
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        // The probe object carries only tableCode, which selects the table-level rule bindings.
        cleanruleRelationPO.setTableCode(queryCleanConfigInfoReqBO.getTableCode());
        List<CleanruleRelationPO> cleanruleRelationPOList;
        try {
            cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);

        } catch (Exception e) {
            logger.error("QueryCleanConfigInfoService========>qry查询表绑定规则失败", e);
            throw new ZTBusinessException("查询表绑定规则失败");
        }
        //4:封装表绑定规则列表
        if(!CollectionUtils.isEmpty(cleanruleRelationPOList)){
            // Rule names are joined with commas. For names R1 and R2 the loop builds "R1,R2," and
            // the trailing comma is cut below. When there are no bindings, the table rule string
            // stays unset, unlike the -- used for columns.
            String tableRule = "";
            for(CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList){
                tableRule = tableRule + cleanruleRelationPO1.getRuleName() + ",";
            }
            // After at least one pass the string ends with a comma, so dropping the last character
            // leaves only the joined names. The length check keeps substring from running on an
            // empty string.
            if(tableRule.length()>0){
                tableRule = tableRule.substring(0, tableRule.length()-1);
            }
            cleanConfigInfoBO.setTableCleanruleRelationStr(tableRule);
        }
        //5:查询字段列表
        ColumnInfoPO columnInfoPO = new ColumnInfoPO();
        columnInfoPO.setTableCode(queryCleanConfigInfoReqBO.getTableCode());
        List<ColumnInfoPO> columnInfoPOList;
        try {
            columnInfoPOList = columnInfoDao.getList(columnInfoPO);

        } catch (Exception e) {
            logger.error("QueryCleanConfigInfoService========>qry查询字段列表失败", e);
            throw new ZTBusinessException("查询字段列表失败");
        }
        //6:封装字段绑定规则及引用标准信息
        if(!CollectionUtils.isEmpty(columnInfoPOList)){
            for(ColumnInfoPO columnInfoPO1 : columnInfoPOList){
                ColumnInfoBO columnInfoBO = new ColumnInfoBO();
                // copyProperties fills the matching fields of the column view from the column
                // record. Only the rule string and the standard flag are set by hand.
                BeanUtils.copyProperties(columnInfoPO1, columnInfoBO);
                CleanruleRelationPO cleanruleRelationPO1 = new CleanruleRelationPO();
                // The per-column probe sets only columnCode, not tableCode, so rule bindings are
                // matched by column code alone.
                cleanruleRelationPO1.setColumnCode(columnInfoPO1.getColumnCode());
                List<CleanruleRelationPO> cleanruleRelationPOList1;
                try {
                    cleanruleRelationPOList1 = cleanruleRelationDao.getList(cleanruleRelationPO1);

                } catch (Exception e) {
                    logger.error("QueryCleanConfigInfoService========>qry查询表绑定规则失败", e);
                    throw new ZTBusinessException("查询表绑定规则失败");
                }

                if(!CollectionUtils.isEmpty(cleanruleRelationPOList1)){
                    String tableRule = "";
                    for(CleanruleRelationPO cleanruleRelationPO2 : cleanruleRelationPOList1){
                        tableRule = tableRule + cleanruleRelationPO2.getRuleName() + ",";
                    }
                    if(tableRule.length()>0){
                        tableRule = tableRule.substring(0, tableRule.length()-1);
                    }
                    columnInfoBO.setColumnCleanruleRelationStr(tableRule);
                }
                else{
                    // Columns with no bound rules show -- instead of being left unset, so every
                    // column view carries a rule text.
                    columnInfoBO.setColumnCleanruleRelationStr("--");
                }

                StandardCodeRelationPO standardCodeRelationPO = new StandardCodeRelationPO();
                standardCodeRelationPO.setColumnCode(columnInfoPO1.getColumnCode());
                List<StandardCodeRelationPO> standardCodeRelationPOList;
                try {
                    standardCodeRelationPOList = standardCodeRelationDao.getList(standardCodeRelationPO);

                } catch (Exception e) {
                    logger.error("QueryCleanConfigInfoService========>qry查询字段列表失败", e);
                    throw new ZTBusinessException("查询字段列表失败");
                }
                // isStandard is 0 when the standard-code relation list is null or empty, and 1
                // when it holds at least one relation. The content of the relations is not
                // inspected.
                if(CollectionUtils.isEmpty(standardCodeRelationPOList)){
                    //未引用标准
                    columnInfoBO.setIsStandard("0");
                }
                else {
                    //引用标准
                    columnInfoBO.setIsStandard("1");
                }

                columnInfoList.add(columnInfoBO);
            }
        }
        // The column list is set even when no columns were found, so a found table always yields a
        // list, possibly empty.
        cleanConfigInfoBO.setColumnInfoList(columnInfoList);

        //返回内容
        rspBO.setCleanConfigInfoBO(cleanConfigInfoBO);
        return rspBO;
    }

    /**
     * 校验入参
     */
    private void validateParam(QueryCleanConfigInfoReqBO reqBO) {
        // Only null is rejected. An empty or blank table code passes and reaches the lookup.
        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }

    }

}
