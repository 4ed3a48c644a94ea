package com.quanovio.stubs;

import org.h2.tools.Server;
import org.h2.tools.SimpleResultSet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the Oracle, SQL Server and Hive source databases that the governance service's linkdb services read
 * over JDBC (no such server runs here; MySQL sources are the real MariaDB). It is a JDBC-level stand-in in two parts:
 * <ul>
 * <li>the server: an H2 TCP server on a loopback port ({@code main}: ports given, default 1521 1433 10000; tests:
 * {@link #start()}, a free port), holding one in-memory database per source database name;</li>
 * <li>{@link Driver}, registered with DriverManager (META-INF/services), which takes the URLs the service builds,
 * {@code jdbc:oracle:thin:@host:port:sid}, {@code jdbc:sqlserver://host\instance:port;DatabaseName=db} and
 * {@code jdbc:hive2://host:port/db}, for hosts on this machine, and connects them to the H2 server on that port, in
 * H2's Oracle or MSSQLServer mode, or with Hive's lower-case names. The user and password are H2's: the first
 * connection to a database creates it with them.</li>
 * </ul>
 * The dictionary answers come from the tables each database holds: Oracle {@code all_tab_comments},
 * {@code all_col_comments}, {@code all_tab_columns}, {@code all_part_key_columns}, {@code all_constraints},
 * {@code all_cons_columns} (the user's tables are in the schema of the user's name); SQL Server {@code sysobjects},
 * {@code sys.columns}, {@code sys.types}; Hive {@code show tables} and {@code describe t}. Table DDL may carry Oracle's
 * {@code PARTITION BY kind (cols) (...)} or Hive's {@code PARTITIONED BY (col type, ...)}: the table gets the columns
 * (Hive) and the partition keys are kept for the dictionary. Hive's type {@code string} is a domain over VARCHAR.
 */
public final class SourceDbServer {

    private static int testPort;

    private SourceDbServer() {
    }

    public static void main(String[] args) throws Exception {
        for (String port : args.length > 0 ? args : new String[] {"1521", "1433", "10000"}) {
            System.out.println("Source database stand-in (Oracle / SQL Server / Hive URLs) on 127.0.0.1:" + listen(Integer.parseInt(port)));
        }
    }

    /** Starts one server on a free loopback port (once per JVM) and returns its port; puts {@link Driver} first. */
    public static synchronized int start() throws SQLException {
        if (testPort == 0) {
            testPort = listen(0);
        }
        Driver.putFirst();
        return testPort;
    }

    private static int listen(int port) throws SQLException {
        System.setProperty("h2.bindAddress", "127.0.0.1");
        return Server.createTcpServer("-tcpPort", String.valueOf(port), "-ifNotExists").start().getPort();
    }

    /** JDBC driver for the three URL forms, for hosts on this machine. */
    public static final class Driver implements java.sql.Driver {
        private static final Pattern ORACLE = Pattern.compile("jdbc:oracle:thin:@([^:/]+):(\\d+):(\\w+)");
        private static final Pattern SQLSERVER = Pattern.compile("jdbc:sqlserver://([^\\\\:;]+)(?:\\\\\\w*)?:(\\d+);DatabaseName=(\\w+).*", Pattern.CASE_INSENSITIVE);
        private static final Pattern HIVE = Pattern.compile("jdbc:hive2://([^:/]+):(\\d+)/(\\w+)");
        private static final Pattern ORACLE_PARTITION = Pattern.compile("(?is)(\\s*create\\s+table\\s+(\\S+?)\\s*\\(.*\\))\\s*partition\\s+by\\s+\\w+\\s*\\(([^)]*)\\).*");
        private static final Pattern HIVE_PARTITION = Pattern.compile("(?is)(\\s*create\\s+table\\s+(?:if\\s+not\\s+exists\\s+)?(\\S+?)\\s*\\(.*)\\)\\s*partitioned\\s+by\\s*\\((.*?)\\)(.*)");
        private static final Pattern DESCRIBE = Pattern.compile("(?is)\\s*desc(?:ribe)?\\s+[`\"]?([\\w.]+?)[`\"]?\\s*;?\\s*");

        static {
            try {
                DriverManager.registerDriver(new Driver());
            } catch (SQLException e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        /** Moves the vendors' own drivers behind this one, so that they are not tried first for these URLs. */
        static void putFirst() throws SQLException {
            for (java.sql.Driver d : Collections.list(DriverManager.getDrivers())) {
                if (!(d instanceof Driver) && (d.acceptsURL("jdbc:oracle:thin:@h:1:s") || d.acceptsURL("jdbc:sqlserver://h:1")
                        || d.acceptsURL("jdbc:hive2://h:1/d"))) {
                    DriverManager.deregisterDriver(d);
                    DriverManager.registerDriver(d);
                }
            }
        }

        private static Matcher match(String url) {
            for (Pattern p : new Pattern[] {ORACLE, SQLSERVER, HIVE}) {
                Matcher m = p.matcher(url == null ? "" : url);
                if (m.matches()) {
                    try {
                        return InetAddress.getByName(m.group(1)).isLoopbackAddress() ? m : null;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
            return null;
        }

        @Override
        public boolean acceptsURL(String url) {
            return match(url) != null;
        }

        @Override
        public Connection connect(String url, Properties info) throws SQLException {
            Matcher m = match(url);
            if (m == null) {
                return null;
            }
            String kind = m.pattern() == ORACLE ? "oracle" : m.pattern() == SQLSERVER ? "sqlserver" : "hive";
            String mode = kind.equals("oracle") ? ";MODE=Oracle" : kind.equals("sqlserver")
                    ? ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE" : ";DATABASE_TO_LOWER=TRUE";
            Connection c = new org.h2.Driver().connect("jdbc:h2:tcp://" + m.group(1) + ":" + m.group(2) + "/mem:" + kind + "_"
                    + m.group(3) + ";DB_CLOSE_DELAY=-1" + mode, info);
            String user = info.getProperty("user", "").toUpperCase(Locale.ROOT).replace("\"", "");
            try (Statement s = c.createStatement()) {
                for (String sql : setUp(kind, user)) {
                    s.execute(sql);
                }
            }
            return (Connection) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {Connection.class},
                    (proxy, method, args) -> {
                        Object result = call(c, method, args);
                        return method.getName().equals("createStatement") ? statement(kind, c, (Statement) result) : result;
                    });
        }

        private static String[] setUp(String kind, String user) {
            String partKeys = "CREATE TABLE IF NOT EXISTS standin.part_keys (table_schema VARCHAR, table_name VARCHAR, column_name VARCHAR, position INT)";
            if (kind.equals("oracle")) {
                String type = "CASE WHEN DATA_TYPE IN ('NUMERIC', 'INTEGER', 'BIGINT', 'SMALLINT', 'TINYINT', 'DECFLOAT') THEN 'NUMBER'"
                        + " WHEN DATA_TYPE = 'CHARACTER VARYING' THEN 'VARCHAR2' WHEN DATA_TYPE = 'CHARACTER' THEN 'CHAR'"
                        + " WHEN DATA_TYPE = 'CHARACTER LARGE OBJECT' THEN 'CLOB' WHEN DATA_TYPE = 'BINARY LARGE OBJECT' THEN 'BLOB'"
                        + " WHEN DATA_TYPE = 'TIMESTAMP' AND DATETIME_PRECISION = 0 THEN 'DATE' WHEN DATA_TYPE = 'TIMESTAMP' THEN 'TIMESTAMP(6)'"
                        + " ELSE DATA_TYPE END";
                return new String[] {"CREATE SCHEMA IF NOT EXISTS \"" + user + "\"", "CREATE SCHEMA IF NOT EXISTS standin", partKeys,
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_tab_comments AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, 'TABLE' TABLE_TYPE,"
                                + " REMARKS COMMENTS FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE'",
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_col_comments AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, COLUMN_NAME,"
                                + " REMARKS COMMENTS FROM INFORMATION_SCHEMA.COLUMNS",
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_tab_columns AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, COLUMN_NAME, " + type
                                + " DATA_TYPE, COALESCE(CHARACTER_MAXIMUM_LENGTH, 22) DATA_LENGTH, NUMERIC_PRECISION DATA_PRECISION,"
                                + " CASE WHEN DATA_TYPE IN ('INTEGER', 'BIGINT', 'SMALLINT', 'TINYINT') THEN 0 ELSE NUMERIC_SCALE END DATA_SCALE,"
                                + " CASE IS_NULLABLE WHEN 'NO' THEN 'N' ELSE 'Y' END NULLABLE, ORDINAL_POSITION COLUMN_ID FROM INFORMATION_SCHEMA.COLUMNS",
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_constraints AS SELECT CONSTRAINT_SCHEMA OWNER, CONSTRAINT_NAME,"
                                + " CASE CONSTRAINT_TYPE WHEN 'PRIMARY KEY' THEN 'P' WHEN 'UNIQUE' THEN 'U' WHEN 'FOREIGN KEY' THEN 'R' ELSE 'C' END"
                                + " CONSTRAINT_TYPE, TABLE_NAME FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS",
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_cons_columns AS SELECT CONSTRAINT_SCHEMA OWNER, CONSTRAINT_NAME, TABLE_NAME,"
                                + " COLUMN_NAME, ORDINAL_POSITION POSITION FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE",
                        "CREATE VIEW IF NOT EXISTS PUBLIC.all_part_key_columns AS SELECT table_schema OWNER, table_name NAME, 'TABLE' OBJECT_TYPE,"
                                + " column_name COLUMN_NAME, position COLUMN_POSITION FROM standin.part_keys",
                        "SET SCHEMA \"" + user + "\"", "SET SCHEMA_SEARCH_PATH \"" + user + "\", PUBLIC"};
            }
            if (kind.equals("sqlserver")) {
                String type = "LOWER(CASE DATA_TYPE WHEN 'INTEGER' THEN 'int' WHEN 'CHARACTER VARYING' THEN 'varchar' WHEN 'CHARACTER' THEN 'char'"
                        + " WHEN 'NUMERIC' THEN 'decimal' WHEN 'TIMESTAMP' THEN 'datetime' WHEN 'CHARACTER LARGE OBJECT' THEN 'text'"
                        + " WHEN 'DOUBLE PRECISION' THEN 'float' ELSE DATA_TYPE END)";
                String own = "TABLE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'sys')";
                return new String[] {"CREATE SCHEMA IF NOT EXISTS sys",
                        "CREATE VIEW IF NOT EXISTS sysobjects AS SELECT TABLE_NAME id, TABLE_NAME name, 'U' xtype FROM INFORMATION_SCHEMA.TABLES"
                                + " WHERE TABLE_TYPE = 'BASE TABLE' AND " + own,
                        "CREATE VIEW IF NOT EXISTS sys.types AS SELECT DISTINCT " + type + " user_type_id, " + type + " name FROM INFORMATION_SCHEMA.COLUMNS",
                        "CREATE VIEW IF NOT EXISTS sys.columns AS SELECT TABLE_NAME object_id, COLUMN_NAME name, " + type + " user_type_id,"
                                + " ORDINAL_POSITION column_id FROM INFORMATION_SCHEMA.COLUMNS WHERE " + own};
            }
            return new String[] {"CREATE DOMAIN IF NOT EXISTS string AS VARCHAR", "CREATE SCHEMA IF NOT EXISTS standin", partKeys};
        }

        /** A statement that answers Hive's describe and takes partition clauses off table DDL before H2 runs it. */
        private static Statement statement(String kind, Connection c, Statement s) {
            InvocationHandler h = (proxy, method, args) -> {
                if (method.getName().startsWith("execute") && args != null && args.length > 0 && args[0] instanceof String) {
                    ResultSet described = kind.equals("hive") && method.getName().equals("executeQuery") ? describe(c, (String) args[0]) : null;
                    if (described != null) {
                        return described;
                    }
                    args[0] = partitions(kind, c, (String) args[0]);
                }
                return call(s, method, args);
            };
            return (Statement) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {Statement.class}, h);
        }

        /** Takes the partition clause off a CREATE TABLE and keeps its keys; returns the SQL to run. */
        private static String partitions(String kind, Connection c, String sql) throws SQLException {
            Matcher m = (kind.equals("oracle") ? ORACLE_PARTITION : HIVE_PARTITION).matcher(sql);
            if (kind.equals("sqlserver") || !m.matches()) {
                return sql;
            }
            String[] name = m.group(2).replaceAll("[`\"]", "").split("\\.");
            String table = name[name.length - 1];
            int position = 0;
            for (String key : m.group(3).split(",")) {
                String column = key.trim().split("\\s+")[0].replaceAll("[`\"]", "");
                try (PreparedStatement p = c.prepareStatement("INSERT INTO standin.part_keys VALUES (SCHEMA(), ?, ?, ?)")) {
                    p.setString(1, kind.equals("oracle") ? table.toUpperCase(Locale.ROOT) : table.toLowerCase(Locale.ROOT));
                    p.setString(2, kind.equals("oracle") ? column.toUpperCase(Locale.ROOT) : column.toLowerCase(Locale.ROOT));
                    p.setInt(3, ++position);
                    p.executeUpdate();
                }
            }
            return kind.equals("oracle") ? m.group(1) : m.group(1) + ", " + m.group(3) + ")" + m.group(4);
        }

        /** Hive's describe: the columns (name, type, comment), then the partition keys under "# Partition Information". */
        private static ResultSet describe(Connection c, String sql) throws SQLException {
            Matcher m = DESCRIBE.matcher(sql);
            if (!m.matches()) {
                return null;
            }
            String[] name = m.group(1).toLowerCase(Locale.ROOT).split("\\.");
            String schema = name.length > 1 ? name[0] : null;
            SimpleResultSet rs = new SimpleResultSet();
            for (String column : new String[] {"col_name", "data_type", "comment"}) {
                rs.addColumn(column, Types.VARCHAR, 255, 0);
            }
            try (PreparedStatement p = c.prepareStatement("SELECT c.column_name, CASE WHEN c.domain_name IS NOT NULL THEN c.domain_name"
                    + " WHEN UPPER(c.data_type) = 'INTEGER' THEN 'int' WHEN UPPER(c.data_type) = 'CHARACTER VARYING' THEN 'varchar(' || c.character_maximum_length || ')'"
                    + " WHEN UPPER(c.data_type) = 'NUMERIC' THEN 'decimal(' || c.numeric_precision || ',' || c.numeric_scale || ')'"
                    + " WHEN UPPER(c.data_type) = 'DOUBLE PRECISION' THEN 'double' ELSE LOWER(c.data_type) END, COALESCE(c.remarks, ''), k.position"
                    + " FROM information_schema.columns c LEFT JOIN standin.part_keys k ON k.table_schema = c.table_schema"
                    + " AND k.table_name = c.table_name AND k.column_name = c.column_name"
                    + " WHERE c.table_schema = COALESCE(?, SCHEMA()) AND c.table_name = ? ORDER BY c.ordinal_position")) {
                p.setString(1, schema);
                p.setString(2, name[name.length - 1]);
                java.util.List<Object[]> keys = new java.util.ArrayList<>();
                try (ResultSet r = p.executeQuery()) {
                    while (r.next()) {
                        Object[] row = {r.getString(1), r.getString(2), r.getString(3)};
                        rs.addRow(row);
                        if (r.getObject(4) != null) {
                            keys.add(row);
                        }
                    }
                }
                if (!keys.isEmpty()) {
                    rs.addRow("", null, null);
                    rs.addRow("# Partition Information", null, null);
                    rs.addRow("# col_name", "data_type", "comment");
                    rs.addRow("", null, null);
                    keys.forEach(rs::addRow);
                }
            }
            return rs;
        }

        private static Object call(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        @Override
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
            return new DriverPropertyInfo[0];
        }

        @Override
        public int getMajorVersion() {
            return 1;
        }

        @Override
        public int getMinorVersion() {
            return 0;
        }

        @Override
        public boolean jdbcCompliant() {
            return false;
        }

        @Override
        public Logger getParentLogger() throws SQLFeatureNotSupportedException {
            throw new SQLFeatureNotSupportedException();
        }
    }
}
