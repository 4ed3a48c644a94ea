package com.quanovio.data.api.dolphinscheduler.bo;

import java.io.Serializable;

/**
 * Base of the work nodes DataxNode, SqlNode, SubProcessNode, SwitchNode.
 */
public class BaseWorkNode implements Serializable {

    private static final long serialVersionUID = 1L;
}
