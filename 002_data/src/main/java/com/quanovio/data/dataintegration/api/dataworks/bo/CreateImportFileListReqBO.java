/*
 * Request that batches several CreateSqlReqBo items for file creation, tagged with one business
 * type and zip type that apply to the whole list; Lombok @Data generates its accessors.
 */
package com.quanovio.data.dataintegration.api.dataworks.bo;

import com.quanovio.data.api.bo.CreateSqlReqBo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CreateImportFileListReqBO implements Serializable {
    /**
     * Fixed version id for Java serialization, kept so stored or sent instances stay compatible.
     */
    private static final long serialVersionUID = -2819219240049480864L;
    /**
     * 业务类型（dataassets-汇聚工程，integration-数据集成）
     */
    private String bizType;

    /**
     * 压缩类型（1:openapi目标库下载压缩  2:datax清单下载压缩）
     */
    private String zipType;

    /**
     * 或许sql创建文件的集合
     */
    private List<CreateSqlReqBo> listCreateImportFileReqBO;

}
