/*
 * Serializable type with no fields, so instances carry no data.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;

/**
 * 资源目录表信息
 */
public class ResourceTableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
