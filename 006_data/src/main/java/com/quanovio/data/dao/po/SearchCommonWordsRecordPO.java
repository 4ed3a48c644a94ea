package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 通用词表 search_common_words_record
 */
@Data
public class SearchCommonWordsRecordPO {

    /** 主键 */
    private Long wId;
    /** 词语内容 */
    private String wName;
    /** 状态 0-停用 1-启用 */
    private Integer wStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
