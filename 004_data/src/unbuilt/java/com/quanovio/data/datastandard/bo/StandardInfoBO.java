/*
 * Serializable pair of a standard code and a standard name; Lombok @Data generates accessors,
 * equals and hashCode.
 */
package com.quanovio.data.datastandard.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class StandardInfoBO implements Serializable {
    private static final long serialVersionUID = 4519549967315818062L;
    private String standardCode;
    private String standardName;
}
