/*
 * Holds the response to adding a dispatch task. It declares no fields of its own, so callers read
 * only what RspBaseBO provides.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 新增调度任务出参
 */
public class AddDispatchTaskInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = -5860740834294217247L;
}
