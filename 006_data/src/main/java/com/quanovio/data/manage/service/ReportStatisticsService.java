/*
 * Declares report statistics operations. Four query methods return response objects and may throw
 * ZTBusinessException; selectReportStatistics and selectWordCloudData share SeReportStatisticsBO,
 * and getDynamicReportData returns pages of untyped Object rows. The last three take plain
 * strings, return nothing and declare no checked exception; createBehaviorTable receives its date
 * as a String.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.CommonPageRspBO;
import com.quanovio.data.manage.api.bo.DynamicReportDataReqBO;
import com.quanovio.data.manage.api.bo.SeConfigureRecordRspBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsRspBO;
import com.quanovio.data.manage.api.bo.SeWordCloudRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface ReportStatisticsService {
	//根据tab获取数据
	SeReportStatisticsRspBO selectReportStatistics(SeReportStatisticsBO seReportStatisticsBO)throws ZTBusinessException;
	
	//获取词云
	SeWordCloudRspBO selectWordCloudData(SeReportStatisticsBO seReportStatisticsBO)throws ZTBusinessException;
	
	//获取动态tab
	SeConfigureRecordRspBO selectConfigureReportTabName()throws ZTBusinessException;

	//获取动态tab页数据
	CommonPageRspBO<Object> getDynamicReportData(DynamicReportDataReqBO dynamicReportDataReqBO)throws ZTBusinessException;

	//增量统计
	void incrementStatistics(String reportTypeCode, String statisticsName);

	//创建behavior表
	void createBehaviorTable(String date);

	// 删除高频关键词
	void deleteWordStatistic(String word);
}
