package com.quanovio.data.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于给 Controller 或者 ControllerAdvice 打上标记：
 * 在 ResultBodyAdvice 中标记用户返回值，最终返回的结果即为包裹了 Result 后的返回对象
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ResponseResultBody {

}
