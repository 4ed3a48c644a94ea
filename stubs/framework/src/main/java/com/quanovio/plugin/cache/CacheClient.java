/*
 * Each call borrows a Jedis connection from the pool and returns it through try-with-resources; an
 * empty password means none. get parses the stored text with autotype on and keeps the result if
 * it is already of the asked type, else parses it again into that type, so a missing key gives
 * null.
 */
package com.quanovio.plugin.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * Stand-in (stubs/framework) for the platform's Redis client, over a Jedis pool. Objects are stored as JSON that names
 * their classes, so they come back as the type they were stored with; hash fields are plain strings.
 */
@Component
public class CacheClient {

    private final JedisPool jedisPool;
    private final ParserConfig parserConfig = new ParserConfig();

    public CacheClient(@Value("${spring.redis.host:127.0.0.1}") String host,
                       @Value("${spring.redis.port:6379}") int port,
                       @Value("${spring.redis.password:}") String password) {
        this.jedisPool = new JedisPool(new JedisPoolConfig(), host, port, Protocol.DEFAULT_TIMEOUT,
                password == null || password.isEmpty() ? null : password);
        this.parserConfig.setAutoTypeSupport(true);
    }

    public JedisPool getJedisPool() {
        return jedisPool;
    }

    public Object get(String key) {
        return get(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        try (Jedis jedis = jedisPool.getResource()) {
            String value = jedis.get(key);
            if (value == null) {
                return null;
            }
            Object parsed = JSON.parseObject(value, Object.class, parserConfig);
            return type.isInstance(parsed) ? (T) parsed : JSON.parseObject(value, type, parserConfig);
        }
    }

    public void set(String key, Object value) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.set(key, JSON.toJSONString(value, SerializerFeature.WriteClassName));
        }
    }

    public void set(String key, Object value, int seconds) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.setex(key, seconds, JSON.toJSONString(value, SerializerFeature.WriteClassName));
        }
    }

    public void delete(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del(key);
        }
    }

    public Set<String> getkeys(String pattern) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.keys(pattern);
        }
    }

    public String hget(String key, String field) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.hget(key, field);
        }
    }

    public void hset(String key, String field, String value) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.hset(key, field, value);
        }
    }

    public void hdel(String key, String... fields) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.hdel(key, fields);
        }
    }

    public Map<String, String> hgetAll(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.hgetAll(key);
        }
    }
}
