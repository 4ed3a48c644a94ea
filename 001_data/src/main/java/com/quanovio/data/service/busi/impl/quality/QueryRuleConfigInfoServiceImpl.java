/*
 * Builds the rule-configuration view for a quality task. It loads candidate rules of the requested
 * rule type and task category with status 2 or 3. It takes the target columns either from the
 * stored task's table or from a JSON column list in the request. Each rule is then split into
 * configured or unconfigured by matching it against the task's rule-configuration relations:
 * table-level rules (ruleType "1") match relations with no column code, and column-level rules
 * (ruleType "2") are matched column by column. paraJsonChange fills each rule's expression
 * template from its paraJson, using a column-name map built once per call.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import com.quanovio.data.cleanrule.bo.SourceColumnInfoBO;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoRspBO;
import com.quanovio.data.datastandard.service.QueryColumnStandardCodeInfoService;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfBO;
import com.quanovio.data.quality.bo.QueryRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.data.quality.service.QueryRuleConfigInfoService;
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
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryRuleConfigInfoService.class)
public class QueryRuleConfigInfoServiceImpl implements QueryRuleConfigInfoService {
	private static final Logger log = LoggerFactory.getLogger(QueryRuleConfigInfoServiceImpl.class);
	private static final Logger logger = LoggerFactory.getLogger(QueryRuleConfigInfoServiceImpl.class);

	@Autowired
	private RuleConfTaskInfoDao ruleConfTaskInfoDao;
	@Autowired
	private QualityRuleInfoDao qualityRuleInfoDao;
	@Autowired
	private RuleConfRelationDao ruleConfRelationDao;
	@Autowired
	private ColumnInfoDao columnInfoDao;
	/**
	 * Consulted for column standard-code details only when the task category is "10" and useFlag
	 * is "2".
	 */
	@Autowired
	private QueryColumnStandardCodeInfoService queryColumnStandardCodeInfoService;


	/**
	 * Requires taskBigType and ruleType. With neither taskCode nor columnBOList the column list
	 * stays empty, so the column output is empty, while table rules are still returned, all as
	 * unconfigured.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public QueryRuleConfigInfoRspBO queryRuleConfigInfoService(QueryRuleConfigInfoReqBO reqBO) throws ZTBusinessException {
		//rspBO返回参数对象
		QueryRuleConfigInfoRspBO rspBO = new QueryRuleConfigInfoRspBO();
		//1.检查必填字段
		validateParam(reqBO);
		//2.封装质量规则实体对象
		QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
		qualityRuleInfoPO.setTaskBigType(reqBO.getTaskBigType());
		//规则状态为2、3
		qualityRuleInfoPO.setRuleStatusStr("2,3");
		List<QualityRuleInfoPO> qualityTableRulePOList = new ArrayList<>();
		List<QualityRuleInfoPO> qualityColumnRulePOList = new ArrayList<>();
		try {

			//3.根据传递的规则类型进行查询
			//如果规则类型为 1(表级规则)
			if ("1".equalsIgnoreCase(reqBO.getRuleType())) {
				// At most one of the two rule lists is filled, chosen by ruleType; any other value
				// leaves both empty and the response carries only empty rule lists.
				qualityRuleInfoPO.setRuleType("1");
				qualityRuleInfoPO.setTaskBigType(reqBO.getTaskBigType());
				qualityTableRulePOList = qualityRuleInfoDao.getList(qualityRuleInfoPO);
			}
			//如果规则类型为 2(字段级规则)
			if ("2".equalsIgnoreCase(reqBO.getRuleType())) {
				qualityRuleInfoPO.setRuleType("2");
				qualityRuleInfoPO.setTaskBigType(reqBO.getTaskBigType());
				qualityColumnRulePOList = qualityRuleInfoDao.getList(qualityRuleInfoPO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Stays null when no taskCode is given; the later isEmpty checks treat null like an empty
		// list, so every rule then lands in the unconfigured lists.
		List<RuleConfRelationPO> RuleConfRelationPOList = null;

		//初始化规则配置任务
		RuleConfTaskInfoPO ruleConfTaskInfoPO = null;
		//初始化字段集合
		List<ColumnInfoPO> columnInfoPOList = new ArrayList<>();

		//如果接口传递的任务编码不为空则进入如下逻辑
		if (!StringUtils.isEmpty(reqBO.getTaskCode())) {
			//4.获取规则配置关系列表
			RuleConfRelationPOList = ruleConfRelationDao.getByTaskCode(reqBO.getTaskCode());

			//5.查询规则配置任务
			ruleConfTaskInfoPO = ruleConfTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());
			// A taskCode with no task row is an error, even when relations were found for it.
			if (null == ruleConfTaskInfoPO) {
				throw new ZTBusinessException("查询规则配置任务信息表失败");
			}

			//6.根据表编码获取字段列表
			if (null != ruleConfTaskInfoPO.getTableCode()) {
				//封装字段实体对象
				ColumnInfoPO columnInfoPO = new ColumnInfoPO();
				columnInfoPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
				try {
					// Columns of the task's table; if the task has no table code the list stays
					// empty and only the table code (null) is returned.
					columnInfoPOList = columnInfoDao.getList(columnInfoPO);
				} catch (Exception e) {
					logger.error("========>qry查询表的字段列表失败", e);
					throw new ZTBusinessException("查询表的字段列表失败");
				}
			}
			//7.赋值返回实体对象
			rspBO.setTableCode(ruleConfTaskInfoPO.getTableCode());
		} else if (!StringUtils.isEmpty(reqBO.getColumnBOList())) {
			//1.将字段列表json字符串转换
			List<SourceColumnInfoBO> sourceColumnInfoBO = JSON.parseArray(reqBO.getColumnBOList(), SourceColumnInfoBO.class);
			//2.将sourceColumnInfoBO集合转成ColumnInfoPO集合
			for (SourceColumnInfoBO columnInfoBO : sourceColumnInfoBO) {
				//3.创建新的字段实体类对象
				ColumnInfoPO columnInfoPO = new ColumnInfoPO();
				//4.将字段集合类中的值复制到实体对象中
				BeanUtils.copyProperties(columnInfoBO, columnInfoPO);
				//5.将结果添加到字段集合中去
				columnInfoPOList.add(columnInfoPO);
			}
			// Here the columns come from the request itself, so the request's table name is
			// returned instead of a table code.
			rspBO.setTableName(reqBO.getTableName());
		}

		//6.封装json字符串
		JSONObject jsonColumn = new JSONObject();
		//如果字段列表不为空
		if (!CollectionUtils.isEmpty(columnInfoPOList)) {
			//字段名映射为字段描述,无描述时使用字段名
			for (int i = 0; i < columnInfoPOList.size(); i++) {
				String key = "column" + i;
				// Keys are column names; values are the description, or the name when the
				// description is empty. For example, columns (age, "Age of user") and (id, "")
				// give {"age":"Age of user","id":"id"}. A repeated column name keeps the last
				// column's value.
				jsonColumn.put(columnInfoPOList.get(i).getColumnName(), StringUtils.isEmpty(columnInfoPOList.get(i).getColumnDesc()) ?
						columnInfoPOList.get(i).getColumnName() : columnInfoPOList.get(i).getColumnDesc());
			}

		}

		logger.info("------------step1------------");
		//8.已配置表级规则集合
		List<QueryQualityRuleConfBO> confedTableRule = new ArrayList<>();
		//9.未配置表级规则集合
		List<QueryQualityRuleConfBO> NoConfTableRule = new ArrayList<>();
		//10.如果规则类型为 1(表级规则)
		if ("1".equalsIgnoreCase(reqBO.getRuleType())) {
			//11.遍历表级规则集合
			for (QualityRuleInfoPO rulePO : qualityTableRulePOList) {
				// A table rule counts as configured when a relation with no column code has the
				// same rule code, compared ignoring case.
				Boolean confedRuleFlag = false;
				//12.创建返回结果集实体对象
				QueryQualityRuleConfBO confRuleBO = new QueryQualityRuleConfBO();
				//13.将规则实体类数据存储到返回结果集实体类中
				BeanUtils.copyProperties(rulePO, confRuleBO);
				//14.规则配置关系集合不为空
				if (!CollectionUtils.isEmpty(RuleConfRelationPOList)) {
					//15.遍历规则配置关系列表
					for (RuleConfRelationPO ruleConfRelationPO : RuleConfRelationPOList) {
						//16.如果规则配置关系列表中的字段编码为空
						if (ruleConfRelationPO.getColumnCode() == null) {
							//17.如果规则编码相同
							if (rulePO.getRuleCode().equalsIgnoreCase(ruleConfRelationPO.getRuleCode())) {
								//18.将操作符参数放入返回结果集对象中
								confRuleBO.setParaJson(ruleConfRelationPO.getParaJson());
								//规则表达式参数
								confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
								// The relation's paraJson was set just before, so the expression
								// parameters carry the configured values.
								confedTableRule.add(confRuleBO);
								//标识为已配置规则
								confedRuleFlag = true;
							}
						}
					}
				}
				//19.没有找到相关配置则放入未配置集合
				if (!confedRuleFlag) {
					// Unconfigured rules still get their template processed, but paraJson then
					// holds only what copyProperties carried over from the rule row.
					confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
					NoConfTableRule.add(confRuleBO);
				}
			}
		}

		logger.info("------------step2------------");
		//21.根据规则类型查询字段级别规则
		//初始化字段级别规则集合
		List<ColumnConfRuleInfoBO> columnBOList = new ArrayList<>();

		//22.如果规则类型为 2(字段级规则)
		if ("2".equalsIgnoreCase(reqBO.getRuleType())) {
			//23.获取每个字段
			for (ColumnInfoPO columnInfoBO : columnInfoPOList) {
				//24.如果使用标识为1
				if (reqBO.getUseFlag().equals("1")) {
					//25.封装字段规则实体对象
					ColumnConfRuleInfoBO columnConfRuleInfoBO = new ColumnConfRuleInfoBO();
					//26.将字段实体对象数据赋值给字段规则实体对象
					BeanUtils.copyProperties(columnInfoBO, columnConfRuleInfoBO);
					//27.创建已配置字段规则集合
					List<QueryQualityRuleConfBO> confedColumnRule = new ArrayList<QueryQualityRuleConfBO>();
					//28.创建未配置字段规则集合
					List<QueryQualityRuleConfBO> NoConfColumnRule = new ArrayList<QueryQualityRuleConfBO>();
					//29.遍历规则集合
					for (QualityRuleInfoPO rulePO : qualityColumnRulePOList) {
						//30,规则配置标识
						Boolean confedRuleFlag = false;
						//31.创建返回结果集实体对象
						QueryQualityRuleConfBO confRuleBO = new QueryQualityRuleConfBO();
						//32.将规则实体类数据存储到返回结果集实体类中
						BeanUtils.copyProperties(rulePO, confRuleBO);
						//33.规则配置关系集合不为空
						if (!CollectionUtils.isEmpty(RuleConfRelationPOList)) {
							//34.遍历规则配置关系集合
							for (RuleConfRelationPO ruleConfRelationPO : RuleConfRelationPOList) {
								//35.如果规则编码相同
								if (rulePO.getRuleCode().equalsIgnoreCase(ruleConfRelationPO.getRuleCode())) {
									//如果字段编码不为空
									if (ruleConfRelationPO.getColumnCode() != null) {
										//如果字段编码与表字段编码相同
										if (columnInfoBO.getColumnCode().equals(ruleConfRelationPO.getColumnCode())) {
											//36.配置参数
											confRuleBO.setParaJson(ruleConfRelationPO.getParaJson());
											// A column rule is configured for this column only
											// when a relation has the same rule code (ignoring
											// case) and a column code equal to this column's.
											// Relations without a column code belong to table
											// rules and are ignored here.
											confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
											//37.添加到已配置规则集合中去
											confedColumnRule.add(confRuleBO);
											confedRuleFlag = true;

										}
									}
								}
							}

						}
						//38.如果没有找到相关配置则放入未配置规则集合中去
						if (!confedRuleFlag) {
							// Rules with no matching relation for this column go to its
							// unconfigured list, so every column gets its own set of rule objects.
							confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
							NoConfColumnRule.add(confRuleBO);
						}
					}
					//40.如果已配置规则集合不为空
					if (!CollectionUtils.isEmpty(confedColumnRule)) {
						//41.设置标识为已经配置
						columnConfRuleInfoBO.setIsConfFlag(true);
					}
					//42.为字段规则实体已配置参数赋值
					columnConfRuleInfoBO.setConfedColumnRule(confedColumnRule);
					//43.为字段规则实体未配置参数赋值
					columnConfRuleInfoBO.setNoConfColumnRule(NoConfColumnRule);

					//44.任务大类为【10】并且使用标识为【2】
					if ("10".equals(reqBO.getTaskBigType()) && "2".equals(reqBO.getUseFlag())) {
						//45.创建请求实体对象
						QueryColumnStandardCodeInfoReqBO queryColumnStandardCodeInfoReqBO = new QueryColumnStandardCodeInfoReqBO();
						//46.设置字段编码
						queryColumnStandardCodeInfoReqBO.setColumnCode(columnInfoBO.getColumnCode());
						//47.获取字段标准信息
						QueryColumnStandardCodeInfoRspBO queryColumnStandardCodeInfoRspBO = queryColumnStandardCodeInfoService.queryColumnStandardCodeInfo(queryColumnStandardCodeInfoReqBO);
						//48.为字段规则实体对象赋值
						BeanUtils.copyProperties(queryColumnStandardCodeInfoRspBO, columnConfRuleInfoBO);
					}
					//49.将结果集添加到列表中去
					columnBOList.add(columnConfRuleInfoBO);
					//50.如果字段编码和字段名称有一项相同
				} else if ((columnInfoBO.getColumnCode() != null && columnInfoBO.getColumnCode().equals(reqBO.getColumnCode())) || columnInfoBO.getColumnName().equals(reqBO.getColumnName())) {
					// Same matching as the all-columns branch, but only for the column whose code
					// or name equals the request's. A column without a code can still match by name.
					ColumnConfRuleInfoBO columnConfRuleInfoBO = new ColumnConfRuleInfoBO();
					BeanUtils.copyProperties(columnInfoBO, columnConfRuleInfoBO);
					List<QueryQualityRuleConfBO> confedColumnRule = new ArrayList<QueryQualityRuleConfBO>();
					List<QueryQualityRuleConfBO> NoConfColumnRule = new ArrayList<QueryQualityRuleConfBO>();
					for (QualityRuleInfoPO rulePO : qualityColumnRulePOList) {
						Boolean confedRuleFlag = false;
						QueryQualityRuleConfBO confRuleBO = new QueryQualityRuleConfBO();
						BeanUtils.copyProperties(rulePO, confRuleBO);
						if (!CollectionUtils.isEmpty(RuleConfRelationPOList)) {
							for (RuleConfRelationPO ruleConfRelationPO : RuleConfRelationPOList) {
								if (rulePO.getRuleCode().equalsIgnoreCase(ruleConfRelationPO.getRuleCode())) {
									//如果字段编码不为空
									if (ruleConfRelationPO.getColumnCode() != null) {
										if (columnInfoBO.getColumnCode().equals(ruleConfRelationPO.getColumnCode())) {
											confRuleBO.setParaJson(ruleConfRelationPO.getParaJson());
											confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
											confedColumnRule.add(confRuleBO);
											confedRuleFlag = true;
										}
									}
								}
							}
						}
						if (!confedRuleFlag) {
							confRuleBO.setExpressionParam(paraJsonChange(confRuleBO, jsonColumn));
							NoConfColumnRule.add(confRuleBO);
						}
					}
					// isConfFlag is set only when at least one rule matched this column; otherwise
					// it keeps the BO's default.
					if (!CollectionUtils.isEmpty(confedColumnRule)) {
						columnConfRuleInfoBO.setIsConfFlag(true);
					}
					columnConfRuleInfoBO.setConfedColumnRule(confedColumnRule);
					columnConfRuleInfoBO.setNoConfColumnRule(NoConfColumnRule);

					//如果任务大类为10且使用标识为2
					if ("10".equals(reqBO.getTaskBigType()) && "2".equals(reqBO.getUseFlag())) {
						QueryColumnStandardCodeInfoReqBO queryColumnStandardCodeInfoReqBO = new QueryColumnStandardCodeInfoReqBO();
						queryColumnStandardCodeInfoReqBO.setColumnCode(columnInfoBO.getColumnCode());
						//获取字段标准信息
						QueryColumnStandardCodeInfoRspBO queryColumnStandardCodeInfoRspBO = queryColumnStandardCodeInfoService.queryColumnStandardCodeInfo(queryColumnStandardCodeInfoReqBO);
						// Copied last, so same-named properties of the standard-code response,
						// null ones included, replace those copied from the column earlier.
						BeanUtils.copyProperties(queryColumnStandardCodeInfoRspBO, columnConfRuleInfoBO);
					}
					columnBOList.add(columnConfRuleInfoBO);
				}
			}
		}
		logger.info("------------step3------------");
		//51.为返回结果赋值并返回
		rspBO.setTaskCode(reqBO.getTaskCode());
		// The table-rule lists are empty for ruleType "2", and the column list is empty for
		// ruleType "1".
		rspBO.setConfedTableRule(confedTableRule);
		rspBO.setNoConfTableRule(NoConfTableRule);
		rspBO.setColumnBOList(columnBOList);
		return rspBO;
	}

	/**
	 * Fills a rule's expression template. expressionParam must be a JSON object whose values are
	 * objects. Example: template {"p1":{"typeData":"typeDataColumnNameJson"}}, paraJson
	 * {"p1":"age"} and column map {"age":"Age of user"} give {"p1":{"typeData":{"age":"Age of
	 * user"},"value":"age"}}.
	 */
	private String paraJsonChange(QueryQualityRuleConfBO confRuleBO, JSONObject jsonColumn) {
		String expressionParam = "";
		// An empty template yields an empty string, not null.
		if (!StringUtils.isEmpty(confRuleBO.getExpressionParam())) {
			try {
				JSONObject object = JSON.parseObject(confRuleBO.getExpressionParam());
				JSONObject objectParaJson = JSON.parseObject(confRuleBO.getParaJson());
				for (String objectKey : object.keySet()) {
					if (null != objectParaJson) {
						// Each parameter's value is taken from the same key in paraJson, and a key
						// missing there sets value to null. When paraJson is empty or absent, the
						// values are left as they are.
						object.getJSONObject(objectKey).put("value", objectParaJson.get(objectKey));
					}

					if ("typeDataColumnNameJson".equalsIgnoreCase(object.getJSONObject(objectKey).getString("typeData"))) {
						JSONObject jsonColumnNew = (JSONObject) jsonColumn.clone();
						// typeData carrying that tag, compared ignoring case, is replaced by a
						// clone of the column map, so each parameter holds its own object rather
						// than the shared one.
						object.getJSONObject(objectKey).replace("typeData", jsonColumnNew);
					}
				}
				expressionParam = JSON.toJSONString(object);
			} catch (Exception e) {
				logger.error("========>Json转换失败", e);
				// Any exception while parsing or filling is logged and rethrown as a business
				// error naming the rule.
				throw new ZTBusinessException("Json转换失败" + confRuleBO.getRuleName());
			}
		}
		return expressionParam;
	}

	/**
	 * Only taskBigType and ruleType are checked; useFlag, taskCode and the column inputs are not.
	 */
	private void validateParam(QueryRuleConfigInfoReqBO reqBO) {
		if (StringUtils.isEmpty(reqBO.getTaskBigType())) {
			throw new ZTBusinessException("必传参数任务类型【taskBigType】为空");
		}

		if (StringUtils.isEmpty(reqBO.getRuleType())) {
			throw new ZTBusinessException("必传参数规则类型【ruleType】为空");
		}
	}

}
