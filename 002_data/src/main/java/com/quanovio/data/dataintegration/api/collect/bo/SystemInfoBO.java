/*
 * Plain pair of system code and system name with Lombok-generated accessors.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import lombok.Data;

@Data
public class SystemInfoBO {
    /**
     * 系统编号
     */
    private String sysCode;
    /**
     * 系统名称
     */
    private String sysName;
}
