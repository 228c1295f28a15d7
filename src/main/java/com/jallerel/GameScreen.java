/*
 * Runs the lane game. Ten horizontal lines scroll down the play area, the player circle rides the
 * lane chosen by tapping, and each lane that wraps back to the top spawns falling items. render()
 * draws everything and then calls update(), which handles items that reach the bottom or touch the
 * player, spawns new items, and moves the player to its lane's height. One speed value drives both
 * lanes and items and is raised by a timer task. endGame() hands input to the button stage and
 * saves the best score; restart() resets the round and takes input back.
 */
package com.jallerel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import java.util.Iterator;
import java.util.Random;

public class GameScreen implements Screen, InputProcessor {
    int screenWidth = Gdx.graphics.getWidth();
    /**
     * Lanes wrap to this height, 100 pixels below the top of the screen.
     */
    int playHeight = Gdx.graphics.getHeight() - 100;
    /**
     * Mode 3 persists until the spawn counter switches to mode 2, and that single blue spawn drops
     * back to mode 1.
     */
    int spawnMode = 1;
    int spawnCounter = 1;
    Texture background = new Texture(Gdx.files.internal("fon.jpg"));
    Array<Lane> lanes = new Array<>();
    Array<FallingItem> items = new Array<>();
    SpriteBatch batch = new SpriteBatch();
    BitmapFont scoreFont = new BitmapFont();
    BitmapFont messageFont = new BitmapFont();
    String scoreText = "0";
    String messageText = "";
    int score = 0;
    /**
     * 0 while playing and 1 after game over; collisions and the player-height check act only in
     * state 0.
     */
    int gameState = 0;
    int timerTicks = 0;
    Stage stage = new Stage();
    Skin skin;
    FallingItem player;
    Music music;
    Random random;
    /**
     * Index 0 to 9 of the lane the player rides; it starts at 7, which the constructor highlights.
     */
    int selectedLane;
    /**
     * Index of the lane whose current height sets where the next item spawns; it advances on each
     * lane wrap and returns to 0 at 10.
     */
    int laneCursor;
    /**
     * Pixels per frame that every lane and item moves down.
     */
    int speed;
    Timer.Task speedTask;
    Preferences prefs;
    int bestScore;
    Sound scoreSound;
    Sound endSound;
    TextButton restartButton;
    TextButton exitButton;

