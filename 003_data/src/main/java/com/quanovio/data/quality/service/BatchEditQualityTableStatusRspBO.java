/*
 * An empty serializable response type with no fields.
 */
package com.quanovio.data.quality.service;

import lombok.Data;

import java.io.Serializable;

@Data
public class BatchEditQualityTableStatusRspBO implements Serializable {
    /**
     * Fixed so that the serialized form stays compatible as the class changes.
     */
    private static final long serialVersionUID = -2898151493542197371L;
}
