/*
 * Starts an external Canal setup script for one database and its tables, passing the connection
 * details and three comma-joined table lists as arguments. A display copy of the command is
 * printed with the password masked, but the process is launched from a separate argument array and
 * is not awaited.
 */
package com.quanovio.data.service.busi.impl.canal;

import com.quanovio.data.canal.CanalDataSourceService;
import com.quanovio.data.canal.bo.CanalDataSourceReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CanalDataSourceService.class)
public class CanalDataSourceServiceImpl implements CanalDataSourceService {

    private static final Logger log = LoggerFactory.getLogger(CanalDataSourceServiceImpl.class);

    /**
     * Path of the shell script that sh runs, taken from the canal.start.script property.
     */
    @Value("${canal.start.script}")
    private String startScript;

    @Override
    public void canalDataSource(CanalDataSourceReqBO canalDataSourceReqBO) throws ZTBusinessException {
        String name1 = "";
        String name2 = "";
        String name3 = "";

        // Each entry ends in a comma that is cut off below; for dbName shop, tables a and b and
        // splitPk id this gives shop.a,shop.b then shop_a:shop.a,shop_b:shop.b then
        // shop.a:id,shop.b:id.
        for (String table : canalDataSourceReqBO.getTable()) {

            name1 = name1 + canalDataSourceReqBO.getDbName() + "." + table + ",";
            name2 = name2 + canalDataSourceReqBO.getDbName() + "_" + table + ":" + canalDataSourceReqBO.getDbName() + "." + table + ",";
            name3 = name3 + canalDataSourceReqBO.getDbName() + "." + table + ":" + canalDataSourceReqBO.getSplitPk() + ",";

        }
        String windowcmd = "sh " + startScript + " "
                + canalDataSourceReqBO.getDbName() + " "
                + canalDataSourceReqBO.getDbAddress() + " "
                + canalDataSourceReqBO.getDbUsername() + " "
                + canalDataSourceReqBO.getDbPassword() + " "
                + name1.substring(0, name1.length() - 1) + " "
                + name2.substring(0, name2.length() - 1) + " "
                + name3.substring(0, name3.length() - 1) + " "
                + canalDataSourceReqBO.getDbName() + ";";
        // the database password is masked in the printed command
        System.out.println("windowcmd" + windowcmd.replace(" " + canalDataSourceReqBO.getDbPassword() + " ", " ****** "));
        // The comma trimming needs at least one table; with an empty list, substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String[] command = {
                "sh",
                startScript,
                canalDataSourceReqBO.getDbName(),
                canalDataSourceReqBO.getDbAddress(),
                canalDataSourceReqBO.getDbUsername(),
                canalDataSourceReqBO.getDbPassword(),
                name1.substring(0, name1.length() - 1),
                name2.substring(0, name2.length() - 1),
                name3.substring(0, name3.length() - 1),
                canalDataSourceReqBO.getDbName() + ";"
        };
        try {
            // start() returns once the process is launched, so the script's exit status is not
            // checked here.
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            log.error("canal start script could not be launched", e);
            throw new ZTBusinessException("canal启动脚本执行失败！");
        }

    }
}
