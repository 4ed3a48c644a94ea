/*
 * Lombok @Data request describing an ES index template, extending ReqInfo with id, name, creation
 * mode, status, timestamps, model config and review state.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.Date;

/**
 * With Lombok's default settings, equals and hashCode compare only the fields declared here.
 */
@Data
public class ESIndexTemplateReqBO extends ReqInfo{
    private Long tId;
    private String tName;
    private Byte tType;//0-手动创建模板,1-自动创建模板
    private Byte tStatus;//0-启用，1-停用
    private Date createTime;
    private Date updateTime;
    private String indexConfig;//es 索引模型
    private Byte vType;//0-未审核 1-通过 2-未通过
}
