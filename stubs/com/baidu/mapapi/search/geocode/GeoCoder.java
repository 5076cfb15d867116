// Stand-in for the Baidu search SDK's GeoCoder: reverseGeoCode posts, on the main thread, a result whose
// address is made from the coordinates ("lat,lng" with six decimals) to the listener set by then; destroy
// drops the listener.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Baidu returns a street address from its server; here it is just the point, e.g.
                // 30.658600,104.064800.
                String address = String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
