/*
 * Records search activity under /data/search: one endpoint stores a search record and the other
 * stores a user action on the results. Both validate the bound request object and delegate to the
 * search result service. The sId string returned by the insert is the only value either endpoint
 * gives back; the action endpoint returns null.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.SearchRecordReqBO;
import com.quanovio.data.manage.api.bo.SearchResultUseActionBO;
import com.quanovio.data.manage.service.SearchResultService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @功能描述: 搜索结果&用户反馈
 */
@RestController
@RequestMapping("/data/search")
@ResponseResultBody
public class SeachResultUseActionController {

  @Autowired
  private SearchResultService searchResultService;

  /**
   *   操作类型: 新增搜索记录，返回sId
   *   操作内容: 用户每搜索一次操作一次
   */
  @RequestMapping(value = "/insertSearchRecord")
  public Object insertSearchResult(@Valid SearchRecordReqBO reqBO) {
    String sId = searchResultService.insertSearchRecord(reqBO);
    return sId;
  }

  /**
   *   操作类型: 新增用户行为信息
   */
  @RequestMapping(value = "/insertUserActionRecord")
  public Object insertUserActionRecord(@Valid SearchResultUseActionBO reqBO) {
    searchResultService.insertUserActionRecord(reqBO);
    return null;
  }

}
