package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 停用词表 search_stop_words
 */
@Data
public class SearchStopWordsPO {

    /** 主键 */
    private Long id;
    /** 停用词 */
    private String stopWord;
    /** 状态 0-停用 1-启用 */
    private Integer sStatus;
    /** 查询标识 */
    private Boolean flag;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public Integer getsStatus() {
        return sStatus;
    }

    public void setsStatus(Integer sStatus) {
        this.sStatus = sStatus;
    }
}
