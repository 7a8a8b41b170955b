/*
 * Static registry mapping a service interface to one implementation, filled once in the static
 * block.
 */
package com.obraren.sceneadsdk.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块服务的获取入口，实现按接口缓存
 */
public final class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdServiceImpl());
    }

    private ModuleService() {
    }

    public static <T> T getService(Class<T> clazz) {
        // Any unregistered interface gives null, since Class.cast passes null through.
        return clazz.cast(SERVICES.get(clazz));
    }
}
