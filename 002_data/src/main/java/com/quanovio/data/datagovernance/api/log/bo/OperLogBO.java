/*
 * Holds one operation-log record: who acted, from which department and IP address, when the
 * request and response happened, and the raw request and response text. It also holds the mode and
 * type both as codes and as display names. Lombok generates the accessors, and the class is
 * serializable.
 */
package com.quanovio.data.datagovernance.api.log.bo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * 日志查询查询条件实体类
 */
@Getter
@Setter
public class OperLogBO implements Serializable {

    /**
     * This is the fixed serialization version; changing it makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -31728079992410098L;

    /**
     * 日志唯一标识ID
     */
    private Long unid;

    /**
     * 操作员ID
     */
    private String operId;

    /**
     * 操作员所属部门代码
     */
    private String operDeptNo;

    /**
     *操作员IP地址
     */
    private String operIp;

    /**
     * 操作请求时间
     */
    private Date requestDate;

    /**
     * 操作返回时间
     */
    private Date responseDate;

    /**
     * 操作方式0：后台页面操作1：API调用
     */
    private String operMode;

    /**
     * 操作类型0：增加1：删除2：修改3：查询
     */
    private String operType;

    /**
     * 操作请求参数
     */
    private String requestPara;

    /**
     * 操作返回结果
     */
    private String responsePara;

    /**
     * 操作员姓名
     */
    private String operName;
    /**
     * 操作人员所属部门名称
     */
    private String operDeptName;

    /**
     * 操作内容
     */
    private String operContent;


    /**
     * 操作方式名称 0：后台页面操作1：API调用
     */
    private String operModeName;
    /**
     * 操作类型名称0：增加1：删除2：修改3：查询
     */
    private String operTypeName;
}
