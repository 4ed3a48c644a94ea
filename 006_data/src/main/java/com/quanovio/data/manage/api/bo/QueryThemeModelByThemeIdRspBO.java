/*
 * Response returning the model records for a theme, built on the base response type.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.data.dao.po.EsIndexModel;
import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @Description 查询主题下的模型
 */
@Data
public class QueryThemeModelByThemeIdRspBO extends RspBaseBO {
    /**
     * Holds persistence-layer model objects directly.
     */
    private List<EsIndexModel> boList;
}
