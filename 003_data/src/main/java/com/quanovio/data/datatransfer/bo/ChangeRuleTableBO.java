/*
 * Describes one mapping-rule table row: task, mapping and table codes, table name and Chinese
 * name, partition info, status code with its description, last update time, and operator id and
 * name. The three Long codes carry a fastjson annotation that writes them as JSON strings. The
 * class is Serializable with a fixed serialVersionUID. Its equals, hashCode and toString all run
 * over the eleven fields in declaration order.
 */
package com.quanovio.data.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import java.io.Serializable;
import java.util.Date;

/**
 * 映射规则表信息BO
 */
public class ChangeRuleTableBO implements Serializable {
    /** 序列号 **/
    private static final long serialVersionUID = 6868680395895749805L;

    /** 数据转换任务编码 **/
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long taskCode;
    /** 配置信息编码 **/
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long mappingCode;
    /** 表编码 **/
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long tableCode;
    /** 表名 **/
    private String tableName;
    /** 表中文名 **/
    private String tableDesc;
    /** 分区信息 **/
    private String partitionInfo;
    /** 表状态 **/
    private String tableStatus;
    /** 表状态描述 **/
    private String tableStatusDesc;
    /** 更新时间 **/
    private Date updateTime;
    /** 操作员id **/
    private String operId;
    /** 操作员姓名 **/
    private String operName;

    /**
     * taskCode, mappingCode and tableCode use ToStringSerializer, so fastjson writes 123 as the
     * string "123". A JavaScript client then keeps every digit of values above 2^53, which a JSON
     * number would round.
     */
    public Long getTaskCode(){
        return this.taskCode;
    }
    public Long getMappingCode(){
        return this.mappingCode;
    }
    public Long getTableCode(){
        return this.tableCode;
    }
    public String getTableName(){
        return this.tableName;
    }
    public String getTableDesc(){
        return this.tableDesc;
    }
    public String getPartitionInfo(){
        return this.partitionInfo;
    }
    /**
     * tableStatus and tableStatusDesc are set independently, and nothing here keeps the
     * description in step with the status code. A caller that changes one must set the other too.
     */
    public String getTableStatus(){
        return this.tableStatus;
    }
    public String getTableStatusDesc(){
        return this.tableStatusDesc;
    }
    /**
     * Returns the stored Date itself, not a copy, and setUpdateTime keeps the caller's object the
     * same way. Changing that Date afterwards therefore changes this bean, its equality and its
     * hash.
     */
    public Date getUpdateTime(){
        return this.updateTime;
    }
    public String getOperId(){
        return this.operId;
    }
    public String getOperName(){
        return this.operName;
    }

    public void setTaskCode(final Long taskCode){
        this.taskCode=taskCode;
    }
    public void setMappingCode(final Long mappingCode){
        this.mappingCode=mappingCode;
    }
    public void setTableCode(final Long tableCode){
        this.tableCode=tableCode;
    }
    public void setTableName(final String tableName){
        this.tableName=tableName;
    }
    public void setTableDesc(final String tableDesc){
        this.tableDesc=tableDesc;
    }
    public void setPartitionInfo(final String partitionInfo){
        this.partitionInfo=partitionInfo;
    }
    public void setTableStatus(final String tableStatus){
        this.tableStatus=tableStatus;
    }
    public void setTableStatusDesc(final String tableStatusDesc){
        this.tableStatusDesc=tableStatusDesc;
    }
    public void setUpdateTime(final Date updateTime){
        this.updateTime=updateTime;
    }
    public void setOperId(final String operId){
        this.operId=operId;
    }
    public void setOperName(final String operName){
        this.operName=operName;
    }

