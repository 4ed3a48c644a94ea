/*
 * Serializable value holder pairing a paraValue with a standard code and its name, with Lombok
 * accessors.
 */
package com.quanovio.data.datastandard.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ColumnStandardBO implements Serializable {
    private static final long serialVersionUID = 3098661454772255735L;

    private String paraValue;
    private String standardCode;
    private String standardName;
}
