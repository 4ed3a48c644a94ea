package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportSynonymWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsReq;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索 同义词 Service
 */
public interface SearchSynonymWordsService {

	/**
	 * 同义词查询
	 *
	 * @param searchSynonymWordsReq
	 * @return
	 */
	public SearchSynonymWordsRsp querySynonymWordsList(SearchSynonymWordsReq searchSynonymWordsReq) throws ZTBusinessException;

	/**
	 * 同义词详情
	 *
	 * @param req
	 * @return
	 */
	public SearchSynonymWordsRsp querySynonymWordsDetail(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同义词新增
	 *
	 * @param req
	 */
	public void addSynonymWordsInfo(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同义词修改
	 *
	 * @param req
	 */
	public void updateSynonymWordsInfo(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同义词修改状态
	 *
	 * @param req
	 */
	public void updateSynonymWordsStatus(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同义词删除
	 *
	 * @param req
	 */
	public void deleteSynonymWordsInfo(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同义词导入
	 *
	 * @param datas
	 * @return
	 * @throws ZTBusinessException
	 */
	public ImportSynonymWordsRspBO importSynonymWords(List<List<String>> datas) throws ZTBusinessException;

	/**
	 * 同义词导出
	 *
	 * @param req
	 * @return
	 * @throws ZTBusinessException
	 */
	public ExportInfoRspBO exportSynonymWords(SearchSynonymWordsReq req) throws ZTBusinessException;

	/**
	 * 同步同义词对照表时查询
	 *
	 * @return
	 */
	public SearchSynonymWordsRsp querySynonymWordsList() throws ZTBusinessException;

	/**
	 * 同义词对照表同步
	 *
	 * @param synonymWords
	 */
	void synonymWordsSync(Map<String, Set<String>> synonymWords);
}
