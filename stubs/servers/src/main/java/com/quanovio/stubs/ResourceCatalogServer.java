package com.quanovio.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.plugin.base.bo.RspPage;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataTableOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.ResourceItemOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.service.SelectDataSourcePageOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutRspBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutRspBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbItemByDbIdOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.common.extension.ExtensionLoader;
import org.apache.dubbo.rpc.Protocol;
import org.apache.dubbo.rpc.ProxyFactory;
import org.apache.dubbo.rpc.model.ApplicationModel;

/**
 * Stand-in of the resource catalog's Dubbo provider (group {@code resourceCatalog}, version {@code 2.0.0}), by default
 * on {@code dubbo://127.0.0.1:20990}, answering the three services the governance service references from its own
 * store of systems, their databases (data sources) and the databases' tables and columns:
 * <ul>
 * <li>{@code SelectDbItemByDbIdOutInterface.SelectDbItemByDbIdOut}: the connection of the database {@code dbId}
 * (name, type, url, port, user, password); an unknown id is an error.</li>
 * <li>{@code SelectDbsBySysIdOutInterface.selectDbsBySysIdOut}: the system's id and name and the id and name of its
 * databases whose status is the one asked for (all when none is asked); an unknown system has no name and no
 * databases.</li>
 * <li>{@code SelectDataSourcePageOutInterface.selectDataSourcePage}: the databases of the ids asked for (all when
 * none), in id order, with their organisation and tables (name, remark, partition field, columns), as one page.</li>
 * </ul>
 * The store is JSON, given as a file (second argument) or through {@link #load(String)}; a system or database loaded
 * again replaces the earlier one:
 * <pre>{"systems":[{"sysId":1,"sysName":"...","dbs":[{"dbId":11,"dbName":"...","status":"valid","dbType":"mysql",
 *   "dbUrl":"127.0.0.1","dbPort":3306,"dbUsername":"...","dbPassword":"...","orgCode":"...","orgName":"...",
 *   "tables":[{"tableEnName":"...","remark":"...","partitionField":"dt","items":[{"itemEnName":"id","remark":"...",
 *   "itemDataType":"bigint","itemDataLength":20,"isPrimary":"Y","isNull":"N"}]}]}]}]}</pre>
 * Arguments: port (default 20990), store file (optional).
 */
