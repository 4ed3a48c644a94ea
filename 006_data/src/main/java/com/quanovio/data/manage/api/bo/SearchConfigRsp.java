/*
 * Returns the optimisation settings as a flat list of SearchConfigBO rows, not as the nested tree
 * that SearchAllConfigRspBO returns.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 优化配置列表
 */
@Data
public class SearchConfigRsp extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置项 */
    private List<SearchConfigBO> rows;
}
