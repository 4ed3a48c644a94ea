/*
 * Wraps the return value of any controller class or method marked with ResponseResultBody into one
 * map of code, message and data, then writes it through fastjson with nulls filled in. supports
 * picks the marked methods, and beforeBodyWrite builds the map. An RspPage goes whole into data,
 * an RspBaseBO is flattened to its JSON properties, and anything else becomes data beside a
 * "0"/"成功" status. The map is returned as JSON text for the String converter and as parsed JSON
 * for other converters.
 */
package com.quanovio.data.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.plugin.base.bo.RspBaseBO;
import com.quanovio.plugin.base.bo.RspPage;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 *
 * 对不同返回值格式进行转换处理：
 *
 * 一、返回值确定为#支持分页 或者 单个Map的情况：
 * {
 *  "data":[{"userId":"1","userName":"张三"}],
 *  "code":"200",
 *  "message":"success"
 * }
 *
 * 二、返回值确定为#不支持分页 RspBaseInfoBO<User></User>的情况
 * {
 *  "data":{"userId":"1","userName":"张三"},
 *  "code":"200",
 *  "message":"success"
 * }
 *
 * 三、其他返回值
 * {
 *  "code":"0",
 *  "message":"成功",
 *  "data":[{
 *      "userId":"1",
 *      "userName":"张三"
 *   }]
 * }
 *
 */
@RestControllerAdvice
@Slf4j
public class ResultBodyAdvice implements ResponseBodyAdvice<Object> {

    private static final Class<? extends Annotation> ANNOTATION_TYPE = ResponseResultBody.class;

    @Override
    public boolean supports(MethodParameter returnType,
                            Class<? extends HttpMessageConverter<?>> converterType) {
        // Through AnnotatedElementUtils, the class check also finds the annotation on superclasses
        // or as a meta-annotation.
        return AnnotatedElementUtils.hasAnnotation(returnType.getContainingClass(), ANNOTATION_TYPE)
                || returnType.hasMethodAnnotation(ANNOTATION_TYPE);
    }

    @Override
    public Object beforeBodyWrite(Object obj, MethodParameter returnType,
                                  MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        Map<String, Object> rsp = new HashMap<>();
        try {
            if (obj instanceof RspPage) {
                rsp.put("data", obj);
                // A non-empty code on the page is passed through with its message; otherwise the
                // status defaults to "0" and "成功".
                if (StringUtils.isNotEmpty(((RspPage) obj).getCode())) {
                    rsp.put("code", ((RspPage) obj).getCode());
                    rsp.put("message", ((RspPage) obj).getMessage());
                } else {
                    rsp.put("code", "0");
                    rsp.put("message", "成功");
                }
            } else if (obj instanceof RspBaseBO) {
                // The object is serialized with the same null-filling features and parsed back
                // with OrderedField, so data keeps the property order and null properties still
                // appear as keys.
                LinkedHashMap linkedHashMap = JSONObject.parseObject(objToJsonString(obj), LinkedHashMap.class, Feature.OrderedField);
                JSONObject jsonObject = new JSONObject();
                jsonObject.putAll(linkedHashMap);
                // When the serialized object has exactly one key, its value alone becomes data, so
                // {"list":[1,2]} gives data [1,2]; with two or more keys, the whole object is
                // data.
                if (jsonObject.size() == 1) {
                    Set<String> keySet = jsonObject.keySet();
                    Iterator iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = jsonObject.get(key);
                        rsp.put("data", value);
                    }
                } else {
                    rsp.put("data", jsonObject);
                }
                if (StringUtils.isNotEmpty(((RspBaseBO) obj).getCode())) {
                    rsp.put("code", ((RspBaseBO) obj).getCode());
                    rsp.put("message", ((RspBaseBO) obj).getMessage());
                } else {
                    rsp.put("code", "0");
                    rsp.put("message", "成功");
                }
            } else {
                rsp.put("code", "0");
                rsp.put("message", "成功");
                // A null return leaves out the data key entirely, so only code and message are
                // sent.
                if (obj != null) {
                    rsp.put("data", obj);
                }
            }
        } catch (Exception e) {
            log.error("转换信息失败，返回消息转换", e);
            // On a conversion failure the error is passed on, so no success status is sent.
            throw new IllegalStateException("转换信息失败", e);
        }
        // A String value is written by the String converter, which takes the JSON text (as application/json).
        if (StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
            // This keeps the JSON text from being labelled with the String converter's default
            // type.
            response.getHeaders().setContentType(MediaType.APPLICATION_JSON);
            return objToJsonString(rsp);
        }
        // The map as fastjson writes it (features below), parsed back so the JSON converter writes it as an object.
        return JSON.parse(objToJsonString(rsp));
    }

    /**
     * Both paths share this serialization. Dates use fastjson's default date format, and null map
     * values are kept. Nulls become 0 for numbers, [] for lists, "" for strings and false for
     * booleans, so a null Integer count is sent as 0.
     */
    private String objToJsonString(Object msg) {
        return JSON.toJSONString(msg, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullBooleanAsFalse);
    }

}
