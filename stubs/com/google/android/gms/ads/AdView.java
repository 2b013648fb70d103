/*
 * Stand-in for AdMob's AdView (ad service, not served by a registry): a solid-colour view of its
 * AdSize once an ad has loaded, of no size before. loadAd asks the stand-in ad server (AdRequest);
 * a click on a loaded banner opens the plain ad dialog. After destroy() no callback comes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.BLUE);
        setOnClickListener(view -> {
            if (loaded && !destroyed) {
                AdDialog.show(context, adListener);
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> {
            if (!destroyed) {
                loaded = true;
                adListener.onAdLoaded();
            }
        }, () -> {
            if (!destroyed) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.widthDp == AdSize.FULL_WIDTH ? MeasureSpec.getSize(widthMeasureSpec)
                : Math.round(adSize.widthDp * density);
        setMeasuredDimension(width, Math.round(adSize.heightDp * density));
    }
}
