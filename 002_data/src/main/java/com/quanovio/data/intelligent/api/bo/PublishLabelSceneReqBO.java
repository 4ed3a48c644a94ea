/*
 * Request object for publishing label scenes; it adds a task code list, a single task code, a type
 * tag and a flag to the inherited SwapReqInfoBO fields.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Generated equality ignores the inherited request fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PublishLabelSceneReqBO extends SwapReqInfoBO {
    private List<Long> taskCodeList;

    private Long taskCode;
    
    private String typeTag;

    private String flag;

}
