/*
 * Holds the two codes returned after a data-transfer configuration is added, the mapping code and
 * the task code, with equality, hashing and the text form built from both. It implements
 * Serializable with a fixed serialVersionUID, so Java serialization checks against that number
 * rather than one computed from the class shape.
 */
package com.quanovio.data.datatransfer.bo;

import java.io.Serializable;

/**
 * 添加数据转换返回
 */
public class AddTransferRspBO implements Serializable {
    /** 序列号 **/
    private static final long serialVersionUID = -7935342481281001310L;

    /** 映射关系编码 **/
    private Long mappingCode;
    /** 数据转换任务编码 **/
    private Long taskCode;

    public Long getMappingCode(){
        return this.mappingCode;
    }
    public Long getTaskCode(){
        return this.taskCode;
    }

    public void setMappingCode(final Long mappingCode){
        this.mappingCode=mappingCode;
    }
    public void setTaskCode(final Long taskCode){
        this.taskCode=taskCode;
    }

    @Override
    public boolean equals(final Object o){
        if(o==this){
            return true;
        }
        if(!(o instanceof AddTransferRspBO)){
            return false;
        }
        final AddTransferRspBO other=(AddTransferRspBO) o;
        if(!other.canEqual(this)){
            return false;
        }
        // Two responses match only when both codes match, with null counting as equal to null.
        final Object this$mappingCode=this.getMappingCode();
        final Object other$mappingCode=other.getMappingCode();
        if(this$mappingCode==null ? other$mappingCode!=null : !this$mappingCode.equals(other$mappingCode)){
            return false;
        }
        final Object this$taskCode=this.getTaskCode();
        final Object other$taskCode=other.getTaskCode();
        if(this$taskCode==null ? other$taskCode!=null : !this$taskCode.equals(other$taskCode)){
            return false;
        }
        return true;
    }
    protected boolean canEqual(final Object other){
        return other instanceof AddTransferRspBO;
    }
    /**
     * With both codes null the hash is (1*59+43)*59+43 = 6061. A mapping code of 1 with a null
     * task code gives (59+1)*59+43 = 3583.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $mappingCode=this.getMappingCode();
        result=result*59+($mappingCode==null ? 43 : $mappingCode.hashCode());
        final Object $taskCode=this.getTaskCode();
        result=result*59+($taskCode==null ? 43 : $taskCode.hashCode());
        return result;
    }
    @Override
    public String toString(){
        return "AddTransferRspBO(mappingCode="+this.getMappingCode()+", taskCode="+this.getTaskCode()+")";
    }


}
