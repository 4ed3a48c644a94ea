/*
 * Serializable response that describes one column and its table by code, name and description. It
 * carries the column's clean rule relations as a list of CleanruleRelationBO.
 */
package com.quanovio.data.cleanrule.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryColumnCleanRuleByTableCodeListRspBO implements Serializable{
	 private static final long serialVersionUID = 8915885988609358525L;
	    private Long tableCode;
	    private String tableName;
	    private String tableDesc;
	    private Long columnCode;
	    private String columnName;
	    private String columnDesc;
		private List<CleanruleRelationBO> cleanruleRelationBOList;
}
