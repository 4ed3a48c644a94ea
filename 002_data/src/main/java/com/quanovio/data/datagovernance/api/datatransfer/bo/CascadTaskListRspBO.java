/*
 * Paged response fixing RspPage's element type to CascadingTaskInstanceBO, with no fields of its
 * own.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

@Data
public class CascadTaskListRspBO extends RspPage<CascadingTaskInstanceBO> {

    private static final long serialVersionUID = 5891102896333065039L;
}
