/*
 * Serializable response holder for one task's details, with Lombok's @Data generating accessors,
 * equals, hashCode and toString. Every field except the Long task id is a String.
 */
package com.quanovio.data.datasub.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

@Data
public class QuerySubTaskInfoDetailRspBO implements Serializable {
    private static final long serialVersionUID = 4620834920220142213L;

    // 序列化为字符串
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long taskId;

    private String taskBigType;
    private String tableName;

    private String taskCycle;

    private String intervalCycle;

    private String crontabExpression;

    private String taskStatus;

}
