/*
 * Sends two lifecycle events, SDK init and module creation, to every module named in
 * ModuleNameList.NAMES and then to the registered ub8a listeners. Each module is reached by
 * reflection through a class named after the module with an Impl suffix in the compile_module
 * package. A new instance is created for each event and its handler is invoked on it.
 * initAllModules additionally touches SdkInitHolder and runs gk's onSDKInit before any module.
 */
package unnamed;

import com.bytedance.novel.base.u3d19;
import com.bytedance.novel.base.ub8a;
import com.bytedance.novel.proguard.cm;
import com.bytedance.novel.proguard.gk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NovelModuleLoader {

    private static final List<ub8a> listeners = new ArrayList<>();

    public static void initAllModules() {
        // forces class initialization
        SdkInitHolder.INSTANCE.hashCode();
        new gk().onSDKInit();

        List<String> moduleNames = getModuleNames();
        for (String moduleName : moduleNames) {
            String className = "com.bytedance.novel.compile_module." + moduleName + "Impl";
            Class<?> clazz;
            try {
                clazz = Class.forName(className);
                // A new instance is made on every call, so module state is not carried between the
                // two events through this path; newInstance needs an accessible no-argument
                // constructor.
                Object iModule = clazz.newInstance();
                Method method = clazz.getDeclaredMethod("onSDKInit");
                method.invoke(iModule);
            } catch (ClassNotFoundException e) {
                cm.a.c("NovelSdkLog", "callSdkInit ClassNotFoundException so ignore module:" + moduleName);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                cm.a.c("NovelSdkLog", "callSdkInit error");
            }
        }
        // Listeners are called only after every module has been tried, in the order they were
        // added.
        for (ub8a listener : listeners) {
            listener.onSDKInit();
        }
    }

    public static void addListener(ub8a listener) {
        listeners.add(listener);
    }

    public static void createModules(u3d19 novelModule) {
        List<String> moduleNames = getModuleNames();
        for (String moduleName : moduleNames) {
            String className = "com.bytedance.novel.compile_module." + moduleName + "Impl";
            Class<?> clazz;
            try {
                clazz = Class.forName(className);
                Object iModule = clazz.newInstance();
                Method method = clazz.getDeclaredMethod("onNovelModuleCreate", u3d19.class);
                method.invoke(iModule, novelModule);
            } catch (ClassNotFoundException e) {
                cm.a.c("NovelSdkLog", "callSdkModuleCreate so ignore module:" + moduleName);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                cm.a.c("NovelSdkLog", "callSdkModuleCreate error");
            }
        }
        for (ub8a listener : listeners) {
            listener.onNovelModuleCreate(novelModule);
        }
    }

    /**
     * Builds a new mutable list on each call, so callers never change ModuleNameList.NAMES itself.
     */
    private static List<String> getModuleNames() {
        List<String> list = new ArrayList<>();
        for (String temp : ModuleNameList.NAMES) {
            list.add(temp);
        }
        return list;
    }
}
