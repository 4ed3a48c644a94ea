/*
 * Serializable response bean holding two Long codes; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UpdateTransferRspBO implements Serializable {
    private static final long serialVersionUID = -7502460777634007837L;
    /**
     * 任务的映射ID
     */
    private Long mappingCode;

    private Long taskCode;
}
