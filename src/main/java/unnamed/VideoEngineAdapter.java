package unnamed;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

/**
 * 火山引擎监听器的组合基类。
 * Base class that combines the Volcano Engine listeners.
 */
abstract class VideoEngineAdapter implements SARChangeListener, VideoEngineListener {
}
