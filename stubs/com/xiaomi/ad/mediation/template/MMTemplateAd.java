// Stand-in for a Xiaomi mediation native ad: a plain solid-coloured view in the given container.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class MMTemplateAd {
    private final View view;
    private final ViewGroup container;

    MMTemplateAd(Context context, ViewGroup container) {
        this.container = container;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public void showAd() {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
