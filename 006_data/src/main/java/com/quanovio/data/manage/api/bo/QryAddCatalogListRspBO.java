/*
 * Returns the catalog tree that can still be linked, as AddCatalogTreeBO nodes in rows, with the
 * base response fields inherited.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 可关联目录树查询结果
 */
@Data
public class QryAddCatalogListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 可关联目录树 */
    private List<AddCatalogTreeBO> rows;
}
