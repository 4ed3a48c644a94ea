/*
 * Selects quality scripts for download by a list of scheduled task codes and the database string
 * that the expressions must suit.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量脚本下载入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QualityScriptDownloadReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 调度任务编码列表 */
    private List<Long> taskCodeList;

    /** 表达式适用数据库 */
    private String expressionSuitDb;
}
