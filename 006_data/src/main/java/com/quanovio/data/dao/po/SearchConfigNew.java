package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 搜索配置表 search_config_new
 */
@Data
public class SearchConfigNew {

    /** 主键 */
    private Integer id;
    /** 父级id */
    private Integer pId;
    /** 配置类型 */
    private Integer sType;
    /** 配置名 */
    private String confName;
    /** 配置标题 */
    private String confTitle;
    /** 配置值 */
    private String confValue;
    /** 配置说明 */
    private String confRemark;
    /** 排序 */
    private Integer confSort;
    /** 值类型 */
    private Integer valueType;
    /** 是否复合配置 */
    private Integer isComplex;
    /** 是否叶子节点 */
    private Integer isLeaf;
    /** 是否开启 */
    private Integer isOpen;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
