package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 实体矫正记录表 search_entity_correct_record
 */
@Data
public class SearchEntityCorrectRecord {

    /** 主键 */
    private Long id;
    /** 单品id */
    private Long skuId;
    /** 单品名称 */
    private String skuName;
    /** 原实体信息 */
    private String oldEntity;
    /** 矫正后实体信息 */
    private String correctEntity;
    /** 矫正状态 0-失败 1-成功 */
    private Integer correctStatus;
    /** 创建时间 */
    private Date createTime;
}
