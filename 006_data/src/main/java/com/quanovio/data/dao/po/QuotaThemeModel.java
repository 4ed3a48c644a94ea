package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 主题模型表 quota_theme_model
 */
@Data
public class QuotaThemeModel {

    /** 主键 */
    private Long id;
    /** 主题id */
    private Long themeId;
    /** 模型名称 */
    private String mName;
    /** 模型关联表名 */
    private String mRelName;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
