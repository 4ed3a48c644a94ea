/*
 * Builds the single SQL script file for a rule-configuration task. The file and workflow names are
 * the table name plus an optional suffix looked up by big and sub type. The content is the
 * transfer SQL for the request's mapping code, preceded by a "use dwd;" line.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.datagovernance.api.datatransfer.QryTransferInfoSqlService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateScriptFileReqBO;
import com.quanovio.data.task.service.CreateRuleConfBusiGoveFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateRuleConfBusiGoveFileService.class)
public class CreateRuleConfBusiGoveFileServiceImpl implements CreateRuleConfBusiGoveFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateRuleConfBusiGoveFileServiceImpl.class);

    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    @Autowired
    private QryTransferInfoSqlService qryTransferInfoSqlService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<CreateImportFileBO> qryConfFile(CreateScriptFileReqBO reqBO) throws ZTBusinessException {
        // The suffix rule is the same as in the Oozie publishing service: the key is
        // "bigType_subType", a found value S becomes "_S", and none adds nothing. Example: table T
        // with suffix S gives file T_S.sql in workflow T_S.
        String fc = SwapCommConstant.tableSuffix.get(reqBO.getTaskBigType() + "_" + reqBO.getTaskSubType());
        if (!StringUtils.isEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        // This name matches the script that the single node of a big type "20" workflow runs,
        // "<table><suffix>.sql".
        folderDiFileBO.setFileName(reqBO.getTableName() + fc + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);

        QryTransferInfoReqBO qryTransferInfoReqBO = new QryTransferInfoReqBO();
        qryTransferInfoReqBO.setMappingCode(reqBO.getMappingCode());
        // The prepended line makes the transfer SQL run against the dwd database; the service's
        // result is appended after it unchanged.
        folderDiFileBO.setFileContent("use dwd;\n" + qryTransferInfoSqlService.qryTransferInfoSql(qryTransferInfoReqBO));
        reateImportFileBO.add(folderDiFileBO);

        return reateImportFileBO;
    }

}
