/*
 * Response object that adds an error code and error message to the fields inherited from
 * RspBaseBO.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Generated equals and hashCode compare only errCode and errMes, not the inherited response
 * fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PublishTaskRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 6367295715348303059L;
    private String errCode;
    private String errMes;

}
