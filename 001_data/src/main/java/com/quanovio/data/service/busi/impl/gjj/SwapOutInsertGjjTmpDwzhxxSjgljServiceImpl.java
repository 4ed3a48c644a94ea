/*
 * Inserts a batch of unit-account records into the tmp_dwzhxx_sjglj table of a MySQL database
 * reached through JDBC settings from the gjj.jdbc properties. The service method first runs
 * validateParam over every record and rejects lists over 1000 rows. It then loads the driver,
 * opens a fresh connection and binds each record into one prepared-statement batch inside a single
 * manual transaction. Failures handled by the method come back in the response object with code
 * "1" and data false. Success gives code "0", message 成功 and data true.
 */
package com.quanovio.data.service.busi.impl.gjj;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljRspBO;
import com.quanovio.data.gjj.bo.SwapOutTmpDwzhxxSjgljBO;
import com.quanovio.data.gjj.service.SwapOutInsertGjjTmpDwzhxxSjgljService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Registered as a Dubbo provider, so callers must ask for this version and group to reach it.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapOutInsertGjjTmpDwzhxxSjgljService.class)
public class SwapOutInsertGjjTmpDwzhxxSjgljServiceImpl implements SwapOutInsertGjjTmpDwzhxxSjgljService {
    private static final Logger log = LoggerFactory.getLogger(SwapOutInsertGjjTmpDwzhxxSjgljServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapOutInsertGjjTmpDwzhxxSjgljServiceImpl.class);

    /**
     * These three values are read on every call to open a new connection; no connection is kept
     * between calls.
     */
    @Value("${gjj.jdbc.url}")
    private String url;
    @Value("${gjj.jdbc.user}")
    private String user;
    @Value("${gjj.jdbc.password}")
    private String password;

