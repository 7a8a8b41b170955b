/*
 * Base for VideoLoader implementations that keep the ContentConfig they were built with.
 * beforeLoad logs the config's sourceId under the concrete subclass's simple name, so log lines
 * from different loaders can be told apart.
 */
package unnamed;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoLoader;

/**
 * 按内容配置加载内容页的加载器基类
 */
public abstract class BaseContentLoader implements VideoLoader {

    protected final ContentConfig config;

    protected BaseContentLoader(ContentConfig config) {
        this.config = config;
    }

    /**
     * 开始加载前记下加载的是哪个内容位
     */
    protected void beforeLoad() {
        ContentLog.developD(getClass().getSimpleName(), "load " + config.sourceId);
    }
}
