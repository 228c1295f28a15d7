/*
 * Drives GameScreen through Phone. Each test starts the app, taps play and clears the opening
 * items. It then places FallingItems on the player, taps, draws frames, or calls update() and
 * speedTask.run() directly. Item types 2, 3 and 4 score, end the game and switch the music, as the
 * assertions show. Checks cover lanes, scoring and the saved best, game over and restart, timed
 * speed-ups, spawning and items leaving the bottom.
 */
package com.jallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    AndroidLauncher launcher;
    GameScreen screen;

    @Before
    public void play() {
        launcher = Phone.start();
        screen = startGame();
    }

    GameScreen startGame() {
        MainGame game = (MainGame) launcher.getApplicationListener();
        Phone.tap(((MenuScreen) game.getScreen()).playButton);
        GameScreen started = (GameScreen) game.getScreen();
        // The opening frames may already have spawned items, and clearing them keeps them from
        // hitting the player or counting against a test's own.
        started.items.clear();
        return started;
    }

    /** Puts an item of the type on the player and draws a frame. */
    void hit(int type) {
        // The item is placed at the player's x and y, so the next frame handles the hit.
        screen.items.add(new FallingItem(screen.player.x, 0, screen.player.y, 0, type));
        Phone.frames(1);
    }

    void endGame() {
        hit(3);
        Phone.frames(1);
    }

    @Test
    public void aTapMovesThePlayerToTheNextLane() {
        // Taps step from the starting lane 7, which a tap after game over leaves unchanged, to 8,
        // then 9, then wrap to 0 of the ten lanes.
        Phone.tap(10, 10);
        assertEquals(8, screen.selectedLane);
        for (int i = 0; i < 10; i++) {
            Color expected = i == 8 ? Color.WHITE : Color.RED;
            assertEquals(expected, screen.lanes.get(i).renderer.getColor());
        }
        assertEquals(screen.lanes.get(8).getY(), screen.player.getY(), 0);

        Phone.tap(10, 10);
        Phone.tap(10, 10);
        assertEquals(0, screen.selectedLane);
        assertEquals(Color.WHITE, screen.lanes.get(0).renderer.getColor());
        assertEquals(Color.RED, screen.lanes.get(9).renderer.getColor());
    }

    @Test
    public void aGreenItemScoresTen() throws Exception {
        hit(2);

        assertEquals(10, screen.score);
        assertEquals("10", screen.scoreText);
        assertEquals(1, Phone.timesPlayed(screen.scoreSound));
        assertTrue(screen.items.isEmpty());
    }

    @Test
    public void aRedItemEndsTheGame() throws Exception {
        endGame();

        // gameState 1 is game over: the music drops to 0.1, the buttons' stage takes input, and
        // the best score shows 0 since nothing scored.
        assertEquals(1, screen.gameState);
        assertEquals(1, Phone.timesPlayed(screen.endSound));
        assertEquals(0.1f, screen.music.getVolume(), 0);
        assertSame(screen.stage, Gdx.input.getInputProcessor());
        assertEquals("Best 0", screen.messageText);

        Phone.tap(10, 10);
        assertEquals(7, screen.selectedLane);
    }

    @Test
    public void theLaneCarryingThePlayerLowEndsTheGame() {
        // Clearing items before every frame means no hit can end the game, so only the falling
        // selected lane can end it within 400 frames.
        for (int i = 0; i < 400 && screen.gameState == 0; i++) {
            screen.items.clear();
            Phone.frames(1);
        }

        assertEquals(1, screen.gameState);
        assertTrue(screen.lanes.get(screen.selectedLane).getY() < 6);
    }

    @Test
    public void aBeatenBestScoreIsSavedAndReadBack() {
        // Two green items make 20, which beats the empty store's 0, so game over saves it under
        // score.
        hit(2);
        hit(2);
        endGame();
        assertEquals("Best 20", screen.messageText);
        assertEquals(20, launcher.getSharedPreferences("file", Context.MODE_PRIVATE).getInt("score", 0));

        launcher = Phone.start();
        screen = startGame();
        assertEquals(20, screen.bestScore);
        // A 10-point game does not beat the 20 read back, so the message and the saved value both
        // stay 20.
        hit(2);
        endGame();
        assertEquals("Best 20", screen.messageText);
        assertEquals(20, launcher.getSharedPreferences("file", Context.MODE_PRIVATE).getInt("score", 0));
    }

    @Test
    public void aBlueItemSwitchesTheMusic() {
        Music before = screen.music;
        hit(4);

        assertNotSame(before, screen.music);
        assertFalse(before.isPlaying());
        // A released track has no player left, so it no longer loops.
        assertFalse(before.isLooping());
        assertTrue(screen.music.isPlaying());
    }

    @Test
    public void restartStartsAgain() {
        hit(2);
        endGame();
        Phone.tap(screen.restartButton);

        assertEquals(0, screen.gameState);
        assertEquals(0, screen.score);
        assertTrue(screen.items.isEmpty());
        for (Lane lane : screen.lanes) {
            // Lanes go back to speed 4 whatever the earlier speed-ups did.
            assertEquals(4, lane.speed, 0);
        }
        assertTrue(screen.speedTask.isScheduled());
        assertEquals(1f, screen.music.getVolume(), 0);
        assertSame(screen, Gdx.input.getInputProcessor());
    }

    @Test
    public void exitAfterGameOverClosesTheApp() {
        endGame();
        Phone.tap(screen.exitButton);
        // Idling the main looper runs the tasks posted to it before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theSpeedGoesUpFourTimesFromFourSecondsOn() {
        // libGDX's Timer keeps times in System.nanoTime milliseconds, so this test uses that
        // clock; a delay of 3000 to 4000 means the first speed-up is about four seconds out.
        long delay = screen.speedTask.getExecuteTimeMillis() - System.nanoTime() / 1000000;
        assertTrue(delay > 3000 && delay <= 4000);
        // This item starts with speedY 3 and must reach 7, as lane 0 must, after four runs.
        screen.items.add(new FallingItem(0, 0, 300, 3, 2));

        for (int i = 0; i < 4; i++) {
            screen.speedTask.run();
        }
        assertEquals(7, screen.lanes.get(0).speed, 0);
        assertEquals(7, screen.items.get(0).speedY, 0);
        assertFalse(screen.speedTask.isScheduled());
    }

    @Test
    public void aRestartGivesFourSpeedUpsAgain() {
        // Speed-ups from the first game must not count: after restart, three runs leave the task
        // scheduled, and the fourth takes the lanes from 4 to 8 and stops it.
        screen.speedTask.run();
        screen.speedTask.run();
        endGame();
        Phone.tap(screen.restartButton);

        for (int i = 0; i < 3; i++) {
            screen.speedTask.run();
        }
        assertTrue(screen.speedTask.isScheduled());
        screen.speedTask.run();
        assertEquals(8, screen.lanes.get(0).speed, 0);
        assertFalse(screen.speedTask.isScheduled());
    }

    /** Wraps lane 0 to the top and runs one update, away from the player. */
    void spawn() {
        // An x of -100 keeps the player off every item, so update() only spawns and scores
        // nothing.
        screen.player.x = -100;
        screen.lanes.get(0).y = screen.playHeight;
        screen.update();
    }

    @Test
    public void aWrappingLaneSpawnsAtTheLaneAtTheCursor() {
        // Cursor 9 is the last lane, so the spawn must sit at lane 9's y and the cursor must go
        // round to 0.
        screen.laneCursor = 9;
        spawn();

        assertEquals(1, screen.items.size);
        FallingItem item = screen.items.get(0);
        assertTrue(item.getType() == 2 || item.getType() == 3);
        assertEquals(screen.lanes.get(9).getY(), item.getY(), 0);
        assertEquals(0, screen.laneCursor);
    }

    @Test
    public void theTwentiethSpawnIsBlueAndScoresOfHundredsDoubleTheSpawns() {
        screen.restart();
        for (int i = 0; i < 19; i++) {
            spawn();
        }
        assertEquals(19, screen.items.size);
        spawn();
        // peek() gives the last item added, here the twentieth spawn.
        assertEquals(4, screen.items.peek().getType());

        screen.items.clear();
        screen.score = 100;
        // Scores of 100 and 110 must give three items in all, which by the test's name is two at
        // the round hundred.
        spawn();
        screen.score = 110;
        spawn();
        assertEquals(3, screen.items.size);
    }

    @Test
    public void anItemLeavingTheBottomOverThePlayerIsDroppedAlone() {
        FallingItem low = new FallingItem(0, 0, 8, 0, 2);
        FallingItem high = new FallingItem(0, 0, 300, 0, 2);
        screen.items.add(low);
        screen.items.add(high);
        screen.player.x = 0;
        screen.player.y = 8;
        // Lane 0 has just wrapped to the top; moved off it, it spawns nothing in this update.
        screen.lanes.get(0).y = 0;
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        screen.update();

        assertFalse(screen.items.contains(low, true));
        assertTrue(screen.items.contains(high, true));
        // The low item left under the player without scoring.
        assertEquals(0, screen.score);
        // The dropped item's shape renderer has released its shader.
        assertEquals(shaders - 1, ShaderProgram.getNumManagedShaderPrograms());
    }
}
