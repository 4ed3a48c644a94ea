/*
 * Carries the fields for editing one information system record as a request that extends
 * SwapReqInfoBO. Lombok @Data generates the accessors, equals and hashCode, and the id, code and
 * name fields carry Bean Validation NotNull constraints.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 信息系统编辑
 */
@Data
public class RcSystemUpdateRcSystemReqBO extends SwapReqInfoBO {

    /**
     * Fixed serialization version, so serialized instances stay compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -2367710576670016882L;

    /**
     * NotNull rejects only null, so an empty code or name still passes. The constraint takes
     * effect only when a validator is run on the object.
     */
    @NotNull(message = "系统资源id不能为空")
    private Long sysId;

    @NotNull(message = "系统资源编码不能为空")
    private String sysCode;

    @NotNull(message = "系统资源名称不能为空")
    private String sysName;

    /**
     * The fields from here down have no constraint, so each may be null and is passed on as sent.
     */
    private String sysLevel;
    private String sysOrg;
    private String sysUseObject;
    private String netEnvironment;
    private String sysUrl;
    private String sysStatus;
    private String sysDescribe;
    private String sysLeader;
    private String sysLeaderPhone;
    private String developCompany;
    private String developCompanyLeader;
    private String developCompanyLeaderPhone;
    private String isDevelop;
    private String operMode;

    @Override
    public String toString() {
        // Because this toString is written by hand, Lombok does not generate one. It prints only
        // this class's fields and none from SwapReqInfoBO.
        return "RcSystemUpdateRcSystemReqBO{" +
                "sysId=" + sysId +
                ", sysCode='" + sysCode + '\'' +
                ", sysName='" + sysName + '\'' +
                ", sysLevel='" + sysLevel + '\'' +
                ", sysOrg='" + sysOrg + '\'' +
                ", sysUseObject='" + sysUseObject + '\'' +
                ", netEnvironment='" + netEnvironment + '\'' +
                ", sysUrl='" + sysUrl + '\'' +
                ", sysStatus='" + sysStatus + '\'' +
                ", sysDescribe='" + sysDescribe + '\'' +
                ", sysLeader='" + sysLeader + '\'' +
                ", sysLeaderPhone='" + sysLeaderPhone + '\'' +
                ", developCompany='" + developCompany + '\'' +
                ", developCompanyLeader='" + developCompanyLeader + '\'' +
                ", developCompanyLeaderPhone='" + developCompanyLeaderPhone + '\'' +
                ", isDevelop='" + isDevelop + '\'' +
                ", operMode='" + operMode + '\'' +
                '}';
    }

}
