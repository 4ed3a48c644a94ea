package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ImportLogBO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long unid;//唯一标识
	private String operId;//操作人ID
	private String operName;//操作人姓名
	private String importType;//1 清洗表 2 清洗字段 3 表映射 4 字段映射
	private String jsonContent;//json内容
	/**
	 * createTime is kept as a String, so nothing here parses dates or applies a time zone.
	 */
	private String createTime;//createTime
	private String result;//0 成功 1 失败
}
