/*
 * Creates a transformation rule through the add service, then passes the mapping code it returns
 * straight to the batch status editor, so one call both stores and publishes a rule. The two calls
 * run in order inside one method that rolls back on any exception. The publish step needs the
 * mapping code that only the first step produces.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.ChangeRuleTableVersionMapper;
import com.quanovio.data.datatransfer.AddTransferAndPublishService;
import com.quanovio.data.datatransfer.AddTransferService;
import com.quanovio.data.datatransfer.BatchEditTableStatusService;
import com.quanovio.data.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferRspBO;
import com.quanovio.data.datatransfer.bo.BatchEditTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddTransferAndPublishService.class)
public class AddTransferAndPublishServiceImpl implements AddTransferAndPublishService {
    private static final Logger log = LoggerFactory.getLogger(AddTransferAndPublishServiceImpl.class);
    @Autowired
    private AddTransferService addTransferService;
    @Autowired
    private BatchEditTableStatusService batchEditTableStatusService;
    @Autowired
    private ChangeRuleTableVersionMapper changeRuleTableVersionMapper;

    /**
     * 创建和发布规则配置
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addTransferAndPublish(AddTransferReqBO reqBO)throws ZTBusinessException {
        //新增规则配置AddTransferReqBO
        AddTransferRspBO addTransferRspBO = addTransferService.addTransfer(reqBO);
        //发布规则配置
        BatchEditTableStatusReqBO  batchEditTableStatusReqBO = new  BatchEditTableStatusReqBO ();
        // The batch editor takes a list, so the single new mapping code is wrapped in a
        // one-element list. If addTransfer throws, nothing below runs.
        List<Long> mappingCodeList = new ArrayList<>();
        mappingCodeList.add(addTransferRspBO.getMappingCode());
        batchEditTableStatusReqBO .setMappingCodeList(mappingCodeList);
        // Operation flag "1" is always sent for the freshly created rule; the status change itself
        // is decided by the batch editor.
        batchEditTableStatusReqBO .setOperFlag("1");
        batchEditTableStatusService.batchEditTableStatus(batchEditTableStatusReqBO);
    }
}
