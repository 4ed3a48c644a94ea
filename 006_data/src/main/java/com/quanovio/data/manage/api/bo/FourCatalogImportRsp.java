/*
 * Summarises a four-level catalog import. It gives the counts of rows that succeeded and failed,
 * and returns the failed rows and their headers serialised as two JSON strings.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 四级目录导入结果
 */
@Data
public class FourCatalogImportRsp extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功条数 */
    private Integer successNums;

    /** 失败条数 */
    private Integer failNums;

    /** 失败数据(JSON) */
    private String jsonString;

    /** 失败数据表头(JSON) */
    private String titleString;
}
