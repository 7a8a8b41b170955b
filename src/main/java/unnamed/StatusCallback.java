/*
 * Callback that receives one of three integer states through onStatus.
 */
package unnamed;

interface StatusCallback {

    int STATE_1=1;
    int STATE_2=2;
    int STATE_3=3;
    void onStatus(int state);
}
