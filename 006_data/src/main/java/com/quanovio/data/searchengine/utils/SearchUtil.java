/*
 * Returns the user id from a ProductRecReqBO, or logs and returns null when CommTools.strIsEmpty
 * judges it empty; reqBO must not be null.
 */
package com.quanovio.data.searchengine.utils;

import com.quanovio.data.searchengine.bo.ProductRecReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 搜索工具类
 *
 */
public class SearchUtil {

  private static final Logger logger = LoggerFactory.getLogger(SearchUtil.class);

  public static String validParam(ProductRecReqBO reqBO){
    if (CommTools.strIsEmpty(reqBO.getuId())) {
      logger.info("参数角色id【uId】为空");
      return null;
    }

    String userId = reqBO.getuId();

    return userId;
  }

}
