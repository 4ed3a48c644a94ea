package com.quanovio.data.hdfs.service;

import com.quanovio.data.hdfs.bo.UploadHdfsFileInfoBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * hdfs存入服务接口
 */
@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface UploadFile2HdfsService {
    /**
     * 集群文件上传到分布式存储hdfs
     * @param fileInfoList    文件列表
     */
    public void uploadFile2Hdfs(List<UploadHdfsFileInfoBO> fileInfoList) throws ZTBusinessException;

    /**
     * 采集数据写入到分布式存储hdfs
     * @param fileInfoList    文件列表
     */
    public void writeFile2Hdfs(List<UploadHdfsFileInfoBO> fileInfoList) throws ZTBusinessException;
}
