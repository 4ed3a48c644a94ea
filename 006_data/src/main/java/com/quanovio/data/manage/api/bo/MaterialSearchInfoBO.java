/*
 * Holds one material line of a batch search: its sequence number, name, code and unit, the line
 * status, whether a matching material was found and the search time in milliseconds. batchId ties
 * the line to its batch, and batchNo is a String rather than a number.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 物料批量搜索的物料信息
 */
@Data
public class MaterialSearchInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 物料记录id */
    private Long batchWId;

    /** 批次id */
    private Long batchId;

    /** 序号 */
    private String batchNo;

    /** 物料名称 */
    private String batchMaterialName;

    /** 物料编码 */
    private String batchMaterialCode;

    /** 物料单位 */
    private String batchMaterialUnit;

    /** 状态 */
    private Integer batchWStatus;

    /** 是否匹配到物料 */
    private Integer materialExists;

    /** 搜索耗时(ms) */
    private Long searchTakeUpTime;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
