/*
 * Starts the app on the menu, whose music must already be playing, and taps each menu button
 * through Phone. Play and options must stop the menu music and show a screen whose music plays.
 * Exit must close the app only after a delay. Policy must play the click and start a VIEW intent
 * for the policy page.
 */
package com.jallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    AndroidLauncher launcher;
    MainGame game;
    MenuScreen menu;

    @Before
    public void start() {
        launcher = Phone.start();
        game = (MainGame) launcher.getApplicationListener();
        menu = (MenuScreen) game.getScreen();
        assertTrue(menu.music.isPlaying());
    }

    @Test
    public void playStartsTheGame() {
        Phone.tap(menu.playButton);

        assertFalse(menu.music.isPlaying());
        GameScreen screen = (GameScreen) game.getScreen();
        assertTrue(screen.music.isPlaying());
        // The game screen itself takes input, not a stage.
        assertSame(screen, Gdx.input.getInputProcessor());
    }

    @Test
    public void optionsShowsTheOptions() {
        Phone.tap(menu.optionsButton);

        assertFalse(menu.music.isPlaying());
        assertTrue(((OptionsScreen) game.getScreen()).music.isPlaying());
    }

    @Test
    public void exitClosesTheAppASecondLater() throws Exception {
        Phone.tap(menu.exitButton);
        assertEquals(1, Phone.timesPlayed(menu.exitSound));
        // Right after the tap the music is still playing, so the close waits instead of happening
        // at once.
        assertTrue(menu.music.isPlaying());

        // Sleeping past the wait lets the next frame run the close, and idling the main looper
        // runs the finish it posts.
        Thread.sleep(1500);
        Phone.frames(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(menu.music.isPlaying());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void policyOpensThePolicyPage() throws Exception {
        Phone.tap(menu.policyButton);

        assertEquals(1, Phone.timesPlayed(menu.buttonSound));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy-policy", intent.getDataString());
    }
}
