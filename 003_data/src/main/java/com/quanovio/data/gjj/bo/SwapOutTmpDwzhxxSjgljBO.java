/*
 * Holds one row of TMP_DWZHXX_SJGLJ as text, together with an operation type that marks the row as
 * added, deleted or modified.
 */
package com.quanovio.data.gjj.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 公积金单位账户信息（TMP_DWZHXX_SJGLJ）
 */
@Data
public class SwapOutTmpDwzhxxSjgljBO implements Serializable {

    /**
     * Every field is a String, including the rates, counts, balance and dates, so parsing and
     * format checks fall to whoever reads the row.
     */
    private static final long serialVersionUID = 1L;
    /** 操作类型（A：增、D:删、M:改） */
    private String preSyncOperType;
    /** 单位账号 */
    private String dwzh;
    /** 单位缴存比例 */
    private String dwjcbl;
    /** 个人缴存比例 */
    private String grjcbl;
    /** 单位缴存人数 */
    private String dwjcrs;
    /** 单位封存人数 */
    private String dwfcrs;
    /** 余额 */
    private String yue;
    /** 单位销户日期 */
    private String dwxhrq;
    /** 单位销户原因 */
    private String dwxhyy;
    /** 单位账号状态 */
    private String dwzhzt;
    /** 缴至年月 */
    private String jzny;
    /** 开户日期 */
    private String khrq;
}
