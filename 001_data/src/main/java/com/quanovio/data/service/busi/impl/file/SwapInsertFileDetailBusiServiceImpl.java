/*
 * Saves one file-detail record from a request and reports the outcome as a code and a message.
 * Matching properties are copied onto the persistence object, and the exec date is parsed from a
 * compact timestamp string. The record is then inserted inside a transaction that rolls back on
 * any exception. The code is "0" on success and "1" when no unid is present after the insert.
 */
package com.quanovio.data.service.busi.impl.file;

import com.quanovio.data.dao.FileDetailDao;
import com.quanovio.data.file.bo.SwapInsertFileDetailReqBO;
import com.quanovio.data.file.bo.SwapInsertFileDetailRspBO;
import com.quanovio.data.file.service.SwapInsertFileDetailBusiService;
import com.quanovio.data.po.FileDetailPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 负责保存文件返回信息的服务实现
 */
@Service(version = "1.0.0", group="data-governance-service",interfaceClass = SwapInsertFileDetailBusiService.class)
public class SwapInsertFileDetailBusiServiceImpl implements SwapInsertFileDetailBusiService {
    private static final Logger log = LoggerFactory.getLogger(SwapInsertFileDetailBusiServiceImpl.class);

    @Autowired
    private FileDetailDao fileDetailDao;

    @Transactional(rollbackFor = Exception.class)
    public SwapInsertFileDetailRspBO insertFileDetailBusi(SwapInsertFileDetailReqBO swapInsertFileDetailReqBO) throws ZTBusinessException {
        SwapInsertFileDetailRspBO rspBO = new SwapInsertFileDetailRspBO();
        FileDetailPO fileDetailPO = new FileDetailPO();
        BeanUtils.copyProperties(swapInsertFileDetailReqBO, fileDetailPO);
        // 字段类型转换
        fileDetailPO.setExecDate(strToDateyyyyMMddHHmmss(swapInsertFileDetailReqBO.getExecDate()));
        int insert = fileDetailDao.insert(fileDetailPO);
        // A result below one throws, and rollbackFor = Exception.class then rolls the transaction
        // back.
        if (insert < 1) {
            throw new ZTBusinessException("调用失败!");
        }
        // This reads the unid on the record after the insert. This path returns normally instead
        // of throwing, so the transaction still commits.
        if (null == fileDetailPO.getUnid()) {
            rspBO.setCode("1");
            rspBO.setMessage("新增失败!");
            return rspBO;
        }
        rspBO.setCode("0");
        rspBO.setMessage("成功!");
        return rspBO;
    }

    /**
     * A blank input returns null. The formatter is lenient by default, so out-of-range fields roll
     * over.
     */
    public static Date strToDateyyyyMMddHHmmss(String strDate) {
        if (StringUtils.isBlank(strDate)){
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        ParsePosition pos = new ParsePosition(0);
        // The position-based parse returns null instead of throwing when the text does not match,
        // for example "abc". It also ignores any characters after the 14 digits it consumes.
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
}
