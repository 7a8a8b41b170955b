/*
 * Global registry of module services keyed by interface class. register replaces any earlier entry
 * for the same class, and get returns null when nothing is registered. A null module makes
 * register throw, because ConcurrentHashMap rejects null values.
 */
package com.obraren.content.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内容模块服务的获取入口，按接口注册
 */
public final class Module {
    private static final Map<Class<?>, Object> MODULES = new ConcurrentHashMap<>();

    private Module() {
    }

    public static <T> void register(Class<T> clazz, T module) {
        MODULES.put(clazz, module);
    }

    public static <T> T get(Class<T> clazz) {
        return clazz.cast(MODULES.get(clazz));
    }
}
