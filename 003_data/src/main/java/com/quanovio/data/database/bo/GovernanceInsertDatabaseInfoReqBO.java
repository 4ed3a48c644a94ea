package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 数据源新增入参
 */
@Data
public class GovernanceInsertDatabaseInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 数据源名称 */
    private String databaseName;
    /** 数据库类型 */
    private String databaseType;
    /** 数据库类型描述 */
    private String databaseTypeDesc;
    /** 区域编码 */
    private String areaCode;
    /** 数据库实例id */
    private String databaseExampleId;
    /** 数据库账号id */
    private String databaseAccountId;
    /** ip地址 */
    private String ipAddr;
    /** 端口号 */
    private String portNum;
    /** 数据库实例 */
    private String serverName;
    /** 用户名 */
    private String userName;
    /** 密码 */
    private String userPass;
    /** 联系人 */
    private String linkName;
    /** 联系电话 */
    private String linkPhone;
    /** 数据源描述 */
    private String databaseDesc;
    /** 配置状态 */
    private String configState;
    /** 节点编码 */
    private String nodeCode;
    /** 节点名称 */
    private String nodeName;
    /** 备注 */
    private String remark;
    /** 系统编码 */
    private String sysCode;
    /** 系统名称 */
    private String sysName;
    /** 资源目录数据源id */
    private Long dbId;
    /** 模式 */
    private String tableSchema;
    /** 操作方式 */
    private String operMode;
    /** 请求时间 */
    private String requestDate;
}
