/*
 * Request naming, by numeric code, the tasks whose rule configuration files are to be built.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class CreateRuleConfFileReqBO extends SwapReqInfoBO {
    private static final long serialVersionUID = 1L;

    //任务编码列表
    private List<Long> taskCodeList;
}
