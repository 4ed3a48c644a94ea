/*
 * Summarises a stop-word import with total, success and failure counts. Failed stop words come
 * back both as typed SearchStopWordsBO entries with TableHeadInfo headers and as serialised JSON.
 * Each failed entry can carry its reason in failMsg.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 停用词导入结果
 */
@Data
public class ImportStopWordsRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 导入总条数 */
    private Integer insertNums;

    /** 成功条数 */
    private Integer successNums;

    /** 失败条数 */
    private Integer failNums;

    /** 失败数据 */
    private List<SearchStopWordsBO> failList;

    /** 失败列表表头 */
    private List<TableHeadInfo> titleList;

    /** 失败数据(JSON) */
    private String jsonString;

    /** 失败数据表头(JSON) */
    private String titleString;
}
