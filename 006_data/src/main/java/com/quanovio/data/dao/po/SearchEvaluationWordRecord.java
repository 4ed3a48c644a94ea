package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 测评词条记录表 search_evaluation_word_record
 */
@Data
public class SearchEvaluationWordRecord {

    /** 主键 */
    private Long evalWId;
    /** 测评id */
    private Long evalId;
    /** 测评词 */
    private String evalWord;
    /** 改写词 */
    private String evalReWord;
    /** 解析词 */
    private String evalAnalyerWord;
    /** 品牌 */
    private String evalBrand;
    /** 类目 */
    private String evalCatelog;
    /** 搜索响应（BLOB） */
    private String evalWResponse;
    /** 词条状态 */
    private Integer evalWStatus;
    /** 搜索耗时 */
    private Long searchTakeUpTime;
    /** 搜索结果总数 */
    private Integer searchTotal;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
