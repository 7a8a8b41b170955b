// Stand-in for the SceneAd risk-monitor SDK (sceneadext): gyroscope angle callback.
package sceneadext.core.risk.monitor;

public interface GyroscopeListener {

    void onAngleXChanged(int angleX, int angleY, int angleZ);
}
