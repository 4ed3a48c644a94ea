/*
 * Provides three static helpers: packing a file or directory tree into a zip stream, writing a
 * string to a UTF-8 text file, and deleting a file or directory with everything under it. toZip
 * wraps the caller's stream and recurses through compress, which builds each entry name from its
 * parent's name. The helpers share no state.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件压缩、写文本文件、删除目录
 */
public class FileZipUtil {

    /**
     * Files are copied into the zip in 2 KB chunks.
     */
    private static final int BUFFER_SIZE = 2 * 1024;

    /**
     * 把文件或目录压缩成zip写入out(写完关闭out)
     *
     * @param sourceFile       文件或目录
     * @param out              zip输出流
     * @param keepDirStructure true 保留目录结构; false 所有文件放在zip根目录(同名文件会冲突)
     */
    public static void toZip(File sourceFile, OutputStream out, boolean keepDirStructure) throws RuntimeException {
        // Closing the ZipOutputStream at the end of the try writes the zip directory and also
        // closes out. Any IOException reaches the caller as a RuntimeException.
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            compress(sourceFile, zos, sourceFile.getName(), keepDirStructure);
        } catch (IOException e) {
            throw new RuntimeException("zip error from FileZipUtil", e);
        }
    }

    private static void compress(File sourceFile, ZipOutputStream zos, String name, boolean keepDirStructure)
            throws IOException {
        if (sourceFile.isFile()) {
            zos.putNextEntry(new ZipEntry(name));
            byte[] buf = new byte[BUFFER_SIZE];
            try (InputStream in = new FileInputStream(sourceFile)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
            }
            zos.closeEntry();
            return;
        }
        // listFiles returns null for a path that is not a listable directory, so such a path is
        // handled like an empty directory.
        File[] listFiles = sourceFile.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            // 空目录: 保留目录结构时写一个目录项
            if (keepDirStructure) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
            }
            return;
        }
        for (File file : listFiles) {
            // Example: a source directory data holding a/b.txt gives the entry data/a/b.txt when
            // structure is kept, or just b.txt when flattened.
            compress(file, zos, keepDirStructure ? name + "/" + file.getName() : file.getName(), keepDirStructure);
        }
    }

    /**
     * 把内容以UTF-8写入 filePath/fileName(目录不存在时创建,文件已存在时覆盖)
     */
    public static void txtFile(String content, String filePath, String fileName) throws IOException {
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("创建目录失败: " + dir.getPath());
        }
        // FileOutputStream truncates an existing file. A null content gives an empty file.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
        }
    }

    /**
     * 删除文件或目录(含其下所有内容)
     *
     * @return 删除成功(或本就不存在)返回true
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted depth first. The first failure stops the walk and
                    // returns false, and entries already deleted stay gone.
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }
        return !dir.exists() || dir.delete();
    }
}
