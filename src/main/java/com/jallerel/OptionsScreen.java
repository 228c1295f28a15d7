/*
 * Shows an options screen: a full-window background image under a Stage holding six green buttons
 * in three rows of two. The constructor loads the image, skin, a music track and the click sound,
 * wires one listener per button and sends input to the stage, and show starts the track. Every
 * button plays the click sound. The four music buttons also turn themselves blue, and Back stops
 * the music, installs a new MenuScreen and frees this screen's resources.
 */
package com.jallerel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class OptionsScreen implements Screen {
    SpriteBatch batch;
    Texture background;

    Skin skin;
    Music music;
    Sound buttonSound;
    Stage stage;
    Button soundsButton, music1Button, music2Button, music3Button, music4Button, backButton;
    final MainGame game;

    public OptionsScreen(final MainGame game) {
        background = new Texture(Gdx.files.internal("fon.jpg"));
        batch = new SpriteBatch();

        this.game = game;
        skin = new Skin(Gdx.files.internal("skin/rainbow-ui.json"));
        music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus9.ogg"));
        buttonSound = Gdx.audio.newSound(Gdx.files.internal("raw/sound2.wav"));
        stage = new Stage();
        soundsButton = new TextButton("Sounds", skin);
        // setColor tints the whole button, and every button starts green so that a clicked music
        // button shows as blue against the rest.
        soundsButton.setColor(Color.GREEN);
        music1Button = new TextButton("Music1", skin);
        music1Button.setColor(Color.GREEN);
        music2Button = new TextButton("Music2", skin);
        music2Button.setColor(Color.GREEN);
        music3Button = new TextButton("Music3", skin);
        music3Button.setColor(Color.GREEN);
        music4Button = new TextButton("Music4", skin);
        music4Button.setColor(Color.GREEN);
        backButton = new TextButton("Back", skin);
        backButton.setColor(Color.GREEN);

        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                goBack();
            }
        });

        // Unlike the other five buttons, this one only plays the click sound and changes nothing
        // else.
        soundsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
            }
        });

        music1Button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                // Only this button turns blue. Nothing here sets it back to green, so several
                // music buttons can be blue at the same time until a new OptionsScreen is built.
                music1Button.setColor(Color.BLUE);
            }
        });

        music2Button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                music2Button.setColor(Color.BLUE);
            }
        });

        music3Button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                music3Button.setColor(Color.BLUE);
            }
        });
        music4Button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                buttonSound.play();
                music4Button.setColor(Color.BLUE);
            }
        });

        // The six cells fill three rows of two, each padded 20 units on every side, with row()
        // ending a row after each pair.
        Table table = new Table();
        table.setFillParent(true);
        table.center();
        table.add(soundsButton).pad(20);
        table.add(music1Button).pad(20);
        table.row();
        table.add(music2Button).pad(20);
        table.add(music3Button).pad(20);
        table.row();
        table.add(music4Button).pad(20);
        table.add(backButton).pad(20);
        table.row();
        stage.addActor(table);

        // This takes input away from the menu's stage, which was the receiver until now.
        Gdx.input.setInputProcessor(stage);
    }

    public void goBack() {
        music.stop();
        // The new MenuScreen loads its skin, music and sounds again and takes over input in its
        // own constructor.
        game.setScreen(new MenuScreen(game));
        // This runs after the switch and frees everything this screen loaded, so the screen must
        // not be rendered or shown again afterwards.
        this.dispose();
    }

    @Override
    public void dispose() {
        // Releases the six disposable objects the constructor created: the texture, batch, skin,
        // music, sound and stage.
        background.dispose();
        batch.dispose();
        skin.dispose();
        music.dispose();
        buttonSound.dispose();
        stage.dispose();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background is drawn first, stretched to the window's size in pixels, so the stage's
        // buttons are drawn on top of it.
        batch.begin();
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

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
        // Playback starts on show, and goBack stops it before the menu takes over.
        music.play();
    }
}
