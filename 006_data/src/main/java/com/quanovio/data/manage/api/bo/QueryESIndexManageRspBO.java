package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * @Description  搜索模型api层返回的QueryESIndexManageRspBO类
 **/
public class QueryESIndexManageRspBO extends RspPage<QueryESIndexManageBO> {

}
