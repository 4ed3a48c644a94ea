package com.quanovio.data.demo.api;

import com.quanovio.data.demo.bo.ExampleBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * demo接口
 */
@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface IOneService {

    /**
     *根据id获取Example对象
     */
    ExampleBo getExampleBoById(Integer id);
}
