/*
 * Finds one active dictionary entry from its parameter type and code. All active entries of the
 * type are loaded through SysParaDao.getList and copied into SysParaBOs. The code is then matched
 * in memory. Every result is reported through a response code and message: "1" for bad input or an
 * empty type, and "0" otherwise, even when no entry has the requested code.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.SysParaPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = SwapSelectDictService.class)
public class SwapSelectDictServiceImpl implements SwapSelectDictService {
    private static final Logger log = LoggerFactory.getLogger(SwapSelectDictServiceImpl.class);
    @Autowired
    private SysParaDao sysParaDao;

    /**
     * Nothing here throws for bad input. Each failure path returns a response with code "1" and a
     * message.
     */
    @Override
    public SwapSelectDictRspBO queryDict(SwapSelectDictReqBO reqBO) {

        SwapSelectDictRspBO rspBO=new SwapSelectDictRspBO();
        String paraType = reqBO.getParaType();
        String paraCode = reqBO.getParaCode();
        // A null, empty or whitespace-only type or code is rejected before any query runs.
        if(StringUtils.isBlank(paraType)||StringUtils.isBlank(paraCode)){
            rspBO.setCode("1");
            rspBO.setMessage("入参paraType和paraCode不能为空");
            return rspBO;
        }
        //paraType字典类型Code
        SysParaPO sysParaPO=new SysParaPO();
        sysParaPO.setParaType(paraType);
        sysParaPO.setStatus("1");
        List<SysParaPO> sysParaPOList = sysParaDao.getList(sysParaPO);
        // When the type has no active entries, the response gets code "1", and the code is not
        // checked.
        if (CollectionUtils.isEmpty(sysParaPOList)){
            rspBO.setCode("1");
            rspBO.setMessage("获取字典值不存在");
            return rspBO;
        }
        List<SysParaBO> dicDictionaryBOList=new ArrayList<>();
        for (SysParaPO paraPO : sysParaPOList) {
            SysParaBO sysParaBO = new SysParaBO();
            BeanUtils.copyProperties(paraPO,sysParaBO);
            dicDictionaryBOList.add(sysParaBO);
        }

        //根据paraCode获取字典详情
        for (SysParaBO paraBO : dicDictionaryBOList) {
            if(paraBO.getParaCode().equals(paraCode)){
                rspBO.setSysParaBO(paraBO);
                rspBO.setCode("0");
                rspBO.setMessage("查询字典信息成功");
                return rspBO;
            }
        }
        // When nothing matches, an empty SysParaBO is returned with success code "0". For example,
        // if type T has codes "A" and "B" and the request asks for "C", the caller gets code 0 and
        // a blank entry.
        rspBO.setSysParaBO(rspBO.getSysParaBO()==null?new SysParaBO():rspBO.getSysParaBO());
        rspBO.setCode("0");
        rspBO.setMessage("查询字典信息成功");
        return rspBO;
    }

}
