/*
 * Request listing task ids together with two flag codes that choose the action and the target
 * area.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class PublishChangeTaskReqBO extends SwapReqInfoBO {
	private List<Long> taskCodeList;//任务id
	private String typeTag;//发布/清除标识 0 变上线  1 清除
	private String flag;//0 指标 1 数据集市
}
