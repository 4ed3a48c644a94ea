package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 操作日志表
 */
@Data
public class OperLogPO {

    /** 主键 */
    private Long unid;
    /** 操作人id */
    private String operId;
    /** 操作人部门编号 */
    private String operDeptNo;
    /** 操作人 */
    private String operName;
    /** 操作人部门名称 */
    private String operDeptName;
    /** 调用时间 */
    private Date requestDate;
    /** 响应时间 */
    private Date responseDate;
    /** 操作方式 */
    private String operMode;
    /** 操作类型 */
    private String operType;
    /** 操作内容 */
    private String operContent;
}
