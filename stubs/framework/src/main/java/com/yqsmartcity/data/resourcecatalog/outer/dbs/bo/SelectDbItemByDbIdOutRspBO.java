/*
 * Connection details of one database: name, type, URL, port, user name and password, as plain
 * properties.
 */
package com.yqsmartcity.data.resourcecatalog.outer.dbs.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class SelectDbItemByDbIdOutRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dbName;
    private String dbType;
    private String dbUrl;
    private Integer dbPort;
    private String dbUsername;
    private String dbPassword;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getDbUrl() {
        return dbUrl;
    }

    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }

    public Integer getDbPort() {
        return dbPort;
    }

    public void setDbPort(Integer dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbUsername() {
        return dbUsername;
    }

    public void setDbUsername(String dbUsername) {
        this.dbUsername = dbUsername;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }
}
