/*
 * Returns the tabs of the dynamic report screen. Each SeTabNameBO in rows lists the reports that
 * sit under that tab.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 动态报表页签
 */
@Data
public class SeConfigureRecordRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 报表页签 */
    private List<SeTabNameBO> rows;
}
