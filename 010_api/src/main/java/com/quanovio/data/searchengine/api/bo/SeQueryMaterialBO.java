/*
 * Holds one material search result as a serializable bean: the material's id and codes, its long
 * and short descriptions in plain, highlighted and standardized form, and three levels of category
 * ids and names. Several list fields have a string twin (such as descShort and descShortStr), and
 * the class itself never keeps the two in step. Jackson writes codeId as a JSON string, so an id
 * like 9007199254740993 stays exact for JavaScript readers.
 */
package com.quanovio.data.searchengine.api.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, so adding
 * a field changes equality.
 */
@Data
public class SeQueryMaterialBO implements Serializable {
    /**
     * Keeping this value fixed lets previously serialized instances deserialize after compatible
     * field changes; altering it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -604611519848440594L;

    /**
     * 物料id
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long codeId;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 物料编码
     */
    private String code;
    /**
     * 高亮显示的物料编码
     */
    private String highLightCode;
    /**
     * 关联限制编码
     */
    private List<String> relatedLimitCode;
    /**
     * 关联限制编码
     */
    private String relatedLimitCodeStr;
    /**
     * 产品名称
     */
    private String materialName;
    /**
     * 描述长文
     */
    private String descLong;
    /**
     * 高亮显示描述长文
     */
    private String highLightDescLong;
    /**
     * 规范化描述长文
     */
    private String standardDescLong;
    /**
     * 规范化高亮显示描述长文
     */
    private String highLightStandardDescLong;
    /**
     * 关键描述信息一【短文字段】
     */
    private List<String> descShort;
    /**
     * 关键描述信息一【短文字段】
     */
    private String descShortStr;
    /**
     * 规范化关键描述信息一
     */
    private List<String> standardDescShort;
    /**
     * 规范化关键描述信息一
     */
    private String standardDescShortStr;
    /**
     * 一级品类id
     */
    private List<String> l1CategoryId;
    /**
     * 一级品类名称
     */
    private List<String> l1CategoryName;
    /**
     * 二级品类id
     */
    private List<String> l2CategoryId;
    /**
     * 二级品类名称
     */
    private List<String> l2CategoryName;
    /**
     * 三级品类id
     */
    private List<String> l3CategoryId;
    /**
     * 三级品类名称
     */
    private List<String> l3CategoryName;
    /**
     * 所有级别品类名称文本
     */
    private String allCategoryName;
    /**
     * 品类标识
     */
    private List<String> categoryMark;
    /**
     * 品类标识
     */
    private String categoryMarkStr;
    /**
     * 状态
     */
    private String status;
    /**
     * 物料创建人账号
     */
    private String createUserCode;
    /**
     * 物料创建人名称
     */
    private String createUserName;

    /**
     * 分数
     */
    private String score;

    /**
     * These four strings have no format annotation and are written under their field names.
     */
    private String desc1;

    private String desc5;

    private String desc2;

    private String desc3;

}
