/*
 * Serializable table record whose accessors Lombok @Data generates; fastjson writes taskCode and
 * tableCode as JSON strings through ToStringSerializer instead of as numbers.
 */
package com.quanovio.data.base.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import lombok.Data;

import java.io.Serializable;

/**
 * 表信息
 */
@Data
public class TableNameInfoBO implements Serializable {
    /**
     * Fixed UID; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 899194063778585881L;
    //任务编码
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long taskCode;
    //表编码
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long tableCode;
    //表名称
    private String tableName;
    //表描述
    private String tableDesc;

}
