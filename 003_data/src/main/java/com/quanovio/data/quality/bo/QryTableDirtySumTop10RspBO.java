/*
 * Returns the top tables as TableDirtySumTop10BO name/value pairs; equals and hashCode look only
 * at that list, ignoring RspBaseBO fields since callSuper is false.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 问题数据量TOP10表出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QryTableDirtySumTop10RspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表问题数据量 */
    private List<TableDirtySumTop10BO> tableDirtySumTop10BOList;
}
