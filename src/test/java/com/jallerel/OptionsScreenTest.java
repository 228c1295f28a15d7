/*
 * Opens options from the menu and checks its buttons. Back must stop the options music, dispose
 * the background and show a fresh MenuScreen. A music button must play the click and turn blue
 * while the other three stay green, and sounds must play the click.
 */
package com.jallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
    MainGame game;
    MenuScreen menu;
    OptionsScreen options;

    @Before
    public void start() {
        game = (MainGame) Phone.start().getApplicationListener();
        menu = (MenuScreen) game.getScreen();
        Phone.tap(menu.optionsButton);
        options = (OptionsScreen) game.getScreen();
        Phone.frames(1);
    }

    @Test
    public void backShowsANewMenu() {
        Phone.tap(options.backButton);

        assertFalse(options.music.isPlaying());
        // libGDX sets a texture's handle to 0 when it is deleted, so the background was disposed
        // on leaving.
        assertEquals(0, options.background.getTextureObjectHandle());
        MenuScreen next = (MenuScreen) game.getScreen();
        // A new MenuScreen, not the one that opened options, must take input through its stage.
        assertNotSame(menu, next);
        assertSame(next.stage, Gdx.input.getInputProcessor());
        assertTrue(next.music.isPlaying());
    }

    @Test
    public void aMusicButtonTurnsBlue() throws Exception {
        Phone.tap(options.music3Button);

        assertEquals(1, Phone.timesPlayed(options.buttonSound));
        assertEquals(Color.BLUE, options.music3Button.getColor());
        // The other music buttons stay green, so only one is marked at a time.
        assertEquals(Color.GREEN, options.music1Button.getColor());
        assertEquals(Color.GREEN, options.music2Button.getColor());
        assertEquals(Color.GREEN, options.music4Button.getColor());
    }

    @Test
    public void soundsPlaysTheClick() throws Exception {
        Phone.tap(options.soundsButton);

        assertEquals(1, Phone.timesPlayed(options.buttonSound));
    }
}
