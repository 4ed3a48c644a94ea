/*
 * Selects by id which evaluation's results to export, and keeps the evaluation name for use as the
 * export file name.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 测评结果导出入参
 */
@Data
public class SearchEvaluationWordReturnRecordReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 评估id */
    private Long evalId;

    /** 评估名称(导出文件名) */
    private String evalName;
}
