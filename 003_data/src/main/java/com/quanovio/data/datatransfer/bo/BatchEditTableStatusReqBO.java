/*
 * Carries a batch table-status change: a list of mapping codes, an operation flag, and a string
 * marking whether the call came from a page. All three are plain values with no checks in this
 * class. equals, hashCode and toString cover exactly these three fields in that order.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

import java.util.List;

/**
 * 修改表状态请求BO
 */
public class BatchEditTableStatusReqBO extends ReqInfo {
    /** 映射关系编码 **/
    private List<Long> mappingCodeList;
    /** 操作标志 **/
    private String operFlag;
    /** 是否界面发起调用 **/
    private String isPageCall;

    public List<Long> getMappingCodeList(){
        return this.mappingCodeList;
    }
    public String getOperFlag(){
        return this.operFlag;
    }
    /**
     * isPageCall is a String, not a Boolean, so any text is accepted. Equality is exact and
     * case-sensitive, so two different spellings of the same answer do not compare equal.
     */
    public String getIsPageCall(){
        return this.isPageCall;
    }

    public void setMappingCodeList(final List<Long> mappingCodeList){
        this.mappingCodeList=mappingCodeList;
    }
    public void setOperFlag(final String operFlag){
        this.operFlag=operFlag;
    }
    public void setIsPageCall(final String isPageCall){
        this.isPageCall=isPageCall;
    }

    @Override
    public boolean equals(final Object o){
        if(o==this){
            return true;
        }
        if(!(o instanceof BatchEditTableStatusReqBO)){
            return false;
        }
        final BatchEditTableStatusReqBO other=(BatchEditTableStatusReqBO) o;
        if(!other.canEqual(this)){
            return false;
        }
        // List equality goes element by element in order, so codes [1, 2] and [2, 1] make the
        // requests unequal even when both flags match.
        final Object this$mappingCodeList=this.getMappingCodeList();
        final Object other$mappingCodeList=other.getMappingCodeList();
        if(this$mappingCodeList==null ? other$mappingCodeList!=null : !this$mappingCodeList.equals(other$mappingCodeList)){
            return false;
        }
        final Object this$operFlag=this.getOperFlag();
        final Object other$operFlag=other.getOperFlag();
        if(this$operFlag==null ? other$operFlag!=null : !this$operFlag.equals(other$operFlag)){
            return false;
        }
        final Object this$isPageCall=this.getIsPageCall();
        final Object other$isPageCall=other.getIsPageCall();
        if(this$isPageCall==null ? other$isPageCall!=null : !this$isPageCall.equals(other$isPageCall)){
            return false;
        }
        return true;
    }
    protected boolean canEqual(final Object other){
        return other instanceof BatchEditTableStatusReqBO;
    }
    /**
     * With all three fields null, the result steps 1 → 102 → 6061 → 357642, adding 43 after each
     * multiplication by 59.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $mappingCodeList=this.getMappingCodeList();
        result=result*59+($mappingCodeList==null ? 43 : $mappingCodeList.hashCode());
        final Object $operFlag=this.getOperFlag();
        result=result*59+($operFlag==null ? 43 : $operFlag.hashCode());
        final Object $isPageCall=this.getIsPageCall();
        result=result*59+($isPageCall==null ? 43 : $isPageCall.hashCode());
        return result;
    }
    @Override
    public String toString(){
        return "BatchEditTableStatusReqBO(mappingCodeList="+this.getMappingCodeList()+", operFlag="+this.getOperFlag()+", isPageCall="+this.getIsPageCall()+")";
    }


}
