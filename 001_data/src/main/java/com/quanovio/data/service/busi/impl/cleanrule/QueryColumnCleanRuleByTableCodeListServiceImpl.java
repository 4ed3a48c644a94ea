/*
 * Gathers everything bound to one column code: the owning table's info, the column's own info, and
 * each clean rule bound to the column as a CleanruleRelationBO. For each binding it loads the rule
 * definition and builds a JSON map from column name to description. When the binding has paraJson,
 * it merges those parameter values into the rule's ruleDesc JSON, substituting the column map
 * wherever a parameter asks for it. A missing table or column ends the call early with a partly
 * filled response. DAO and JSON failures are logged and rethrown as ZTBusinessException, and the
 * whole call runs in a transaction rolled back on any Exception.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListRspBO;
import com.quanovio.data.cleanrule.service.QueryColumnCleanRuleByTableCodeListService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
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
 * 根据表名、字段名查询规则包类列表
 */
@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = QueryColumnCleanRuleByTableCodeListService.class)
public class QueryColumnCleanRuleByTableCodeListServiceImpl implements QueryColumnCleanRuleByTableCodeListService {

    private static final Logger log = LoggerFactory.getLogger(QueryColumnCleanRuleByTableCodeListServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(QueryColumnCleanRuleByTableCodeListServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    /**
     * 根据表名、字段名查询规则包类列表
     * @param queryColumnCleanRuleByTableCodeListReqBO
     * @return
     * @throws ZTBusinessException
     */
    @Transactional(rollbackFor = Exception.class)
    public QueryColumnCleanRuleByTableCodeListRspBO queryColumnCleanRuleByTableCodeList(QueryColumnCleanRuleByTableCodeListReqBO queryColumnCleanRuleByTableCodeListReqBO) throws ZTBusinessException {
        //参数非空校验
        validateParam(queryColumnCleanRuleByTableCodeListReqBO);
        QueryColumnCleanRuleByTableCodeListRspBO rspBO = new QueryColumnCleanRuleByTableCodeListRspBO();
        List<CleanruleRelationBO> cleanruleRelationBOList = new ArrayList<>();
        //查询该字段所属表的信息
        try {
            CleanTableInfoPO cleanTableInfoPO = cleanTableInfoDao.getModelByColumnCode(queryColumnCleanRuleByTableCodeListReqBO.getColumnCode());
            if (null == cleanTableInfoPO){
                // No table owns this column, so the response comes back with no table, column or
                // rule-list fields set.
                return rspBO;
            }
            rspBO.setTableCode(cleanTableInfoPO.getTableCode());
            rspBO.setTableName(cleanTableInfoPO.getTableName());
            rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
        } catch (Exception e) {
            logger.error("QueryColumnCleanRuleByTableCodeListService========>qry查询表信息失败",e);
            throw new ZTBusinessException("查询表信息失败");
        }

        //返回字段名字和描述
        try {
            ColumnInfoPO columnInfoPO1 = columnInfoDao.getModelById(queryColumnCleanRuleByTableCodeListReqBO.getColumnCode());
            if (null == columnInfoPO1){
                // Table fields are already set here, but the column fields and the rule list are
                // left unset.
                return rspBO;
            }
            rspBO.setColumnCode(columnInfoPO1.getColumnCode());
            rspBO.setColumnName(columnInfoPO1.getColumnName());
            rspBO.setColumnDesc(columnInfoPO1.getColumnDesc());
        } catch (Exception e) {
            logger.error("QueryColumnCleanRuleByTableCodeListService========>qry查询字段信息失败",e);
            throw new ZTBusinessException("查询字段信息失败");
        }

        //查询表在规则关系表中是否绑定了规则
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        // Bindings are looked up by column code alone, so every rule bound to this column is
        // returned.
        cleanruleRelationPO.setColumnCode(queryColumnCleanRuleByTableCodeListReqBO.getColumnCode());
        List<CleanruleRelationPO> cleanruleRelationPOList;
        try {
            cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
        } catch (Exception e) {
            logger.error("QueryCleanConfigInfoService========>qry查询表绑定规则失败",e);
            throw new ZTBusinessException("查询表绑定规则失败");
        }

        //如果有绑定规则，则查询规则详细信息
        if (!CollectionUtils.isEmpty(cleanruleRelationPOList)){
            for (CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList){
                CleanruleRelationBO cleanruleRelationBO = new CleanruleRelationBO();
                BeanUtils.copyProperties(cleanruleRelationPO1, cleanruleRelationBO);
                //查询规则信息
                CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
                cleanRuleInfoPO.setRuleCode(cleanruleRelationPO1.getRuleCode());
                try {
                    // The query object is overwritten by the DAO result for this binding's rule
                    // code.
                    cleanRuleInfoPO = cleanRuleInfoDao.getModelBy(cleanRuleInfoPO);
                } catch (Exception e) {
                    logger.error("QueryCleanConfigInfoService========>qry查询规则信息失败",e);
                    throw new ZTBusinessException("查询规则信息失败");
                }

                //查询字段列表
                ColumnInfoPO columnInfoPO = new ColumnInfoPO();
                // The column list is filtered only by the request's column code, so each binding
                // gets the same map.
                columnInfoPO.setColumnCode(queryColumnCleanRuleByTableCodeListReqBO.getColumnCode());
                List<ColumnInfoPO> columnInfoPOList;
                try {
                    columnInfoPOList = columnInfoDao.getListByColumnCOde(columnInfoPO);
                } catch (Exception e) {
                    logger.error("QueryRuleInfoListService========>qry查询表的字段列表失败",e);
                    throw new ZTBusinessException("查询表的字段列表失败");
                }

                //构建字段json
                JSONObject jsonColumn = new JSONObject();
                if (!CollectionUtils.isEmpty(columnInfoPOList)){
                    for (int i = 0 ; i<columnInfoPOList.size(); i++){
                        String key = "column"+i;
                        // Maps column name to its description, or to the name itself when the
                        // description is empty. For example, ("age", "") gives "age":"age" and
                        // ("age", "年龄") gives "age":"年龄". A repeated column name keeps the later
                        // entry.
                        jsonColumn.put(columnInfoPOList.get(i).getColumnName(),
                                StringUtils.isEmpty(columnInfoPOList.get(i).getColumnDesc()) ? columnInfoPOList.get(i).getColumnName() : columnInfoPOList.get(i).getColumnDesc());
                    }
                }

                //拼接规则配置json
                if (!org.springframework.util.StringUtils.isEmpty(cleanruleRelationPO1.getParaJson())){
                    try {
                        // ruleDesc is expected to be a JSON object whose values are objects. Parse
                        // or cast failures here land in the catch below as "Json转换失败".
                        JSONObject object = JSON.parseObject(cleanRuleInfoPO.getRuleDesc());
                        JSONObject objectParaJson = JSON.parseObject(cleanruleRelationPO1.getParaJson());
                        for (String objectKey : object.keySet()){
                            // Attaches the bound value to each parameter; keys missing from
                            // paraJson get a null value. For example, ruleDesc
                            // {"len":{"typeData":"int"}} with paraJson {"len":10} becomes
                            // {"len":{"typeData":"int","value":10}}.
                            object.getJSONObject(objectKey).put("value", objectParaJson.get(objectKey));
                            if ("typeDataColumnNameJson".equalsIgnoreCase(object.getJSONObject(objectKey).getString("typeData"))){
                                // Each matching parameter gets its own copy of the column map, so
                                // no two parameters share one map instance.
                                JSONObject jsonColumnNew = (JSONObject) jsonColumn.clone();
                                // Replaces the "typeDataColumnNameJson" marker string with the
                                // column-name map itself.
                                object.getJSONObject(objectKey).replace("typeData", jsonColumnNew);
                            }
                        }
                        cleanruleRelationBO.setRuleDesc(JSON.toJSONString(object));
                    } catch (Exception e) {
                        logger.error("QueryCleanConfigInfoService========>Json转换失败",e);
                        throw new ZTBusinessException("Json转换失败");
                    }
                }
                // ruleExplain always comes from the rule definition, whether or not paraJson was
                // present.
                cleanruleRelationBO.setRuleExplain(cleanRuleInfoPO.getRuleExplain());
                cleanruleRelationBOList.add(cleanruleRelationBO);
            }
        }
        rspBO.setCleanruleRelationBOList(cleanruleRelationBOList);
        return rspBO;
    }

    //必填项非空校验
    private void validateParam(QueryColumnCleanRuleByTableCodeListReqBO reqBO) {
        if (null == reqBO.getColumnCode()) {
            throw new ZTBusinessException("必传参数字段编码【columnCode】为空");
        }
    }

}
