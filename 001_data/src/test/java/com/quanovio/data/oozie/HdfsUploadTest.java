/*
 * Checks the HDFS upload service against a local file system. writeFile2Hdfs creates files from
 * in-memory content, including one in a subdirectory that does not exist yet. uploadFile2Hdfs then
 * copies an existing file to a new target. Results are read back through java.nio with absolute
 * paths, so relative targets must resolve under the root. A copy whose source is absent must fail
 * with the service's business exception and its fixed message.
 */
package com.quanovio.data.oozie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.hdfs.bo.UploadHdfsFileInfoBO;
import com.quanovio.data.hdfs.service.UploadFile2HdfsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Writing and copying files on the file system of hdfs.defalutFS (Hadoop's local file system here). */
class HdfsUploadTest extends GovernanceTest {

    @Autowired
    private UploadFile2HdfsService uploadService;

    /**
     * Builds one upload entry. Writes pass a null local file and copies pass null content, so each
     * call fills only the fields its operation reads.
     */
    private static UploadHdfsFileInfoBO file(String local, String target, String content) {
        UploadHdfsFileInfoBO file = new UploadHdfsFileInfoBO();
        file.setLocalFile(local);
        file.setTargetFilePath(target);
        file.setFileContent(content);
        return file;
    }

    @Test
    void filesAreWrittenThenCopied() throws Exception {
        // The nanoTime suffix gives every run its own directory, so files left by earlier runs
        // cannot satisfy or break the checks.
        String dir = "tmp/data-governance/hdfs-test/" + System.nanoTime();
        // targets are written as "/" + path
        uploadService.writeFile2Hdfs(Arrays.asList(file(null, dir + "/a.sql", "select 1;"),
                file(null, dir + "/sub/b.sql", "select '二';")));
        Path a = Paths.get("/" + dir, "a.sql");
        assertEquals("select 1;", new String(Files.readAllBytes(a), StandardCharsets.UTF_8));
        assertEquals("select '二';", new String(Files.readAllBytes(Paths.get("/" + dir, "sub/b.sql")), StandardCharsets.UTF_8));

        // The source is the absolute path of a.sql just written, while the target already starts
        // with "/". The copy and the write therefore name paths the same way.
        uploadService.uploadFile2Hdfs(Collections.singletonList(file(a.toString(), "/" + dir + "/copy/a.sql", null)));
        assertEquals("select 1;", new String(Files.readAllBytes(Paths.get("/" + dir, "copy/a.sql")), StandardCharsets.UTF_8));

        // none.sql is never written, so the copy has no source and must be refused.
        ZTBusinessException missing = assertThrows(ZTBusinessException.class, () -> uploadService.uploadFile2Hdfs(
                Collections.singletonList(file("/" + dir + "/none.sql", "/" + dir + "/copy/none.sql", null))));
        assertEquals("上传文件到HDFS失败！", missing.getMessage());
    }
}
