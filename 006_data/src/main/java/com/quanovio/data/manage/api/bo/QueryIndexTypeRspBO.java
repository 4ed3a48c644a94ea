/*
 * Response carrying a list of index types on top of the inherited base response fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @Description 查询所有索引类型
 */
@Data
public class QueryIndexTypeRspBO extends RspBaseBO {
    private List<IndexTypeBO> indexTypeList;
}
