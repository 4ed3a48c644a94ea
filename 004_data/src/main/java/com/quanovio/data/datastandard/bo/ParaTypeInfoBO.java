/*
 * Serializable pair of paraType and paraTypeName, with accessors, equals and hashCode generated by
 * Lombok.
 */
package com.quanovio.data.datastandard.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ParaTypeInfoBO implements Serializable {
    private static final long serialVersionUID = 4250918635288350414L;

    private String paraType;
    private String paraTypeName;

}