public final class ResourceCatalogServer implements SelectDbItemByDbIdOutInterface, SelectDbsBySysIdOutInterface,
        SelectDataSourcePageOutInterface {

    private static ResourceCatalogServer running;

    private final Map<Long, JSONObject> systems = new TreeMap<>();
    private final Map<Long, JSONObject> dbs = new TreeMap<>();

    private ResourceCatalogServer() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20990;
        ResourceCatalogServer catalog = start(port);
        if (args.length > 1) {
            catalog.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("Resource catalog stand-in is up on dubbo://127.0.0.1:" + port + " (" + catalog.dbs.size()
                + " databases)");
        Thread.currentThread().join();
    }

    /** Starts the stand-in on 127.0.0.1:port; a second call in the same JVM returns the running one. */
    public static synchronized ResourceCatalogServer start(int port) {
        if (running == null) {
            ResourceCatalogServer catalog = new ResourceCatalogServer();
            export(catalog, SelectDbItemByDbIdOutInterface.class, port);
            export(catalog, SelectDbsBySysIdOutInterface.class, port);
            export(catalog, SelectDataSourcePageOutInterface.class, port);
            running = catalog;
        }
        return running;
    }

    private static <T> void export(T impl, Class<T> type, int port) {
        ApplicationModel.getServiceRepository().registerService(type);
        URL url = URL.valueOf("dubbo://127.0.0.1:" + port + "/" + type.getName() + "?interface=" + type.getName()
                + "&group=resourceCatalog&version=2.0.0&side=provider");
        Protocol protocol = ExtensionLoader.getExtensionLoader(Protocol.class).getAdaptiveExtension();
        ProxyFactory proxyFactory = ExtensionLoader.getExtensionLoader(ProxyFactory.class).getAdaptiveExtension();
        protocol.export(proxyFactory.getInvoker(impl, type, url));
    }

    /** Adds the systems of a JSON store (format above) with their databases, replacing those with the same ids. */
    public synchronized ResourceCatalogServer load(String json) {
        JSONArray list = JSON.parseObject(json).getJSONArray("systems");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject system = list.getJSONObject(i);
            Long sysId = system.getLong("sysId");
            dbs.values().removeIf(db -> sysId.equals(db.getLong("sysId")));
            systems.put(sysId, system);
            JSONArray sysDbs = system.getJSONArray("dbs");
            for (int j = 0; sysDbs != null && j < sysDbs.size(); j++) {
                JSONObject db = sysDbs.getJSONObject(j);
                db.put("sysId", sysId);
                dbs.put(db.getLong("dbId"), db);
            }
        }
        return this;
    }

    @Override
    public synchronized SelectDbItemByDbIdOutRspBO SelectDbItemByDbIdOut(SelectDbItemByDbIdOutReqBO reqBO) {
        JSONObject db = reqBO == null ? null : dbs.get(reqBO.getDbId());
        if (db == null) {
            throw new IllegalArgumentException("资源目录中不存在数据库 dbId=" + (reqBO == null ? null : reqBO.getDbId()));
        }
        SelectDbItemByDbIdOutRspBO rsp = new SelectDbItemByDbIdOutRspBO();
        rsp.setDbName(db.getString("dbName"));
        rsp.setDbType(db.getString("dbType"));
        rsp.setDbUrl(db.getString("dbUrl"));
        rsp.setDbPort(db.getInteger("dbPort"));
        rsp.setDbUsername(db.getString("dbUsername"));
        rsp.setDbPassword(db.getString("dbPassword"));
        return rsp;
    }

    @Override
    public synchronized DbsOutRspBO selectDbsBySysIdOut(DbsOutReqBO reqBO) {
        DbsOutRspBO rsp = new DbsOutRspBO();
        rsp.setSysId(reqBO.getSysId());
        JSONObject system = systems.get(reqBO.getSysId());
        rsp.setSysName(system == null ? null : system.getString("sysName"));
        List<DbsOutBO> list = new ArrayList<>();
        for (JSONObject db : dbs.values()) {
            if (db.getLong("sysId").equals(reqBO.getSysId())
                    && (isEmpty(reqBO.getStatus()) || reqBO.getStatus().equals(db.getString("status")))) {
                DbsOutBO bo = new DbsOutBO();
                bo.setDbsId(db.getLong("dbId"));
                bo.setDbsName(db.getString("dbName"));
                list.add(bo);
            }
        }
        rsp.setList(list);
        return rsp;
    }

    @Override
    public synchronized RspPage<RcDataSourceOutBO> selectDataSourcePage(SelectDataSourcePageOutReqBO reqBO) {
        List<Long> ids = reqBO == null ? null : reqBO.getDataSourceIds();
        List<RcDataSourceOutBO> rows = new ArrayList<>();
        for (JSONObject db : dbs.values()) {
            if (ids == null || ids.isEmpty() || ids.contains(db.getLong("dbId"))) {
                rows.add(dataSource(db));
            }
        }
        RspPage<RcDataSourceOutBO> page = new RspPage<>();
        page.setCode("0");
        page.setMessage("成功");
        page.setRows(rows);
        page.setPageNo(1);
        page.setRecordsTotal(rows.size());
        page.setTotal(rows.isEmpty() ? 0 : 1);
        return page;
    }

    private static RcDataSourceOutBO dataSource(JSONObject db) {
        RcDataSourceOutBO source = new RcDataSourceOutBO();
        source.setDataSourceId(db.getLong("dbId"));
        source.setDataSourceName(db.getString("dbName"));
        source.setOrgCode(db.getString("orgCode"));
        source.setOrgName(db.getString("orgName"));
        List<RcDataTableOutBO> tables = new ArrayList<>();
        JSONArray tableList = db.getJSONArray("tables");
        for (int i = 0; tableList != null && i < tableList.size(); i++) {
            JSONObject table = tableList.getJSONObject(i);
            RcDataTableOutBO tableBO = new RcDataTableOutBO();
            tableBO.setTableEnName(table.getString("tableEnName"));
            tableBO.setRemark(table.getString("remark"));
            tableBO.setPartitionField(table.getString("partitionField"));
            List<ResourceItemOutBO> items = new ArrayList<>();
            JSONArray itemList = table.getJSONArray("items");
            for (int j = 0; itemList != null && j < itemList.size(); j++) {
                JSONObject item = itemList.getJSONObject(j);
                ResourceItemOutBO itemBO = new ResourceItemOutBO();
                itemBO.setItemEnName(item.getString("itemEnName"));
                itemBO.setRemark(item.getString("remark"));
                itemBO.setItemDataType(item.getString("itemDataType"));
                itemBO.setItemDataLength(item.getInteger("itemDataLength"));
                itemBO.setIsPrimary(item.getString("isPrimary"));
                itemBO.setIsNull(item.getString("isNull"));
                items.add(itemBO);
            }
            tableBO.setResourceItemOutBOS(items);
            tables.add(tableBO);
        }
        source.setRcDataTableOutBOS(tables);
        return source;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
