/*
 * Persists theme model rows keyed by Long id. It also covers batch lookup by theme ids, a fuller
 * single read, a paged business list, name checks and the models assigned to one theme.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.QuotaThemeModel;
import com.quanovio.data.manage.api.bo.ThemeModelManageBO;
import com.quanovio.data.manage.api.bo.ThemeModelReqBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The name checks take two forms. selectByMName returns one row, so several matches raise
 * TooManyResultsException, while selectByMRelName returns every match as a list.
 */
public interface QuotaThemeModelMapper {
    /**
     * Write methods return the affected-row count, and 0 means no row matched.
     */
    int deleteByPrimaryKey(Long id);

    int insert(QuotaThemeModel record);

    int insertSelective(QuotaThemeModel record);

    QuotaThemeModel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(QuotaThemeModel record);

    int updateByPrimaryKey(QuotaThemeModel record);

    /**
     * 批量查询模型信息
     * @param themeIds
     * @return
     */
    List<QuotaThemeModel> selectByThemeId(@Param("themeIds") List<Long> themeIds);

    /**
     * 查询全部图信息（查询的字段多一些）
     * @param id
     * @return
     */
    QuotaThemeModel selectAllByQId(Long id);

    /**
     * 查询图业务信息
     * @param page
     * @param bo
     * @return
     */
    List<ThemeModelManageBO> queryQuotaThemeList(Page<ThemeModelManageBO> page, ThemeModelReqBO bo);

    /**
     * 判断图名称是否存在
     * @param quotaThemeModel
     * @return
     */
    QuotaThemeModel selectByMName(QuotaThemeModel quotaThemeModel);

    /**
     * 查询已分配该主题下业务列表
     * @param themeId
     * @return
     */
    List<ThemeModelManageBO> queryThemeModelByThemeId(Long themeId);

    /**
     * 判断模型名称是否存在
     * @param quotaThemeModel
     * @return
     */
    List<QuotaThemeModel> selectByMRelName(QuotaThemeModel quotaThemeModel);
}
