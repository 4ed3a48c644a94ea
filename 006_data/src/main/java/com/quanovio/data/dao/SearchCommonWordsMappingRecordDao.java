/*
 * Stores the alternate names attached to a common word, keyed by Long id. It looks them up by the
 * parent word id, checks a name, deletes all names under a word, changes status in bulk and reads
 * all common-word data. selectNameByWId returns a Set, so a repeated name appears once.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchCommonWordsMappingRecordPO;
import com.quanovio.data.manage.api.bo.SearchAllCommonDataBO;
import com.quanovio.data.manage.api.bo.SearchCommonReNameBO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SearchCommonWordsMappingRecordDao {
    /**
     * Write methods return affected rows. deleteByWId also returns how many names it removed under
     * one word, and 0 when the word had none.
     */
    int deleteByPrimaryKey(Long id);

    int insert(SearchCommonWordsMappingRecordPO record);

    int insertSelective(SearchCommonWordsMappingRecordPO record);

    SearchCommonWordsMappingRecordPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchCommonWordsMappingRecordPO record);

    int updateByPrimaryKey(SearchCommonWordsMappingRecordPO record);
    /**
     * 通过 id 查询
     * @param pRId
     * @return
     */
    List<SearchCommonReNameBO>  selectByWId(Long pRId);

    /**
     * 通过名称查询
     * @param pName
     * @param pRId
     * @return
     */
    SearchCommonReNameBO selectByWRName(String pName,Long pRId);

    /**
     * 通过父id删除
     * @param pId
     * @return
     */

    int deleteByWId(Long pId);

    /**
     * 修改
     * @param cBOList
     * @param wReStatus
     */
    void updateByWIdList(@Param("cBOList") List<SearchCommonReNameBO> cBOList, @Param("wReStatus") Integer wReStatus);

    /**
     * 通过ID 查询对应名称
     * @param wId
     */
    Set<String> selectNameByWId(Long wId);

    /**
     * 查询通用词对应所有数据
     * @return
     */
    List<SearchAllCommonDataBO> selectAllData();
}
