/*
 * List counterpart of SwapSelectDictRspBO: holds many SysParaBO entries instead of one, null until
 * a setter fills it.
 */
package com.quanovio.data.base.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询码表出参
 */
@Data
public class SwapQrySysParaListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 码表信息 */
    private List<SysParaBO> sysParaBOList;
}
