/*
 * Takes a task's published instances offline. stopJob validates the request and loads every
 * publish row of the task code whose status is one of "0" to "3". For each row it stops the
 * external job behind it, then writes status "0" back to that row. A FLINK row is stopped by
 * running a shell script with the job id, and a HIVE row through an Oozie kill; any other node
 * type, or a row with no job id, only gets the status update. The whole call runs in one
 * transaction, so a thrown failure rolls back the status updates made so far, but jobs already
 * stopped stay stopped.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.dao.TaskInfoDao;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.bo.DataJobCancelReqBO;
import com.quanovio.data.task.bo.DataJobCancelRspBO;
import com.quanovio.data.task.service.GoveJobCancelService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.apache.oozie.client.OozieClient;
import org.apache.oozie.client.OozieClientException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 下线实例任务
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = GoveJobCancelService.class
)
public class GoveJobCancelServiceImpl implements GoveJobCancelService {

	private static final Logger log = LoggerFactory.getLogger(GoveJobCancelServiceImpl.class);


    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
	private TaskInfoDao taskInfoDao;

	/**
	 * Oozie server address, used to build a fresh client for each HIVE row.
	 */
	@Value("${oozie.url}")
	private String oozieUrl;

	/**
	 * Joined directly to the script name, so it must end with a path separator: "/opt/flink/"
	 * gives "/opt/flink/stopFlinkJob.sh".
	 */
	@Value("${flink.home.path}")
	private String flinkHomePath;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public DataJobCancelRspBO stopJob(DataJobCancelReqBO reqBO) throws ZTBusinessException {
        validateParam(reqBO);
        //根据任务id查询发布列表
        TaskPublishPO taskPublishPO = new TaskPublishPO();
        taskPublishPO.setTaskCode(reqBO.getTaskCode());
        // "0" is in this list too, so a row already set to "0" is matched again, and a later call
        // repeats its job stop and status update.
        taskPublishPO.setStatusList("0,1,2,3".split(","));
        List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPO);
        if(CollectionUtils.isEmpty(taskPublishPOList)){
            //如果任务发布为空，则直接返回
			return new DataJobCancelRspBO();
        }
		//如果任务存在发布周期列表，则将所有任务发布列表下线
        for(TaskPublishPO TaskPO:taskPublishPOList){
			//1如果job不为空则执行杀掉job操作
			if(!StringUtils.isEmpty(TaskPO.getJobId())){
				//判断是否是flink类型任务
				if("FLINK".equalsIgnoreCase(TaskPO.getNodeType())){
					// The
					// script is run to completion with its output sent to the service's own output,
					// so only a failure to launch or wait for it aborts the call.
					try {
						String[] linuxcom = {"sh", flinkHomePath+"stopFlinkJob.sh", TaskPO.getJobId()};
						//执行命令
						Process process = new ProcessBuilder(linuxcom).redirectErrorStream(true)
								.redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
						// Closing the script's standard input gives it end of input at once, so it
						// cannot block waiting to read from the service.
						process.getOutputStream().close();
						process.waitFor();
					} catch (Exception e) {
						e.printStackTrace();
						throw new ZTBusinessException("执行FLINK下线任务失败！"+e.getLocalizedMessage());
					}
				}else if("HIVE".equalsIgnoreCase(TaskPO.getNodeType())){
					//hive任务根据JobId
					OozieClient wc = new OozieClient(oozieUrl);
					try {
						//kill根据JobId杀掉任务
						wc.kill(TaskPO.getJobId());
					} catch (OozieClientException e) {
						// A failed Oozie kill is only printed; the row still gets its status
						// update below.
						e.printStackTrace();
					}
				}
			}
            //2下线任务发布
            TaskPublishPO updateTaskPublishPO = new TaskPublishPO();
            // Copies every property of the loaded row, so the update by primary key carries the
            // row's current values with only the status changed.
            BeanUtils.copyProperties(TaskPO,updateTaskPublishPO);
            updateTaskPublishPO.setUnid(TaskPO.getUnid());
            updateTaskPublishPO.setStatus("0");
            taskPublishMapper.updateByPrimaryKey(updateTaskPublishPO);
        }
        return new DataJobCancelRspBO();
    }


    private void validateParam(DataJobCancelReqBO reqBO){
		// A null request fails here with a NullPointerException before any check message is built.
		if(reqBO.getTaskCode()==null){
			throw new ZTBusinessException("必传参数任务ID【taskCode】为空");
		}
		// Commons-lang isEmpty rejects null and "", but a blank value such as " " passes.
		if(StringUtils.isEmpty(reqBO.getOperSource())){
			throw new ZTBusinessException("必传参数操作来源【operSource】为空");
		}
    }
}
