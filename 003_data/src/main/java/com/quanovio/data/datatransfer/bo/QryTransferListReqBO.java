package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 类说明：  传递规则-查询传递规则列表
 */
@Data
public class QryTransferListReqBO extends SwapReqPageBO {
    /**表名*/
    private String tableName;
    /**表描述*/
    private String tableDesc;
    /**已配置*/
    private String tableStatus;
    /**数据库ID*/
    private String databaseSource;
}
