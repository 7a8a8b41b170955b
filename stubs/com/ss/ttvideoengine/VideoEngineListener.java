// Stand-in for the Volcano Engine video player (ttvideoengine): listener for the player's state; the callers use none of its callbacks.
package com.ss.ttvideoengine;

public interface VideoEngineListener {
}