    public GameScreen(MainGame game) {
        speed = 3;
        // The player drifts 4 pixels right per frame and wraps horizontally; each update() resets
        // its height from the selected lane.
        player = new FallingItem(30.0F, 4.0F, 100.0F, 1.0F, 1);
        music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus2.ogg"));
        random = new Random();
        selectedLane = 7;
        laneCursor = 0;
        this.skin = new Skin(Gdx.files.internal("skin/rainbow-ui.json"));
        // Speeds up four times per schedule, then stops until rescheduled
        this.speedTask = new Timer.Task() {
            @Override
            public void run() {
                increaseSpeed();
                ++timerTicks;
                // With a 4 second delay and a 20 second interval, the task runs at 4, 24, 44 and
                // 64 seconds, taking speed from 3 to 7 before it cancels itself.
                if (timerTicks == 4) {
                    speedTask.cancel();
                    timerTicks = 0;
                }

            }
        };
        prefs = Gdx.app.getPreferences("file");
        // The best score is stored under the key score; libGDX returns 0 when the key is absent.
        bestScore = prefs.getInteger("score");

        Gdx.audio.newSound(Gdx.files.internal("raw/sound1.wav"));
        scoreSound = Gdx.audio.newSound(Gdx.files.internal("raw/sound2.wav"));
        endSound = Gdx.audio.newSound(Gdx.files.internal("raw/sound3.wav"));

        Lane firstLane = new Lane(playHeight / 2, 1, 1);
        // Lanes start evenly spaced from the bottom: with a play height of 900 the step is 90,
        // giving heights 0, 90, up to 810, all moving at speed 3.
        int step = playHeight / 10;

        for(int i = 0; i < 10; ++i) {
            Lane lane = new Lane(i * step, speed, 1);
            lanes.add(lane);
        }

        scoreFont.getData().setScale(5.0F);
        messageFont.getData().setScale(3.0F);
        lanes.get(selectedLane).updateColor(1);
        // Touches go to this screen until endGame() hands input to the stage.
        Gdx.input.setInputProcessor(this);

        restartButton = new TextButton("Restart", skin);
        restartButton.setColor(Color.GREEN);
        restartButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                restart();
            }
        });

        exitButton = new TextButton("Exit", skin);
        exitButton.setColor(Color.RED);
        exitButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Gdx.app.exit();
            }
        });

        Table table = new Table();
        table.setFillParent(true);
        table.center().bottom();
        table.add(restartButton).pad(20);
        table.row();
        table.add(exitButton).pad(20);

        // The stage is drawn only after game over, which is also when it receives input.
        stage.addActor(table);

        scheduleSpeedUp();
    }

    public void spawnRandomItem() {
        // x is random across the screen width, y comes from the lane at laneCursor, and the type
        // is 2 or 3 because nextInt(2) returns 0 or 1.
        FallingItem item = new FallingItem(random.nextInt(screenWidth), 0.0F, lanes.get(laneCursor).getY(), speed, random.nextInt(2) + 2);
        items.add(item);
    }

    public void spawnBlueItem() {
        // Placed like a random item, but always type 4.
        FallingItem item = new FallingItem(random.nextInt(screenWidth), 0.0F, lanes.get(laneCursor).getY(), speed, 4);
        items.add(item);
    }

    public void endGame() {
        endSound.play();
        gameState = 1;
        // Input moves to the stage, so the Restart and Exit buttons respond and taps no longer
        // switch lanes.
        Gdx.input.setInputProcessor(stage);
        music.setVolume(0.1F);
        // Only a strictly higher score is saved, and flush() writes it to storage.
        if (score > bestScore) {
            messageText = "Best " + score;
            prefs.putInteger("score", score);
            prefs.flush();
            bestScore = score;
        } else {
            messageText = "Best " + bestScore;
        }
    }

    public void restart() {
        // Speed is set to 3 and then raised to 4, so lanes and existing items take the new speed
        // before the speed-up cycle starts over.
        speed = 3;
        increaseSpeed();
        scheduleSpeedUp();
        spawnMode = 1;
        spawnCounter = 1;
        gameState = 0;
        score = 0;
        // The score text stays blank until the first green item is caught.
        scoreText = "";
        // Each item owns a ShapeRenderer, so it is disposed before the list is cleared; lane
        // selection, laneCursor and lane positions carry over into the new round.
        for (FallingItem item : items) {
            item.dispose();
        }
        items.clear();
        music.setVolume(1.0F);
        Gdx.input.setInputProcessor(this);
    }

    /**
     * Releases the native resources the screen holds, including the renderer inside the player,
     * each lane and each remaining item.
     */
    public void dispose() {
        music.stop();
        music.dispose();
        background.dispose();
        batch.dispose();
        scoreFont.dispose();
        messageFont.dispose();
        stage.dispose();
        skin.dispose();
        scoreSound.dispose();
        endSound.dispose();
        player.dispose();
        for (Lane lane : lanes) {
            lane.dispose();
        }
        for (FallingItem item : items) {
            item.dispose();
        }
    }

    public void scheduleSpeedUp() {
        // Cancelling first and zeroing the tick count makes each call start a fresh run of four
        // speed-ups.
        speedTask.cancel();
        timerTicks = 0;
        Timer.schedule(speedTask, 4.0F, 20.0F);
    }

    public void update() {
        Iterator<FallingItem> itemIterator = items.iterator();

        while(itemIterator.hasNext()) {
            FallingItem item = itemIterator.next();
            // Items below height 10 are dropped and their renderers released.
            if (item.getY() < 10.0F) {
                itemIterator.remove();
                item.dispose();
                continue;
            }

            // Green adds 10 points, blue changes the music through show(), and red ends the game;
            // after game over, items keep falling but touching the player does nothing.
            if (item.overlaps(player)) {
                if (gameState == 0 && item.getType() == 2) {
                    scoreSound.play();
                    itemIterator.remove();
                    item.dispose();
                    score += 10;
                    scoreText = "" + score;
                }

                if (gameState == 0 && item.getType() == 4) {
                    itemIterator.remove();
                    item.dispose();
                    show();
                }

                if (gameState == 0 && item.getType() == 3) {
                    itemIterator.remove();
                    item.dispose();
                    endGame();
                }
            }
        }

        // Lanes moved during render's draw calls before update runs, so a lane that wrapped this
        // frame still holds exactly playHeight when it is checked here.
        for (Lane lane : lanes) {
            // A lane that has wrapped back to the top spawns new items
            if (lane.getY() == playHeight) {
                // 1: one random item, 2: one blue item, 3: two random items
                switch(spawnMode) {
                    case 1:
                        spawnRandomItem();
                        break;
                    case 2:
                        spawnBlueItem();
                        spawnMode = 1;
                        break;
                    case 3:
                        spawnRandomItem();
                        spawnRandomItem();
                }

                // The counter reaches 20 once every 19 wraps, which switches the following wrap to
                // a single blue spawn.
                ++spawnCounter;
                if (spawnCounter == 20) {
                    spawnCounter = 1;
                    spawnMode = 2;
                }

                // Score moves in steps of 10, so while it sits exactly at 100, 200, 300 or 400,
                // each wrap sets double spawns until the next green catch.
                switch(score) {
                    case 100:
                    case 200:
                    case 300:
                    case 400:
                        spawnMode = 3;
                }

                ++laneCursor;
            }
        }

        if (laneCursor == 10) {
            laneCursor = 0;
        }

        // Render already moved the lanes this frame, so the player takes the selected lane's new
        // height.
        player.setY(lanes.get(selectedLane).getY());
    }

    public void increaseSpeed() {
        ++speed;

        // Each item stores its own fall speed, so existing items are updated along with the lanes.
        for (Lane lane : lanes) {
            lane.setSpeed(speed);
        }

        for (FallingItem item : items) {
            item.setSpeedY(speed);
        }

    }

    public void hide() {
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public void pause() {
    }

    public void render(float delta) {
        // Clears to dark blue and stretches the background over the full screen height, not just
        // the play area.
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.2F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0.0F, 0.0F, screenWidth, Gdx.graphics.getHeight());
        batch.end();
        for (Lane lane : lanes) {
            lane.draw();
        }

        player.draw();
        // The player was just moved 1 pixel below its lane's height from the last frame, so the
        // round ends once the selected lane was under 6 pixels; the player must tap to another
        // lane before that lane wraps.
        if (gameState == 0 && player.getY() < 5.0F) {
            endGame();
        }

        for (FallingItem item : items) {
            item.draw();
        }

        batch.begin();
        // The score is drawn near the horizontal middle, 100 pixels below the top of the play
        // area.
        scoreFont.draw(batch, scoreText, screenWidth / 2 - 30, playHeight - 100);
        if (gameState == 1) {
            messageFont.draw(batch, messageText, screenWidth / 2 - 60, playHeight / 2);
        }

        if (gameState == 1) {
            stage.draw();
        }

        batch.end();
        // update() runs last, so its checks use the positions the draw calls just moved.
        update();
    }

    public void resize(int width, int height) {
        // Passing true recentres the stage camera on the new size.
        stage.getViewport().update(width, height, true);
    }

    public void resume() {
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Called when the screen is shown and again on every blue item. It stops and releases the
     * current track and starts one of eight tracks, chosen at random, on a loop.
     */
    public void show() {
        if (music.isPlaying()) music.stop();
        music.dispose();

        switch (random.nextInt(8)) {
            case 0: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus2.ogg")); break;
            case 1: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus3.ogg")); break;
            case 2: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus4.ogg")); break;
            case 3: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus5.ogg")); break;
            case 4: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus6.ogg")); break;
            case 5: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus7.ogg")); break;
            case 6: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus8.ogg")); break;
            case 7: music = Gdx.audio.newMusic(Gdx.files.internal("raw/mus9.ogg")); break;
        }

        music.play();
        music.setLooping(true);
    }

    // Each touch moves the player to the next lane and highlights it
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        ++selectedLane;
        // Wraps from lane 9 back to lane 0.
        if (selectedLane > 9) selectedLane = 0;

        for (Lane lane : lanes) {
            // All lanes turn red, and then the selected one turns white.
            lane.updateColor(2);
        }

        lanes.get(selectedLane).updateColor(1);
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
