/*
 * Returns the name and path of the ZIP file produced by an Oozie publish.
 */
package com.quanovio.data.oozie.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class OoziePublishRspBO implements Serializable {
    /**
     * Keeping this value fixed keeps earlier serialized responses readable.
     */
    private static final long serialVersionUID = -459607436085182658L;

    /**
     * ZIP文件名
     */
    private String zipFileName;
    /**
     * ZIP文件路径
     */
    private String zipFilePath;
}
