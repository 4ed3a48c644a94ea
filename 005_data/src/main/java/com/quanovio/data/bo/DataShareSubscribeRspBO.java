/*
 * Subscription response with no fields of its own, carrying only what RspBaseBO defines.
 */
package com.quanovio.data.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 数据共享及交换，数据订阅 返回 bo
 */
public class DataShareSubscribeRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID=-9061085691579648058L;
}
