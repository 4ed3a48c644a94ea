/*
 * Carries one department's code and name as a serializable pair, with getters and setters
 * generated by Lombok.
 */
package com.quanovio.data.datagovernance.api.log.bo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 日志管理
 *
 */
@Getter
@Setter
public class LogDeptInfoBO implements Serializable{
    private static final long serialVersionUID = 4208996351406925363L;


    /**
     *部门代码
     */
    private String operDeptNo;

    /**
     * 部门名称
     */
    private String operDeptName;

}
