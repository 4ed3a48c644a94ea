/*
 * Builds, for one table code, the table's header fields plus the cleaning rules bound to that
 * table, each with its rule description rewritten for display. The method checks the code, loads
 * the table row, then loads the relation rows for that table. For each relation it loads the rule
 * definition and the table's columns, then merges the relation's stored parameters into the rule's
 * JSON description. DAO failures are logged and rethrown as ZTBusinessException with a short
 * message. The instance holds only injected DAOs, so calls share no mutable state.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListRspBO;
import com.quanovio.data.cleanrule.service.QueryTableCleanRuleByTableCodeListService;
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
 * 清洗规则模块-query查询表选择的清洗规则
 *
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryTableCleanRuleByTableCodeListService.class
)
public class QueryTableCleanRuleByTableCodeListServiceImpl implements QueryTableCleanRuleByTableCodeListService {
    private static final Logger log = LoggerFactory.getLogger(QueryTableCleanRuleByTableCodeListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryTableCleanRuleByTableCodeListServiceImpl.class);
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;
    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;
    @Autowired
    private ColumnInfoDao columnInfoDao;
    /**
     * If the table code matches no table, the method returns an empty response object before any
     * relation is read. If the table exists but has no relations, the table fields are filled and
     * the rule list is empty. It is declared transactional with rollback on any Exception, so all
     * the DAO reads below run inside one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryTableCleanRuleByTableCodeListRspBO queryTableCleanRuleByTableCodeList(QueryTableCleanRuleByTableCodeListReqBO queryTableCleanRuleByTableCodeListReqBO) throws ZTBusinessException {
        //1。校验表编码【tableCode】是否为空
        validateParam(queryTableCleanRuleByTableCodeListReqBO);
        //声明返回BO
        QueryTableCleanRuleByTableCodeListRspBO rspBO = new QueryTableCleanRuleByTableCodeListRspBO();
        //声明List<CleanruleRelationBO>
        List<CleanruleRelationBO> cleanruleRelationBOList = new ArrayList<CleanruleRelationBO>();
        //--查询表信息
        //声明CleanTableInfoPO
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        try {
            // getModelById is called with the table code, so the table code acts as the key of the
            // table row.
            cleanTableInfoPO = cleanTableInfoDao.getModelById(queryTableCleanRuleByTableCodeListReqBO.getTableCode());
            if (null == cleanTableInfoPO) {
                return rspBO;
            }
            rspBO.setTableCode(cleanTableInfoPO.getTableCode());
            rspBO.setTableName(cleanTableInfoPO.getTableName());
            rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
        } catch (Exception e) {
            logger.error("QueryTableCleanRuleByTableCodeListService========>qry查询表信息失败", e);
            throw new ZTBusinessException("查询表信息失败");
        }
        //--查询表绑定规则
        //声明CleanruleRelationPO
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        // The probe carries just the table code, so the relation query is driven by the request
        // rather than by the table row just loaded.
        cleanruleRelationPO.setTableCode(queryTableCleanRuleByTableCodeListReqBO.getTableCode());
        //声明List<CleanruleRelationPO>
        List<CleanruleRelationPO> cleanruleRelationPOList;
        try {
            cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
        } catch (Exception e) {
            logger.error("QueryCleanConfigInfoService========>qry查询表绑定规则失败", e);
            throw new ZTBusinessException("查询表绑定规则失败");
        }
        if (!CollectionUtils.isEmpty(cleanruleRelationPOList)) {
            for (CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList) {
                //声明CleanruleRelationBO
                CleanruleRelationBO cleanruleRelationBO = new CleanruleRelationBO();
                // Copies same-named properties from the relation row into the response item.
                // ruleDesc keeps whatever this copy set unless it is rewritten further down.
                BeanUtils.copyProperties(cleanruleRelationPO1,cleanruleRelationBO);
                //查询规则info
                //声明CleanRuleInfoPO
                CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
                cleanRuleInfoPO.setRuleCode(cleanruleRelationPO1.getRuleCode());
                try {
                    // Looks up the rule by its code. The returned row replaces the probe, and its
                    // ruleDesc and ruleExplain are read below.
                    cleanRuleInfoPO = cleanRuleInfoDao.getModelBy(cleanRuleInfoPO);
                } catch (Exception e) {
                    logger.error("QueryCleanConfigInfoService========>qry查询规则信息失败", e);
                    throw new ZTBusinessException("查询规则信息失败");
                }
                //查询列表字段
                //声明ColumnInfoPO
                ColumnInfoPO columnInfoPO = new ColumnInfoPO();
                columnInfoPO.setTableCode(queryTableCleanRuleByTableCodeListReqBO.getTableCode());
                //声明List<ColumnInfoPO>
                List<ColumnInfoPO> columnInfoPOList;
                try {
                    // The column query uses only the request's table code, so every relation in
                    // the loop gets the same column list.
                    columnInfoPOList = columnInfoDao.getList(columnInfoPO);
                } catch (Exception e) {
                    logger.error("QueryRuleInfoListService========>qry查询表的字段列表失败", e);
                    throw new ZTBusinessException("查询表的字段列表失败");
                }
                //声明JSONObject
                JSONObject jsonColumn = new JSONObject();
                if (!CollectionUtils.isEmpty(columnInfoPOList)) {
                    for (int i = 0; i < columnInfoPOList.size(); i++) {
                        String key = "column" + i;
                        // Maps each column name to its description, and falls back to the name
                        // when the description is null or empty. For example, columns (age, empty
                        // desc) and (sex, desc gender) give {age: age, sex: gender}. If a column
                        // name repeats, the later row's description wins.
                        jsonColumn.put(columnInfoPOList.get(i).getColumnName(), (StringUtils.isEmpty(columnInfoPOList.get(i).getColumnDesc()) ? columnInfoPOList.get(i).getColumnName() :columnInfoPOList.get(i).getColumnDesc()));
                    }
                }

                //将绑定规则描述替换成表的字段的
                if (!org.springframework.util.StringUtils.isEmpty(cleanruleRelationPO1.getParaJson())) {
                    try {
                        // The rule description is parsed as a JSON object whose values are
                        // themselves objects, one per parameter key. Any parse error, or a value
                        // that is not an object, throws inside this try and surfaces as the
                        // conversion error.
                        JSONObject object = JSON.parseObject(cleanRuleInfoPO.getRuleDesc());
                        JSONObject objectParaJson = JSON.parseObject(cleanruleRelationPO1.getParaJson());
                        for (String objectKey : object.keySet()) {
                            // Copies each parameter's stored value into its value slot, and keys
                            // missing from paraJson get null. For example, ruleDesc
                            // {p1:{typeData:typeDataColumnNameJson}} with paraJson {p1:age}
                            // becomes {p1:{value:age, typeData:{age:age, sex:gender}}}.
                            object.getJSONObject(objectKey).put("value", objectParaJson.get(objectKey));
                            if ("typeDataColumnNameJson".equalsIgnoreCase(object.getJSONObject(objectKey).getString("typeData"))) {
                                // Each matching parameter gets its own copy of the column map
                                // instead of sharing one object.
                                JSONObject jsonColumnNew = (JSONObject) jsonColumn.clone();
                                object.getJSONObject(objectKey).replace("typeData", jsonColumnNew);
                            }
                        }
                        cleanruleRelationBO.setRuleDesc(JSON.toJSONString(object));
                    } catch (Exception e) {
                        logger.error("QueryCleanConfigInfoService========>Json转换失败", e);
                        throw new ZTBusinessException("Json转换失败");
                    }
                }
                // ruleExplain always comes from the rule definition, whether or not the
                // description was rewritten.
                cleanruleRelationBO.setRuleExplain(cleanRuleInfoPO.getRuleExplain());
                cleanruleRelationBOList.add(cleanruleRelationBO);
            }
        }
        rspBO.setCleanruleRelationBOList(cleanruleRelationBOList);
        //3.返回
        return rspBO;
    }

    /**
     * 1。校验必传参数
     * 1.1 校验【tableCode】是否为空
     * 1.1.1 tableCode为空时，返回错误“必传参数表编码【tableCode】为空”
     *
     * @param queryTableCleanRuleByTableCodeListReqBO
     */
    private void validateParam(QueryTableCleanRuleByTableCodeListReqBO queryTableCleanRuleByTableCodeListReqBO) {
        // Only null is rejected. An empty string passes on to the table lookup.
        if (null == queryTableCleanRuleByTableCodeListReqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
    }
}
