/*
 * Holds a standard's header fields, one code value pair and the full list of code values. It
 * serves both as a row in QueryparaCodeInfoListRspBO pages and as the detail in
 * QueryparaCodeInfoRspBO.
 */
package com.quanovio.data.datastandard.bo;


import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 标准信息
 */
@Data
public class StandardCodeAllBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is a String uuid, unlike the Long unid used by the other records.
     */
    private String uuid;    // 主键
    private String paraType;    // 标准编码
    private String paraTypeName;    // 标准名称
    private String paraTypeDesc;    // 标准描述
    private String standardType;    // 标准类型
    private String standardTypeDesc;    // 标准类型描述
    private String standardCode;    // 码值编码
    private String standardName;    // 码值名称
    private String status;    // 状态
    private String statusDesc;    // 状态描述
    private Date updateTime;    // 更新时间
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
    private List<StandardInfoBO> standardInfoBOList;    // 码值列表
}
