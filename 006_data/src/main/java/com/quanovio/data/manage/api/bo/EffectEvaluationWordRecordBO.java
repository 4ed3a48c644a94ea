/*
 * Holds one evaluated search word and what the search made of it: the rewritten word, its
 * segmentation, the brand and category recognised, a status, the search time in milliseconds and
 * the hit count. Each row links back to its evaluation through evalId.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 测评词记录
 */
@Data
public class EffectEvaluationWordRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 测评词id */
    private Long evalWId;

    /** 评估id */
    private Long evalId;

    /** 测评词 */
    private String evalWord;

    /** 改写后的词 */
    private String evalReWord;

    /** 分词结果 */
    private String evalAnalyerWord;

    /** 识别品牌 */
    private String evalBrand;

    /** 识别类目 */
    private String evalCatelog;

    /** 状态 */
    private Integer evalWStatus;

    /** 搜索耗时(ms) */
    private Long searchTakeUpTime;

    /** 搜索结果数 */
    private Integer searchTotal;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
