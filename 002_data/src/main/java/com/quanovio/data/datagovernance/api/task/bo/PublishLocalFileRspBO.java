/*
 * Response for the local-file publish that declares no fields of its own, so its content comes
 * only from RspBaseBO.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class PublishLocalFileRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 6367295715348303059L;
}
