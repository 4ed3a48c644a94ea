/*
 * Intercepts StatementHandler.prepare, unwraps plugin proxies to reach the mapped statement, and
 * looks for a Page as the parameter or among a parameter map's values. For selects with a Page, it
 * runs SELECT COUNT(1) over the trimmed SQL on the same connection, copying additional parameters
 * so dynamic bindings resolve, sets the page totals, then appends LIMIT before preparing. Anything
 * else proceeds unchanged.
 */
package com.quanovio.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;

/**
 * Stand-in (stubs/framework): pages every select statement that takes a {@link Page} argument. It counts the rows of
 * the statement, fills the page's totals and limits the statement to the page (LIMIT offset, size, as MySQL and
 * MariaDB read it).
 */
@Intercepts({@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class})})
public class PaginationStatementHandlerInterceptor implements Interceptor {

    private String dialectClass;

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        StatementHandler handler = (StatementHandler) invocation.getTarget();
        MetaObject meta = SystemMetaObject.forObject(handler);
        while (meta.hasGetter("h")) {
            meta = SystemMetaObject.forObject(meta.getValue("h"));
        }
        while (meta.hasGetter("target")) {
            meta = SystemMetaObject.forObject(meta.getValue("target"));
        }
        MappedStatement statement = (MappedStatement) meta.getValue("delegate.mappedStatement");
        BoundSql boundSql = handler.getBoundSql();
        Page<?> page = findPage(boundSql.getParameterObject());
        if (page == null || statement.getSqlCommandType() != SqlCommandType.SELECT) {
            return invocation.proceed();
        }
        String sql = boundSql.getSql().trim();
        page.setTotalCount(count((Connection) invocation.getArgs()[0], statement, boundSql, sql));
        meta.setValue("delegate.boundSql.sql", sql + " LIMIT " + page.getOffset() + ", " + page.getPageSize());
        return invocation.proceed();
    }

    private Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    private int count(Connection connection, MappedStatement statement, BoundSql boundSql, String sql)
            throws SQLException {
        BoundSql countSql = new BoundSql(statement.getConfiguration(), "SELECT COUNT(1) FROM (" + sql + ") page_count",
                boundSql.getParameterMappings(), boundSql.getParameterObject());
        for (org.apache.ibatis.mapping.ParameterMapping mapping : boundSql.getParameterMappings()) {
            String property = mapping.getProperty();
            if (boundSql.hasAdditionalParameter(property)) {
                countSql.setAdditionalParameter(property, boundSql.getAdditionalParameter(property));
            }
        }
        try (PreparedStatement ps = connection.prepareStatement(countSql.getSql())) {
            new DefaultParameterHandler(statement, boundSql.getParameterObject(), countSql).setParameters(ps);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    @Override
    public Object plugin(Object target) {
        return target instanceof StatementHandler ? org.apache.ibatis.plugin.Plugin.wrap(target, this) : target;
    }

    @Override
    public void setProperties(Properties properties) {
        this.dialectClass = properties.getProperty("dialectClass");
    }
}