    public SwapOutInsertGjjTmpDwzhxxSjgljRspBO insertGjjTmpDwzhxxSjglj(SwapOutInsertGjjTmpDwzhxxSjgljReqBO reqBO){
        logger.info("新增公积金TMP_DWZHXX_SJGLJ开始 1");
        SwapOutInsertGjjTmpDwzhxxSjgljRspBO rspBO = new SwapOutInsertGjjTmpDwzhxxSjgljRspBO();

        logger.info("入参"+reqBO.toString());
        //1.必传参数校验
        String msg = validateParam(reqBO);
        if(msg != ""){
            rspBO.setCode("1");
            rspBO.setMessage(msg);
            rspBO.setData(false);
            return rspBO;
        }
        // Runs after validation, so the list is known to be non-null and non-empty here; exactly
        // 1000 records pass and 1001 are rejected.
        if(reqBO.getSwapOutTmpDwzhxxSjgljBOList().size() > 1000){
            rspBO.setCode("1");
            rspBO.setMessage("每次批量录入不超过1000条");
            rspBO.setData(false);
            return rspBO;
        }

        String driver = "com.mysql.jdbc.Driver";
        Connection con = null;
        logger.info("连接MySQL");
        try {
            // Loads the driver class by name; if it is missing, the call fails before any
            // connection is opened.
            Class.forName(driver);
        } catch (ClassNotFoundException e) {
            logger.info("数据库驱动没有安装");
            rspBO.setCode("1");
            rspBO.setMessage("数据库驱动没有安装");
            rspBO.setData(false);
            return rspBO;
        }
        try {
            con = DriverManager.getConnection(url, user, password);
            if (!con.isClosed()) {
                logger.info("数据库连接成功");
            }

            // Auto-commit is switched off below so all rows form one transaction: the commit after
            // executeBatch makes them visible together, and a SQLException before it rolls back
            // the whole batch.
            PreparedStatement pstm = null;
            // 关闭事务自动提交
            con.setAutoCommit(false);
            // 准备插入的sql语句
            String sql_insert = "insert into tmp_dwzhxx_sjglj(pre_sync_oper_type,dwzh,dwjcbl,grjcbl," +
                    "dwjcrs,dwfcrs,yue,dwxhrq,dwxhyy,dwzhzt,jzny,khrq,pre_sync_time) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            pstm = con.prepareStatement(sql_insert);
            // One statement is reused for every record; each pass overwrites all 13 placeholders
            // in the same order as the column list before addBatch.
            for(SwapOutTmpDwzhxxSjgljBO swapOutTmpDwzhxxSjgljBO : reqBO.getSwapOutTmpDwzhxxSjgljBOList()){
                pstm.setString(1, swapOutTmpDwzhxxSjgljBO.getPreSyncOperType());
                //单位账号
                pstm.setString(2,swapOutTmpDwzhxxSjgljBO.getDwzh());
                //单位缴存比例
                pstm.setString(3,swapOutTmpDwzhxxSjgljBO.getDwjcbl());
                //个人缴存比例
                pstm.setString(4,swapOutTmpDwzhxxSjgljBO.getGrjcbl());
                //单位缴存人数
                pstm.setString(5,swapOutTmpDwzhxxSjgljBO.getDwjcrs());
                //单位封存人数
                pstm.setString(6,swapOutTmpDwzhxxSjgljBO.getDwfcrs());
                //余额
                pstm.setString(7,swapOutTmpDwzhxxSjgljBO.getYue());
                //单位销户日期
                if(swapOutTmpDwzhxxSjgljBO.getDwxhrq() != null && !swapOutTmpDwzhxxSjgljBO.getDwxhrq().isEmpty()){
                    // A null or empty dwxhrq is stored as SQL NULL, while the other unchecked
                    // fields (dwjcbl, grjcbl, khrq) are passed through as given.
                    pstm.setString(8,swapOutTmpDwzhxxSjgljBO.getDwxhrq());
                }else{
                    pstm.setString(8,null);
                }
                //单位销户原因
                pstm.setString(9,swapOutTmpDwzhxxSjgljBO.getDwxhyy());
                //单位账号状态
                pstm.setString(10,swapOutTmpDwzhxxSjgljBO.getDwzhzt());
                //缴至年月
                pstm.setString(11,swapOutTmpDwzhxxSjgljBO.getJzny());
                //开户日期
                pstm.setString(12,swapOutTmpDwzhxxSjgljBO.getKhrq());
                //当前时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                // The timestamp is taken while binding each row, so rows of a large batch can
                // carry different seconds.
                pstm.setString(13,df.format(new Date()));
                // 加入批量处理
                pstm.addBatch();
            }
            // 执行批量处理
            int[] row = pstm.executeBatch();
            // The array has one update count per added record, so its length equals the list size.
            if (row.length > 0) {
                logger.info("新增用户成功" + row.length + "行受到影响");
            }
            //手动提交事务
            con.commit();
            // Closes on success; the finally block calls close again, which the JDBC contract
            // treats as a no-op on a closed connection.
            con.close();
            logger.info("数据库已关闭连接");
        } catch (SQLException e) {
            // If rollback succeeds, the driver's message is returned at once; the lines after this
            // inner try run only when rollback itself throws.
            try {
                if (con != null) {
                    con.rollback(); //回滚
                }
                rspBO.setCode("1");
                rspBO.setMessage(e.getMessage());
                rspBO.setData(false);
                return rspBO;
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            logger.info("数据库连接失败");
            rspBO.setCode("1");
            rspBO.setMessage(e.getMessage());
            rspBO.setData(false);
            return rspBO;

        } catch (Exception e) {
            // 其他异常返回失败结果
            rspBO.setCode("1");
            // Covers unchecked exceptions inside the try, such as one thrown by a record getter;
            // the message may then be null.
            rspBO.setMessage(e.getMessage());
            rspBO.setData(false);
            return rspBO;
        } finally {
            // Runs on every exit from the try, including the returns in the catch blocks, so the
            // connection is released on each path that opened it.
            if (null != con) {
                try {
                    con.close();
                } catch (SQLException e) {
                }
            }
        }
        // Reached only after the commit has gone through.
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        rspBO.setData(true);
        return rspBO;
    }

    /**
     * Returns the first problem found as a message, or an empty string when every record passes.
     * Records are checked in list order and fields in a fixed order, stopping at the first
     * failure. For example, if record 1 is complete and record 2 lacks both yue and dwzhzt, the
     * result is 必传参数【yue】为空. dwjcbl, grjcbl, dwxhrq and khrq are not checked.
     */
    private String validateParam(SwapOutInsertGjjTmpDwzhxxSjgljReqBO reqBO) {
        String msg = "";
        //入参校验
        if (reqBO.getSwapOutTmpDwzhxxSjgljBOList() == null || reqBO.getSwapOutTmpDwzhxxSjgljBOList().size() <= 0) {
            msg = "入参不能为空";
            return msg;
        } else {
            for(SwapOutTmpDwzhxxSjgljBO swapOutTmpDwzhxxSjgljBO : reqBO.getSwapOutTmpDwzhxxSjgljBOList()){
                // Druid's StringUtils.isEmpty treats both null and "" as empty, so either one
                // fails the required-field check.
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getDwzh())) {
                    msg = "必传参数【dwzh】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getDwjcrs())) {
                    msg = "必传参数【dwjcrs】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getDwfcrs())) {
                    msg = "必传参数【dwfcrs】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getYue())) {
                    msg = "必传参数【yue】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getDwxhyy())) {
                    msg = "必传参数【dwxhyy】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getDwzhzt())) {
                    msg = "必传参数【dwzhzt】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getJzny())) {
                    msg = "必传参数【jzny】为空";
                    return msg;
                }
                if (StringUtils.isEmpty(swapOutTmpDwzhxxSjgljBO.getPreSyncOperType())) {
                    msg = "必传参数操作类型（A：增、D:删、M:改）【preSyncOperType】为空";
                    return msg;
                }
                // The comparison is exact and case-sensitive: "a" or " A" is rejected, and only A,
                // D or M pass.
                if (!"A".equals(swapOutTmpDwzhxxSjgljBO.getPreSyncOperType())
                        && !"D".equals(swapOutTmpDwzhxxSjgljBO.getPreSyncOperType())
                        && !"M".equals(swapOutTmpDwzhxxSjgljBO.getPreSyncOperType())) {
                    msg = "必传参数操作类型（A：增、D:删、M:改）只能填写A、D、M";
                    return msg;
                }
            }
        }
        return msg;
    }
}
