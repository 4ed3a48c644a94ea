/*
 * Publishes stored task files for each requested publish id and records the outcome on that
 * publish record. Files whose type is neither json nor job are written into HDFS. Each job file is
 * a JSON object of Oozie properties that is submitted to an Oozie server. publishOozie loads every
 * file for the id list in one query, groups them per id and by type, and hands each id's HDFS
 * write and Oozie submission to its own thread pool, so the call returns before that work
 * finishes. On the calling thread it also stamps each record with the publisher's id, name and
 * time. scpPutJson and zipFile give an SSH upload of DataX JSON files and the zipping of a local
 * path.
 */
package com.quanovio.data.service.busi.impl.oozie;

import com.alibaba.druid.filter.config.ConfigTools;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.bo.RemoteConnectBO;
import com.quanovio.data.constant.ConnectLinuxCommand;
import com.quanovio.data.dao.HostInfoMapper;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.hdfs.bo.UploadHdfsFileInfoBO;
import com.quanovio.data.hdfs.service.UploadFile2HdfsService;
import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.oozie.bo.OoziePublishRspBO;
import com.quanovio.data.oozie.service.PublishToOozieService;
import com.quanovio.data.po.HostInfoPO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.service.busi.impl.dataworks.FileZipUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.slf4j.Slf4j;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hdfs.HAUtil;
import org.apache.oozie.client.OozieClient;
import org.apache.oozie.client.OozieClientException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
* @Description 上传oozie/datax脚本
 **/
@Slf4j
@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = PublishToOozieService.class)
public class PublishToOozieServiceImpl implements PublishToOozieService {
	private static final Logger logger = LoggerFactory.getLogger(PublishToOozieServiceImpl.class);
    @Reference(interfaceClass = UploadFile2HdfsService.class, version = "1.0.0", group = "data-governance-service")
    private UploadFile2HdfsService uploadFile2HdfsService;
    @Autowired
    private TaskPublishMapper taskPublishMapper; 
	@Autowired
	private TaskPublishFileMapper taskPublishFileMapper;
	@Autowired
	private HostInfoMapper hostInfoMapper;

	@Value("${oozie.url}")
	private String oozieUrl;
	/**
	 * Comma-separated list of NameNode URIs, tried in order by writeFile2Hdfs until one answers as
	 * the active NameNode.
	 */
	@Value("${hdfs.defalutFS}")
	private   String hdfsDefalutFS;
    
