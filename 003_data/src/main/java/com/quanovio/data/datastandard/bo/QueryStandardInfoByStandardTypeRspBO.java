/*
 * Returns the matching standards as a list; the field name paraTypeInfoBO is singular, although it
 * holds a List.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 按标准类型查询标准
 */
@Data
public class QueryStandardInfoByStandardTypeRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ParaTypeInfoBO> paraTypeInfoBO;    // 标准列表
}
