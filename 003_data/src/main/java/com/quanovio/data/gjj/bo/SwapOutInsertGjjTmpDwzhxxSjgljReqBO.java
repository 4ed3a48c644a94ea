/*
 * Request carrying a batch of SwapOutTmpDwzhxxSjgljBO rows to be processed in one call.
 */
package com.quanovio.data.gjj.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 单位账户信息数据处理入参
 */
@Data
public class SwapOutInsertGjjTmpDwzhxxSjgljReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 单位账户信息列表 */
    private List<SwapOutTmpDwzhxxSjgljBO> swapOutTmpDwzhxxSjgljBOList;
}
