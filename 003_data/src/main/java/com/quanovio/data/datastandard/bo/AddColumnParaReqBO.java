package com.quanovio.data.datastandard.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 数据标准-新增标准参照
 */
@Data
public class AddColumnParaReqBO extends SwapReqInfoBO {

    //数据元
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long columnCode;
    //关联类型（1:标准代码集   2:标准信息模型）
    private String standardType;
    //参照类型（0:参照   1:标准）
    private String paraType;
    //字段标准列表
    private String columnStandardList;
}
