/*
 * Serializable response wrapping one list of TableBO entries, with Lombok-generated accessors; the
 * list stays null until it is set.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.linkdb.bo.TableBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryTableListRspBO implements Serializable {

    private static final long serialVersionUID = 3862342579788958877L;
    private List<TableBO> tableBOList;
}
