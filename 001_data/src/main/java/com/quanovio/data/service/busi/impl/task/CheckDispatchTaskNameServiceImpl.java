/*
 * Tells a caller whether a scheduled task name is still free. checkTaskName rejects an empty name,
 * counts existing tasks whose name matches and returns a flag that is true only when that count is
 * zero.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.quality.service.CheckDispatchTaskNameService;
import com.quanovio.data.task.bo.CheckQualityTaskNameReqBO;
import com.quanovio.data.task.bo.CheckQualityTaskNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposed as a Dubbo provider; callers must request this group and version.
 */
@Service(group = "data-governance-service", version = "1.0.0", interfaceClass = CheckDispatchTaskNameService.class)
@Slf4j
public class CheckDispatchTaskNameServiceImpl implements CheckDispatchTaskNameService {
    private static final Logger logger = LoggerFactory.getLogger(CheckDispatchTaskNameServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    /**
     * 校验调度任务名称
     *
     */
    @Override
    public CheckQualityTaskNameRspBO checkTaskName(CheckQualityTaskNameReqBO reqBO) throws ZTBusinessException {
        CheckQualityTaskNameRspBO rspBO = new CheckQualityTaskNameRspBO();
        // Logged before validation, so even requests later rejected for an empty name leave a
        // trace.
        logger.info("入参信息：{}", reqBO.toString());

        //1.参数校验
        validateParam(reqBO);
        //查询是否存在调度任务名称
        DispatchTaskInfoPO dispatchTaskInfoPOQry = new DispatchTaskInfoPO();
        // Only the name is set on the query object, so, unlike the add flow, the big type plays no
        // part here.
        dispatchTaskInfoPOQry.setTaskName(reqBO.getTaskName());
        //2.校验调度任务名称是否已存在
        int checkByCount = 0;
        try {
            // Any DAO failure is turned into a business exception rather than reported as a free
            // or taken name.
            checkByCount = dispatchTaskInfoDao.getCheckBy(dispatchTaskInfoPOQry);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询调度任务名称失败");
        }
        // The flag is inverted from the count: for example, one match gives false (name taken) and
        // zero matches give true (name available).
        if (checkByCount > 0) {
            rspBO.setFlag(false);
        } else {
            rspBO.setFlag(true);
        }
        return rspBO;
    }

    /**
     * 校验入参
     *
     * @param reqBO
     */
    private void validateParam(CheckQualityTaskNameReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getTaskName())) {
            throw new ZTBusinessException("必传参数调度任务名称【TaskName】为空");
        }

    }
}
