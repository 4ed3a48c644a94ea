package com.quanovio.data.dao.po;

import lombok.Data;

/**
 * 推荐应用信息表 rec_app_info
 */
@Data
public class RecAppInfo {

    /** 主键 */
    private Long id;
    /** 应用类型 */
    private Byte aType;
}
