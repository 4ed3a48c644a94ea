package com.quanovio.data.dao;

import com.quanovio.data.dao.po.RecAppInfo;

/**
 * The parameter is named id but is passed as a Byte. A single unannotated parameter binds in XML
 * under any name. No match gives null.
 */
public interface RecAppInfoMapper {

    /**
     * 获取ES服务对象
     * @param id
     * @return
     */
    RecAppInfo selectByAType(Byte id);
}
