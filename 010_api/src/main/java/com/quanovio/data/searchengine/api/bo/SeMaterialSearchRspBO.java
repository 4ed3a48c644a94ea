/*
 * Holds one page of search results: record counts, page number, matched materials and a relevance
 * map, along with the fields from SeRspBaseBO.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class SeMaterialSearchRspBO extends SeRspBaseBO implements Serializable {

	private static final long serialVersionUID = 2132100439209138013L;

	/**
	 * 总记录数
	 */
	private int recordsTotal;
	
	/**
	 * 当前条数
	 */
	private int total;
	
	/**
	 * 当前页码
	 */
	private int pageNo;

	List<SeQueryMaterialBO> materialList;

	/**
	 * 文案组件<组件id,关联度>
	 */
	private Map<String, Integer> correlationMap;

}
