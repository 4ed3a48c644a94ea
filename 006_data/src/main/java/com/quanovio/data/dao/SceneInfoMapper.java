package com.quanovio.data.dao;

import com.quanovio.data.searchengine.bo.SceneInfoBO;

import java.util.List;

/**
 * Returns an empty list, not null, when the app has no scenes.
 */
public interface SceneInfoMapper {

    /**
     * 根据 应用类型 查询 场景信息集合
     * @param appId
     * @return
     */
    List<SceneInfoBO> querySceneInfoByApp(Byte appId);


}
