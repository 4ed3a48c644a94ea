/*
 * Describes one report tab by its id and name and holds the SeLeftNameBO entries listed under it.
 * SeConfigureRecordRspBO returns a list of these tabs.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 动态报表页签
 */
@Data
public class SeTabNameBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 页签id */
    private String tabId;

    /** 页签名称 */
    private String tabName;

    /** 页签下的报表 */
    private List<SeLeftNameBO> tabContent;
}
