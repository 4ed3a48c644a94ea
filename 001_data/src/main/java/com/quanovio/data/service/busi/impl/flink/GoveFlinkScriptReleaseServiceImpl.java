/*
 * Runs an external shell script that submits a Flink job for one script id and collects the job
 * ids it reports. The command is sh followed by flinkHomePath + flinkJobSubmit.sh and the script
 * id. Its merged stdout and stderr are read line by line, and then the process exit code decides
 * success. Any failure, including a non-zero exit, surfaces as ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.flink;

import com.quanovio.data.flink.bo.FlinkScriptReleaseBO;
import com.quanovio.data.flink.service.GoveFlinkScriptReleaseService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveFlinkScriptReleaseService.class)
public class GoveFlinkScriptReleaseServiceImpl implements GoveFlinkScriptReleaseService {
    private static final Logger log = LoggerFactory.getLogger(GoveFlinkScriptReleaseServiceImpl.class);

    /**
     * The script name is appended to this prefix with no separator added, so the configured value
     * must end with a path separator.
     */
    @Value("${flink.home.path}")
    private String flinkHomePath;

    @Override
    public List<String> flinkScriptRelease(FlinkScriptReleaseBO FlinkScriptRelease) throws ZTBusinessException {

        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String linuxcom = "sh "+flinkHomePath+"flinkJobSubmit.sh " +FlinkScriptRelease.getScriptId();
            System.out.println(linuxcom);
            String[] command = {"sh", flinkHomePath + "flinkJobSubmit.sh", String.valueOf(FlinkScriptRelease.getScriptId())};
            // Merging stderr into stdout lets one reader drain both streams, so error output is
            // also scanned for job ids.
            Process pr = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(

                    pr.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null) {
                if(line.indexOf("Job has been submitted with JobID") != -1){
                    String[] jobIDS = line.split("JobID");
                    // Keeps the text after the marker word: the line 'Job has been submitted with
                    // JobID abc123' splits into two parts, and the second, ' abc123', is kept with
                    // its leading space.
                    arrayList.add(jobIDS[1]);
                }

            }
            in.close();
            // The wait comes only after the output has been read to its end, so the child process
            // never blocks on a full output pipe.
            int exitCode = pr.waitFor();
            if (exitCode != 0) {
                throw new ZTBusinessException("exit code " + exitCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("执行FLINK失败！"+e.getLocalizedMessage());
        }

        return arrayList;
    }

}
