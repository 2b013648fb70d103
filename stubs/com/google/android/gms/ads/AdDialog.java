/*
 * Part of the ad stand-ins (AdMob and Chartboost, not served by a registry): the plain dialog, a
 * word "Ad" on it, that they show for an ad. Shown, clicked and closed (cancelled) are reported.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdDialog {

    /** AdMob's ad: shown is onAdOpened, a click on it onAdLeftApplication, closing it onAdClosed. */
    static void show(Context context, AdListener adListener) {
        show(context, adListener::onAdOpened, adListener::onAdLeftApplication, adListener::onAdClosed);
    }

    public static Dialog show(Context context, Runnable shown, Runnable clicked, Runnable closed) {
        Dialog dialog = new Dialog(context);
        TextView content = new TextView(context);
        content.setText("Ad");
        content.setTextSize(48);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.YELLOW);
        content.setOnClickListener(view -> clicked.run());
        dialog.setContentView(content);
        dialog.setOnShowListener(shownDialog -> shown.run());
        dialog.setOnCancelListener(cancelledDialog -> closed.run());
        dialog.show();
        return dialog;
    }
}
