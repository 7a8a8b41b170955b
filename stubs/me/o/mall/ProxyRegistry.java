// Stand-in for the mall SDK's proxy registry: looks up the page registered for a shell activity; none are registered here.
package me.o.mall;

import androidx.lifecycle.component.IActivityLifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyRegistry {

    private static final Map<String, IActivityLifecycle> PROXIES = new ConcurrentHashMap<>();

    private ProxyRegistry() {
    }

    public static IActivityLifecycle getProxy(String name) {
        return PROXIES.get(name);
    }
}
