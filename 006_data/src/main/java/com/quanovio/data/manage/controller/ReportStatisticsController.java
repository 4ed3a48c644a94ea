/*
 * Serves the statistics pages under /data/Statistics: homepage counts and the word cloud, report
 * tab names and paged dynamic report data, the optimize configuration list and its sort order, and
 * the review of optimize records. Each handler binds request parameters into a request object,
 * checks it with @Valid and hands it to one of three injected services. It returns that service's
 * result, or null where the call yields nothing. The controller keeps no state beyond the service
 * references, so calls need no order. Handlers without a method restriction answer any HTTP
 * method, while the configuration update and every optimize-record handler accept only POST.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.CommonPageRspBO;
import com.quanovio.data.manage.api.bo.DealOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.DynamicReportDataReqBO;
import com.quanovio.data.manage.api.bo.QryOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.SeConfigureRecordRspBO;
import com.quanovio.data.manage.api.bo.SeOptimizeRecordRspBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsRspBO;
import com.quanovio.data.manage.api.bo.SeWordCloudRspBO;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchConfigRsp;
import com.quanovio.data.manage.api.bo.SearchSortConfigReq;
import com.quanovio.data.manage.service.OptimizeDataService;
import com.quanovio.data.manage.service.ReportStatisticsService;
import com.quanovio.data.manage.service.SearchConfigService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @功能描述: 报表统计
 */
@RestController
@RequestMapping("/data/Statistics")
@ResponseResultBody
public class ReportStatisticsController {

  /**
   * Supplies the homepage statistics, the word cloud, the report tab names and the dynamic report
   * pages.
   */
  @Autowired
  private ReportStatisticsService reportStatisticsService;

  /**
   * Backs the optimize configuration list and the update of its sort order.
   */
  @Autowired
  private SearchConfigService searchConfigService;

  /**
   * Backs listing of unaudited, audited and automatic optimize records and their processing.
   */
  @Autowired
  private OptimizeDataService optimizeDataService;

  /**
   *   操作类型: 首页查询  模块一
   *   操作内容: 搜索量、标引量
   *            异常统计
   *            首页访问量（占比）按角色
   */
  @RequestMapping(value = "/selectReportStatistics")
  public Object selectReportStatistics(@Valid SeReportStatisticsBO reqBO) {
    // No BindingResult parameter follows the request object, so a failed @Valid check makes Spring
    // reject the request with a binding exception before this line runs. The service therefore
    // only sees requests that passed validation.
    SeReportStatisticsRspBO rspBO = reportStatisticsService.selectReportStatistics(reqBO);

    return rspBO;
  }

  /**
   * 操作类型：查询  模块一-右侧词云数据
   */
  @RequestMapping(value = "/selectWordCloudData")
  public Object selectWordCloudData(@Valid SeReportStatisticsBO reqBO) {

    SeWordCloudRspBO rspBO = reportStatisticsService.selectWordCloudData(reqBO);

    return rspBO;
  }

  /**
   * 操作类型：查询报表管理  模块二中主页Tab名称
   */
  @RequestMapping(value = "/selectConfigureReportTabName")
  public Object selectConfigureReportTabName() {

    // Takes no parameters, so the tab names returned cannot vary by caller input.
    SeConfigureRecordRspBO rspBO = reportStatisticsService.selectConfigureReportTabName();

    return rspBO;
  }

  /**
   * 操作类型：查询   模块二报表数据
   */
  @RequestMapping(value = "/getDynamicReportData")
  public Object getDynamicReportData(@Valid DynamicReportDataReqBO reqBO) {

    // The page element type is Object, so the shape of each row is decided by the service for the
    // requested report, not by this controller.
    CommonPageRspBO<Object> rspBO = reportStatisticsService.getDynamicReportData(reqBO);

    return rspBO;
  }

  /********************************************操作配置***********************************************/

  /**
   * 操作类型：查询  配置页列表-中头部展示常用词
   * 操作内容：常用词目录展示
   */
  @RequestMapping(value = "/queryOptimizeConfigList")
  public Object queryOptimizeConfigList(@Valid SearchCommonReq reqBO) {
    // Uses the same SearchCommonReq type as the rewrite-word endpoints, but here the request goes
    // to the configuration service.
    SearchConfigRsp rspBO = searchConfigService.queryOptimizeConfigList(reqBO);
    return rspBO;
  }

  /**
   * 操作类型：修改
   * 操作内容：修改上线模块的排序
   */
  @RequestMapping(value = "/updateOptimizeConfig" ,method = RequestMethod.POST)
  public Object updateOptimizeConfig(@Valid SearchSortConfigReq reqBO) {
    // The order is updated in place and null is returned, so the client gets no list back and has
    // to query again to see the new order.
    searchConfigService.updateOptimizeConfig(reqBO);
    return null;
  }

  /********************************************优化管理***********************************************/
  /**
   * 获取未审核的优化数据
   */
  @RequestMapping(value = "/getUnauditedOptimizeRecord" ,method = RequestMethod.POST)
  public Object getUnauditedOptimizeRecord(@Valid QryOptimizeRecordReqBO reqBO) {
    // The unaudited and audited lists share one request type, and only the service method called
    // decides which set comes back.
    SeOptimizeRecordRspBO rspBO = optimizeDataService.getUnauditedOptimizeRecord(reqBO);
    return rspBO;
  }

  /**
   * 获取已审核的优化数据
   */
  @RequestMapping(value = "/getAuditedOptimizeRecord" ,method = RequestMethod.POST)
  public Object getAuditedOptimizeRecord(@Valid QryOptimizeRecordReqBO reqBO) {
    SeOptimizeRecordRspBO rspBO = optimizeDataService.getAuditedOptimizeRecord(reqBO);
    return rspBO;
  }


  /**
   * 查询自动优化的数据列表
   */
  @RequestMapping(value = "/getAutoOptimizeRecordList" ,method = RequestMethod.POST)
  public Object getAutoOptimizeRecordList(@Valid QryOptimizeRecordReqBO reqBO) {
    SeOptimizeRecordRspBO rspBO = optimizeDataService.getAutoOptimizeRecordList(reqBO);
    return rspBO;
  }


  /**
   * 处理优化记录的数据
   */
  @RequestMapping(value = "/dealOptimizeRecord" ,method = RequestMethod.POST)
  public Object dealOptimizeRecord(@Valid DealOptimizeRecordReqBO reqBO) {
    // No processing result is returned, so a failure reaches the client only as an exception
    // raised by the service.
    optimizeDataService.dealOptimizeRecord(reqBO);
    return null;
  }


	/**
	* 处理自动优化的记录的数据
	*/
	@RequestMapping(value = "/dealAutoOptimizeRecord" ,method = RequestMethod.POST)
	public Object dealAutoOptimizeRecord(@Valid DealOptimizeRecordReqBO reqBO) {
		// Takes the same request type as dealOptimizeRecord but routes it to the service's
		// separate handling for automatically optimized records.
		optimizeDataService.dealAutoOptimizeRecord(reqBO);
		return null;
	}
}
