/*
 * Saves an edited transfer rule and then submits it by changing its table status. The request is
 * copied into an UpdateTransferReqBO marked as a submit, and updateTransfer rewrites the rule and
 * returns a mapping code. That code is the only entry passed to batchEditTableStatus, with
 * operFlag "1", so the status step must follow the update.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.ChangeRuleTableVersionMapper;
import com.quanovio.data.datatransfer.BatchEditTableStatusService;
import com.quanovio.data.datatransfer.UpdateTransferAndSubmitService;
import com.quanovio.data.datatransfer.UpdateTransferService;
import com.quanovio.data.datatransfer.bo.BatchEditTableStatusReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferAndSubmitReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = UpdateTransferAndSubmitService.class)
public class UpdateTransferAndSubmitServiceImpl  implements UpdateTransferAndSubmitService {

    private final static Logger log = LoggerFactory.getLogger(UpdateTransferAndSubmitServiceImpl.class);

    @Autowired
    private UpdateTransferService updateTransferService;
    @Autowired
    private BatchEditTableStatusService batchEditTableStatusService;
    @Autowired
    private ChangeRuleTableVersionMapper changeRuleTableVersionMapper;

    public void updateTransferAndSubmit(UpdateTransferAndSubmitReqBO reqBO) throws ZTBusinessException {
        UpdateTransferReqBO updateTransferReqBO = new UpdateTransferReqBO();
        // copyProperties copies the same-named properties, and isSubmit is then forced to true
        // whatever the request carried.
        BeanUtils.copyProperties(reqBO, updateTransferReqBO);
        updateTransferReqBO.setIsSubmit(true);

        UpdateTransferRspBO updateTransferRspBO = updateTransferService.updateTransfer(updateTransferReqBO);

        BatchEditTableStatusReqBO batchEditTableStatusReqBO = new BatchEditTableStatusReqBO();
        List<Long> mappingCodeList = new ArrayList<>();
        // The mapping code comes from the update response, which carries the code returned by the
        // update's re-add step, rather than from this request.
        mappingCodeList.add(updateTransferRspBO.getMappingCode());
        batchEditTableStatusReqBO.setMappingCodeList(mappingCodeList);
        batchEditTableStatusReqBO.setOperFlag("1");

        // This runs after updateTransfer has returned; this method declares no transaction, so it
        // does not join the two calls into one.
        batchEditTableStatusService.batchEditTableStatus(batchEditTableStatusReqBO);
    }
}
