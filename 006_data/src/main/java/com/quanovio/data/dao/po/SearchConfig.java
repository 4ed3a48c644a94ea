package com.quanovio.data.dao.po;

import lombok.Data;

/**
 * 搜索配置表 search_config
 */
@Data
public class SearchConfig {

    /** 配置名（主键） */
    private String confName;
    /** 配置值 */
    private String confValue;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public String getconfValue() {
        return confValue;
    }

    public void setconfValue(String confValue) {
        this.confValue = confValue;
    }
}
