// Stand-in for the Baidu location SDK's LocationClient: start() and requestLocation() each post one fix
// to the main thread for the registered listeners. The fix comes from the system properties
// location.lat / location.lng (default 30.6586, 104.0648).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option is kept but never read, so scan span and coordinate type change nothing. Baidu's
     * client repeats fixes every scanSpan ms.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        postFix();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        postFix();
        return 0;
    }

    private void postFix() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(
                        Double.parseDouble(System.getProperty("location.lat", "30.6586")),
                        Double.parseDouble(System.getProperty("location.lng", "104.0648")));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
