// Stand-in for the Volcano Engine video player (ttvideoengine): listener for changes of the video's sample aspect ratio; the callers use none of its callbacks.
package com.ss.ttvideoengine;

public interface SARChangeListener {
}
