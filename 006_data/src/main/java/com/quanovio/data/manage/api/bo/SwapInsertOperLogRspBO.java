/*
 * Response for inserting an operation log; it carries only the fields inherited from RspBaseBO.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 操作日志结果
 */
@Data
public class SwapInsertOperLogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
