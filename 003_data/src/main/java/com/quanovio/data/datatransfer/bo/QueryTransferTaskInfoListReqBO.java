package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 类说明：查询传递任务列表
 */
@Data
public class QueryTransferTaskInfoListReqBO  extends SwapReqPageBO {
    /**表名*/
    private String tableName;
    /**表描述*/
    private String tableDesc;
    /**清洗状态*/
    private String cleanStatus;
    
}
