/*
 * Response for adding a dispatch task, carrying only what RspBaseBO holds.
 */
package com.quanovio.data.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 *描述:出参对象
 */
public class AddDispatchTaskInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = -5860740834294217247L;
}
