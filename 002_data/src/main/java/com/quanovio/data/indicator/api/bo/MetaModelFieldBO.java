/*
 * Plain Lombok bean describing one column of a meta model table: its name, comment, type, length,
 * key and nullability markers, and timestamps.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.util.Date;

@Data
public class MetaModelFieldBO {

    private Long id;

    private Long metaId;

    private String metaTable;

    private String colName;

    private String colComment;

    private String colType;

    private String colLength;

    private String isPrimary;

    private String isNull;

    private Integer flag;

    private Date createTime;

    private Date updateTime;


}
