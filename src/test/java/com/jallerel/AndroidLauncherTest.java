/*
 * Starts the app through Phone and checks its layout: a RelativeLayout with the game view first
 * and an AdView second, and the menu as the first screen.
 */
package com.jallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startsOnTheMenuWithTheAdOverTheGame() {
        AndroidLauncher launcher = Phone.start();

        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertSame(Phone.graphics().getView(), layout.getChildAt(0));
        View ad = layout.getChildAt(1);
        assertTrue(ad instanceof AdView);
        // A top of 0 puts the banner at the top edge, drawn after and so over the game view.
        assertEquals(0, ad.getTop());

        MenuScreen menu = (MenuScreen) ((MainGame) launcher.getApplicationListener()).getScreen();
        // A positive width shows that the menu's buttons were laid out during start's frames.
        assertTrue(menu.playButton.getWidth() > 0);
    }
}
