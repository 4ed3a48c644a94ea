/*
 * Serializable type with no fields of its own, so it carries no data.
 */
package com.quanovio.data.demo.bo;

import java.io.Serializable;

/**
 * Used by IOneService.
 */
public class ExampleBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
