// Stand-in for ShareSDK's MobSDK: init does nothing (there is no share service).
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
