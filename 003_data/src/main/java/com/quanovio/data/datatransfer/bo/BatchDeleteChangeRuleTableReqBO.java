/*
 * Wraps the list of mapping codes for a batch delete request. The list is the only field and alone
 * drives equality, hashing and the text form. The getter and setter hand over the same list
 * object, so changes a caller makes to it show up in the request.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

import java.util.List;

/**
 * 批量删除映射关系请求BO
 */
public class BatchDeleteChangeRuleTableReqBO extends ReqInfo {
    /** 映射关系编码 **/
    private List<Long> mappingCodeList;

    public List<Long> getMappingCodeList(){
        return this.mappingCodeList;
    }

    public void setMappingCodeList(final List<Long> mappingCodeList){
        this.mappingCodeList=mappingCodeList;
    }

    /**
     * List equality goes element by element in order, so codes [1, 2] and [2, 1] make two requests
     * unequal.
     */
    @Override
    public boolean equals(final Object o){
        if(o==this){
            return true;
        }
        if(!(o instanceof BatchDeleteChangeRuleTableReqBO)){
            return false;
        }
        final BatchDeleteChangeRuleTableReqBO other=(BatchDeleteChangeRuleTableReqBO) o;
        if(!other.canEqual(this)){
            return false;
        }
        final Object this$mappingCodeList=this.getMappingCodeList();
        final Object other$mappingCodeList=other.getMappingCodeList();
        if(this$mappingCodeList==null ? other$mappingCodeList!=null : !this$mappingCodeList.equals(other$mappingCodeList)){
            return false;
        }
        return true;
    }
    protected boolean canEqual(final Object other){
        return other instanceof BatchDeleteChangeRuleTableReqBO;
    }
    /**
     * An empty list hashes to 1 under the List contract, giving 59+1=60, while a null list gives
     * 59+43=102, so the two cases differ.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $mappingCodeList=this.getMappingCodeList();
        result=result*59+($mappingCodeList==null ? 43 : $mappingCodeList.hashCode());
        return result;
    }
    @Override
    public String toString(){
        return "BatchDeleteChangeRuleTableReqBO(mappingCodeList="+this.getMappingCodeList()+")";
    }

}
