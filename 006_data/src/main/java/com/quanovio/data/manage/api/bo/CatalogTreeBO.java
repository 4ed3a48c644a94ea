package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 目录树节点
 */
@Data
public class CatalogTreeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 节点key */
    private String key;

    /** 目录编码 */
    private String categoryCode;

    /** 目录名称 */
    private String categoryName;

    /** 排序 */
    private Integer order;

    /** 目录层级 */
    private Integer cLevel;

    /** 更新时间 */
    private Date updateTime;

    /** 状态 0-停用 1-启用 */
    private Integer cStatus;

    /** 描述 */
    private String cDesc;

    /** 父目录id */
    private String prentId;

    /** 父目录名称 */
    private String prentName;

    /** 可否上移 */
    private Boolean isUp;

    /** 可否下移 */
    private Boolean isDown;

    /** 子目录 */
    private List<CatalogTreeBO> children;
}
