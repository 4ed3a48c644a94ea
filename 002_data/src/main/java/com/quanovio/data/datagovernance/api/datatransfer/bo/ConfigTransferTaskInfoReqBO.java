/*
 * Request carrying the task settings for one mapping: the operation kind, clean cycle, scheduling
 * options and clean switch. Lombok generates its accessors, equals and hashCode.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class ConfigTransferTaskInfoReqBO extends ReqInfo {
	private Long mappingCode;//配置的有效映射ID
	private String operFlag;//任务操作类型:0:原来有任务，本次不需要任务;1:原来无任务，本次配置任务;2:原来有任务，本次修改任务
	private String cleanCycle;//清洗周期,0023,0024,0025,0026,1000
	private String isSpecialDispatch;//特殊调度0否、1是
	private String dispatchExplain;//调度设置说明
	private String cycleDesc;//0023时表示表示第几天 0024时表示每周星期几
	private String cleanSwitch;//是否打开清洗开关:0是:打开；1否:关闭
}
