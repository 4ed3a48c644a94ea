/*
 * Returns the name and path of the resource package produced by an Oozie publish; Lombok's @Data
 * supplies the accessors, equals and hashCode.
 */
package com.quanovio.data.datagovernance.api.oozie.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description
 * oozie 发布接收实体
 */
@Data
public class OoziePublishRspBO implements Serializable {
    private static final long serialVersionUID = -459607436085182658L;

    /**
     * 资源包名称
     */
    private String zipFileName;

    /**
     * 资源包路径
     */
    private String zipFilePath;

}
