/*
 * Android entry activity that puts the libGDX game view and a banner ad into one full-screen
 * RelativeLayout, requests one ad, and shows that layout as its content.
 */
package com.jallerel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication {

	private AdView adView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(relativeParams);

		// initializeForView starts MainGame with default settings but returns its view instead of
		// setting it as content, so the view can sit inside this layout.
		View gameView = initializeForView(new MainGame(), config);
		RelativeLayout.LayoutParams gameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
				, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The game view is pinned to the bottom and the ad to the top; the ad is added later, so
		// it is drawn over the game wherever the two overlap.
		gameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		gameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		gameView.setLayoutParams(gameLayoutParams);

		layout.addView(gameView);

		adView = new AdView(this);
		adView.setAdSize(AdSize.j);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		// A transparent background lets the game show through any part of the full-width ad area
		// that the ad itself does not fill.
		adView.setBackgroundColor(Color.TRANSPARENT);

		setContentView(layout);
	}

	
}
