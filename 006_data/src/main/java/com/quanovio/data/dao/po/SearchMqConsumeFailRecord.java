/*
 * Maps a row of search_mq_consume_fail_record, a failed message's id, error, status, timestamps
 * and content, as a Lombok @Data bean.
 */
package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * MQ消费失败记录表 search_mq_consume_fail_record
 */
@Data
@NoArgsConstructor
public class SearchMqConsumeFailRecord {

    /** 主键 */
    private Long id;
    /** 消息id */
    private String msgId;
    /** 错误信息 */
    private String errInfo;
    /** 处理状态 */
    private Integer status;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
    /** 消息内容（BLOB） */
    private String msgContent;

    /**
     * Sets all seven fields in declaration order, msgContent last; the values are stored
     * unchecked.
     */
    public SearchMqConsumeFailRecord(Long id, String msgId, String errInfo, Integer status, Date createTime, Date updateTime, String msgContent) {
        this.id = id;
        this.msgId = msgId;
        this.errInfo = errInfo;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.msgContent = msgContent;
    }
}
