/*
 * Paged MetaModelBO response through RspPage, with two string lists, tableList and tNameList,
 * alongside the page.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MetaModelRspBO extends RspPage<MetaModelBO> implements Serializable {

    private List<String> tableList;

    private List<String> tNameList;
}
