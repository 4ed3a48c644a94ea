/*
 * Request for the script download service. It adds an optional table name filter, a domain code
 * and a packaging mode to the inherited exchange request fields.
 */
package com.quanovio.data.dataworks.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ScriptDownloadReqBO extends SwapReqInfoBO implements Serializable {
    private static final long serialVersionUID = 6826843490308839175L;

    /**
     * 需要生成业务包脚本的表名请求集合(不传则为全部)
     */
    private List<String> tableNameList;

    /**
     * 业务类型 0：P域；1：J域
     */
    private String bizType;

    /**
     * 打包方式 0：一个业务包；1：多个业务包
     */
    private String zipType;

}
