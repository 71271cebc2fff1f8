// Stand-in for Umeng's SDK set-up, which would talk only to Umeng's servers: it logs what it gets.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("Umeng", "UMConfigure.init " + appKey + " " + channel);
    }
}
