/*
 * Serializable type with no fields, so it carries no department data.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;

/**
 * 资源目录部门信息
 */
public class RecourceDeptInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
