/*
 * Pairs a record flag with the time it was last updated, plus a row id, and can be serialised as a
 * whole.
 */
package com.quanovio.data.po;

import java.io.Serializable;
import java.util.Date;

/** rds对标标志Pojo **/
public class RecordFlagPO implements Serializable {

    /** update_time updateTime - 系统更新时间 **/ 
    private Date updateTime;

    /** record_flag recordFlag - 对标标识 **/ 
    private String recordFlag;

    /** unid unid - unid **/
    private Long unid;

    /** 构造函数 **/ 
    public RecordFlagPO(){}

    /**
     * Sets flag and time only, so unid stays null until setUnid is called; Java adds no default
     * constructor once this one exists, so the empty one above is what allows no-argument
     * construction.
     */
    public RecordFlagPO(Date updateTime, String recordFlag){
        this.updateTime=updateTime;
        this.recordFlag=recordFlag;
    }
    /** 获取updateTime **/ 
    public Date getUpdateTime() {
        return updateTime;
    }

    /** 设置updateTime **/ 
    public void setUpdateTime(Date dupdateTime) {
        // The Date is held by reference, not copied.
        this.updateTime = dupdateTime;
    }

    /** 获取recordFlag **/ 
    public String getRecordFlag() {
        return recordFlag;
    }

    /** 设置recordFlag **/ 
    public void setRecordFlag(String srecordFlag) {
        this.recordFlag = srecordFlag;
    }

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long nunid) {
        this.unid = nunid;
    }
}
