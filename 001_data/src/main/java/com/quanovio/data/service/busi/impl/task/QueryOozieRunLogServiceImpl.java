/*
 * Starts a background poller at application startup that copies Oozie run history into task run
 * records. run submits one endless loop to a small thread pool. On each pass, getLog loads publish
 * rows and fetches each row's coordinator job from Oozie. For each coordinator action that has a
 * workflow id, it either completes a matching unfinished run record or collects a new one for a
 * batch insert. Passes are separated by a configured sleep.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dao.TaskRunRecordDao;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.po.TaskRunRecordPO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.oozie.client.CoordinatorAction;
import org.apache.oozie.client.CoordinatorJob;
import org.apache.oozie.client.OozieClient;
import org.apache.oozie.client.OozieClientException;
import org.apache.oozie.client.WorkflowJob;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询oozie日志信息记录 服务
 */
@Configuration
public class QueryOozieRunLogServiceImpl implements ApplicationRunner {

	private static final Logger log = LoggerFactory.getLogger(QueryOozieRunLogServiceImpl.class);

    @Autowired
    private TaskRunRecordDao taskRunRecordDao;

    @Autowired
    private TaskPublishMapper taskPublishMapper;

	@Value("${oozie.url}")
	private String oozieUrl;

	/**
	 * Pause between passes, in milliseconds, since it goes straight to Thread.sleep.
	 */
	@Value("${oozie.thread.sleep.time}")
	private Long oozieSleepTime;

	@Override
	public void run(ApplicationArguments args) throws Exception {
		// Only one task is ever submitted, so it runs on the single core thread, and this method
		// returns at once without waiting for it.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 2, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(2));
		executor.execute(new Runnable() {

			@Override
			public void run() {
				// The try encloses the whole loop, so any exception escaping getLog or the sleep,
				// such as a database error, ends polling for the rest of the application's life.
				try {
                    // One client is reused for every pass.
                    OozieClient wc = new OozieClient(oozieUrl);
					while (true) {
						getLog(wc);
						Thread.sleep(oozieSleepTime);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	public void getLog(OozieClient wc) throws Exception {
        // 1. 查询多次发布的周期任务，循环遍历
        // 2. 根据周期任务查询
        // 3. 先查询数据库操作数据
        // 4. 解析响应结果


		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 // 查询要更新的任务列表
        TaskPublishPO record = new TaskPublishPO();
        // Queried with an empty filter object, so which rows come back depends only on the
        // mapper's own conditions.
        List<TaskPublishPO> ListTaskPublishPO = taskPublishMapper.getListByJobId(record);
        for (TaskPublishPO taskPublishPO : ListTaskPublishPO) {
            TaskRunRecordPO taskRunRecordPO = new TaskRunRecordPO();
            taskRunRecordPO.setTaskCode(taskPublishPO.getTaskCode());
            // Existing records for the task code are loaded before Oozie is asked and are matched
            // against workflow job ids below.
            List<TaskRunRecordPO> listTaskRunRecordPO = taskRunRecordDao.getList(taskRunRecordPO);
            try {
                CoordinatorJob cooJob = wc.getCoordJobInfo(taskPublishPO.getJobId());
                 //要保存的job列表
                List<TaskRunRecordPO> listInsertTaskRunRecordPO = new ArrayList<TaskRunRecordPO>();
                for (CoordinatorAction act : cooJob.getActions()) {
                    if (!StringUtils.isEmpty(act.getExternalId())) {
                        WorkflowJob ww = wc.getJobInfo(act.getExternalId());
                        // Stays true only when no loaded record has this workflow id, and only
                        // then is a new record built.
                        Boolean exists = true;
                        for (TaskRunRecordPO forPO : listTaskRunRecordPO) {
                            if (act.getExternalId().equals(forPO.getJobId())) {
                                // Records that already have an end time are treated as final and
                                // skipped; an unfinished run is refreshed on each pass until Oozie
                                // reports an end.
                                if (StringUtils.isEmpty(forPO.getEndTime())) {
                                    forPO.setEndTime(ww.getEndTime());
                                    forPO.setExecResult(ww.getStatus().name());
                                    // Milliseconds are turned into whole seconds with truncation:
                                    // start 1,000 and end 126,500 give 125. A run without an end
                                    // time keeps no runtime.
                                    if(null != ww.getEndTime() )
                                        forPO.setRunTime((ww.getEndTime().getTime() - ww.getStartTime().getTime()) / 1000);
                                    taskRunRecordDao.updateByPrimaryKeySelective(forPO);
                                }
                                exists = false;
                            }
                        }
                        if (exists) {
                            TaskRunRecordPO taskRunRecordPOInsert = new TaskRunRecordPO();
                            //  1. 组装插入数据
                            //设置任务id
                            taskRunRecordPOInsert.setTaskCode(taskPublishPO.getTaskCode());
                            //设置jobId
                            taskRunRecordPOInsert.setJobId(act.getExternalId());
                            //设置默认先空
                            taskRunRecordPOInsert.setDataCycle("");
                            taskRunRecordPOInsert.setStartTime(ww.getStartTime());
                            taskRunRecordPOInsert.setEndTime(ww.getEndTime());
                            taskRunRecordPOInsert.setExecResult(ww.getStatus().name());
                            if(null != ww.getEndTime() )
                                taskRunRecordPOInsert.setRunTime((ww.getEndTime().getTime() - ww.getStartTime().getTime()) / 1000);

                            //2. 添加到要保存的列表中
                            listInsertTaskRunRecordPO.add(taskRunRecordPOInsert);
                        }
                    }
                }
                //  3. 批量插入数据库中
                if(!CollectionUtils.isEmpty(listInsertTaskRunRecordPO)){
                    // New records for this publish row go in one batch, after all of its actions
                    // have been checked.
                    taskRunRecordDao.insertBatch(listInsertTaskRunRecordPO);
                }

            } catch (OozieClientException e) {
                // An Oozie error for one publish row is printed and the loop moves on to the next
                // row. Updates already made for this row stay, and the inserts collected for it
                // are dropped.
                e.printStackTrace();
            }
        }
	}

}
