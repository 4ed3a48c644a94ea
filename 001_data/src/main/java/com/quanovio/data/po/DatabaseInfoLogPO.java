package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 数据库信息日志 */
@Data
public class DatabaseInfoLogPO {
    private Long unid;    //唯一ID
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String databaseCode;    //数据库编码
    private String databaseName;    //数据库名称
    private String databaseType;    //数据库类型
    private String areaCode;    //区域编码
    private String databaseExampleId;    //实例ID
    private String databaseAccountId;    //账号ID
    private String ipAddr;    //IP地址
    private String portNum;    //端口
    private String serverName;    //服务名
    private String userName;    //用户名
    private String userPass;    //密码
    private String linkName;    //联系人
    private String linkPhone;    //联系电话
    private String databaseDesc;    //描述
    private String configState;    //配置状态
    private String nodeCode;    //节点编码
    private String nodeName;    //节点名称
    private String remark;    //备注
    private String sysCode;    //系统编码
    private String sysName;    //系统名称
    private String tableSchema;    //模式
    private Long dbId;    //库id
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String operId2;    //日志操作人编码
    private String operName2;    //日志操作人名称
    private Date operDate;    //日志时间
}
