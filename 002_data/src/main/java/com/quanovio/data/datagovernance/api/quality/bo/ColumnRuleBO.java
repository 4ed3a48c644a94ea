/*
 * Lombok @Data bean for one column: its code, name, description and the list of
 * ColumnRuleRelationBO bound to it. The generated equals and hashCode include that list.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.quality.bo.ColumnRuleRelationBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 已配置质量规则的字段
 */
@Data
public class ColumnRuleBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段编码 */
    private Long columnCode;

    /** 字段名 */
    private String columnName;

    /** 字段描述 */
    private String columnDesc;

    /** 字段绑定的质量规则 */
    private List<ColumnRuleRelationBO> columnCleanruleRelationStr;
}
