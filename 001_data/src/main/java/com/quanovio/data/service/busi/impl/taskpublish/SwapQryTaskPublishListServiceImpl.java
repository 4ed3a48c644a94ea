/*
 * Returns one page of task-publish records, filtered by the request and optionally by creation and
 * publish time ranges. Each range string is split on "~", parsed into start and end Dates and
 * stored back on the request, which the paged mapper query receives together with the Page object.
 * Each returned row is then given its changed-file list and dictionary descriptions for its
 * status, node type and modify type. The response carries the rows plus the page number and
 * totals, which are read from the Page after the query.
 */
package com.quanovio.data.service.busi.impl.taskpublish;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.table.bo.TableColumnBO;
import com.quanovio.data.taskpublish.SwapQryTaskPublishListService;
import com.quanovio.data.taskpublish.bo.FileInfoBO;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListReqBO;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListRspBO;
import com.quanovio.data.taskpublish.bo.TaskPublishBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryTaskPublishListService.class)
public class SwapQryTaskPublishListServiceImpl implements SwapQryTaskPublishListService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryTaskPublishListServiceImpl.class);

    @Autowired
    private TaskPublishMapper taskPublishMapper;
    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;
    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Override
    public SwapQryTaskPublishListRspBO qryTaskPublishList(SwapQryTaskPublishListReqBO reqBO) throws ZTBusinessException {

        // The Page is passed only to the list query, and its numbers are read back into the
        // response at the end.
        Page<TableColumnBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        SwapQryTaskPublishListRspBO rspBO = new SwapQryTaskPublishListRspBO();

        //创建时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(!StringUtils.isEmpty(reqBO.getCreateTime())){
            // Text after a second "~" is ignored. A value with no "~" gets an empty end string,
            // which parse rejects, so a one-sided range fails with the format error.
            String[] createTimeList = reqBO.getCreateTime().split("~");
            String createTimeStart = createTimeList[0].trim();
            String createTimeEnd = createTimeList.length > 1 ? createTimeList[1].trim() : "";
            try {
                // Both bounds are parsed before either is set, so if one side fails to parse,
                // neither bound is applied. The exception is rethrown and the request fails
                // instead of running without this filter.
                Date createStart = sdf.parse(createTimeStart);
                Date createEnd = sdf.parse(createTimeEnd);
                reqBO.setCreateTimeStart(createStart);
                reqBO.setCreateTimeEnd(createEnd);
            } catch (ParseException e) {
                throw new ZTBusinessException("创建时间格式错误!");
            }
        }
        //发布时间
        if(!StringUtils.isEmpty(reqBO.getPublishTime())){
            String[] publishTimeList = reqBO.getPublishTime().split("~");
            String publishTimeStart = publishTimeList[0].trim();
            String publishTimeEnd = publishTimeList.length > 1 ? publishTimeList[1].trim() : "";
            try {
                // The same rules as for creation time apply: both bounds are needed, and a parse
                // failure rejects the request with the publish-time message.
                Date publishStart = sdf.parse(publishTimeStart);
                Date publishEnd = sdf.parse(publishTimeEnd);
                reqBO.setPublishTimeStart(publishStart);
                reqBO.setPublishTimeEnd(publishEnd);
            } catch (ParseException e) {
                throw new ZTBusinessException("发布时间格式错误!");
            }
        }
        //查询列表
        List<TaskPublishBO> taskPublishBOList = taskPublishMapper.getTaskPublishListPage(reqBO, page);
        //获取变更文件列表
        if(taskPublishBOList != null && taskPublishBOList.size() > 0){
            for (TaskPublishBO value : taskPublishBOList) {
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                // The row's unid is passed as text to find its files, so each row is expected to
                // have a unid.
                taskPublishFilePO.setPublishId(value.getUnid().toString());
                List<FileInfoBO> fileInfoBOList = taskPublishFileMapper.getFileLIst(taskPublishFilePO);
                value.setFileInfoBOList(fileInfoBOList);

                //根据数据字典获取描述
                if(!StringUtils.isEmpty(value.getStatus())){
                    value.setStatusDesc(getSysPara(value.getStatus(),"TASK_PUBLISH_STATUS"));
                }
                if(!StringUtils.isEmpty(value.getNodeType())){
                    value.setNodeTypeDesc(getSysPara(value.getNodeType(),"FLOW_NODE_TYPE"));
                }
                if(!StringUtils.isEmpty(value.getModifyType())){
                    value.setModifyTypeDesc(getSysPara(value.getModifyType(),"FLOW_MODIFY_TYPE"));
                }
            }
        }

        rspBO.setRows(taskPublishBOList);
        // These values are read from the Page after the mapper call, the only place the Page was
        // handed on.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /**
     * Looks up the dictionary entry for this code and type and returns its name. It returns ""
     * when the service code is not "0", when no entry comes back, or when the name is null, so a
     * description set from it is never null.
     */
    private String getSysPara(String paraCode, String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()){
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip? "" : descrip;
        }
        return "";
    }
}
