/*
 * Returns the code values of one standard as a list of StandardInfoBO, extending RspBaseBO.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询标准码值列表
 */
@Data
public class QueryStandardCodeListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<StandardInfoBO> standardInfoBOList;    // 码值列表
}
