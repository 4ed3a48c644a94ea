/*
 * Serializable holder tying a Long uuid and a paraValue to a standard code and its name; Lombok
 * @Data generates the accessors.
 */
package com.quanovio.data.datastandard.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class StandardCodeRelationBO implements Serializable {
    private static final long serialVersionUID = 1587347430058220873L;
    private Long uuid;
    private String paraValue;
    private String standardCode;
    private String standardName;
}
