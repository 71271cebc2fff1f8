// Stand-in for Umeng's analytics, which would send only to Umeng's servers: it logs each event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String id) {
        Log.i("Umeng", "onEvent " + id);
    }

    public static void onEvent(Context context, String id, String label) {
        Log.i("Umeng", "onEvent " + id + " " + label);
    }
}
