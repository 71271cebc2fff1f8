// Stand-in for Xiaomi's game-center sign-in and billing service. It answers on the main thread:
// a sign-in with code 0 and a local account, a purchase unpaid (-18003), and logs reported orders.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private int loginCode = 0;
    private int payCode = -18003;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode;
        MiAccountInfo account = code == 0 ? new MiAccountInfo("10001", "小米玩家") : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "miUniPay " + info);
        int code = payCode;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(code));
    }

    public void miReportOrder(MiReportOrder order) {
        Log.i("MiCommplatform", "miReportOrder " + order);
    }
}
