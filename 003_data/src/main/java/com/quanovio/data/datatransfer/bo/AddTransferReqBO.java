/*
 * Carries the request to add a data-transfer configuration: target database and table identity,
 * partition column, source-table and column-mapping data held as plain strings, plus a flag, task
 * code, mapping code and submit marker. Callers fill it through setters and read it back through
 * getters, and no field is checked or derived here. Equality, hashing and the text form all run
 * over the same eleven fields in declaration order. None of them consults whatever state is
 * inherited from ReqInfo.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

/**
 * 添加数据转换请求BO
 */
public class AddTransferReqBO extends ReqInfo {
    /** 目标库编码 **/
    private String targetDatabaseCode;
    /** 目标表编码 **/
    private Long targetTableCode;
    /** 目标表名称 **/
    private String targetTableName;
    /** 目标表中文名 **/
    private String targetTableDesc;
    /** 分区字段 **/
    private String partitionColumn;
    /** 源表信息 **/
    private String sourceTableInfoBOList;
    /** 字段映射信息 **/
    private String columnMappingBOList;
    /** 标识 **/
    private String flag;
    /** 数据转换任务编码 **/
    private Long taskCode;
    /** 配置信息编码 **/
    private Long mappingCode;
    /** 提交标识 **/
    private Boolean isSubmit;


    public String getTargetDatabaseCode(){
        return this.targetDatabaseCode;
    }
    public Long getTargetTableCode(){
        return this.targetTableCode;
    }
    public String getTargetTableName(){
        return this.targetTableName;
    }
    public String getTargetTableDesc(){
        return this.targetTableDesc;
    }
    public String getPartitionColumn(){
        return this.partitionColumn;
    }
    /**
     * Though named as a list, this value is a single String, and this class neither parses nor
     * checks its content. Whatever format it carries is left to the code that sets and reads it.
     */
    public String getSourceTableInfoBOList(){
        return this.sourceTableInfoBOList;
    }
    public String getColumnMappingBOList(){
        return this.columnMappingBOList;
    }
    public String getFlag(){
        return this.flag;
    }
    /**
     * Both taskCode and mappingCode may stay null. equals treats two nulls as matching, so two
     * requests that leave them unset can still compare equal.
     */
    public Long getTaskCode(){
        return this.taskCode;
    }
    public Long getMappingCode(){
        return this.mappingCode;
    }
    /**
     * The field is a Boolean object, so it can be null as well as true or false. Unboxing it into
     * a boolean when it was never set throws a NullPointerException.
     */
    public Boolean getIsSubmit(){
        return this.isSubmit;
    }

    /**
     * Every setter stores the argument exactly as given, with no trimming, null check or copying
     * in this class.
     */
    public void setTargetDatabaseCode(final String targetDatabaseCode){
        this.targetDatabaseCode=targetDatabaseCode;
    }
    public void setTargetTableCode(final Long targetTableCode){
        this.targetTableCode=targetTableCode;
    }
    public void setTargetTableName(final String targetTableName){
        this.targetTableName=targetTableName;
    }
    public void setTargetTableDesc(final String targetTableDesc){
        this.targetTableDesc=targetTableDesc;
    }
    public void setPartitionColumn(final String partitionColumn){
        this.partitionColumn=partitionColumn;
    }
    public void setSourceTableInfoBOList(final String sourceTableInfoBOList){
        this.sourceTableInfoBOList=sourceTableInfoBOList;
    }
    public void setColumnMappingBOList(final String columnMappingBOList){
        this.columnMappingBOList=columnMappingBOList;
    }
    public void setFlag(final String flag){
        this.flag=flag;
    }
    public void setTaskCode(final Long taskCode){
        this.taskCode=taskCode;
    }
    public void setMappingCode(final Long mappingCode){
        this.mappingCode=mappingCode;
    }
    public void setIsSubmit(final Boolean isSubmit){
        this.isSubmit=isSubmit;
    }

