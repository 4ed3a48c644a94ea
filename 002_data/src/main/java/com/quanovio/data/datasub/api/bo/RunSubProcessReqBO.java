/*
 * Request holder for a justDoIt string and a mapping code. Unlike the other sub-process requests
 * here, it extends no base class, and it keeps the default constructor.
 */
package com.quanovio.data.datasub.api.bo;

public class RunSubProcessReqBO  {


    private String justDoIt; // 立即执行

    /**
     * A boxed Long, so it stays null until the setter is called.
     */
    private Long mappingCode; // 挂接编码

    public String getJustDoIt() {
        return justDoIt;
    }

    public void setJustDoIt(String justDoIt) {
        this.justDoIt = justDoIt;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    @Override
    public String toString() {
        return "RunSubProcessReqBO{" +
                "justDoIt='" + justDoIt + '\'' +
                ", mappingCode=" + mappingCode +
                '}';
    }
}
