package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 搜索历史表 search_history_record
 */
@Data
public class SearchHistoryRecord {

    /** 主键 */
    private Long id;
    /** 用户id */
    private Long userId;
    /** 搜索词 */
    private String queryStr;
    /** 创建时间 */
    private Date createTime;
}