    /**
     * Compares the eleven fields one by one and returns false at the first difference. Each check
     * treats two nulls as equal and a null against a value as unequal; otherwise it defers to the
     * field's own equals. For example, flag null on both sides passes, while flag "1" against null
     * fails.
     */
    @Override
    public boolean equals(final Object o){
        if(o==this){
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if(!(o instanceof AddTransferReqBO)){
            return false;
        }
        final AddTransferReqBO other=(AddTransferReqBO) o;
        // Asking the other object's canEqual keeps the relation symmetric. A subclass that
        // overrides canEqual to accept only its own type will refuse a plain AddTransferReqBO,
        // even though the instanceof check above passed.
        if(!other.canEqual(this)){
            return false;
        }
        final Object this$targetDatabaseCode=this.getTargetDatabaseCode();
        final Object other$targetDatabaseCode=other.getTargetDatabaseCode();
        if(this$targetDatabaseCode==null ? other$targetDatabaseCode!=null : !this$targetDatabaseCode.equals(other$targetDatabaseCode)){
            return false;
        }
        final Object this$targetTableCode=this.getTargetTableCode();
        final Object other$targetTableCode=other.getTargetTableCode();
        if(this$targetTableCode==null ? other$targetTableCode!=null : !this$targetTableCode.equals(other$targetTableCode)){
            return false;
        }
        final Object this$targetTableName=this.getTargetTableName();
        final Object other$targetTableName=other.getTargetTableName();
        if(this$targetTableName==null ? other$targetTableName!=null : !this$targetTableName.equals(other$targetTableName)){
            return false;
        }
        final Object this$targetTableDesc=this.getTargetTableDesc();
        final Object other$targetTableDesc=other.getTargetTableDesc();
        if(this$targetTableDesc==null ? other$targetTableDesc!=null : !this$targetTableDesc.equals(other$targetTableDesc)){
            return false;
        }
        final Object this$partitionColumn=this.getPartitionColumn();
        final Object other$partitionColumn=other.getPartitionColumn();
        if(this$partitionColumn==null ? other$partitionColumn!=null : !this$partitionColumn.equals(other$partitionColumn)){
            return false;
        }
        final Object this$sourceTableInfoBOList=this.getSourceTableInfoBOList();
        final Object other$sourceTableInfoBOList=other.getSourceTableInfoBOList();
        if(this$sourceTableInfoBOList==null ? other$sourceTableInfoBOList!=null : !this$sourceTableInfoBOList.equals(other$sourceTableInfoBOList)){
            return false;
        }
        final Object this$columnMappingBOList=this.getColumnMappingBOList();
        final Object other$columnMappingBOList=other.getColumnMappingBOList();
        if(this$columnMappingBOList==null ? other$columnMappingBOList!=null : !this$columnMappingBOList.equals(other$columnMappingBOList)){
            return false;
        }
        final Object this$flag=this.getFlag();
        final Object other$flag=other.getFlag();
        if(this$flag==null ? other$flag!=null : !this$flag.equals(other$flag)){
            return false;
        }
        final Object this$taskCode=this.getTaskCode();
        final Object other$taskCode=other.getTaskCode();
        if(this$taskCode==null ? other$taskCode!=null : !this$taskCode.equals(other$taskCode)){
            return false;
        }
        final Object this$mappingCode=this.getMappingCode();
        final Object other$mappingCode=other.getMappingCode();
        if(this$mappingCode==null ? other$mappingCode!=null : !this$mappingCode.equals(other$mappingCode)){
            return false;
        }
        final Object this$isSubmit=this.getIsSubmit();
        final Object other$isSubmit=other.getIsSubmit();
        if(this$isSubmit==null ? other$isSubmit!=null : !this$isSubmit.equals(other$isSubmit)){
            return false;
        }
        return true;
    }
    /**
     * Hook for subclasses; overriding it narrows which objects equals will accept.
     */
    protected boolean canEqual(final Object other){
        return other instanceof AddTransferReqBO;
    }
    /**
     * Folds the same eleven fields as equals, so equal objects get equal hashes. Start at 1, then
     * for each field multiply by 59 and add the field's hash, or 43 when it is null. With every
     * field null, the first step gives 1*59+43=102 and the second 102*59+43=6061; int overflow
     * simply wraps.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $targetDatabaseCode=this.getTargetDatabaseCode();
        result=result*59+($targetDatabaseCode==null ? 43 : $targetDatabaseCode.hashCode());
        final Object $targetTableCode=this.getTargetTableCode();
        result=result*59+($targetTableCode==null ? 43 : $targetTableCode.hashCode());
        final Object $targetTableName=this.getTargetTableName();
        result=result*59+($targetTableName==null ? 43 : $targetTableName.hashCode());
        final Object $targetTableDesc=this.getTargetTableDesc();
        result=result*59+($targetTableDesc==null ? 43 : $targetTableDesc.hashCode());
        final Object $partitionColumn=this.getPartitionColumn();
        result=result*59+($partitionColumn==null ? 43 : $partitionColumn.hashCode());
        final Object $sourceTableInfoBOList=this.getSourceTableInfoBOList();
        result=result*59+($sourceTableInfoBOList==null ? 43 : $sourceTableInfoBOList.hashCode());
        final Object $columnMappingBOList=this.getColumnMappingBOList();
        result=result*59+($columnMappingBOList==null ? 43 : $columnMappingBOList.hashCode());
        final Object $flag=this.getFlag();
        result=result*59+($flag==null ? 43 : $flag.hashCode());
        final Object $taskCode=this.getTaskCode();
        result=result*59+($taskCode==null ? 43 : $taskCode.hashCode());
        final Object $mappingCode=this.getMappingCode();
        result=result*59+($mappingCode==null ? 43 : $mappingCode.hashCode());
        final Object $isSubmit=this.getIsSubmit();
        // Boolean hashes are fixed by the library at 1231 for true and 1237 for false, so isSubmit
        // set to true adds 1231 in this last step.
        result=result*59+($isSubmit==null ? 43 : $isSubmit.hashCode());
        return result;
    }
    /**
     * Lists every field by name in declaration order. A null field prints as the word null, so an
     * unset request shows, for example, flag=null.
     */
    @Override
    public String toString(){
        return "AddTransferReqBO(targetDatabaseCode="+this.getTargetDatabaseCode()+", targetTableCode="+this.getTargetTableCode()+", targetTableName="+this.getTargetTableName()+", targetTableDesc="+this.getTargetTableDesc()+", partitionColumn="+this.getPartitionColumn()+", sourceTableInfoBOList="+this.getSourceTableInfoBOList()+", columnMappingBOList="+this.getColumnMappingBOList()+", flag="+this.getFlag()+", taskCode="+this.getTaskCode()+", mappingCode="+this.getMappingCode()+", isSubmit="+this.getIsSubmit()+")";
    }


}
