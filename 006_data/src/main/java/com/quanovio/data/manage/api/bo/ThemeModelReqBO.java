/*
 * Paged query input for theme models. It filters by theme id and model name on top of the paging
 * fields from ReqPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 主题模型查询入参
 */
@Data
public class ThemeModelReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 主题id */
    private Long themeId;

    /** 模型名称 */
    private String mName;
}
