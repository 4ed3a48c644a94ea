/*
 * Wraps a list of DeptCleanTop10BO entries in a serializable response object, with Lombok @Data
 * generating the getters, setters, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.statistics.bo.DeptCleanTop10BO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DeptCleanTop10RspBO implements Serializable {
    private static final long serialVersionUID = -5512456052149934122L;

    private List<DeptCleanTop10BO> deptCleanTop10BOList;
}
