package com.quanovio.data.dao;

import com.quanovio.data.statistics.bo.CleanRuleBO;
import com.quanovio.data.statistics.bo.CleanRuleDetailBO;
import com.quanovio.data.statistics.bo.CleanRuleFilterTop10BO;
import com.quanovio.data.statistics.bo.CleanRuleTop10BO;
import com.quanovio.data.statistics.bo.DataCleaningTrend30DaysBO;
import com.quanovio.data.statistics.bo.DataCleaningTrend7DaysBO;
import com.quanovio.data.statistics.bo.DeptCleanInfoBO;
import com.quanovio.data.statistics.bo.DeptCleanTop10BO;
import com.quanovio.data.datagovernance.api.statistics.bo.IndexCleaningQuantity7DaysRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleDetailStatisticsReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleStatisticsReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoReqBO;
import com.quanovio.data.statistics.bo.QryTableInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TableInfoBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TaskInfoBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 统计Dao
 */
@Repository
public interface StatisticsDao {

    /**
     * 索引数据清洗量，最近7日（含当天）清洗量统计
     * @return
     */
    IndexCleaningQuantity7DaysRspBO indexCleaningQuantity();

    /**
     * 数据清洗趋势，最近7日（含当天）清洗量走势图
     * @return
     */
    List<DataCleaningTrend7DaysBO> dataCleaningTrend7Days();

    /**
     * 数据清洗趋势，最近30日（含当天）清洗量走势图
     * @return
     */
    List<DataCleaningTrend30DaysBO> dataCleaningTrend30Days();

    /**
     * 最近部门数据清洗量top10
     * @return
     */
    List<DeptCleanTop10BO> deptCleanTop10();

    /**
     * 最近清洗规则使用次数top10
     * @return
     */
    List<CleanRuleTop10BO> cleanRuleTop10();

    /**
     * 统计各部门对应的数据清洗量
     * @return
     */
    List<DeptCleanInfoBO> deptCleanInfo(Page<QryDeptCleanInfoReqBO> page, QryDeptCleanInfoReqBO qryDeptCleanInfoReqBO);

    /**
     * 统计各个清洗任务中表数量、成功次数、失败次数
     * @return
     */
    List<TaskInfoBO> taskInfo(Page<QryTaskInfoReqBO> page, QryTaskInfoReqBO qryTaskInfoReqBO);

    /**
     * 统计各个清洗表的清洗量（成功、总数、百分比）
     * @return
     */
    List<TableInfoBO> tableInfo(Page<QryTableInfoReqBO> page, QryTableInfoReqBO qryTableInfoReqBO);

    /**
     * 统计各个清洗规则的调用次数及调用该规则的表数量，最近调用次数
     * @param page
     * @param qryCleanRuleStatisticsReqBO
     * @return
     */
    List<CleanRuleBO> cleanRuleInfo(Page<QryCleanRuleStatisticsReqBO> page, QryCleanRuleStatisticsReqBO qryCleanRuleStatisticsReqBO);
    /**
     * 统计清洗规则每次调用情况
     * @param page
     * @param qryCleanRuleDetailStatisticsReqBO
     * @return
     */
    List<CleanRuleDetailBO> cleanRuleDetailInfo(Page<QryCleanRuleDetailStatisticsReqBO> page, QryCleanRuleDetailStatisticsReqBO qryCleanRuleDetailStatisticsReqBO);

    /**
     * 查询所有清洗部门信息
     */
    List<DeptCleanInfoBO> qryDeptcCleanInfoReqPara();
    /**
     * 查询所有表所属部门名称集合
     */
    List<TableInfoBO> qryDeptNameList();

    /**
     * 获取表编码和表描述集合
     */
    List<TableInfoBO> qryTableNameAndDescList();

    /**
     * 查询清洗规则信息
     */
    List<CleanRuleBO> cleanRuleInfoReqPara();

    /**
     * 查询所有清洗规则Code，名称
     */
    List<CleanRuleDetailBO> cleanRuleDetailInfoReqPara();

    /**
     * 最近清洗规则使用次数top10饼图
     */
    List<CleanRuleTop10BO> cleanRuleTop10Pie();

    /**
     * 最近清洗规则小过滤表过滤数
     * @return
     */
    List<CleanRuleFilterTop10BO> cleanRuleFilterTop10();

    /**
     * 最近清洗规则小过滤表过滤数top10饼图
     * @return
     */
    List<CleanRuleFilterTop10BO> cleanRuleFilterTop10Pie();
}
