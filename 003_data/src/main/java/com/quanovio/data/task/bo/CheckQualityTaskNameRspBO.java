/*
 * Result of the task-name check; flag is a Boolean, so null means unset rather than false.
 */
package com.quanovio.data.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class CheckQualityTaskNameRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //名称可用: true 不重复, false 已存在
    private Boolean flag;
}
