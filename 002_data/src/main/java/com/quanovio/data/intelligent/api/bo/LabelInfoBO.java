/*
 * Holds one label's details (theme, role, operator, timestamps and scheduling settings) with no
 * logic; Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.quanovio.data.intelligent.api.bo;

import java.util.Date;

import lombok.Data;

/**
 * @Description: 标签明细信息
 */
@Data
public class LabelInfoBO {

  /**
   * Every field uses a reference type, so any of them may be null when unset.
   */
  private Long labelId;
  private Long senceId;
  private String labelName;
  private String labelCode;
  private Long themeId;
  private String themeName;
  private String bisScope;
  private String remark;
  private Byte useRole;
  private String roleName;
  private String operId;
  private String operName;
  private Date createTime;
  private Date updateTime;
  private String lSql;
  private Float lWeight;
  private String sName;
  private String taskCycle;
  private String intervalCycle;
  private String crontabExpression;
  private Integer overTime;
  private String status;
  private String taskStatusDesc;
  private Integer qIdNumber;
  private String proStatus;
}
