// Stand-in for Xiaomi mediation ads' native template loader: every request fills, on the main thread.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(MMTemplateAd ad);
    }

    private final Context context;

    public MMAdTemplate(Context context, String adId) {
        this.context = context;
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTemplateAdLoaded(new MMTemplateAd(context, config.templateContainer)));
    }
}
