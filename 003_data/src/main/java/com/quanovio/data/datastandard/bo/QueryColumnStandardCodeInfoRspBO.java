/*
 * Response view for one data element: its code, name and description, the related standard type
 * and reference type codes with their descriptions, and the list of linked standard code
 * relations. fastjson's ToStringSerializer writes the Long code as a JSON string, so JavaScript
 * clients keep every digit of values beyond 2^53.
 */
package com.quanovio.data.datastandard.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 数据标准-查询数据元关联标准代码集及参照情况返回视图
 */
@Data
public class QueryColumnStandardCodeInfoRspBO implements Serializable{

    /**
     * Keeps serialized instances compatible across recompiles as long as this value stays the
     * same.
     */
    private static final long serialVersionUID = 3121050114599029680L;

    //数据元
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long columnCode;
    //数据元名称
    private String columnName;
    //数据元描述
    private String columnDesc;
    //关联类型（1:标准代码集   2:标准信息模型）
    private String standardType;
    //标准类型描述
    private String standardTypeDesc;
    //参照类型（0:参照   1:标准）
    private String paraType;
    //参照类型描述
    private String paraTypeName;
    //标准 返回对象列表
    private List<StandardCodeRelationBO> standardCodeRelationBOList;
}
