/*
 * Lombok @Data response with three QueryQutoinfoBO lists and a Boolean tag; list elements compare
 * equal by dName alone.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 指标查询API
 */
@Data
public class QueryQuotaInfoRspBO implements Serializable {

    private List<QueryQutoinfoBO> dimension;

    private List<QueryQutoinfoBO> quotaAutoDimInfo;

    private List<QueryQutoinfoBO> dataPeriod;

    private Boolean tag;

}
