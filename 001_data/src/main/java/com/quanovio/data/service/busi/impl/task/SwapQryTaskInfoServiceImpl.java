/*
 * Returns the details of one exchange task looked up by its unid. It checks that the unid is
 * present, loads the task together with its table data through the table DAO, and fails if nothing
 * is found. It then replaces three stored codes (swap mode, partition mode and swap cycle) with
 * readable names from the system parameter dictionary before wrapping the task in the response.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.data.task.bo.SwapQryTaskInfoReqBO;
import com.quanovio.data.task.bo.SwapQryTaskInfoRspBO;
import com.quanovio.data.task.bo.TaskInfoBO;
import com.quanovio.data.task.service.SwapQryTaskInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 查询交换任务详情表
 */
@Service(version = "1.0.0", group = "data-governance-service" , interfaceClass = SwapQryTaskInfoService.class )
public class SwapQryTaskInfoServiceImpl implements SwapQryTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryTaskInfoServiceImpl.class);

    @Autowired
    private TableInfoDao tableInfoDao;

    @Autowired
    private SysParaDao sysParaDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SwapQryTaskInfoRspBO qryTaskInfo(SwapQryTaskInfoReqBO reqBO)throws ZTBusinessException {
        SwapQryTaskInfoRspBO rspBO = new SwapQryTaskInfoRspBO();

        //入参校验判断
        validateParam(reqBO);

        //查询交换任务及表信息
        TaskInfoBO taskInfoBO = tableInfoDao.getTaskInfo(reqBO.getUnid());
        // A missing task is reported as a business error rather than as an empty response.
        if(null == taskInfoBO){
            throw new ZTBusinessException("未查询到交换任务信息");
        }

        // A name is looked up only for a non-empty code; otherwise the name field keeps whatever
        // the DAO returned. Each call passes the dictionary type that groups that kind of code.
        if(!StringUtils.isEmpty(taskInfoBO.getSwapMode())){
            taskInfoBO.setSwapModeName(qryDatabase(taskInfoBO.getSwapMode(),"SWAP_MODE_TYPE"));
        }
        if(!StringUtils.isEmpty(taskInfoBO.getPartionMode())){
            taskInfoBO.setPartionModeName(qryDatabase(taskInfoBO.getPartionMode(),"PARTION_MODE_TYPE"));
        }
        if(!StringUtils.isEmpty(taskInfoBO.getSwapCycle())){
            taskInfoBO.setSwapCycleName(qryDatabase(taskInfoBO.getSwapCycle(),"SWAP_CYCLE_TYPE"));
        }

        rspBO.setTaskInfoBO(taskInfoBO);

        return rspBO;

    }

    /**
     * @Description: 入参校验
     * @param: com.quanovio.data.task.bo.SwapQryTaskInfoReqBO
     */
    private void validateParam(SwapQryTaskInfoReqBO reqBO){

        if(null == reqBO.getUnid()){
            throw new ZTBusinessException("必传参数【unid】为空");
        }

    }

    /**
     * @Description: 查询数据字典数据
     * @param: java.lang.String
     */
    private String qryDatabase(String paraCode,String paraType){

        // Matches an active (status "1") dictionary entry by both code and type. It returns that
        // entry's name, or an empty string when no entry matches, so an unknown code yields a
        // blank name instead of an error.
        SysParaPO reqPO = new SysParaPO();

        reqPO.setParaCode(paraCode);
        reqPO.setParaType(paraType);
        reqPO.setStatus("1");

        SysParaPO sysParaPO = sysParaDao.getModelBy(reqPO);

        if (null != sysParaPO) {
            return sysParaPO.getParaName();
        }

        return "";
    }
}
