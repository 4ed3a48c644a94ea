/*
 * Specializes RspPage to SceneInfoBO and marks the result Serializable.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

import java.io.Serializable;

@Data
public class SceneInfoRspBO extends RspPage<SceneInfoBO> implements Serializable {

}
