package com.quanovio.data.po;

import lombok.Data;

/** 码表(sys_para)Pojo **/
@Data
public class SysParaPO {
    /** unid - 系统自增长ID **/
    private Long unid;
    /** para_type - 参数编码类型 **/
    private String paraType;
    /** para_code - 参数编码 **/
    private String paraCode;
    /** para_name - 参数名称 **/
    private String paraName;
    /** parent_para_type - 上级参数编码类型 **/
    private String parentParaType;
    /** parent_para_code - 上级参数编码 **/
    private String parentParaCode;
    /** status - 状态 1有效 **/
    private String status;
    /** 排序 **/
    private String orderBy;
}
