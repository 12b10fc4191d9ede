/*
 * Activity that shows the activity_ads_view layout and manages the single AdView in it with id ad.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.frame.FrameHelper;
import b.d.b.a.a.d;

import com.google.android.gms.ads.AdView;

/**
 * Screen opened from the home screen's Ads row. It holds one banner, loaded as on the other
 * screens: hidden until an ad arrives, requested only when a network is connected.
 */
public class ActivityAdsView extends Activity {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_view);
        adView = (AdView) findViewById(R.id.ad);
        // Hiding the banner first means that an offline device, or a request that never calls
        // back, leaves no empty ad area on screen.
        adView.setVisibility(View.GONE);
        if (FrameHelper.isNetworkAvailable(this)) {
            adView.b(new d.a_2().a());
            // The listener is attached after the request call, and its f() override is what makes
            // the view visible.
            adView.setAdListener(new b.d.b.a.a.b_2() {
                @Override
                public void f() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
