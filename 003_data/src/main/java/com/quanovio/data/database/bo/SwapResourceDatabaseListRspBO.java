/*
 * Returns one system's id and name together with the list of its data sources from the resource
 * catalog, on top of RspBaseBO.
 */
package com.quanovio.data.database.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 资源目录系统下数据源列表出参
 */
@Data
public class SwapResourceDatabaseListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 系统id */
    private String systemId;
    /** 系统名称 */
    private String sysName;
    /** 数据源列表 */
    private List<ResourceDatabaseInfoBO> resourceDatabaseInfoBOS;
}
