/*
 * Computes search-analytics figures for an operations report and a word cloud from month-suffixed
 * behaviour log tables and two daily rollup tables in the DATAPLAT datasource. When start and end
 * days are equal, each report figure is queried from that month's raw logs; otherwise it is summed
 * from se_increment_statistics and se_word_statistics rows, which incrementStatistics writes once
 * per day, so a day without a rollup row adds nothing to range reports. createBehaviorTable
 * creates a month's log tables, deleteWordStatistic prunes old word rows, and getDynamicReportData
 * runs stored SQL templates after rewriting their table names to monthly tables.
 */
package com.quanovio.data.manage.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Page;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.manage.api.bo.ActionRecordBO;
import com.quanovio.data.manage.api.bo.CommonPageRspBO;
import com.quanovio.data.manage.api.bo.DynamicReportDataReqBO;
import com.quanovio.data.manage.api.bo.SeConfigureRecordRspBO;
import com.quanovio.data.manage.api.bo.SeLeftNameBO;
import com.quanovio.data.manage.api.bo.SePVStatisticsBO;
import com.quanovio.data.manage.api.bo.SeRateStatisticsBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsBO;
import com.quanovio.data.manage.api.bo.SeReportStatisticsRspBO;
import com.quanovio.data.manage.api.bo.SeReportSubBO;
import com.quanovio.data.manage.api.bo.SeTabNameBO;
import com.quanovio.data.manage.api.bo.SeWordCloudBO;
import com.quanovio.data.manage.api.bo.SeWordCloudRspBO;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.service.ReportStatisticsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Sequence;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose only instance state is the injected driver name; every method builds
 * SQL text and runs it through the JFinal Db handle named DATAPLAT, so results depend on a
 * datasource being registered under that name.
 */
@Service
public class ReportStatisticsServiceImpl implements ReportStatisticsService {

    /**
     * Driver class name from Spring's datasource settings; createBehaviorTable checks only whether
     * it contains the text postgresql to choose between its PostgreSQL DDL for four tables and its
     * MySQL-style DDL for seven tables.
     */
    @Value("${spring.datasource.driver-class-name}")
    private String driverName;

    private static final Logger log = LoggerFactory.getLogger(ReportStatisticsServiceImpl.class);

