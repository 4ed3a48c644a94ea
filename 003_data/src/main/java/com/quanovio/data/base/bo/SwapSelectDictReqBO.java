package com.quanovio.data.base.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询字典请求类
 */
@Data
public class SwapSelectDictReqBO extends SwapReqInfoBO {
    /** 参数编码类型 */
    private String paraType;
    /** 参数编码 */
    private String paraCode;
}
