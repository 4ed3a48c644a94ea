package com.quanovio.data.dao.po;

import lombok.Data;

/**
 * 渠道表 dwd_sku_channel
 */
@Data
public class DwdSkuChannel {

    /** 主键 */
    private Long id;
    /** 渠道ID */
    private String channelId;
    /** 渠道名称 */
    private String channelName;
}
