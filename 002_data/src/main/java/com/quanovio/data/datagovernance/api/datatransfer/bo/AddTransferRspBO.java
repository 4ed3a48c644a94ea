/*
 * Serializable response holding the mapping and task codes of an added transfer, with
 * Lombok-generated accessors.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class AddTransferRspBO implements Serializable {

    private static final long serialVersionUID = -7935342481281001310L;
    private Long mappingCode;
    private Long taskCode;


}
