/*
 * Request carrying the TestFzxBO rows to insert; Lombok's @Data equality ignores fields inherited
 * from ReqInfo.
 */
package com.quanovio.data.test.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class SwapInsertTestFzxReqBO extends ReqInfo {

    private static final long serialVersionUID = 7227951783539095408L;

    private List<TestFzxBO> testFzxBOList;

}
