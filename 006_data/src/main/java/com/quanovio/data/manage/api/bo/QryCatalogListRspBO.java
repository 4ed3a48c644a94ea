/*
 * Returns the catalog tree as CatalogTreeBO nodes in rows, with the base response status fields
 * inherited from RspBaseBO.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 目录树查询结果
 */
@Data
public class QryCatalogListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 目录树 */
    private List<CatalogTreeBO> rows;
}
