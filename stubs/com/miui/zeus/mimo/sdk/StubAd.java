package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Xiaomi ad SDK, an ad service; the base of its ads: an ad loads for a non-empty
 * position id and shows as a plain placeholder, a solid box with the word AD.
 */
public abstract class StubAd {
    static final int NO_POSITION_ID = -1, MATCH = -1, WRAP = -2;
    static final String NO_POSITION_ID_MSG = "empty position id";
    /** null until loaded */
    ADParams params;
    private View view;

    public void load(ADParams params, AdLoadListener listener) {
        if (loads(params)) {
            listener.onAdLoaded();
        } else {
            listener.onAdLoadFailed(NO_POSITION_ID, NO_POSITION_ID_MSG);
        }
    }

    boolean loads(ADParams params) {
        this.params = params.upId == null || params.upId.isEmpty() ? null : params;
        return this.params != null;
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** With onClose, a close button takes it away, then runs onClose. */
    void place(ViewGroup parent, int width, int height, int color, final Runnable onClose) {
        LinearLayout box = new LinearLayout(parent.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(color);
        TextView word = new TextView(parent.getContext());
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        box.addView(word);
        if (onClose != null) {
            Button close = new Button(parent.getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> {
                destroy();
                onClose.run();
            });
            box.addView(close);
        }
        parent.addView(view = box, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    public void destroy() {
        if (view != null && view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public interface AdLoadListener {
        void onAdLoaded();
        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface AdInteractionListener {
        void onAdShow();
        void onAdDismissed();
    }
}
