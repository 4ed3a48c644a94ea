/*
 * Copies local files, or writes string content, into HDFS for a list of file descriptors. Each
 * method builds a Hadoop Configuration, opens one FileSystem for the whole list, handles entries
 * in list order, closes the FileSystem after the loop and turns an IOException into a
 * ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.hdfs;

import com.quanovio.data.hdfs.bo.UploadHdfsFileInfoBO;
import com.quanovio.data.hdfs.service.UploadFile2HdfsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = UploadFile2HdfsService.class)
public class UploadFile2HdfsServiceImpl implements UploadFile2HdfsService {

    private static final Logger log = LoggerFactory.getLogger(UploadFile2HdfsServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(UploadFile2HdfsServiceImpl.class);

    /**
     * Filesystem URI: used as fs.defaultFS in uploadFile2Hdfs and as the URI to open in
     * writeFile2Hdfs.
     */
    @Value("${hdfs.defalutFS}")
    private String hdfsDefalutFS;

    @Override
    public void uploadFile2Hdfs(List<UploadHdfsFileInfoBO> uploadHdfsFileInfoBO) throws ZTBusinessException {
        Configuration conf = new Configuration();
        conf.set("fs.defaultFS", hdfsDefalutFS);
        // 设置用户名称
        conf.set("user.name","oozie");
        try {
            // newInstance bypasses Hadoop's FileSystem cache, so closing it affects only this
            // call; an empty list opens and closes it without copying anything.
            FileSystem fs = FileSystem.newInstance(conf);
            for (UploadHdfsFileInfoBO uploadFileInfoBO : uploadHdfsFileInfoBO) {
                // The local source is kept and an existing target file is overwritten; a failing
                // entry stops the loop, leaving earlier copies in place.
                fs.copyFromLocalFile(new Path(uploadFileInfoBO.getLocalFile()), new Path(uploadFileInfoBO.getTargetFilePath()));
            }
            fs.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new ZTBusinessException("上传文件到HDFS失败！");
        }
    }

    public void writeFile2Hdfs(List<UploadHdfsFileInfoBO> uploadHdfsFileInfoBO) throws ZTBusinessException {
        Configuration conf = new Configuration();
        conf.set("fs.defaultFS", "hdfs://10.10.101.6:8020");

        // 设置用户名称
        conf.set("user", "oozie");
        try {

            // Opens the filesystem acting as user hdfs; a malformed URI or an interruption while
            // opening is mapped below to the same business error.
            FileSystem fs = FileSystem.get(new URI(hdfsDefalutFS), conf, "hdfs");

            // 逐个创建文件并写入内容

            for (UploadHdfsFileInfoBO uploadFileInfoBO : uploadHdfsFileInfoBO) {
                logger.info("------写1："+uploadFileInfoBO.getTargetFilePath());
                // The added slash makes the target path absolute from the filesystem root; create
                // overwrites an existing file.
                FSDataOutputStream out = fs.create(new Path("/"+uploadFileInfoBO.getTargetFilePath()));
                try {
                    logger.info("------写2：");
                    String fileContent = uploadFileInfoBO.getFileContent();
                    // Content is written as UTF-8 bytes; the finally block closes each stream even
                    // when the write fails.
                    out.write(fileContent.getBytes("UTF-8"));
                    logger.info("------写3：");
                } finally {
                    out.close();
                }
            }
            fs.close();
            logger.info("------close1："
            );
        } catch (IOException e) {
            e.printStackTrace();
            throw new ZTBusinessException("上传文件到HDFS失败！");
        } catch (URISyntaxException ee) {
            throw new ZTBusinessException("上传文件到HDFS失败！");
        } catch (InterruptedException ee) {
            throw new ZTBusinessException("上传文件到HDFS失败！");
        }
    }
}
