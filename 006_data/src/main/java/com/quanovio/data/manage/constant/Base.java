package com.quanovio.data.manage.constant;

/**
 * Returns the value of the field named varName on the given instance, as a string.
 */
public interface Base<T> {

    /**
     * 根据变量名获取字符值
     *
     * @param instance calue对象
     * @param varName  变量名
     * @return 字符值
     */
    String getVariable(T instance, String varName);
}