	@Override
	public OoziePublishRspBO publishOozie(OoziePublishReqBO reqBO) throws ZTBusinessException {
		logger.info("---------------------call publishOozie");
		// Only the id list is checked, and it fails before any database query is made.
		validateParam(reqBO);
		//查询出所有待发布信息
		List<CreateImportFileBO> createImportFileBOListAll = taskPublishFileMapper.getFileLIstByPublishId(reqBO.getUnidList());
		if(CollectionUtils.isEmpty(createImportFileBOListAll))throw new ZTBusinessException("未查询到待发布信息");
		
		for(Long  unid : reqBO.getUnidList()){
			//开始拆分出要操作的文件
			List<CreateImportFileBO> createImportFileBOList = createImportFileBOListAll.stream().filter(fileBo -> fileBo.getUnid().equals(unid)).collect(Collectors.toList());
			List<UploadHdfsFileInfoBO> jsonFile = new ArrayList<UploadHdfsFileInfoBO>();
			List<UploadHdfsFileInfoBO> jobFile = new ArrayList<UploadHdfsFileInfoBO>();
			List<UploadHdfsFileInfoBO> otherFile = new ArrayList<UploadHdfsFileInfoBO>();
			List<UploadHdfsFileInfoBO> fileList = new ArrayList<UploadHdfsFileInfoBO>();
			// Type matching ignores case. A null file content would throw in the toString calls
			// below, on the caller's thread, before this id's task starts.
			for(CreateImportFileBO createImportFileBO:createImportFileBOList){
				if("json".equalsIgnoreCase(createImportFileBO.getFileType())) {
					UploadHdfsFileInfoBO uploadHdfsFileInfoBO = new UploadHdfsFileInfoBO();
					uploadHdfsFileInfoBO.setLocalFile(createImportFileBO.getFileName());
					uploadHdfsFileInfoBO.setFileContent(createImportFileBO.getFileContent().toString());
					jsonFile.add(uploadHdfsFileInfoBO);
				}else if("job".equalsIgnoreCase(createImportFileBO.getFileType())) {
					UploadHdfsFileInfoBO jobFileInfoBO = new UploadHdfsFileInfoBO();
					jobFileInfoBO.setLocalFile(createImportFileBO.getFileName());
					jobFileInfoBO.setFileContent(createImportFileBO.getFileContent().toString());
					jobFile.add(jobFileInfoBO);
				}else {
					UploadHdfsFileInfoBO uploadHdfsFileInfoBO = new UploadHdfsFileInfoBO();
					// The HDFS target is folder plus name, so filePath "a/b" and fileName "x.sql"
					// give "a/b/x.sql", later written as "/a/b/x.sql".
					uploadHdfsFileInfoBO.setTargetFilePath(createImportFileBO.getFilePath()+ "/" +createImportFileBO.getFileName());
					uploadHdfsFileInfoBO.setFileContent(createImportFileBO.getFileContent().toString());	
					fileList.add(uploadHdfsFileInfoBO);
				}
				
			}
	        
	        // A new pool is made for each id. Its single core thread takes the one task at once,
	        // and the shutdown below lets that task finish without waiting for it.
	        ThreadPoolExecutor executor=new ThreadPoolExecutor(1, 2, 2, 
	        		TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(2)); 
	        executor.execute(new Runnable(){  
		    	public void run(){  
			        try{
						String jobId = null;
						try {
							writeFile2Hdfs(fileList);
							logger.info("------uploadFile2HdfsService end");
							// Submission runs only after the HDFS write returns, because a
							// ZTBusinessException from writeFile2Hdfs jumps straight to the catch
							// and skips it.
							jobId = submitJobPro(jobFile);
			            }catch (ZTBusinessException e1) {
			            	TaskPublishPO taskPublishPO = new TaskPublishPO();
			    			taskPublishPO.setUnid(unid);
			    			taskPublishPO.setPublishTime(new Date());
			    			taskPublishPO.setRemark(e1.getLocalizedMessage());
			                taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);
			                e1.printStackTrace();
			            }
			                      
			            // jobId is null when the id had no job files or when an earlier step
			            // failed. A successful run stores the id of the last submitted job, with a
			            // single-space remark.
			            if(!StringUtils.isEmpty(jobId)) {
			            	TaskPublishPO taskPublishPO = new TaskPublishPO();
			    			taskPublishPO.setUnid(unid);
			    			taskPublishPO.setPublishTime(new Date());
			    			taskPublishPO.setRemark(" ");
			    			taskPublishPO.setJobId(jobId);
			                taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);
			            }
					}catch(Exception e){
						TaskPublishPO taskPublishPO = new TaskPublishPO();
						taskPublishPO.setUnid(unid);
						taskPublishPO.setPublishTime(new Date());
						taskPublishPO.setRemark(e.toString());
						taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);
						e.printStackTrace();
					}

		    	}
		    });
	        executor.shutdown();

			//更新发布人信息
			TaskPublishPO taskPublishPO = new TaskPublishPO();
			taskPublishPO.setUnid(unid);
			// The user id is optional, and when it is null the operator id is left unset.
			if(null != reqBO.getUserId())taskPublishPO.setPublishOperId(String.valueOf(reqBO.getUserId()));
			taskPublishPO.setPublishOperName(reqBO.getName());
			taskPublishPO.setPublishTime(new Date());
			taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);

		}
		return new OoziePublishRspBO();
	}

	/**
	 * Parses each job file as JSON, builds an Oozie configuration from it and submits it. The
	 * result is the job id of the last submission, and an empty list gives null. A failure stops
	 * the loop, but jobs submitted before it stay submitted.
	 */
	private static String submitJobPro(List<UploadHdfsFileInfoBO> jobFile) throws ZTBusinessException {
    	String jobId = null;
    	for(UploadHdfsFileInfoBO uploadHdfsFileInfoBO:jobFile) {
	    	JSONObject confFile = JSONObject.parseObject(uploadHdfsFileInfoBO.getFileContent());
	        // The Oozie server address comes from the job file's own "oozieUrl" key.
	        OozieClient wc = new OozieClient(confFile.get("oozieUrl").toString());
	        Properties conf = wc.createConfiguration();
	        // Each required key is read through get().toString(), so a missing key throws a
	        // NullPointerException rather than a ZTBusinessException.
	        conf.setProperty("nameNode", confFile.get("nameNode").toString());
	        conf.setProperty("jobTracker", confFile.get("jobTracker").toString());
	        conf.setProperty("queueName", confFile.get("queueName").toString());
	        conf.setProperty("examplesRoot", confFile.get("examplesRoot").toString());
	        conf.setProperty("outputpath", confFile.get("outputpath").toString());
		    conf.setProperty("workflowAppUri", confFile.get("workflowAppUri").toString());
			conf.setProperty("oozie.use.system.libpath", "true");
			conf.setProperty("user.name",confFile.get("user.name").toString());
	        conf.setProperty("start", confFile.get("start").toString());
	        conf.setProperty("end", confFile.get("end").toString());
	        // A non-empty runCycle selects a coordinator submission with its application path.
	        // Otherwise a workflow path is used, together with date properties.
	        if(!StringUtils.isEmpty(confFile.get("runCycle"))) {
	        	conf.setProperty("runCycle", confFile.get("runCycle").toString());
	        	conf.setProperty("oozie.coord.application.path", confFile.get("oozie.coord.application.path").toString());
	        }else {
		        // Dates come from the current clock in the default zone. rundatetime is the full
		        // timestamp. yesterday and beforeyesterday are yyyyMMdd for one and two days back.
		        // yestermonth is yyyyMM of yesterday, so on the first of a month it names the
		        // previous month.
		        SimpleDateFormat rundatetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        SimpleDateFormat yesterdayFormat = new SimpleDateFormat("yyyyMMdd");
		        SimpleDateFormat yestermonthFormat = new SimpleDateFormat("yyyyMM");
		        Date sysDate = new Date();
		        Calendar yesterday = Calendar.getInstance();
		        yesterday.add(Calendar.DATE,-1);
		        Calendar beforeyesterday = Calendar.getInstance();
		        beforeyesterday.add(Calendar.DATE,-2);
		        conf.setProperty("oozie.wf.application.path", confFile.get("oozie.wf.application.path").toString());
		        conf.setProperty("rundatetime", rundatetimeFormat.format(sysDate));
		        conf.setProperty("yesterday",yesterdayFormat.format(yesterday.getTime()));
		        conf.setProperty("beforeyesterday", yesterdayFormat.format(beforeyesterday.getTime()));
		        conf.setProperty("yestermonth",yestermonthFormat.format(yesterday.getTime()));
	        }
	        
	        try {
	            // run submits and starts the job and returns its id. A client error is rethrown
	            // with its message appended.
	            jobId = wc.run(conf);	            
	        } catch (OozieClientException e) {	            
	            logger.error(e.getLocalizedMessage());
	            throw new ZTBusinessException("发布任务到调度器失败！"+e.getLocalizedMessage());
	        }
		}
        return jobId;
    }

	/**
	 * Writes filePath plus ".zip" beside the source, passing false to toZip. It returns only the
	 * zip's file name, without its directory.
	 */
	private static String zipFile(String filePath) throws ZTBusinessException {
		File zipFile = new File(filePath + ".zip");
		FileOutputStream fos1 = null;
		try {
			fos1 = new FileOutputStream(zipFile);
			FileZipUtil.toZip(new File(filePath), fos1, false);
		} catch (FileNotFoundException e) {
			throw new ZTBusinessException(e.getLocalizedMessage());
		}
		return zipFile.getName();
	}

	/**
	 * Logs in over SSH with the host record. For each JSON file it writes a temporary local copy,
	 * copies that to the file's target path, then deletes the local folder.
	 */
	private static void scpPutJson(HostInfoPO hostInfoPO,List<UploadHdfsFileInfoBO> jsonFile) throws ZTBusinessException {

			RemoteConnectBO remoteConnect = new RemoteConnectBO();
			remoteConnect.setIp(hostInfoPO.getHostIp());
			remoteConnect.setPort(hostInfoPO.getHostPort());
			remoteConnect.setUserName(hostInfoPO.getHostUser());
			
			try {
				// Mode "key" logs in with the key file at pathAndKey. Mode "password" decrypts the
				// stored password with Druid's ConfigTools. Any other mode tries no login before
				// copying.
				if ("key".equals(hostInfoPO.getLandMode())) {
					File keyFile = new File(hostInfoPO.getPathAndKey());
					if (!ConnectLinuxCommand.loginByFileKey(remoteConnect, keyFile, null)) {
						throw new ZTBusinessException("登陆主机"+hostInfoPO.getHostIp()+"失败");
					}
				} else if ("password".equals(hostInfoPO.getLandMode())) {
					if ("password".equalsIgnoreCase(hostInfoPO.getLandMode())) {
						try {
							remoteConnect.setPassword(ConfigTools.decrypt(hostInfoPO.getHostPass()));
						} catch (Exception e) {
							throw new ZTBusinessException("上传脚本主机的密码错误！");
						}
					}
					if (!ConnectLinuxCommand.login(remoteConnect)) {
						throw new ZTBusinessException("登陆主机"+hostInfoPO.getHostIp()+"失败");
					}
				}
				
				
				// Each file gets its own numbered folder, so files that share a local name do not
				// collide on disk.
				Random random = new Random(999999999);
				for (UploadHdfsFileInfoBO fileName : jsonFile) {
					int ran = random.nextInt(999999999);
					//生成dataX的json文件
					FileZipUtil.txtFile(fileName.getFileContent(), "datax_json_file/"+ran+"/", fileName.getLocalFile());
					ConnectLinuxCommand.scpPut("datax_json_file/"+ran +"/"+fileName.getLocalFile(), fileName.getTargetFilePath());
					FileZipUtil.deleteDir(new File("datax_json_file/"+ran));  
				}

			} catch (IOException e) {
				e.printStackTrace();
				throw new ZTBusinessException("上传文件至服务器失败！");		
			}finally {
				// Logout runs in finally, so it also runs after a failed login or copy.
				ConnectLinuxCommand.logOut();
			}
		
	}

	private void validateParam(OoziePublishReqBO reqBO) {
		if(CollectionUtils.isEmpty(reqBO.getUnidList())) {
			throw new ZTBusinessException("必传参数【unidList】为空");
		}
	}
	/**
	 * Finds the active NameNode, then writes each file's content as UTF-8 bytes to "/" plus its
	 * target path. Hadoop's create(Path) replaces an existing file.
	 */
	public void writeFile2Hdfs(List<UploadHdfsFileInfoBO> updateFile) throws ZTBusinessException {
        //1 获取文件系统
        Configuration conf = new Configuration();
        String[] hdfsArr=hdfsDefalutFS.split(",");
        conf.set("user", "oozie");
        try {
           
        	FileSystem fs=null;
            Boolean sussFlag=false;
            // try each configured address until the active NameNode is found
        	for(int hdfsInt=0;hdfsInt<hdfsArr.length;hdfsInt++){
                if(sussFlag){
                      break;
                }else{
                      sussFlag=true;
                }
                conf.set("fs.defaultFS", hdfsArr[hdfsInt]);
                // The connection is opened as user "hdfs", even though "oozie" was set as the
                // "user" key above.
                fs = FileSystem.get(new URI(hdfsArr[hdfsInt]), conf,"hdfs");
                try {
                	  HAUtil.getAddressOfActive(fs);
                  }catch (IOException | IllegalArgumentException ex) {
                	  sussFlag=false;
                  }
            }

            try {
            for(UploadHdfsFileInfoBO ploadHdfsFileInfoBO:updateFile) {
               
            	logger.info("------写1："+ploadHdfsFileInfoBO.getTargetFilePath());
                // The leading slash makes every target path absolute from the HDFS root.
                FSDataOutputStream out = fs.create(new Path("/" + ploadHdfsFileInfoBO.getTargetFilePath()));
                try {

				logger.info("------写2：");
                String fileContent = ploadHdfsFileInfoBO.getFileContent();
                out.write(fileContent.getBytes("UTF-8"));
                logger.info("------写3：");
                } finally {
                    // Each output stream is closed even when its write fails, and the file system
                    // itself is closed in the outer finally.
                    out.close();
                }
            }
            } finally {
                fs.close();
            }
            logger.info("------close1：");
        } catch (IOException e) {
            e.printStackTrace();
            throw new ZTBusinessException("上传文件到HDFS失败！");
        }catch (URISyntaxException ee2) {
            throw new ZTBusinessException("上传文件到HDFS失败！");
        }catch (InterruptedException ee2) {
            throw new ZTBusinessException("上传文件到HDFS失败！");
        }

    }
}
