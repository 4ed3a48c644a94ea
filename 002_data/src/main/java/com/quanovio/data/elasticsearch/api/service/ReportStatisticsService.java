/*
 * Declares report and statistics calls: tab statistics and word-cloud data from one
 * SeReportStatisticsBO request, tab name configuration, chart data wrapped in
 * CommonPageRspBO<Object>, a per-word click counter, creation of a behavior table for a database
 * code, and deletion of word statistics for an organization code. The four query methods declare
 * ZTBusinessException, while incrementStatistics, createBehaviorTable and deleteWordStatistic
 * declare none.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.CommonPageRspBO;
import com.quanovio.data.elasticsearch.api.bo.DynamicReportDataReqBO;
import com.quanovio.data.elasticsearch.api.bo.SeConfigureRecordRspBO;
import com.quanovio.data.elasticsearch.api.bo.SeReportStatisticsBO;
import com.quanovio.data.elasticsearch.api.bo.SeReportStatisticsRspBO;
import com.quanovio.data.elasticsearch.api.bo.SeWordCloudRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface ReportStatisticsService {
    /**
     * 各页签数据统计查询
     * @param recqBO
     * @return
     * @throws ZTBusinessException
     */
    SeReportStatisticsRspBO selectReportStatistics(SeReportStatisticsBO recqBO) throws ZTBusinessException;

    /**
     * 各词语数据统计云图查询
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SeWordCloudRspBO selectWordCloudData(SeReportStatisticsBO reqBO) throws ZTBusinessException;

    /**
     * 通用页签名目配置查询
     *
     * @return
     * @throws ZTBusinessException
     */
    SeConfigureRecordRspBO selectConfigureReportTabName() throws ZTBusinessException;


    /**
     * 动态获取图表数据
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    CommonPageRspBO<Object> getDynamicReportData(DynamicReportDataReqBO reqBO) throws ZTBusinessException;

    /**
     * 用户点击搜索词累计统计
     *
     * @param type
     * @param word
     */
    void incrementStatistics(String type, String word);

    /**
     * 创建词语行为统计表
     * @param databaseCode
     */
    void createBehaviorTable(String databaseCode);

    /**
     * Keyed by orgCode alone, with no word or type filter, unlike incrementStatistics, which takes
     * a type and a word.
     */
    void deleteWordStatistic(String orgCode);
}
