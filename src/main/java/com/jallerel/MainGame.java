/*
 * libGDX game whose create() shows a new MenuScreen bound to this game.
 */
package com.jallerel;

import com.badlogic.gdx.Game;

/**
 * The game that AndroidLauncher runs; it opens on the menu.
 */
public class MainGame extends Game {

    @Override
    public void create() {
        setScreen(new MenuScreen(this));
    }
}
