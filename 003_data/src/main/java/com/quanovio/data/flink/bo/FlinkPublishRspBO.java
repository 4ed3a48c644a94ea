/*
 * Empty response returned by GovePublishToFlinkService.publishFlink; it carries no fields.
 */
package com.quanovio.data.flink.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FlinkPublishRspBO implements Serializable {
    private static final long serialVersionUID = -459607436085182658L;
}
