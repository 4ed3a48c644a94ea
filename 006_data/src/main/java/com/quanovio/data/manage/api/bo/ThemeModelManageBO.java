/*
 * Serializable record that links a model's id and name to the id of the theme it belongs to, for
 * theme-model management.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 主题模型
 */
@Data
public class ThemeModelManageBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 模型id */
    private Long mId;

    /** 模型名称 */
    private String mName;

    /** 主题id */
    private Long themeId;
}
