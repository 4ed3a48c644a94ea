/*
 * Request to download generated scripts for several tables at once. It adds table names, business
 * type, zip type and an expression-set filter to the fields inherited from SwapReqInfoBO. Lombok
 * @Data generates accessors, and its equals and hashCode ignore inherited fields.
 */
package com.quanovio.data.dataintegration.api.dataworks.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 下载脚本请求参数
 */
@Data
public class ScriptDownloadReqBO extends SwapReqInfoBO implements Serializable {
    private static final long serialVersionUID = 6826843490308839175L;
    /**
     * 多张表名称
     */
    private List<String> tableNameList;

    /**
     * 业务类型（dataassets-汇聚工程，integration-数据集成）
     */
    private String bizType;

    /**
     * 压缩类型（1:openapi目标库下载压缩  2:datax清单下载压缩）
     */
    private String zipType;

    /**
     * 数据表达集【需要将旧库具体表的sql进行过滤】
     */
    private String expressionSuitDb;
}
