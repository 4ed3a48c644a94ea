/*
 * Carries a JDBC ResultSet as a bean; Lombok's @Data generates its getter, setter, equals,
 * hashCode and toString.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import lombok.Data;

import java.io.Serializable;
import java.sql.ResultSet;

@Data
public class JdbcQueryBO implements Serializable {
    private static final long serialVersionUID = 1722355316802171391L;
    private ResultSet rs;
}
