/*
 * Carries an export result as two JSON strings, data and header, alongside the response fields
 * inherited from RspBaseBO.
 */
package com.quanovio.data.manage.api;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 三级目录/改写词导出结果
 */
@Data
public class ExportCatalogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 导出数据(JSON) */
    private String jsonString;

    /** 导出表头(JSON) */
    private String titleString;
}