    /**
     * Two beans match only when all eleven fields match, and a null on one side against a value on
     * the other makes them unequal. updateTime compares by milliseconds through Date.equals, so
     * two Date objects for the same instant count as equal.
     */
    @Override
    public boolean equals(final Object o){
        if(o==this){
            return true;
        }
        if(!(o instanceof ChangeRuleTableBO)){
            return false;
        }
        final ChangeRuleTableBO other=(ChangeRuleTableBO) o;
        // Checking the other side's canEqual keeps the result the same whichever object's equals
        // is called, even against a subclass.
        if(!other.canEqual(this)){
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
        final Object this$tableCode=this.getTableCode();
        final Object other$tableCode=other.getTableCode();
        if(this$tableCode==null ? other$tableCode!=null : !this$tableCode.equals(other$tableCode)){
            return false;
        }
        final Object this$tableName=this.getTableName();
        final Object other$tableName=other.getTableName();
        if(this$tableName==null ? other$tableName!=null : !this$tableName.equals(other$tableName)){
            return false;
        }
        final Object this$tableDesc=this.getTableDesc();
        final Object other$tableDesc=other.getTableDesc();
        if(this$tableDesc==null ? other$tableDesc!=null : !this$tableDesc.equals(other$tableDesc)){
            return false;
        }
        final Object this$partitionInfo=this.getPartitionInfo();
        final Object other$partitionInfo=other.getPartitionInfo();
        if(this$partitionInfo==null ? other$partitionInfo!=null : !this$partitionInfo.equals(other$partitionInfo)){
            return false;
        }
        final Object this$tableStatus=this.getTableStatus();
        final Object other$tableStatus=other.getTableStatus();
        if(this$tableStatus==null ? other$tableStatus!=null : !this$tableStatus.equals(other$tableStatus)){
            return false;
        }
        final Object this$tableStatusDesc=this.getTableStatusDesc();
        final Object other$tableStatusDesc=other.getTableStatusDesc();
        if(this$tableStatusDesc==null ? other$tableStatusDesc!=null : !this$tableStatusDesc.equals(other$tableStatusDesc)){
            return false;
        }
        final Object this$updateTime=this.getUpdateTime();
        final Object other$updateTime=other.getUpdateTime();
        if(this$updateTime==null ? other$updateTime!=null : !this$updateTime.equals(other$updateTime)){
            return false;
        }
        final Object this$operId=this.getOperId();
        final Object other$operId=other.getOperId();
        if(this$operId==null ? other$operId!=null : !this$operId.equals(other$operId)){
            return false;
        }
        final Object this$operName=this.getOperName();
        final Object other$operName=other.getOperName();
        if(this$operName==null ? other$operName!=null : !this$operName.equals(other$operName)){
            return false;
        }
        return true;
    }
    /**
     * A subclass that adds fields can override this so it refuses to equal a plain
     * ChangeRuleTableBO.
     */
    protected boolean canEqual(final Object other){
        return other instanceof ChangeRuleTableBO;
    }
    /**
     * Uses the same fold over the fields as equals: start at 1, and for each field multiply by 59
     * and add the field's hash, or 43 for null. A bean with only tableCode 5 set goes 102, then
     * 6061, then 6061*59+5=357604, and then adds 43 for each null field after that.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $taskCode=this.getTaskCode();
        result=result*59+($taskCode==null ? 43 : $taskCode.hashCode());
        final Object $mappingCode=this.getMappingCode();
        result=result*59+($mappingCode==null ? 43 : $mappingCode.hashCode());
        final Object $tableCode=this.getTableCode();
        result=result*59+($tableCode==null ? 43 : $tableCode.hashCode());
        final Object $tableName=this.getTableName();
        result=result*59+($tableName==null ? 43 : $tableName.hashCode());
        final Object $tableDesc=this.getTableDesc();
        result=result*59+($tableDesc==null ? 43 : $tableDesc.hashCode());
        final Object $partitionInfo=this.getPartitionInfo();
        result=result*59+($partitionInfo==null ? 43 : $partitionInfo.hashCode());
        final Object $tableStatus=this.getTableStatus();
        result=result*59+($tableStatus==null ? 43 : $tableStatus.hashCode());
        final Object $tableStatusDesc=this.getTableStatusDesc();
        result=result*59+($tableStatusDesc==null ? 43 : $tableStatusDesc.hashCode());
        // Date hashes from its millisecond value, so this stays consistent with the Date.equals
        // used in equals.
        final Object $updateTime=this.getUpdateTime();
        result=result*59+($updateTime==null ? 43 : $updateTime.hashCode());
        final Object $operId=this.getOperId();
        result=result*59+($operId==null ? 43 : $operId.hashCode());
        final Object $operName=this.getOperName();
        result=result*59+($operName==null ? 43 : $operName.hashCode());
        return result;
    }
    /**
     * updateTime prints through Date.toString, which uses the JVM default time zone. The same bean
     * can therefore print different clock times on differently configured hosts.
     */
    @Override
    public String toString(){
        return "ChangeRuleTableBO(taskCode="+this.getTaskCode()+", mappingCode="+this.getMappingCode()+", tableCode="+this.getTableCode()+", tableName="+this.getTableName()+", tableDesc="+this.getTableDesc()+", partitionInfo="+this.getPartitionInfo()+", tableStatus="+this.getTableStatus()+", tableStatusDesc="+this.getTableStatusDesc()+", updateTime="+this.getUpdateTime()+", operId="+this.getOperId()+", operName="+this.getOperName()+")";
    }
}
