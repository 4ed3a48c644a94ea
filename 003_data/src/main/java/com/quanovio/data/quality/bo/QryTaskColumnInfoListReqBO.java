/*
 * Asks for the column list of one task, keyed by the Long taskCode; inherited request fields are
 * part of equality.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询任务字段列表入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryTaskColumnInfoListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务编码 */
    private Long taskCode;
}
