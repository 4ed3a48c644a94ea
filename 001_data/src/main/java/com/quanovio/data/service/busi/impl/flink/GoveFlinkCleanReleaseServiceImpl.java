/*
 * Starts a Kafka clean job by running the kafkacleanjob.sh script in the configured Flink home.
 * The topic id and job name are passed as two separate arguments. The script's merged output is
 * scanned for Flink's submission line, and every job ID found is returned. A nonzero exit status,
 * or any other failure, becomes a business exception that carries the underlying message.
 */
package com.quanovio.data.service.busi.impl.flink;

import com.quanovio.data.flink.bo.FlinkCleanReleaseBO;
import com.quanovio.data.flink.service.GoveFlinkCleanReleaseService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * <P>
 * 执行Flink作业的发布接口
 */
@Service(version = "1.0.0",group="data-governance-service",interfaceClass = GoveFlinkCleanReleaseService.class)
public class GoveFlinkCleanReleaseServiceImpl implements GoveFlinkCleanReleaseService {
    private static final Logger log = LoggerFactory.getLogger(GoveFlinkCleanReleaseServiceImpl.class);

    /**
     * The script name is appended directly, so this path must end with a path separator.
     */
    @Value("${flink.home.path}")
    private String flinkHomePath;/*  linux 脚本执行路径 */

    @Override
    public List<String> flinkCleanRelease(FlinkCleanReleaseBO FlinkCleanRelease) throws ZTBusinessException {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // This command string is only printed; the process is started from the argument array
            // below.
            String linuxcom = "sh "+flinkHomePath+"kafkacleanjob.sh "+FlinkCleanRelease.getTopicId()+" "+FlinkCleanRelease.getJobName();
            System.out.println(linuxcom);
            // 参数逐个传入，避免请求值被拆分成额外的脚本参数
            String[] command = new String[]{"sh", flinkHomePath + "kafkacleanjob.sh",
                    String.valueOf(FlinkCleanRelease.getTopicId()), String.valueOf(FlinkCleanRelease.getJobName())};
            // Merging stderr into stdout means one reader drains both. That way the script cannot
            // stall on a full error pipe while this thread waits on stdout.
            Process pr = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            // Output is read to end of stream before waitFor, so the exit code is only checked
            // after the script has closed its output.
            for (String line = null; (line = in.readLine()) != null;) {
                if(line.indexOf("Job has been submitted with JobID")!=-1){
                    // Everything after "JobID" is kept, including the leading space. For example,
                    // "Job has been submitted with JobID 7f3a" yields " 7f3a".
                    String[] jobIDS = line.split("JobID");
                    arrayList.add(jobIDS[1]);
                }
            }
            in.close();
            int exitCode = pr.waitFor();
            if (exitCode != 0) {
                // The enclosing catch rethrows this with a prefix, giving a message like
                // "执行FLINK失败！exit code 1". Any IDs already collected are discarded.
                throw new ZTBusinessException("exit code " + exitCode);
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("执行FLINK失败！"+e.getLocalizedMessage());
        }

    }
}
