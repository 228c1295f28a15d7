/*
 * Builds the main menu: a Stage with a centred column of Play, Policy, Options and Exit buttons
 * and a bottom row with Rules and Rate, drawn over a dark blue clear. The constructor loads the
 * skin, the menu track and two sounds, wires the click listeners and sends input to the stage, and
 * show starts the track. Each wired button first plays the click sound, then opens a web page,
 * stops the music and switches the game to another screen, or schedules the app to close one
 * second later.
 */
package com.jallerel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Timer;

public class MenuScreen implements Screen {
    Skin skin;
    Music music;
    Sound exitSound, buttonSound;
    Stage stage;
    Button playButton, policyButton, optionsButton, exitButton, rulesButton, rateButton;
    /**
     * Passed on to the screens built from this one, which use it to switch screens in turn.
     */
    final MainGame game;

    // Stops the music and closes the application.
    Timer.Task exitTask = new Timer.Task() {
        @Override
        public void run() {
            music.stop();
            Gdx.app.exit();
        }
    };

    public MenuScreen(final MainGame game) {
        this.game = game;

        skin = new Skin(Gdx.files.internal("skin/rainbow-ui.json"));
        music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus1.ogg"));
        exitSound = Gdx.audio.newSound(Gdx.files.internal("raw/by.ogg"));
        buttonSound = Gdx.audio.newSound(Gdx.files.internal("raw/sound2.wav"));
        stage = new Stage();
        playButton = new TextButton("Play", skin);
        policyButton = new TextButton("Policy", skin);
        optionsButton = new TextButton("Options", skin);
        exitButton = new TextButton("Exit", skin);
        rulesButton = new TextButton("Rules", skin);
        rateButton = new TextButton("Rate", skin);

        policyButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                showPolicy();
            }

        });

        optionsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                showOptions();
            }
        });

        exitButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                // It runs once, one second later, so the exit sound started by exit() can be heard
                // before the task stops the music and closes the app.
                Timer.schedule(exitTask, 1);
                exit();
            }
        });

        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                startGame();
            }
        });

        // This fill-parent table is centred in the stage, and each row() puts the next button
        // under the last. With 20 units of padding on every side of each cell, neighbouring
        // buttons end up 40 units apart.
        Table table = new Table();
        table.setFillParent(true);
        table.center();
        table.add(playButton).pad(20);
        table.row();
        table.add(policyButton).pad(20);
        table.row();
        table.add(optionsButton).pad(20);
        table.row();
        table.add(exitButton).pad(20);
        table.row();
        stage.addActor(table);

        // This second fill-parent table is anchored to the bottom edge, with Rules and Rate side
        // by side in its first row.
        Table tableRulesButton = new Table();
        tableRulesButton.setFillParent(true);
        tableRulesButton.bottom();
        tableRulesButton.add(rulesButton).pad(20);
        tableRulesButton.add(rateButton).pad(20);
        tableRulesButton.row();
        // The empty padded cell in a second row adds space under the two buttons and lifts them
        // off the bottom edge.
        tableRulesButton.add().pad(20);
        stage.addActor(tableRulesButton);



        // Input goes to this stage from the constructor rather than from show, so any screen built
        // later takes over as the receiver once it is constructed.
        Gdx.input.setInputProcessor(stage);
    }

    public void exit() {
        exitSound.play();
        this.dispose();
    }

    public void showPolicy() {
        // The page opens in the system's handler while the menu stays the current screen and its
        // music keeps playing.
        Gdx.net.openURI("https://example.com/privacy-policy");
    }

    public void showOptions() {
        // The menu track is stopped before the switch because OptionsScreen starts its own track
        // in its show method.
        music.stop();
        game.setScreen(new OptionsScreen(game));
        this.dispose();
    }

    /**
     * Stops the menu track, then hands control to a new GameScreen built with the same game.
     */
    public void startGame() {
        music.stop();
        game.setScreen(new GameScreen(game));
    }

    @Override
    public void dispose() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        // Each frame is cleared to dark blue (red 0, green 0, blue 0.2, opaque) before the stage
        // draws, so nothing from the previous frame is left.
        Gdx.gl.glClearColor(0, 0, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera, so stage coordinates start at the window's
        // bottom-left corner after a resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {
        // The track starts when the screen is shown, not when it is built, and showOptions and
        // startGame stop it before leaving.
        music.play();
    }
}
