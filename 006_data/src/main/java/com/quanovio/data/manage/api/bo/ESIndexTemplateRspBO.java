/*
 * Lombok @Data response for an ES index template, adding to RspBaseBO the same template fields as
 * the request, apart from the review state vType.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ESIndexTemplateRspBO extends RspBaseBO implements Serializable {
    private Long tId;
    private String tName;
    private Byte tType;//0-手动创建模板,1-自动创建模板
    private Byte tStatus;//0-启用，1-停用
    private Date createTime;
    private Date updateTime;
    private String indexConfig;//es 索引模型

}
