/*
 * Carries the criteria for one material search: keyword, query type, category, score cutoff, term
 * filters and index name, on top of the paging fields from ReqPage.
 */
package com.quanovio.data.searchengine.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates the accessors, and the toString also includes the ReqPage fields.
 */
@Data
@ToString(callSuper = true)
public class SeMaterialSearchReqBO extends ReqPage implements Serializable {

	private static final long serialVersionUID = -3867255615708831205L;

	/**
	 * 查询关键词
	 */
	private String queryStr;

	/**
	 * 查询类型
	 */
	private String queryType;

	/**
	 * 分类code
	 */
	private String categoryCode;

	/**
	 * 过滤分数
	 */
	private Double filterScore;
	
	/**
	 * The two terms lists use SeTermsBO, while the two should lists use SeShouldBO.
	 */
	private List<SeTermsBO> mustTermsList;
	
	private List<SeTermsBO> mustNotTermsList;
	
	private List<SeShouldBO> shouldList;
	
	private List<SeShouldBO> shouldNotList;
	
	private String indexName;
	

}
