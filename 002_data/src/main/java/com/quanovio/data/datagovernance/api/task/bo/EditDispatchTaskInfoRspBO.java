/*
 * Response for the task edit, adding an error code and message to whatever RspBaseBO already
 * carries.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class EditDispatchTaskInfoRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = -5425651739628714159L;
    private String errCode;
    private String errMes;
}
