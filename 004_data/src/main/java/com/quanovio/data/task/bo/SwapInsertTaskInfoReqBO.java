/*
 * Request object for creating a swap task. On top of the inherited SwapReqInfoBO data, it holds
 * the task's name, source and target tables, cycle, swap mode, query condition and partition
 * settings. Every field is private and is reached only through its getter and setter pair. No
 * field is checked, defaulted to anything but null, or derived from another. It has the same
 * fields as SwapUpdateTaskInfoReqBO except unid.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapInsertTaskInfoReqBO extends SwapReqInfoBO {

  /**
   * 任务名称
   */
  private String taskName;
  /**
   * 任务描述
   */
  private String taskDesc;
  /**
   * 源数据库编码
   */
  private String databaseCode;
  /**
   * 源表信息
   */
  private String sourceTable;
  /**
   * 交换完成后数据库表的信息
   */
  private String databaseTable;
  /**
   * 交换周期
   */
  private String swapCycle;
  /**
   * 是否需要提供数据描述表
   */
  private String needDesc;
  /**
   * 配置完成状态
   */
  private String configState;

  /**
   * 操作日期
   */
  private String requestDate = null;
  /**
   * 操作类型
   */
  private String operMode = null;

  /**
   * 记录唯一标识关联的查询
   */
  private Long resourceId;
  /**
   * 交换模式
   */
  private String swapMode;
  /**
   * 查询条件语句
   */
  private String queryWhere;
  /**
   * 分区逻辑
   */
  private String partionMode;
  /**
   * 分区语句
   */
  private String partionWhere;

  public String getTaskName() {
    return taskName;
  }

  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  public String getTaskDesc() {
    return taskDesc;
  }

  public void setTaskDesc(String taskDesc) {
    this.taskDesc = taskDesc;
  }

  public String getDatabaseCode() {
    return databaseCode;
  }

  public void setDatabaseCode(String databaseCode) {
    this.databaseCode = databaseCode;
  }

  public String getSourceTable() {
    return sourceTable;
  }

  public void setSourceTable(String sourceTable) {
    this.sourceTable = sourceTable;
  }

  public String getDatabaseTable() {
    return databaseTable;
  }

  public void setDatabaseTable(String databaseTable) {
    this.databaseTable = databaseTable;
  }

  public String getSwapCycle() {
    return swapCycle;
  }

  public void setSwapCycle(String swapCycle) {
    this.swapCycle = swapCycle;
  }

  public String getNeedDesc() {
    return needDesc;
  }

  public void setNeedDesc(String needDesc) {
    this.needDesc = needDesc;
  }

  public String getConfigState() {
    return configState;
  }

  public void setConfigState(String configState) {
    this.configState = configState;
  }

  /**
   * Stays null until set. The explicit null initializer gives the same value as Java's default.
   * The date is a String, and this class does not check its format.
   */
  public String getRequestDate() {
    return requestDate;
  }

  public void setRequestDate(String requestDate) {
    this.requestDate = requestDate;
  }

  /**
   * Like requestDate, this is null until set; its explicit initializer changes nothing.
   */
  public String getOperMode() {
    return operMode;
  }

  public void setOperMode(String operMode) {
    this.operMode = operMode;
  }

  /**
   * A boxed Long, so an unset id reads back as null rather than 0. Unboxing it without a null
   * check throws NullPointerException.
   */
  public Long getResourceId() {
    return resourceId;
  }

  public void setResourceId(Long resourceId) {
    this.resourceId = resourceId;
  }

  public String getSwapMode() {
    return swapMode;
  }

  public void setSwapMode(String swapMode) {
    this.swapMode = swapMode;
  }

  /**
   * The condition text is held exactly as given; nothing here parses it.
   */
  public String getQueryWhere() {
    return queryWhere;
  }

  public void setQueryWhere(String queryWhere) {
    this.queryWhere = queryWhere;
  }

  /**
   * The accessors keep the field's spelling "partion", so the bean properties are partionMode and
   * partionWhere.
   */
  public String getPartionMode() {
    return partionMode;
  }

  public void setPartionMode(String partionMode) {
    this.partionMode = partionMode;
  }

  public String getPartionWhere() {
    return partionWhere;
  }

  public void setPartionWhere(String partionWhere) {
    this.partionWhere = partionWhere;
  }
}
