package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 同步成功单品记录表 search_sync_success_sku_record
 */
@Data
public class SearchSyncSuccessSkuRecord {

    /** 主键 */
    private Long id;
    /** 同步名称 */
    private String syncName;
    /** 类型 0-商品名 1-单品 */
    private Integer type;
    /** 品牌名称 */
    private String brandName;
    /** 原始品牌名称 */
    private String originBrandName;
    /** 厂商名称 */
    private String vendorName;
    /** 一级类目id */
    private String l1CatelogId;
    /** 一级类目名称 */
    private String l1CatelogName;
    /** 二级类目id */
    private String l2CatelogId;
    /** 二级类目名称 */
    private String l2CatelogName;
    /** 三级类目id */
    private String l3CatelogId;
    /** 三级类目名称 */
    private String l3CatelogName;
    /** 同步词 */
    private String syncWord;
    /** 同步词状态 */
    private Integer syncWordStatus;
    /** 实体信息 */
    private String entityInfo;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
