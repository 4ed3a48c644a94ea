/*
 * Describes one filter condition: field name and value, a factor, the input mode (0 select, 1
 * custom), a data type, and fValue1 and fValue2 as the two bounds of a between condition.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ConditionObj implements Serializable {

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * '方式 0 选择输入 1自定义输入'
     */
    private String type;

    /**
     * 字段名称
     */
    private String fName;

    /**
     * 字段值
     */
    private String fValue;

    /**
     * 因子
     */
    private String factor;

    /**
     * （between）自定义输入类型1
     */
    private String fValue1;
    
    /**
     * （between）自定义输入类型2
     */
    private String fValue2;

    /**
     * 是否需要去重 between笛卡尔规则
     */
    private String isNotEqual;

}
