/*
 * Carries a list of task codes, an on/off flag and a submit marker, along with whatever
 * SwapReqInfoBO contributes.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * ones.
 */
@Data
public class BatchEditQualityTableStatusReqBO extends SwapReqInfoBO {

    /**
    * 任务编码
    */
    private List<Long> taskCodeList;

    /**
    * 禁用启用标志 0-禁用,1-启用
    */
    private String operFlag;

    /**
     * Starts as false rather than null. Because the type is the Boolean wrapper, Lombok names the
     * accessors getIsSubmit and setIsSubmit.
     */
    private Boolean isSubmit = false;
}
