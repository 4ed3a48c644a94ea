/*
 * Publishes one or more task-publish records to Flink. After checking that the request has ids,
 * publishFlink loads the script files for all ids in a single query and then handles each id on
 * its own. DDL files are concatenated and stored as one flink parameter row, which is released
 * through the clean-release service; all other files form a second row, released through the
 * script-release service. The job ids both services return are saved on the task-publish record
 * with status 2, the publish time and the operator.
 */
package com.quanovio.data.service.busi.impl.flink;

import com.quanovio.data.dao.FlinkParameterDao;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.flink.bo.FlinkCleanReleaseBO;
import com.quanovio.data.flink.bo.FlinkPublishReqBO;
import com.quanovio.data.flink.bo.FlinkPublishRspBO;
import com.quanovio.data.flink.bo.FlinkScriptReleaseBO;
import com.quanovio.data.flink.service.GoveFlinkCleanReleaseService;
import com.quanovio.data.flink.service.GoveFlinkScriptReleaseService;
import com.quanovio.data.flink.service.GovePublishToFlinkService;
import com.quanovio.data.po.FlinkParameterPO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GovePublishToFlinkService.class)
public class GovePublishToFlinkServiceImpl implements GovePublishToFlinkService {
    private static final Logger log = LoggerFactory.getLogger(GovePublishToFlinkServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(GovePublishToFlinkServiceImpl.class);

    @Autowired
    private FlinkParameterDao flinkParameterDao;

    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;

    @Autowired
    private GoveFlinkCleanReleaseService goveFlinkCleanReleaseService;
    @Autowired
    private GoveFlinkScriptReleaseService goveFlinkScriptReleaseService;


    public FlinkPublishRspBO publishFlink(FlinkPublishReqBO reqBO) throws ZTBusinessException {

        // 参数校验
        validateParam(reqBO);
        //校验发布任务处理
        List<CreateImportFileBO> createImportFileBOListAll = taskPublishFileMapper.getFileLIstByPublishId(reqBO.getUnidList());
        if (CollectionUtils.isEmpty(createImportFileBOListAll)) {
            throw new ZTBusinessException("未查询到待发布任务！");
        }
        for(Long unid:reqBO.getUnidList()  ){
            List<CreateImportFileBO> createImportFileBOList = createImportFileBOListAll.stream().filter(fileBo->fileBo.getUnid().equals(unid)).collect(Collectors.toList());
            //插入脚本
            //拼接脚本插入flink
            FlinkParameterPO flinkParameterPO = new FlinkParameterPO();
            StringBuffer ddlSql = new StringBuffer();
            StringBuffer otherSql = new StringBuffer();
            StringBuffer jobId = new StringBuffer();
            for (CreateImportFileBO createImportFileBO : createImportFileBOList) {
                // Overwritten for each file, so the stored table name is the workflow name of the
                // last file for this unid.
                flinkParameterPO.setTableName(createImportFileBO.getWorkFlowName());
                if ("ddl".equalsIgnoreCase(createImportFileBO.getFileType())) {
                    ddlSql.append(createImportFileBO.getFileContent());

                } else {
                    otherSql.append(createImportFileBO.getFileContent());
                }
            }
            //ddl脚本发布
            if (ddlSql.length() > 0) {
                flinkParameterPO.setScriptSql(ddlSql.toString());
                // getId() is read right after the insert, so the insert has to write the generated
                // key back into this PO.
                flinkParameterDao.insert(flinkParameterPO);
                // 调用flink服务
                FlinkCleanReleaseBO flinkCleanRelease = new FlinkCleanReleaseBO(flinkParameterPO.getId().toString(), flinkParameterPO.getTableName());
                List<String> jobIdList = goveFlinkCleanReleaseService.flinkCleanRelease(flinkCleanRelease);
                // Ids from one release are joined with ';', so [a, b] gives a;b.
                jobId.append(org.apache.commons.lang.StringUtils.join(jobIdList.toArray(), ";"));
            }

            //其他脚本发布
            if (otherSql.length() > 0) {
                flinkParameterPO.setScriptSql(otherSql.toString());
                // The same PO is reused. Clearing the id makes this insert create a second row
                // rather than carry the DDL row's key, and the new key is what the script release
                // receives.
                flinkParameterPO.setId(null);
                flinkParameterDao.insert(flinkParameterPO);
                // 调用flink服务
                FlinkScriptReleaseBO flinkScriptRelease = new FlinkScriptReleaseBO(flinkParameterPO.getId().toString());
                // A failure thrown by the release propagates and ends the loop before this unid's
                // status update.
                List<String> jobIdList = goveFlinkScriptReleaseService.flinkScriptRelease(flinkScriptRelease);
                jobId.append(org.apache.commons.lang.StringUtils.join(jobIdList.toArray(), ";"));
            }

            //更新发布状态
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setJobId(jobId.toString());
            taskPublishPO.setUnid(unid);
            taskPublishPO.setStatus("2");
            taskPublishPO.setPublishTime(new Date());
            // The operator id is set only when a user id is given; otherwise it stays null on the
            // update object.
            if(null!=reqBO.getUserId()){
                taskPublishPO.setPublishOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishPO.setPublishOperName(reqBO.getName());
            taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);
        }
        return new FlinkPublishRspBO();
    }


    /**
     * Rejects a null or empty unidList before any database access.
     */
    private void validateParam(FlinkPublishReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getUnidList())) {
            throw new ZTBusinessException("必传参数【unidList】为空");
        }
    }
}