    /**
     * Fills seven report blocks: PV, UV and per-capita PV as a total plus a [time, count] series,
     * and page depth, zero-result rate, click rate and search-again count as two totals plus a
     * rate. A single-day request yields hourly series from se_search_in_log_<month>; a multi-day
     * request yields one point per sync_date from se_increment_statistics. The start-equals-end
     * test is repeated before each block, so both paths must be kept in step when a block changes.
     */
    @Override
    public SeReportStatisticsRspBO selectReportStatistics(SeReportStatisticsBO reqBO) throws ZTBusinessException {
        SeReportStatisticsRspBO rspBO = new SeReportStatisticsRspBO();
        log.info("运营报表查询入参:{}",reqBO.toString());
        // Rejects non-ISO start or end strings before any SQL is built, so every later
        // concatenation can rely on the yyyy-MM-dd form; it does not check that start comes before
        // end.
        checkDateRange(reqBO);
        //1.统计PV
        SePVStatisticsBO sePVStatisticsBO = new SePVStatisticsBO();
        // The same BO type carries the PV, UV and per-capita PV blocks; each gets a total and a
        // list of pairs further down.
        SePVStatisticsBO seUVStatisticsBO = new SePVStatisticsBO();
        SePVStatisticsBO seAVGUVStatisticsBO = new SePVStatisticsBO();
        List<SeReportSubBO> groupPV = new ArrayList<>();
        List<SeReportSubBO> groupUV = new ArrayList<>();
        List<SeReportSubBO> avgPV = new ArrayList<>();
        // Both are assigned in each branch of the day test and may be null when queryLong finds no
        // value, which the average step below guards against.
        Long pv,uv;

        // Padding the bare day with its first and last second makes the inclusive BETWEEN on
        // CREATE_TIME cover the whole day; only the single-day branch reads these strings.
        String start = reqBO.getStartTime() +" 00:00:00";
        String end = reqBO.getEndTime() +" 23:59:59";
        // The monthly table suffix comes from the start day alone, so every raw-log query below
        // reads the tables of the start's month.
        String month =DateUtil.getSearchMonth(reqBO.getStartTime());
        // Single-day case: series are bucketed by hour from the raw logs instead of by day from
        // the rollup.
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            // DATE_FORMAT with '%H:00:00' maps each row to its hour, and counting distinct
            // SEARCH_ID makes repeated rows of one search count once per hour; the zero-padded
            // hour text sorts in clock order, so ORDER BY time runs from 00:00:00 to 23:00:00,
            // with empty hours simply absent.
            String groupPVSql = "select DATE_FORMAT(CREATE_TIME, '%H:00:00') AS time,COUNT(DISTINCT(SEARCH_ID)) AS countNum "+
                    "from se_search_in_log_"+ month + " where CREATE_TIME" +" BETWEEN '"+start+"' AND '"+end+"' GROUP BY time ORDER BY time";
            // The day total is its own query because distinct counts do not add up: a SEARCH_ID
            // logged in both the 09 and 10 buckets counts in each hour but only once here.
            String sumPVSql = "select COUNT(DISTINCT(SEARCH_ID)) from se_search_in_log_" + month  + " where CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'";

            // CommTools.getBeanList maps the time and countNum aliases onto SeReportSubBO; if
            // mapping throws, addAll never runs and the series stays empty while the total below
            // is still queried.
            List<Record> rowPV = Db.use("DATAPLAT").find(groupPVSql);
            if (rowPV!=null && rowPV.size()>0){
                try {
                    groupPV.addAll(CommTools.getBeanList(rowPV, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
            pv = Db.use("DATAPLAT").queryLong(sumPVSql);

            //2.统计UV
            String groupUVSql = "select DATE_FORMAT(CREATE_TIME, '%H:00:00') AS time,COUNT(DISTINCT `USER_ID`) AS countNum "+
                    "from se_search_in_log_"+ month + " where CREATE_TIME" +" BETWEEN '"+start+"' AND '"+end+"' GROUP BY time ORDER BY time";
            // UV per hour counts distinct USER_ID; a user who searches in two different hours
            // appears in both buckets but only once in this day total.
            String sumUVSql = "select COUNT(DISTINCT `USER_ID`) from se_search_in_log_" + month + " where CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'";

            List<Record> uvrow = Db.use("DATAPLAT").find(groupUVSql);
            if (uvrow!=null && uvrow.size()>0){
                try {
                    groupUV.addAll(CommTools.getBeanList(uvrow, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
            uv = Db.use("DATAPLAT").queryLong(sumUVSql);

            //3.时段人均浏览数
            String avgPVSql = "SELECT tableAS.time, truncate((tableAS.PV/tableAS.UV),2) as countNum from( " +
                    "SELECT DATE_FORMAT(CREATE_TIME, '%H:00:00') AS time, COUNT(DISTINCT SEARCH_ID) AS PV, " +
                    "COUNT(DISTINCT `USER_ID`) AS UV FROM se_search_in_log_" + month
                    + " WHERE CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' GROUP BY time) as tableAS";

            // The per-hour query above divides PV by UV inside one grouped subquery; MySQL
            // TRUNCATE cuts to two decimals without rounding, so 5 searches by 3 users gives 1.66,
            // not 1.67.
            List<Record> avgPVrow = Db.use("DATAPLAT").find(avgPVSql);
            if (avgPVrow!=null && avgPVrow.size()>0){
                try {
                    avgPV.addAll(CommTools.getBeanList(avgPVrow, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
        }else{
            // Multi-day case: one rollup row per sync_date, compared as yyyy-MM-dd text with
            // BETWEEN, so both end days are included and each day's stored search_pv becomes one
            // point.
            String groupPVSql = "select sync_date as time,search_pv as countNum from se_increment_statistics where `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' order by sync_date asc";
            // Sums the stored daily PV values over the range; days with no rollup row add nothing.
            String sumPVSql = "select sum(search_pv) from se_increment_statistics where sync_date BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"'";

            List<Record> rowPV = Db.use("DATAPLAT").find(groupPVSql);
            if (rowPV!=null && rowPV.size()>0){
                try {
                    groupPV.addAll(CommTools.getBeanList(rowPV, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
            pv = Db.use("DATAPLAT").queryLong(sumPVSql);

            //2.统计UV
            String groupUVSql = "select sync_date as time,search_uv as countNum from se_increment_statistics where `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' order by sync_date asc";
            // Daily UV values are summed, so a user active on three days of the range adds 3 to
            // the total rather than 1.
            String sumUVSql = "select sum(search_uv) from se_increment_statistics where sync_date BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' order by sync_date asc";

            List<Record> uvrow = Db.use("DATAPLAT").find(groupUVSql);
            if (uvrow!=null && uvrow.size()>0){
                try {
                    groupUV.addAll(CommTools.getBeanList(uvrow, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
            uv = Db.use("DATAPLAT").queryLong(sumUVSql);

            //3.时段人均浏览数
            String avgPVSql = "select sync_date as time,avg_pv as countNum from se_increment_statistics where sync_date BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' order by sync_date asc";

            // Reads the per-day average stored by incrementStatistics instead of recomputing it
            // from PV and UV.
            List<Record> avgPVrow = Db.use("DATAPLAT").find(avgPVSql);
            if (avgPVrow!=null && avgPVrow.size()>0){
                try {
                    avgPV.addAll(CommTools.getBeanList(avgPVrow, SeReportSubBO.class));
                } catch (Exception e) {
                    log.error("搜索PV查询失败",e);
                }
            }
        }

        // Turns each BO into a two-element [time, count] list, in query order, for the chart
        // series.
        List<List<String>> data = getLists(groupPV);
        sePVStatisticsBO.setTotal(pv);
        sePVStatisticsBO.setGroupTotal(data);

        List<List<String>> data1 = getLists(groupUV);
        seUVStatisticsBO.setTotal(uv);
        seUVStatisticsBO.setGroupTotal(data1);

        // Defaults to 0 when UV is missing or not positive or PV is missing, so no division by
        // zero is attempted.
        Long avg_pv_total = 0L;
        if (!(uv==null || uv <=0 || pv ==null)) {
            // Divides with two decimals and HALF_UP, then longValue keeps only the integer part:
            // PV 7 and UV 2 give 3.50, stored as 3.
            BigDecimal result = BigDecimal.valueOf(pv).divide(BigDecimal.valueOf(uv), 2, BigDecimal.ROUND_HALF_UP);
            avg_pv_total = result.longValue();
        }

        List<List<String>> data2 = getLists(avgPV);
        seAVGUVStatisticsBO.setTotal(avg_pv_total);
        seAVGUVStatisticsBO.setGroupTotal(data2);

        // Buyer PV, the distinct searches whose user_permission is one of four fixed values; it is
        // the denominator of the single-day zero-result and click rates and stays 0 for ranges,
        // where the rollup's buyer_pv is used instead.
        Long totalPV = 0L;
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            String totalPVSql = "select count(DISTINCT(SEARCH_ID)) as totalPV FROM se_search_in_log_"+ month + " WHERE `CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' " +
                    "AND user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2')";
            totalPV = Db.use("DATAPLAT").queryLong(totalPVSql);
        }

        //4平均搜索页码
        String pageSql = "";
        // Single-day page depth: add-purchase, collection and detail rows are joined back to their
        // search by TRACE_ID, each SEARCH_ID keeps its smallest PAGE_NO, behavior_pv counts those
        // searches and page_total sums their pages. Two acted-on searches whose smallest pages are
        // 1 and 3 give 4 / 2 = 2.00. UNION ALL keeps duplicate rows, but GROUP BY SEARCH_ID
        // collapses them before counting.
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            pageSql = "select behavior_pv,page_total,(CASE WHEN sum(behavior_pv) !=0 THEN truncate((sum(page_total)/sum(behavior_pv)),2) ELSE '0' END ) as rate " +
                    "from(SELECT count(SEARCH_ID) as behavior_pv,sum(min_pageNO) AS page_total FROM ( " +
                    "select tableAS.SEARCH_ID,MIN(tableAS.PAGE_NO) AS min_pageNO"+
                    "  from( select s.SEARCH_ID,s.PAGE_NO from se_add_purchase_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID "+
                    " where p.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') " +
                    "union ALL select s.SEARCH_ID,s.PAGE_NO from se_collection_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID " +
                    " where p.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') " +
                    "union ALL select s.SEARCH_ID,s.PAGE_NO from se_comm_detail_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID "+
                    " where p.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2')) "+
                    "as tableAS group by tableAS.SEARCH_ID) AS subquery) as tableAS1";
        }else{
            // Range page depth is the ratio of summed totals, not the mean of daily ratios: 10
            // pages over 5 searches and 2 pages over 2 searches give 12 / 7 = 1.71. The CASE
            // returns '0' when no acted-on search exists in the range.
            pageSql = "select sum(behavior_pv) as behavior_pv,sum(page_total) as page_total,(CASE WHEN sum(behavior_pv) !=0 THEN truncate((sum(page_total)/sum(behavior_pv)),2) ELSE '0' END ) as rate" +
                    " from se_increment_statistics where sync_date BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"'";
        }
        Record pagerow = Db.use("DATAPLAT").findFirst(pageSql);
        SeRateStatisticsBO pageBo = new SeRateStatisticsBO();
        // findFirst returns null when the query yields no row, in which case the block keeps its
        // default empty fields.
        if (pagerow!=null){
            pageBo.setTotal1(pagerow.getLong("page_total"));
            pageBo.setTotal2(pagerow.getLong("behavior_pv"));
            String rate = pagerow.getStr("rate");
            // Trims a trailing .00 so whole ratios display as integers: 2.00 becomes 2 while 1.50
            // stays.
            if (rate.endsWith(".00")) {
                rate = rate.substring(0, rate.length() - 3);
            }
            pageBo.setRate(rate);
        }

        //5零结果率
        String noResSql = "";
        SeRateStatisticsBO noResBo = new SeRateStatisticsBO();
        // Single-day zero-result count: distinct searches of the day whose out-log row, joined on
        // trace_id, has RECORDS_TOTAL 0, under the filter and property list condition shared with
        // the word queries.
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            String noResSql1 = "SELECT"+
            "        count(DISTINCT a.SEARCH_ID) as noRes"+
            "        FROM"+
            "        se_search_in_log_"+ month + " a,se_search_out_log_"+ month + " b"+
            "        WHERE a.`trace_id` = b.`trace_id`"+
            "        AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''         AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null)"+
            "        AND a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'"+
            "        AND b.RECORDS_TOTAL=0";
            Long noRes = Db.use("DATAPLAT").queryLong(noResSql1);
            noResBo.setTotal1(noRes);
            noResBo.setTotal2(totalPV);
            // Percentage with two decimals and HALF_UP: 3 zero-result searches out of 40 buyer
            // searches gives 300 / 40 = 7.50%. When buyer PV is 0 the rate stays unset.
            if (totalPV!=null && totalPV >0) {
                BigDecimal result = BigDecimal.valueOf(noRes * 100).divide(BigDecimal.valueOf(totalPV), 2, BigDecimal.ROUND_HALF_UP);
                noResBo.setRate(result.toString() + "%");
            }
        }else{
            // Range zero-result rate from summed rollup columns; the SQL builds the percentage
            // text itself, truncating to two decimals and returning 0% when the summed buyer_pv is
            // 0.
            noResSql = "select sum(buyer_pv) as buyerPv,sum(no_result_num) as noRes,(CASE WHEN sum(buyer_pv) !=0 THEN CONCAT(truncate((sum(no_result_num) * 100/sum(buyer_pv)),2),'%') ELSE '0%' END ) as rate"+
                    " from se_increment_statistics where sync_date BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"'";
        }
        // noResSql stays empty in the single-day branch, so this lookup only runs for ranges and
        // does not overwrite the values set above.
        if (!noResSql.isEmpty()) {
            Record noResrow = Db.use("DATAPLAT").findFirst(noResSql);
            if (noResrow != null) {
                noResBo.setTotal1(noResrow.getLong("noRes"));
                noResBo.setTotal2(noResrow.getLong("buyerPv"));
                noResBo.setRate(noResrow.getStr("rate"));
            }
        }

        //6搜索点击率
        String clickRateSql = "";
        SeRateStatisticsBO clickRateBo = new SeRateStatisticsBO();
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            // Counts searches with at least one add-purchase, collection or detail action. Plain
            // UNION removes duplicate SEARCH_IDs across the three joins, so a search that was both
            // added and viewed counts once. The day window applies to the joined search row's
            // CREATE_TIME and the permission test to the action row.
            String sql = "select count(1) as behaviorPv from("+
                    " select s.SEARCH_ID from se_add_purchase_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID " +
                    " WHERE s.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') "+
                    "union "+
                    " select s.SEARCH_ID from se_collection_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID " +
                    " WHERE s.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') "+
                    "union "+
                    " select s.SEARCH_ID from se_comm_detail_in_log_"+ month + " p left join se_search_in_log_"+ month + " s on p.TRACE_ID=s.TRACE_ID " +
                    " WHERE s.`CREATE_TIME` BETWEEN '"+start+"' AND '"+end+"' AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') "+
                    ") as tableAS ";
            Long behaviorPv = Db.use("DATAPLAT").queryLong(sql);
            clickRateBo.setTotal1(behaviorPv);
            clickRateBo.setTotal2(totalPV);

            if (totalPV!=null && totalPV >0) {
                // Click rate percentage: 12 acted-on searches out of 40 buyer searches gives 1200
                // / 40 = 30.00%; unset when buyer PV is 0.
                BigDecimal result = BigDecimal.valueOf(behaviorPv * 100).divide(BigDecimal.valueOf(totalPV), 2, BigDecimal.ROUND_HALF_UP);
                clickRateBo.setRate(result.toString() + "%");
            }
        }else{
            // Range click rate from summed behavior_pv and buyer_pv, formatted as a truncated
            // percentage in SQL, with 0% for an empty denominator.
            clickRateSql = "select sum(behavior_pv) as behaviorPv,sum(buyer_pv) as buyerPv,(CASE WHEN sum(buyer_pv) !=0 THEN CONCAT(truncate((sum(behavior_pv) * 100/sum(buyer_pv)),2),'%') ELSE '0%' END ) as rate"+
                    " from se_increment_statistics where `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"'";
        }
        // Runs only for ranges, as clickRateSql is left empty for a single day.
        if (!clickRateSql.isEmpty()){
            Record row = Db.use("DATAPLAT").findFirst(clickRateSql);
            if (row!=null) {
                clickRateBo.setTotal1(row.getLong("behaviorPv"));
                clickRateBo.setTotal2(row.getLong("buyerPv"));
                clickRateBo.setRate(row.getStr("rate"));
            }
        }

        //7再次搜索次数
        String searchAgainSql = "";
        SeRateStatisticsBO searchAgain = new SeRateStatisticsBO();
        if(reqBO.getStartTime().equals(reqBO.getEndTime())){
            // getSearchAgainNumber writes search_again_total and search_again_user into this
            // scratch record, starting both at 0, so the reads below find a value even when the
            // day has no searches.
            Record record = new Record();
            getSearchAgainNumber(record,month,reqBO.getStartTime());
            Long search_again_user = record.getLong("search_again_user");
            Long search_again_total = record.getLong("search_again_total");
            searchAgain.setTotal1(search_again_total);
            searchAgain.setTotal2(search_again_user);

            if (search_again_user!=null && search_again_user >0){
                // Average repeat searches per recorded episode, with two decimals and HALF_UP: 7
                // repeats over 3 episodes gives 2.33.
                BigDecimal result = BigDecimal.valueOf(search_again_total).divide(BigDecimal.valueOf(search_again_user),2,BigDecimal.ROUND_HALF_UP);
                searchAgain.setRate(result.toString());
            }
        }else{
            // Range value from summed rollup columns; the SQL truncates the ratio and returns '0'
            // when no episodes were recorded.
            searchAgainSql = "select sum(search_again_user) as user,sum(search_again_total) as total,(CASE WHEN sum(search_again_user) !=0 THEN truncate((sum(search_again_total)/sum(search_again_user)),2) ELSE '0' END ) as rate from se_increment_statistics"+
                    " where `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"'";
        }
        if (!searchAgainSql.isEmpty()) {
            Record rows = Db.use("DATAPLAT").findFirst(searchAgainSql);
            if (rows != null) {
                searchAgain.setTotal1(rows.getLong("total"));
                searchAgain.setTotal2(rows.getLong("user"));
                String rate = rows.getStr("rate");
                // Same .00 trimming as the page-depth rate.
                if (rate.endsWith(".00")) {
                    rate = rate.substring(0, rate.length() - 3);
                }
                searchAgain.setRate(rate);
            }
        }
        // All seven blocks are set on the response; blocks whose rate was never assigned carry
        // only their totals.
        rspBO.setPv(sePVStatisticsBO);
        rspBO.setUv(seUVStatisticsBO);
        rspBO.setPerCapitaPV(seAVGUVStatisticsBO);
        rspBO.setPagePV(pageBo);
        rspBO.setNoResult(noResBo);
        rspBO.setPvCTR(clickRateBo);
        rspBO.setSearchAgain(searchAgain);
        return rspBO;
    }

    /**
     * Parses both strings as ISO LocalDate only to validate them; the parsed values are discarded,
     * and a DateTimeParseException becomes a business exception with a fixed message.
     */
    private void checkDateRange(SeReportStatisticsBO reqBO) throws ZTBusinessException {
        try {
            LocalDate.parse(reqBO.getStartTime());
            LocalDate.parse(reqBO.getEndTime());
        } catch (DateTimeParseException e) {
            throw new ZTBusinessException("时间格式不正确");
        }
    }

    /**
     * Keeps the input order, and an empty list yields an empty result; countNum is read as text,
     * so numeric query values reach the client as strings.
     */
    private List<List<String>> getLists(List<SeReportSubBO> groupPV){
        List<List<String>> data = new ArrayList<>();
        for (SeReportSubBO bo:groupPV){
            List<String> subList = new ArrayList<>();
            subList.add(bo.getTime());
            subList.add(bo.getCountNum());
            data.add(subList);
        }
        return data;
    }

    /**
     * Returns one word list chosen by flag: 1 top searched words, 2 top words with a low click
     * rate, 3 words with few results, 4 words with no results. The other three lists come back
     * empty, and an unrecognised flag leaves all four empty because the switch has no default.
     * Each list is built from the raw logs for a single day or from se_word_statistics rows for a
     * range.
     */
    @Override
    public SeWordCloudRspBO selectWordCloudData(SeReportStatisticsBO reqBO) throws ZTBusinessException {
        SeWordCloudRspBO rspBO = new SeWordCloudRspBO();
        log.info("词云查询入参:{}",reqBO.toString());
        if (StringUtils.isEmpty(reqBO.getFlag())){
            throw new ZTBusinessException("flag不能为空");
        }
        checkDateRange(reqBO);
        String start = reqBO.getStartTime()+" 00:00:00";
        String end = reqBO.getEndTime()+" 23:59:59";
        String month = DateUtil.getSearchMonth(reqBO.getStartTime());

        List<SeWordCloudBO> topWord = new ArrayList<>();//1.高频词
        List<SeWordCloudBO> lowClickWord = new ArrayList<>();//2.低点击率词
        List<SeWordCloudBO> lowResWord = new ArrayList<>();//3.低结果词
        List<SeWordCloudBO> noResWord = new ArrayList<>();//4.无结果词
        // Percent parser of the default locale; in case 2 it turns a configured 5 into the text 5%
        // and parses it to 0.05.
        NumberFormat nf = NumberFormat.getPercentInstance();

        // Both thresholds are read from se_optimize_config on every call and pasted into SQL as
        // LIMIT and > operands, so they must hold plain integers; topWordClickCount is compared
        // against a word's search count.
        String topWordLimit = getConfig("topWordLimit");//高频词条数
        String topWordClickCount = getConfig("topWordClickCount");//高频词点击量

        switch (reqBO.getFlag()){
            case "1":
                //1.查询top高频搜索词
                String topWordSql = null;
                // Single-day top words: value counts distinct searches per QUERY_STR; clickPv is a
                // correlated subquery counting that word's searches in the day whose SEARCH_ID
                // appears in any of the month's collection, add-purchase or detail logs, with no
                // time limit on the action. Words need a value above topWordClickCount and are
                // ranked by value, at most topWordLimit of them. The rate is clickPv * 100 / value
                // truncated, so 8 of 200 gives 4.00%.
                if(reqBO.getStartTime().equals(reqBO.getEndTime())){
                    topWordSql="SELECT tableAS.name,tableAS.`value`,tableAS.clickPv," +
                            "    (CASE WHEN tableAS.`value` !=0 THEN CONCAT(truncate((tableAS.clickPv * 100/tableAS.`value`),2),'%') ELSE '0%' END ) as clickPvRate"+
                            " from( SELECT a.`QUERY_STR` as name, count(DISTINCT a.SEARCH_ID) AS `value`, " +
                            "(SELECT count( DISTINCT search_id ) FROM se_search_in_log_"+month+" WHERE  CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' AND QUERY_STR = a.QUERY_STR  " +
                            "AND search_id IN ( SELECT SEARCH_ID FROM se_collection_in_log_"+month+" UNION SELECT SEARCH_ID FROM se_add_purchase_in_log_"+month+" " +
                            "UNION SELECT SEARCH_ID FROM se_comm_detail_in_log_"+month+" ))" +
                            " AS clickPv \n" +
                            " FROM se_search_in_log_"+month+" a WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'" +
                            " AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) " +
                            "GROUP BY a.`QUERY_STR`) as tableAS WHERE tableAS.`value`> "+topWordClickCount+" ORDER BY tableAS.`value` DESC LIMIT "+topWordLimit;
                }else{
                    // Range top words sum the daily word_type 0 rows that incrementStatistics
                    // stores per word, then apply the same threshold, ordering and limit to the
                    // summed search_total.
                    topWordSql = "SELECT tableAS.query_str as name, tableAS.searchTotal as `value`, tableAS.clickPv," +
                            " ( CASE WHEN tableAS.`searchTotal` != 0 THEN CONCAT( TRUNCATE (( tableAS.clickPv * 100 / tableAS.`searchTotal` ), 2 ), '%' ) ELSE '0%' END ) AS clickPvRate " +
                            " FROM ( SELECT query_str, SUM( search_total ) AS searchTotal, SUM( click_total ) AS clickPv " +
                            " FROM se_word_statistics WHERE `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' AND word_type = 0 GROUP BY query_str" +
                            "  ) AS tableAS  WHERE tableAS.`searchTotal` > "+topWordClickCount+" "+
                            "ORDER BY tableAS.`searchTotal` DESC LIMIT "+topWordLimit;
                }
                List<Record> topWordRow = Db.use("DATAPLAT").find(topWordSql);
                if (topWordRow!=null && topWordRow.size()>0){
                    try {
                        topWord.addAll(CommTools.getBeanList(topWordRow, SeWordCloudBO.class));
                    } catch (Exception e) {
                        log.error("高频词查询失败",e);
                    }
                }
                break;
            case "2":
                //2.查询点击量除以搜索量的值 <= 点击率
                String lowFrequencyPer = getConfig("lowFrequencyPer");//点击率
                Number m = null;
                try {
                    // lowFrequencyPer holds a percentage number without the sign; the parsed
                    // fraction is stored in confValue and compared below with the
                    // clicks-per-search fraction. A value the parser rejects becomes a business
                    // exception.
                    m = nf.parse(lowFrequencyPer+"%");
                    reqBO.setConfValue(m.floatValue() + "");
                } catch (ParseException e) {
                    throw new ZTBusinessException(e.getMessage());
                }

                String lowWordSql = null;
                if(reqBO.getStartTime().equals(reqBO.getEndTime())){
                    // Low-click words are a subset of the top words: the inner query repeats the
                    // top-word selection, and the outer WHERE keeps rows whose truncated clickPv /
                    // value is at most the fraction. With a configured 5, 8 clicks on 200 searches
                    // gives 0.04 and is kept, while 12 on 200 gives 0.06 and is dropped.
                    lowWordSql = "SELECT tableAS.name,tableAS.`value`,tableAS.clickPv," +
                            "   (CASE WHEN tableAS.`value` !=0 THEN CONCAT(truncate((tableAS.clickPv * 100/tableAS.`value`),2),'%') ELSE '0%' END ) as clickPvRate"+
                            " from ( SELECT tableAS1.name,tableAS1.value,tableAS1.clickPv from( "+
                            "SELECT a.`QUERY_STR` as name, count(DISTINCT a.SEARCH_ID) AS `value`, " +
                            "(SELECT count( DISTINCT search_id ) FROM se_search_in_log_"+month+" WHERE  CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' AND QUERY_STR = a.QUERY_STR  " +
                            "AND search_id IN ( SELECT SEARCH_ID FROM se_collection_in_log_"+month+" UNION SELECT SEARCH_ID FROM se_add_purchase_in_log_"+month+" " +
                            "UNION SELECT SEARCH_ID FROM se_comm_detail_in_log_"+month+" ))" +
                            " AS clickPv \n" +
                            " FROM se_search_in_log_"+month+" a WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'" +
                            " AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) "+
                            "GROUP BY a.`QUERY_STR` ) as tableAS1 WHERE tableAS1.`value`> "+topWordClickCount+" ORDER BY tableAS1.`value` "+
                            "DESC LIMIT "+topWordLimit +" ) as tableAS"+
                            " WHERE (CASE WHEN tableAS.`value` !=0 THEN truncate((tableAS.clickPv/tableAS.`value`),2) ELSE 0 END )  <="+ m.floatValue();
                }else{
                    // Range version of the same selection over summed word_type 0 rows.
                    lowWordSql = "SELECT tableAS.query_str as name,tableAS.searchTotal as `value`,tableAS.clickPv," +
                            "   (CASE WHEN tableAS.`searchTotal` !=0 THEN CONCAT(truncate((tableAS.clickPv * 100/tableAS.`searchTotal`),2),'%') ELSE '0%' END ) as clickPvRate"+
                            " from ( SELECT tableAS.query_str, tableAS.searchTotal, tableAS.clickPv " +
                            "FROM ( SELECT query_str, SUM( search_total ) AS searchTotal, SUM( click_total ) AS clickPv " +
                            " FROM se_word_statistics WHERE `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' AND word_type = 0 " +
                            "GROUP BY query_str" +
                            "  ) AS tableAS  " +
                            "WHERE  tableAS.`searchTotal` > "+topWordClickCount+" ORDER BY tableAS.`searchTotal` DESC LIMIT "+topWordLimit+" )"+
                            " as tableAS   WHERE (CASE WHEN tableAS.`searchTotal` !=0 THEN truncate((tableAS.clickPv/tableAS.`searchTotal`),2) ELSE 0 END )  <="+ m.floatValue();
                }

                List<Record> lowClickWordRow = Db.use("DATAPLAT").find(lowWordSql);
                if (lowClickWordRow!=null && lowClickWordRow.size()>0){
                    try {
                        lowClickWord.addAll(CommTools.getBeanList(lowClickWordRow, SeWordCloudBO.class));
                    } catch (Exception e) {
                        log.error("低点击率词查询失败",e);
                    }
                }
                break;
            case "3":
                //3.查询结果数量<=最低搜索结果数
                String minimumSearchResults = getConfig("minimumSearchResults");//最低搜索结果数
                // limitValue is only set when a value exists, but the SQL below parses
                // minimumSearchResults again, so it requires a numeric value: Integer.valueOf
                // throws NumberFormatException on a missing or non-numeric one.
                if (!StringUtils.isEmpty(minimumSearchResults)){
                    reqBO.setLimitValue(Integer.valueOf(minimumSearchResults));
                }

                String lowResSql = null;
                if(reqBO.getStartTime().equals(reqBO.getEndTime())){
                    // Single-day low-result words join search rows to their out-log rows and keep
                    // those with RECORDS_TOTAL from 1 up to the configured minimum. value counts
                    // joined rows per word with count(1), and clickPv sums the IN test, which
                    // MySQL evaluates to 1 or 0 per row, so it counts rows whose SEARCH_ID has any
                    // action in the month.
                    lowResSql = "SELECT tableAS.name,tableAS.`value`,tableAS.clickPv," +
                            " (CASE WHEN tableAS.`value` !=0 THEN CONCAT(truncate((tableAS.clickPv * 100/tableAS.`value`),2),'%') ELSE '0%' END ) as clickPvRate"+
                            " from ( SELECT a.`QUERY_STR` as name, count(1) as `value`, " +
                            "SUM(a.SEARCH_ID in(SELECT SEARCH_ID FROM se_collection_in_log_"+month+" " +
                            "  UNION SELECT SEARCH_ID FROM se_add_purchase_in_log_"+month+" "+
                            "  UNION SELECT SEARCH_ID FROM se_comm_detail_in_log_"+month+" )"+
                            ") AS clickPv " +
                            " FROM  se_search_in_log_"+month+" a ,se_search_out_log_"+month+" b  "+
                            "WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' "+
                            "AND a.`trace_id` = b.`trace_id` " +
                            " AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) "+
                            "AND b.RECORDS_TOTAL > 0 "+
                            " AND b.RECORDS_TOTAL <= "+Integer.valueOf(minimumSearchResults)+
                            " GROUP BY a.`QUERY_STR` "+
                            ") as tableAS ";
                }else{
                    // Range low-result words filter daily word_type 0 rows by their stored
                    // records_total, the largest result count seen for that word on that day, and
                    // sum searches and clicks per word.
                    lowResSql = "SELECT tableAS.query_str as name,tableAS.`searchTotal` as `value`,tableAS.clickPv," +
                            "   (CASE WHEN tableAS.`searchTotal` !=0 THEN CONCAT(truncate((tableAS.clickPv * 100/tableAS.`searchTotal`),2),'%') ELSE '0%' END ) as clickPvRate"+
                            " from ( SELECT query_str, SUM( search_total ) AS searchTotal, SUM( click_total ) AS clickPv " +
                            " FROM se_word_statistics WHERE `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' AND word_type = 0 AND records_total >0 AND records_total <= "+Integer.valueOf(minimumSearchResults)+
                            " GROUP BY query_str) as tableAS ";
                }
                List<Record> lowWordRow = Db.use("DATAPLAT").find(lowResSql);
                if (lowWordRow!=null && lowWordRow.size()>0){
                    try {
                        lowResWord.addAll(CommTools.getBeanList(lowWordRow, SeWordCloudBO.class));
                    } catch (Exception e) {
                        log.error("无结果词查询失败",e);
                    }
                }
                break;
            case "4":
                String noResSql = "";
                if(reqBO.getStartTime().equals(reqBO.getEndTime())){
                    // Single-day no-result words: joined rows with RECORDS_TOTAL 0, counted per
                    // QUERY_STR with count(1); no click columns are selected.
                    noResSql = "SELECT a.`QUERY_STR` as name, count(1) as `value` FROM se_search_in_log_"+month+" a ,se_search_out_log_"+month+" b "+
                    "WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' AND a.`trace_id` = b.`trace_id` "+
                    "AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) "+
                    "AND b.RECORDS_TOTAL = 0 GROUP BY a.`QUERY_STR`";
                }else{
                    // Range no-result words sum the daily word_type 1 rows.
                    noResSql = "SELECT query_str as name, SUM( search_total ) as `value` FROM se_word_statistics WHERE `sync_date` BETWEEN '"+reqBO.getStartTime()+"' AND '"+reqBO.getEndTime()+"' "+
                            "AND word_type = 1 GROUP BY query_str  ";
                }
                List<Record> noWordRow = Db.use("DATAPLAT").find(noResSql);
                if (noWordRow!=null && noWordRow.size()>0){
                    try {
                        noResWord.addAll(CommTools.getBeanList(noWordRow, SeWordCloudBO.class));
                    } catch (Exception e) {
                        log.error("无结果词查询失败",e);
                    }
                }
                break;
        }

        rspBO.setTopWord(topWord);
        rspBO.setLowClickWord(lowClickWord);
        rspBO.setLowResultWord(lowResWord);
        rspBO.setNoResultWord(noResWord);
        return rspBO;
    }

    /**
     * Looks up one conf_value by conf_name from se_optimize_config with queryStr, which returns
     * the first column of the first row; the name is concatenated into the SQL text.
     */
    public String getConfig(String configName){
        String configSql = " select conf_value from se_optimize_config where conf_name ='"+configName+"'";
        return Db.use("DATAPLAT").queryStr(configSql);
    }

    /**
     * Lists report tabs with their left-menu entries: the GROUP BY yields one row per tab_id and
     * tab_name, and the correlated JSON_ARRAYAGG builds a JSON array of leftId and leftName
     * objects for that tab, which Jackson reads into SeLeftNameBO objects. One try block surrounds
     * the whole loop, so an exception on any row ends it and the response keeps only the tabs
     * added before that row.
     */
    @Override
    public SeConfigureRecordRspBO selectConfigureReportTabName() throws ZTBusinessException {
        SeConfigureRecordRspBO rspBO = new SeConfigureRecordRspBO();
        List<SeTabNameBO> row = new ArrayList<>();
        String nameSql = "SELECT tab_id AS tabId, tab_name AS tabName,   " +
                " (SELECT JSON_ARRAYAGG(JSON_OBJECT('leftId', left_id, 'leftName', left_name)) \n" +
                "     FROM se_configure_report b  \n" +
                "     WHERE b.tab_id = a.tab_id) AS tabContent  \n" +
                "FROM  se_configure_report a  GROUP BY tab_id, tab_name";
        List<Record> nameRow = Db.use("DATAPLAT").find(nameSql);
        if (nameRow!=null && nameRow.size()>0){
            try {
                for (Record record:nameRow){
                    SeTabNameBO bo = new SeTabNameBO();
                    bo.setTabName(record.get("tabName"));
                    bo.setTabId(record.getLong("tabId") + "");
                    ObjectMapper objectMapper = new ObjectMapper();
                    // The CollectionType describes List<SeLeftNameBO>, so Jackson builds typed
                    // elements rather than plain maps.
                    CollectionType collectionType = TypeFactory.defaultInstance().constructCollectionType(List.class, SeLeftNameBO.class);
                    List<SeLeftNameBO> employeeList = objectMapper.readValue(record.getStr("tabContent"), collectionType);
                    bo.setTabContent(employeeList);
                    row.add(bo);
                }
            } catch (Exception e) {
                log.error("动态表名查询失败",e);
            }
        }
        rspBO.setRows(row);
        return rspBO;
    }

    /**
     * Builds a derived table holding both months' rows with UNION ALL, so the two tables must
     * share a column layout; an empty alias omits the AS clause so that an alias already present
     * in the template can follow the replacement. For tables T1 and T2 with alias s the result is
     * (select * from T1 union all select * from T2) as s.
     */
    private String getReplaceStr(String tableName1,String tableName2,String tableAs){
        if (tableAs.isEmpty()) {
            return "(select * from "+tableName1+" union all select * from "+tableName2+")";
        }
        return "(select * from "+tableName1+" union all select * from "+tableName2+") as "+tableAs;
    }

    /**
     * Zero-pads the month number to two digits, so 3 becomes 03 and 11 stays 11; appended to the
     * year this gives the six-character yyyyMM suffix of the monthly tables.
     */
    public static String getFormattedMonth(int month) {
        return String.format("%02d", month);
    }

    /**
     * Runs a report whose SQL text is stored in se_configure_report under the requested leftId:
     * bare log table names in that text are replaced with monthly tables, the result is wrapped as
     * a derived table and paginated with the start and end datetimes as its two bound parameters,
     * and column headers come from the row's title and data_index columns.
     */
    @Override
    public CommonPageRspBO<Object> getDynamicReportData(DynamicReportDataReqBO reqBO) throws ZTBusinessException {
        log.debug("生成动态数据入参：{}",reqBO.toString());
        // oneMonth is the yyyyMM suffix of the start; twoMonth is set only when the end day
        // differs and its month-of-year differs from the start's, and then names the end's month.
        String oneMonth = "",twoMonth = "";
        LocalDate startTime = LocalDate.parse(reqBO.getStartTime());
        oneMonth = startTime.getYear() + "" + getFormattedMonth(startTime.getMonthValue());
        if(!reqBO.getStartTime().equals(reqBO.getEndTime())){
            LocalDate endTime = LocalDate.parse(reqBO.getEndTime());
            if(!startTime.getMonth().equals(endTime.getMonth())){
                twoMonth = endTime.getYear() + ""  + getFormattedMonth(endTime.getMonthValue());
            }
        }

        String configSql = "select * from se_configure_report where left_id = ?";
        Record rsp = Db.use("DATAPLAT").findFirst(configSql, reqBO.getLeftId());
        // select_sql must use the bare names se_search_in_log, se_search_out_log,
        // se_comm_detail_in_log, se_add_purchase_in_log and se_collection_in_log and consume
        // exactly two ? parameters, start first and end second.
        String oldSql = rsp.get("select_sql");

        String sql4 = "";
        if(!StringUtils.isEmpty(twoMonth)){//两表链接
            String target1 = "se_search_in_log as a";
            String alias1 = "";//所在表别名
            String alias2 = "";//所在表别名
            // When the template writes the search table as se_search_in_log as a, the union gets
            // no alias of its own so the template's as a follows it; otherwise it is aliased
            // searchIn. The out-log table gets the same treatment with b and searchOut.
            if (oldSql.contains(target1)) {
                alias1 = "a";
            }
            String target2 = "se_search_out_log as b";
            if (oldSql.contains(target2)) {
                alias2 = "b";
            }

            // String.replace swaps every occurrence in one pass, so the inserted monthly names are
            // not replaced again; the three action tables get their bare name as the alias of
            // their union.
            String sql1 = oldSql.replace("se_search_in_log", getReplaceStr("se_search_in_log_"+oneMonth,"se_search_in_log_"+twoMonth,alias1 == "" ? "searchIn" : ""));
            String sql2 = sql1.replace("se_search_out_log",getReplaceStr("se_search_out_log_"+oneMonth,"se_search_out_log_"+twoMonth,alias2 == "" ? "searchOut" : ""));
            String sql3 = sql2.replace("se_comm_detail_in_log",getReplaceStr("se_comm_detail_in_log_"+oneMonth,"se_comm_detail_in_log_"+twoMonth,"se_comm_detail_in_log"));
            String sql4_1 = sql3.replace("se_add_purchase_in_log",getReplaceStr("se_add_purchase_in_log_"+oneMonth,"se_add_purchase_in_log_"+twoMonth,"se_add_purchase_in_log"));
            sql4 = sql4_1.replace("se_collection_in_log",getReplaceStr("se_collection_in_log_"+oneMonth,"se_collection_in_log_"+twoMonth,"se_collection_in_log"));
        }else{
            // Single-month case: each bare name gets the start month's suffix, so a template
            // reading se_search_in_log as a ends up reading se_search_in_log_<month> as a.
            String sql1 = oldSql.replace("se_search_in_log","se_search_in_log_"+oneMonth);
            String sql2 = sql1.replace("se_search_out_log","se_search_out_log_"+oneMonth);
            String sql3 = sql2.replace("se_comm_detail_in_log","se_comm_detail_in_log_"+oneMonth);
            String sql4_1 = sql3.replace("se_add_purchase_in_log","se_add_purchase_in_log_"+oneMonth);
            sql4 = sql4_1.replace("se_collection_in_log","se_collection_in_log_"+oneMonth);
        }
        // paginate takes the select clause first and the from clause second, which is the order
        // fromSql and selectSql are passed in; wrapping the rewritten SQL as tableAsFinal lets
        // paginate count and page any template.
        String fromSql = "select * ";
        String selectSql = " from ("+sql4+") as tableAsFinal";
        CommonPageRspBO<Object> commonPageRspBO = null;
        // sql4 is non-empty whenever select_sql is non-empty; when it is empty the method returns
        // null rather than an empty page.
        if (!StringUtils.isEmpty(sql4)) {
            List<Object> pList = new ArrayList<>();
            // The two bound values are full-day datetimes, matching the padding used by the fixed
            // reports.
            pList.add(reqBO.getStartTime() + " 00:00:00");
            pList.add(reqBO.getEndTime() + " 23:59:59");
            Object[] a = pList.toArray(new Object[pList.size()]);
            Page<Record> aa = Db.use("DATAPLAT").paginate(reqBO.getPageNo(), reqBO.getPageSize(), fromSql, selectSql, a);

            commonPageRspBO = getPageInfo(aa);
            // title and data_index are |-separated lists paired by position; the loop follows
            // title, so data_index needs at least as many entries. Splitting A|B and a|b gives
            // headers A mapped to a and B mapped to b.
            String[] dataIndex = rsp.getStr("data_index").split("\\|");
            String[] title = rsp.getStr("title").split("\\|");
            List<TableHeadInfo> tableHeadInfos = new ArrayList<>();
            for (int i=0;i<title.length;i++){
                TableHeadInfo tableHeadInfo = new TableHeadInfo();
                tableHeadInfo.setTitle(title[i]);
                tableHeadInfo.setDataIndex(dataIndex[i]);
                tableHeadInfos.add(tableHeadInfo);
            }
            commonPageRspBO.setTitle(tableHeadInfos);
        }
        return commonPageRspBO;
    }

    /**
     * Copies total rows, page count and page number from the JFinal Page, and turns each Record
     * into its column map so rows serialise as plain key-value objects; an exception while copying
     * returns the totals without a rows list.
     */
    public static CommonPageRspBO<Object> getPageInfo(Page<Record> rp) {
        CommonPageRspBO<Object> resultPageInfo = new CommonPageRspBO<Object>();
        resultPageInfo.setRecordsTotal(rp.getTotalRow());
        resultPageInfo.setTotal(rp.getTotalPage());
        resultPageInfo.setPageNo(rp.getPageNumber());
        List<Object> rows = new ArrayList<>();
        if (rp.getList() != null && rp.getList().size() > 0) {
            try {
                for (Record r : rp.getList()) {
                    rows.add(r.getColumns());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return resultPageInfo;
            }
        }
        resultPageInfo.setRows(rows);
        return resultPageInfo;
    }

    /**
     * Counts repeat searches for one day and writes search_again_total and search_again_user into
     * po. The SQL gives one row per SEARCH_ID from users with a non-empty USER_ID: its latest
     * search time and, through a LEFT JOIN on trace_id, the earliest collection, add-purchase or
     * detail action of that day, null when none exists. Rows are then grouped by user and walked
     * newest first to count unacted searches that precede an acted-on search.
     */
    public void getSearchAgainNumber(Record po,String month,String yesterday){
        String start = yesterday + " 00:00:00";
        String end = yesterday +" 23:59:59";
        log.info("获取再次搜索次数=============start");
        String sql = "SELECT s.USER_ID userId, s.SEARCH_ID searchId, MAX( s.CREATE_TIME) searchTime, " +
                "MIN( p.CREATE_TIME) actionTime FROM se_search_in_log_"+month+" s " +
                "LEFT JOIN ( SELECT tableAS.SEARCH_ID, trace_id, MIN( tableAS.CREATE_TIME) AS CREATE_TIME "+
                "FROM ( SELECT SEARCH_ID,trace_id, CREATE_TIME FROM se_collection_in_log_"+month+
                " where CREATE_TIME BETWEEN '"+start+"' AND '"+end +
                "' UNION SELECT SEARCH_ID,trace_id,CREATE_TIME FROM se_add_purchase_in_log_"+month+
                " where CREATE_TIME BETWEEN '"+start+"' AND '"+end +
                "' UNION SELECT SEARCH_ID,trace_id,CREATE_TIME FROM se_comm_detail_in_log_"+month+
                " where CREATE_TIME BETWEEN '"+start+"' AND '"+end +
                "') AS tableAS GROUP BY tableAS.SEARCH_ID " +
                ") p ON p.trace_id = s.trace_id where s.USER_ID!='' and s.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' GROUP BY s.SEARCH_ID";

        List<Record> actionList = Db.use("DATAPLAT").find(sql);
        log.info("查询出数据总量:{}",actionList.size());

        // Both outputs start at 0, so callers read 0 when the day has no rows, no episodes, or the
        // processing below throws.
        po.set("search_again_total",0);
        po.set("search_again_user",0);
        if (actionList!=null && actionList.size()>0){
            List<ActionRecordBO> actionPoList = new ArrayList<>();
            try {
                actionPoList.addAll(CommTools.getBeanList(actionList, ActionRecordBO.class));
                Map<String, List<ActionRecordBO>> userActionMap = actionPoList.stream().collect(Collectors.groupingBy(ActionRecordBO::getUserId));
                // Newest search first, so the walk below moves backwards in time from each
                // acted-on search.
                userActionMap.values().forEach(userList -> userList.sort(Comparator.comparing(ActionRecordBO::getSearchTime).reversed()));

                log.info("输出转换后的结果:{}",userActionMap);

                Map<String,List<Integer>> searchCountMap = new HashMap<>();

                for (Map.Entry<String, List<ActionRecordBO>> entry : userActionMap.entrySet()) {
                    // 标记起始点
                    String userId = entry.getKey();
                    List<ActionRecordBO> actionRecords = entry.getValue();
                    ActionRecordBO startPoint = null;
                    int searchCount = 0;

                    // Walk rule: the first acted-on search becomes the start point; each older
                    // search within 15 minutes of the start point with no action adds one; an
                    // older acted-on search closes the count and becomes the new start; a gap of
                    // 15 minutes or more closes the count and clears the start, and that record is
                    // not taken as a new start. For searches at 10:20 acted, then 10:15 and 10:12
                    // unacted, the count is 2, recorded as one episode.
                    for (int j=0;j<actionRecords.size();j++) {
                        ActionRecordBO record = actionRecords.get(j);
                        if (startPoint == null) {
                            // 如果actionTime为空，不处理
                            if (record.getActionTime() != null) {
                                startPoint = record;
                            }
                        } else {
                            // 判断是否满足条件
                            long timeDifferenceInMinutes = (startPoint.getSearchTime().getTime() - record.getSearchTime().getTime()) / (60 * 1000); // 转换为分钟
                            // Minutes are measured from the start point, not from the previous
                            // search, and integer division truncates, so 14 minutes 59 seconds
                            // counts as 14.
                            if (timeDifferenceInMinutes >= 15) {
                                // 如果时间差大于等于15分钟，重置起始点
                                startPoint = null;
                                if (searchCount > 0) {
                                    extractedCount(searchCountMap, userId, searchCount);
                                }
                                searchCount = 0; // 重置搜索次数
                            } else {
                                // 如果后面第一个actionTime为空，累加搜索次数
                                if (record.getActionTime() == null) {
                                    searchCount++;
                                    // The last record of a user's list flushes an open count,
                                    // since no later row would close it.
                                    if(j==actionRecords.size() - 1){
                                        extractedCount(searchCountMap, userId, searchCount);
                                    }
                                } else {// 如果后面第一个actionTime不为空，计算搜索次数
                                    startPoint = record;
                                    if (searchCount > 0) {
                                        extractedCount(searchCountMap, userId, searchCount);
                                    }
                                    searchCount = 0; // 重置搜索次数
                                }
                            }
                        }
                    }
                }

                // Totals across users: every recorded episode count is added to
                // search_again_total, and each episode adds one to search_again_user. Users with
                // episode lists [2, 1] and [3] give 6 and 3.
                if(searchCountMap.size() > 0){
                    int totalUserCount = 0;
                    double totalSearchCount = 0;

                    for(Map.Entry<String,List<Integer>> countEntry : searchCountMap.entrySet()){
                        Long useTotalSearchCount = 0L;
                        List<Integer> rows = countEntry.getValue();
                        for(Integer row : rows){
                            useTotalSearchCount += row;
                        }
                        totalSearchCount += useTotalSearchCount;
                        totalUserCount += rows.size();
                    }

                    po.set("search_again_total",totalSearchCount);
                    po.set("search_again_user",(long) totalUserCount);
                }
            } catch (Exception e) {
                log.error("失败",e);
            }
        }
    }

    /**
     * Appends one episode count to the user's list, creating the list on first use; a user can
     * hold several episodes in a day.
     */
    private void extractedCount(Map<String, List<Integer>> searchCountMap, String userId, int searchCount) {
        List<Integer> count = new ArrayList<>();
        if (searchCountMap.get(userId)!=null){
            count = searchCountMap.get(userId);
        }
        count.add(searchCount);
        searchCountMap.put(userId,count);
    }


    /**
     * Builds the daily rollup for one day: returns early when se_increment_statistics already has
     * a row for that sync_date, otherwise gathers PV, UV, average, zero-result, page-depth, buyer
     * PV and search-again figures into one saved row, then stores per-word rows in
     * se_word_statistics. month must be the suffix of the tables holding that day's logs, and
     * yesterday a yyyy-MM-dd day.
     */
    @Override
    @Transactional
    public void incrementStatistics(String month,String yesterday){
        String start = yesterday + " 00:00:00";
        String end = yesterday + " 23:59:59";
        // java.sql.Date.valueOf throws IllegalArgumentException for text not in yyyy-[m]m-[d]d
        // form; its toString gives yyyy-mm-dd, which is what the duplicate check compares against
        // sync_date.
        Date sqlYesterday = java.sql.Date.valueOf(yesterday);
        String repeat = "select statistics_id "
                + "   from se_increment_statistics "
                + "   where sync_date = '"+sqlYesterday+"'";
        // A second run for the same day stops here, so it inserts neither a second rollup row nor
        // a second set of word rows.
        Long satisId = Db.use("DATAPLAT").queryLong(repeat);
        if (satisId!=null){
            log.info("今天已经统计过，不再重复统计:{}",satisId);
            return;
        }

        Long sId = Sequence.getInstance().nextId();
        Record record = new Record();
        record.set("statistics_id",sId);
        record.set("create_time",new Date());
        record.set("sync_date",sqlYesterday);

        // PV, UV and their truncated ratio for the day; countNum is 0 when UV is 0 and becomes the
        // stored avg_Pv that the range reports read back as avg_pv.
        String sql = "SELECT (CASE WHEN tableAS.UV != 0 THEN TRUNCATE (( tableAS.PV / tableAS.UV ), 2 ) ELSE 0 END) AS countNum,tableAS.PV,tableAS.UV " +
                "       from(" +
                "                SELECT " +
                "               COUNT(DISTINCT SEARCH_ID) AS PV, " +
                "               COUNT(DISTINCT `USER_ID`) AS UV " +
                "               FROM se_search_in_log_"+month +
                "                where CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' " +
                "               GROUP BY "+yesterday+
                "        ) as tableAS";
        Record row = Db.use("DATAPLAT").findFirst(sql);
        log.info("查询出数据总量:{}",row);
        // A missing row stores zeros, so the range sums treat the day as empty.
        if (row!=null){
            record.set("search_pv",row.getLong("PV"));
            record.set("search_uv",row.getLong("UV"));
            record.set("avg_Pv",row.getDouble("countNum"));
        }else{
            record.set("search_pv",0);
            record.set("search_uv",0);
            record.set("avg_Pv",0);
        }


        // no_result_num counts joined rows with RECORDS_TOTAL 0 using count(1), under the same
        // filter and property list condition as the reports.
        String noResSql = "SELECT"+
                "        count(1) as noResCount"+
                "        FROM"+
                "        se_search_in_log_"+ month + " a,se_search_out_log_"+ month + " b"+
                "        WHERE a.`trace_id` = b.`trace_id`"+
                "        AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''         AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null)"+
                "        AND a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'"+
                "        AND b.RECORDS_TOTAL=0";
        Long noResRow = Db.use("DATAPLAT").queryLong(noResSql);
        if (noResRow!=null){
            record.set("no_result_num",noResRow);
        }else{
            record.set("no_result_num",0);
        }

        // Same smallest-page-per-search computation as the single-day page-depth report; pageTotal
        // is null when no action matched and is stored as 0.
        String actionSql = "SELECT count(1) as behaviorPv,sum(min_pageNO) as pageTotal FROM ( "+
                "select tableAS.SEARCH_ID,MIN(tableAS.PAGE_NO) AS min_pageNO"+
                " from( select s.SEARCH_ID,s.PAGE_NO from se_add_purchase_in_log_"+month+ " p left join" +
                " se_search_in_log_"+month+" s on p.TRACE_ID=s.TRACE_ID"+
                " where p.CREATE_TIME BETWEEN '"+start+"'" +
                " AND '"+end+"' " +
                "AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2')" +
                " union ALL"+
                " select s.SEARCH_ID,s.PAGE_NO from se_collection_in_log_"+month+" p left join se_search_in_log_"+month+
                " s on p.TRACE_ID=s.TRACE_ID where p.CREATE_TIME BETWEEN '"+start+"' AND '" + end+ "' " +
                "AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2')" +
                " union ALL"+
                " select s.SEARCH_ID,s.PAGE_NO from se_comm_detail_in_log_"+month+" p left join" +
                " se_search_in_log_"+month+" s on p.TRACE_ID=s.TRACE_ID where" +
                " p.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' " +
                "AND p.user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2')" +
                ") as tableAS group by tableAS.SEARCH_ID) AS subquery";
        Record actionRes = Db.use("DATAPLAT").findFirst(actionSql);
        if (actionRes!=null){
            record.set("behavior_pv",actionRes.getLong("behaviorPv"));
            record.set("page_total", actionRes.getLong("pageTotal") == null ? 0 : actionRes.getLong("pageTotal"));
        }else{
            record.set("page_total",0);
            record.set("behavior_pv",0);
        }

        // buyer_pv uses the same four-value permission filter as totalPV in
        // selectReportStatistics, so single-day and range rates share a denominator definition.
        String searchPv = "select count(DISTINCT(SEARCH_ID)) as searchCount FROM se_search_in_log_"+ month
                + " WHERE user_permission IN('tenant:10000:geticaigou','22','tenant:10000:extenterprisecaigouqiyecaigouyuan','2') " +
                " AND CREATE_TIME BETWEEN '" +start+"' AND '"+end+"'";
        Long searchPvRow = Db.use("DATAPLAT").queryLong(searchPv);
        if (searchPvRow != 0){
            record.set("buyer_pv",searchPvRow);
        }else{
            record.set("buyer_pv",0);
        }

        // search_again_total and search_again_user are written straight into the rollup record, so
        // this call has to come before the save.
        getSearchAgainNumber(record,month,yesterday);
        Db.use("DATAPLAT").save("se_increment_statistics", record);

        //有结果词
        String resWordSql = "SELECT a.QUERY_STR as name, count(DISTINCT a.SEARCH_ID) AS searchCount, max(b.RECORDS_TOTAL) as recordTotal,"+
                "(SELECT count( DISTINCT search_id ) " +
                " FROM se_search_in_log_"+month+" " +
                "WHERE  CREATE_TIME BETWEEN '"+start+"' AND '"+end+"' " +
                "AND QUERY_STR = a.QUERY_STR  " +
                "AND search_id IN ( SELECT SEARCH_ID FROM se_collection_in_log_"+month+
                " UNION SELECT SEARCH_ID FROM se_add_purchase_in_log_"+month+" " +
                "UNION SELECT SEARCH_ID FROM se_comm_detail_in_log_"+month+" ))" +
                " AS clickPv \n" +
                " FROM se_search_in_log_"+month+" a,se_search_out_log_"+month+" b WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'"+
                " AND a.TRACE_ID = b.TRACE_ID AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) " +
                "AND b.RECORDS_TOTAL > 0 GROUP BY a.`QUERY_STR` order by max(b.RECORDS_TOTAL) desc";
        // With-result words: for each QUERY_STR with RECORDS_TOTAL above 0, the distinct searches,
        // the largest RECORDS_TOTAL and clicks counted as in the top-word report; each is stored
        // as word_type 0.
        List<Record> resWordRow = Db.use("DATAPLAT").find(resWordSql);
        List<Record> poList = new ArrayList<>();
        if (resWordRow!=null && resWordRow.size()>0) {
            for (Record rows : resWordRow) {
                Record record11 = new Record();
                record11.set("word_id", Sequence.getInstance().nextId());
                record11.set("create_time", new Date());
                record11.set("sync_date", sqlYesterday);
                record11.set("word_type", "0");
                record11.set("query_str", rows.getStr("name"));
                record11.set("click_total",rows.getLong("clickPv"));
                record11.set("search_total", rows.getLong("searchCount"));
                // RECORDS_TOTAL is a varchar column in the created tables, so the max comes back
                // as text and is parsed; a non-numeric value throws NumberFormatException, which
                // propagates out of this method.
                record11.set("records_total", Long.valueOf(rows.getStr("recordTotal")));
                poList.add(record11);
            }
        }

        //无结果词
        String noResWord = "SELECT a.QUERY_STR as name, count(DISTINCT a.SEARCH_ID) as `value` FROM se_search_in_log_"+ month
                + " a ,se_search_out_log_"+ month + " b WHERE a.CREATE_TIME BETWEEN '"+start+"' AND '"+end+"'" +
                " AND a.TRACE_ID = b.TRACE_ID AND (a.QUERY_FILTER_LIST is null OR a.QUERY_FILTER_LIST=''  AND a.QUERY_PROPERTY_LIST='' OR a.QUERY_PROPERTY_LIST is null) " +
                "AND b.RECORDS_TOTAL = 0 GROUP BY a.`QUERY_STR`";
        // No-result words: distinct searches per QUERY_STR with RECORDS_TOTAL 0, stored as
        // word_type 1 without click or records totals.
        List<Record> noResWordRow = Db.use("DATAPLAT").find(noResWord);
        if (noResWordRow!=null && noResWordRow.size()>0) {
            for (Record rows : noResWordRow) {
                Record record21 = new Record();
                record21.set("word_id", Sequence.getInstance().nextId());
                record21.set("create_time", new Date());
                record21.set("sync_date", sqlYesterday);
                record21.set("word_type", "1");
                record21.set("query_str", rows.getStr("name"));
                record21.set("search_total",rows.getLong("value"));
                poList.add(record21);
            }
        }

        if (poList!=null && poList.size()>0) {
            // Both word kinds go into one batchSave with the batch size equal to the list length,
            // so all rows are sent as a single batch.
            Db.use("DATAPLAT").batchSave("se_word_statistics", poList, poList.size());
        }
    }

    /**
     * Creates whichever of the month's log tables are missing. With a PostgreSQL driver it checks
     * and creates the four search and detail tables; otherwise it uses MySQL syntax for those four
     * plus the add-purchase and collection tables. Existing tables are left unchanged and only
     * logged.
     */
    @Override
    public void createBehaviorTable(String month){
        if (driverName.contains("postgresql")){
            log.info("创建用户行为表开始----");
            String searchInTableName = "se_search_in_log_"+month;
            String searchOutTableName = "se_search_out_log_"+month;
            String detailInTableName = "se_comm_detail_in_log_"+month;
            String detailOutTableName = "se_comm_detail_out_log_"+month;

            List<String> resList = new ArrayList<>();
            resList.add(searchInTableName);
            resList.add(searchOutTableName);
            resList.add(detailInTableName);
            resList.add(detailOutTableName);

            for (String tableName : resList){
                //查询表是否存在
                String sql = "SELECT * FROM information_schema.tables WHERE table_name = ?";
                // information_schema.tables is matched on table_name with a bound parameter; the
                // lower-case names match the way PostgreSQL stores unquoted identifiers.
                List<Record> tables = Db.use("DATAPLAT").find(sql,tableName);
                if (tables.isEmpty()){
                    // Dropping the last seven characters removes the underscore and a
                    // six-character month such as the yyyyMM from getFormattedMonth, leaving the
                    // base name the switch matches; a month of any other length matches no case
                    // and nothing is created.
                    String name = tableName.substring(0, tableName.length() - 7);
                    switch (name){
                        case "se_search_in_log":
                            // TRACE_ID is the key that out-log and action rows join on.
                            String createSearchInTableSql = "CREATE TABLE " + tableName+ "(" +
                                    "TRACE_ID BIGINT NOT NULL PRIMARY KEY," +
                                    "SEARCH_ID BIGINT NOT NULL," +
                                    "CREATE_TIME TIMESTAMP DEFAULT NULL," +
                                    "PAGE_NO VARCHAR(16)," +
                                    "PAGE_SIZE VARCHAR(16)," +
                                    "QUERY_STR VARCHAR(128)," +
                                    "QUERY_CHANNEL_ID VARCHAR(128)," +
                                    "CATEGORY_ID VARCHAR(128)," +
                                    "LEVEL VARCHAR(128)," +
                                    "BRAND_ID VARCHAR(128)," +
                                    "SUPPLIER_SHOP_ID VARCHAR(128)," +
                                    "ORDER_BY_COLUMN VARCHAR(16)," +
                                    "ORDER_TYPE VARCHAR(16)," +
                                    "QUERY_FILTER_LIST TEXT," +
                                    "QUERY_PROPERTY_LIST TEXT," +
                                    "MIN_SALE_PRICE VARCHAR(128)," +
                                    "MAX_SALE_PRICE VARCHAR(128)," +
                                    "MUST_TERMS_LIST VARCHAR(128)," +
                                    "MUST_NOT_TERMS_LIST VARCHAR(128)," +
                                    "SHOULD_LIST VARCHAR(128)," +
                                    "SHOULD_NOT_LIST VARCHAR(128)," +
                                    "AGREEMENT_ID VARCHAR(128)," +
                                    "ORG_PATH VARCHAR(128)," +
                                    "ORG_ID_IN VARCHAR(128)," +
                                    "USER_ID VARCHAR(128)," +
                                    "USER_PERMISSION VARCHAR(128)," +
                                    "ACTIVITY_ID VARCHAR(128)," +
                                    "COMPANY_ID VARCHAR(128)," +
                                    "COMMODITY_TYPE_IDS TEXT," +
                                    "ACCURACY_FLAG VARCHAR(16)" +
                                    ")";
                            Db.use("DATAPLAT").update(createSearchInTableSql);
                            break;
                        case "se_search_out_log":
                            String createSearchOutTableSql = "CREATE TABLE " + tableName+ "(" +
                                    "TRACE_ID BIGINT NOT NULL PRIMARY KEY," +
                                    "SEARCH_ID BIGINT NOT NULL," +
                                    "CREATE_TIME TIMESTAMP DEFAULT NULL," +
                                    "PAGE_NO VARCHAR(16)," +
                                    "PAGE_SIZE VARCHAR(16)," +
                                    "RECORDS_TOTAL VARCHAR(16)," +
                                    "TOTAL VARCHAR(16)," +
                                    "RESULT TEXT" +
                                    ")";
                            Db.use("DATAPLAT").update(createSearchOutTableSql);
                            break;
                        case "se_comm_detail_in_log":
                            String createCommDetailInTableSql = "CREATE TABLE " + tableName+ "(" +
                                    "DETAIL_ID BIGINT NOT NULL PRIMARY KEY," +
                                    "TRACE_ID BIGINT NOT NULL," +
                                    "SEARCH_ID BIGINT NOT NULL," +
                                    "CREATE_TIME TIMESTAMP DEFAULT NULL," +
                                    "USER_ID VARCHAR(128)," +
                                    "USER_PERMISSION VARCHAR(128)," +
                                    "SKU_ID VARCHAR(128)," +
                                    "SUPPLIER_SHOP_ID VARCHAR(128)," +
                                    "PROVINCE VARCHAR(128)," +
                                    "CITY VARCHAR(128)," +
                                    "COUNTY VARCHAR(128)," +
                                    "TOWN VARCHAR(128)," +
                                    "NUM VARCHAR(16)," +
                                    "COMPANY_ID VARCHAR(128)," +
                                    "RECORDS_TOTAL VARCHAR(16)," +
                                    "TOTAL VARCHAR(16)" +
                                    ")";
                            Db.use("DATAPLAT").update(createCommDetailInTableSql);
                            break;
                        case "se_comm_detail_out_log":
                            String createCommDetailOutTableSql = "CREATE TABLE " + tableName+ "(" +
                                    "DETAIL_ID BIGINT NOT NULL PRIMARY KEY," +
                                    "TRACE_ID BIGINT NOT NULL," +
                                    "SEARCH_ID BIGINT NOT NULL," +
                                    "CREATE_TIME TIMESTAMP DEFAULT NULL," +
                                    "COMMD_DETAILS_INFO TEXT," +
                                    "SKU_INFO_SALE_NUM TEXT," +
                                    "ENT_AGREEMENT_CODE VARCHAR(128)" +
                                    ")";
                            Db.use("DATAPLAT").update(createCommDetailOutTableSql);
                            break;
                    }
                }else{
                    log.info("用户行为表:{}已存在",tableName);
                }
            }
        }else {
            log.info("创建用户行为表开始----");
            String searchInTableName = "se_search_in_log_" + month;
            String searchOutTableName = "se_search_out_log_" + month;
            String detailInTableName = "se_comm_detail_in_log_" + month;
            String detailOutTableName = "se_comm_detail_out_log_" + month;
            String addInTableName = "se_add_purchase_in_log_" + month;
            String addOutTableName = "se_add_purchase_out_log_" + month;
            String collectionInTableName = "se_collection_in_log_" + month;

            List<String> resList = new ArrayList<>();
            resList.add(searchInTableName);
            resList.add(searchOutTableName);
            resList.add(detailInTableName);
            resList.add(detailOutTableName);
            resList.add(addInTableName);
            resList.add(addOutTableName);
            resList.add(collectionInTableName);

            for (String tableName : resList) {
                //查询表是否存在
                String sql = "SHOW TABLES LIKE ?";
                // SHOW TABLES LIKE treats each underscore in the name as a one-character wildcard,
                // so the match is by pattern rather than by exact name.
                List<Record> tables = Db.use("DATAPLAT").find(sql, tableName);
                if (tables.isEmpty()) {
                    String name = tableName.substring(0, tableName.length() - 7);
                    switch (name) {
                        case "se_search_in_log":
                            // Secondary indexes on SEARCH_ID and CREATE_TIME match the joins and
                            // day-window filters used by the report queries.
                            String createSearchInTableSql = "CREATE TABLE " + tableName + "(" +
                                    "`TRACE_ID` bigint NOT NULL COMMENT '记录 id'," +
                                    "`SEARCH_ID` bigint NOT NULL COMMENT '搜索id'," +
                                    "`CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "`PAGE_NO` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '页码'," +
                                    "`PAGE_SIZE` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '每页数'," +
                                    "`QUERY_STR` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '搜索栏'," +
                                    "`QUERY_CHANNEL_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '搜索频道ID'," +
                                    "`CATEGORY_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '类目ID'," +
                                    "`LEVEL` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '类目层级'," +
                                    "`BRAND_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '品牌ID'," +
                                    "`SUPPLIER_SHOP_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '店铺ID'," +
                                    "`ORDER_BY_COLUMN` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '排序栏位'," +
                                    "`ORDER_TYPE` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '升降序'," +
                                    "`QUERY_FILTER_LIST` text COLLATE utf8_bin COMMENT '查询品类(三级类目、品牌、供应商)'," +
                                    "`QUERY_PROPERTY_LIST` text COLLATE utf8_bin COMMENT '查询属性'," +
                                    "`MIN_SALE_PRICE` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '最低价'," +
                                    "`MAX_SALE_PRICE` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '最高价'," +
                                    "`MUST_TERMS_LIST` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '必要存在条件'," +
                                    "`MUST_NOT_TERMS_LIST` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '必要不存在条件'," +
                                    "`SHOULD_LIST` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '满足其一条件'," +
                                    "`SHOULD_NOT_LIST` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '不满足其一条件'," +
                                    "`AGREEMENT_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '协议ID'," +
                                    "`ORG_PATH` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '机构树'," +
                                    "`ORG_ID_IN` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '机构ID'," +
                                    "`USER_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '用户ID'," +
                                    "`USER_PERMISSION` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '权限标识'," +
                                    "`ACTIVITY_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '活动ID'," +
                                    "`COMPANY_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '公司ID'," +
                                    "`COMMODITY_TYPE_IDS` text COLLATE utf8_bin COMMENT '商品类型ID'," +
                                    "`ACCURACY_FLAG` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '准确标志',"+
                                    "PRIMARY KEY (`TRACE_ID`) USING BTREE," +
                                    "KEY `index_search_id` (`SEARCH_ID`) USING BTREE,"+
                                    "KEY `index_create_time` (`CREATE_TIME`) USING BTREE"+
                                    ") ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储商品搜索行为相关的数据'";
                            Db.use("DATAPLAT").update(createSearchInTableSql);
                            break;
                        case "se_search_out_log":
                            // RECORDS_TOTAL is text here, which is why the rollup parses its max
                            // with Long.valueOf.
                            String createSearchOutTableSql = "CREATE TABLE " + tableName + "(" +
                                    "`TRACE_ID` bigint NOT NULL COMMENT '记录id'," +
                                    "`SEARCH_ID` bigint NOT NULL COMMENT '搜索id'," +
                                    "`CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "`PAGE_NO` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '页码'," +
                                    "`PAGE_SIZE` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '每页数'," +
                                    "`RECORDS_TOTAL` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '总页数'," +
                                    "`TOTAL` varchar(16) COLLATE utf8_bin DEFAULT NULL COMMENT '总页数'," +
                                    "`RESULT` mediumtext COLLATE utf8_bin COMMENT '结果集',"+
                                    "PRIMARY KEY (`TRACE_ID`) USING BTREE," +
                                    "KEY `index_search_id` (`SEARCH_ID`) USING BTREE,"+
                                    "KEY `index_create_time` (`CREATE_TIME`) USING BTREE"+
                                    ") ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin  ROW_FORMAT=DYNAMIC COMMENT='该表用于存储商品搜索行为相关的数据'";
                            Db.use("DATAPLAT").update(createSearchOutTableSql);
                            break;
                        case "se_comm_detail_in_log":
                            String createCommDetailTableSql = "CREATE TABLE " + tableName + "" +
                                    "        (" +
                                    "            `DETAIL_ID` bigint NOT NULL COMMENT '详情ID'," +
                                    "            `TRACE_ID` bigint NOT NULL COMMENT '记录 id'," +
                                    "            `SEARCH_ID` bigint NOT NULL COMMENT '追踪id'," +
                                    "            `CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "            `USER_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '用户ID'," +
                                    "            `USER_PERMISSION` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '权限标识'," +
                                    "            `SKU_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品ID'," +
                                    "            `SUPPLIER_SHOP_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '店铺ID'," +
                                    "            `PROVINCE` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '一级地址'," +
                                    "            `CITY` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '二级地址'," +
                                    "            `COUNTY` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '三级地址'," +
                                    "            `TOWN` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '四级地址'," +
                                    "            `NUM` varchar(16) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '库存'," +
                                    "            `COMPANY_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '公司ID'," +
                                    "            `RECORDS_TOTAL` varchar(16) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '总记录数'," +
                                    "            `TOTAL` varchar(16) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '总页数'," +
                                    "            PRIMARY KEY (`DETAIL_ID`) USING BTREE," +
                                    "            KEY `index_search_id` (`SEARCH_ID`) USING BTREE," +
                                    "            KEY `index_create_time` (`CREATE_TIME`) USING BTREE" +
                                    "        ) ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储查看商品详情行为相关的数据'";
                            Db.use("DATAPLAT").update(createCommDetailTableSql);
                            break;
                        case "se_comm_detail_out_log":
                            String createCommDetailOutTableSql = "CREATE TABLE " + tableName + "" +
                                    "        (" +
                                    "            `DETAIL_ID` bigint NOT NULL COMMENT '详情ID'," +
                                    "            `TRACE_ID` bigint NOT NULL COMMENT '记录 id'," +
                                    "            `SEARCH_ID` bigint NOT NULL COMMENT '追踪id'," +
                                    "            `CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "            `COMMD_DETAILS_INFO` text CHARACTER SET utf8mb3 COLLATE utf8mb3_bin COMMENT '商品详情集合'," +
                                    "            `SKU_INFO_SALE_NUM` text CHARACTER SET utf8mb3 COLLATE utf8mb3_bin COMMENT '商品数量集合'," +
                                    "            `ENT_AGREEMENT_CODE` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '企业协议编码'," +
                                    "            PRIMARY KEY (`DETAIL_ID`) USING BTREE," +
                                    "            KEY `index_search_id` (`SEARCH_ID`) USING BTREE," +
                                    "            KEY `index_create_time` (`CREATE_TIME`) USING BTREE" +
                                    "        ) ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储查看商品详情行为相关的数据'";
                            Db.use("DATAPLAT").update(createCommDetailOutTableSql);
                            break;
                        case "se_add_purchase_in_log":
                            // ADD_ID is the key; SEARCH_ID and TRACE_ID link each add-purchase row
                            // to its search for the page-depth, click and search-again queries.
                            String createAddInTableSql = "CREATE TABLE " + tableName + "" +
                                    "        (" +
                                    "            `ADD_ID` bigint NOT NULL COMMENT '加购ID'," +
                                    "            `TRACE_ID` bigint NOT NULL COMMENT '记录id'," +
                                    "            `SEARCH_ID` bigint NOT NULL COMMENT '追踪id'," +
                                    "            `CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "            `USER_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '用户ID'," +
                                    "            `USER_PERMISSION` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '权限标识'," +
                                    "            `ORG_PATH` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '机构树'," +
                                    "            `ORG_ID_IN` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '机构ID'," +
                                    "            `USER_ID_IN` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '用户ID'," +
                                    "            `ADD_GOODS` text CHARACTER SET utf8mb3 COLLATE utf8mb3_bin COMMENT '商品集合'," +
                                    "            `PROVINCE` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '一级地址'," +
                                    "            `CITY` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '二级地址'," +
                                    "            `COUNTY` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '三级地址'," +
                                    "            `TOWN` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '四级地址'," +
                                    "            `SKU_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品ID'," +
                                    "            PRIMARY KEY (`ADD_ID`) USING BTREE," +
                                    "            KEY `index_search_id` (`SEARCH_ID`) USING BTREE," +
                                    "            KEY `index_create_time` (`CREATE_TIME`) USING BTREE" +
                                    "        ) ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储加购行为相关的数据'";
                            Db.use("DATAPLAT").update(createAddInTableSql);
                            break;
                        case "se_add_purchase_out_log":
                            String createAddOutTableSql = "CREATE TABLE " + tableName + "" +
                                    "        (" +
                                    "            `ADD_ID` bigint NOT NULL COMMENT '加购ID'," +
                                    "            `TRACE_ID` bigint NOT NULL COMMENT '记录id'," +
                                    "            `SEARCH_ID` bigint NOT NULL COMMENT '追踪id'," +
                                    "            `CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "            `TIP_SUCCES_FLAG` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '成功标识'," +
                                    "            `SKU_ID_MAP` text CHARACTER SET utf8mb3 COLLATE utf8mb3_bin COMMENT '商品ID映射'," +
                                    "            PRIMARY KEY (`ADD_ID`) USING BTREE," +
                                    "            KEY `index_search_id` (`SEARCH_ID`) USING BTREE," +
                                    "            KEY `index_create_time` (`CREATE_TIME`) USING BTREE" +
                                    "        ) ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储加购行为相关的数据'";
                            Db.use("DATAPLAT").update(createAddOutTableSql);
                            break;
                        case "se_collection_in_log":
                            // Collection rows link to their search by SEARCH_ID and TRACE_ID, like
                            // the other action tables.
                            String createCollectionInTableSql = "CREATE TABLE " + tableName + "(" +
                                    "`COLLECTION_ID` bigint NOT NULL COMMENT '收藏ID'," +
                                    "`TRACE_ID` bigint NOT NULL COMMENT '记录 id'," +
                                    "`SEARCH_ID` bigint NOT NULL COMMENT '追踪id'," +
                                    "`CREATE_TIME` datetime DEFAULT NULL COMMENT '创建时间'," +
                                    "`USER_ID` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '用户ID'," +
                                    "`USER_PERMISSION` varchar(128) COLLATE utf8_bin DEFAULT NULL COMMENT '权限标识'," +
                                    "`MEM_ID_IN` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '会员ID'," +
                                    "`SKU_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品ID'," +
                                    "`SKU_NAME` varchar(500) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品名称'," +
                                    "`SHOP_CODE` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '店铺编码'," +
                                    "`SKU_IMG_URL` varchar(256) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品图片地址'," +
                                    "`SKU_SOURCE` varchar(16) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '单品来源'," +
                                    "`SUPPLIER_NAME` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '供应商名称'," +
                                    "`SUPPLIER_SHOP_ID` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '供应商店铺编码'," +
                                    "`SUPPLIER_SHOP_NAME` varchar(128) CHARACTER SET utf8mb3 COLLATE utf8mb3_bin DEFAULT NULL COMMENT '供应商店铺名称'," +
                                    "PRIMARY KEY (`COLLECTION_ID`) USING BTREE," +
                                    "KEY `index_search_id` (`SEARCH_ID`) USING BTREE," +
                                    "KEY `index_create_time` (`CREATE_TIME`) USING BTREE" +
                                    ") ENGINE=InnoDB DEFAULT CHARSET=utf8mb3 COLLATE=utf8mb3_bin ROW_FORMAT=DYNAMIC COMMENT='该表用于存储商品收藏行为相关的数据'";
                            Db.use("DATAPLAT").update(createCollectionInTableSql);
                            break;
                    }
                } else {
                    log.info("用户行为表:{}已存在", tableName);
                }
            }
        }
    }

    /**
     * Deletes daily word rows from se_word_statistics whose sync_date is strictly before the given
     * day. The argument must use the yyyy-MM-dd form for the comparison.
     */
    @Override
    public void deleteWordStatistic(String formatted30Date){
        String sql = "delete from se_word_statistics where sync_date < '"+formatted30Date+"'";
        // delete returns the number of removed rows, which is only logged.
        int count = Db.use("DATAPLAT").delete(sql);
        log.info("删除30天前的词统计条数为:{}",count);
    }
}
