package com.jallerel;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone under Robolectric: a GL that draws nothing, the frame loop that the
 * phone's GL thread would run, taps on the game view, and media info for the media player.
 * Run as a test on its own, it starts the app and runs it for a few seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;
    private static int names;
    static final Object GL = Proxy.newProxyInstance(Phone.class.getClassLoader(),
            new Class<?>[] {GL20.class, GL10.class}, Phone::answer);

    /** Starts AndroidLauncher, hands the game its GL and surface, and draws the first frames. */
    static AndroidLauncher start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Gdx.graphics.setGL20((GL20) GL);
        graphics().onSurfaceChanged((GL10) GL, WIDTH, HEIGHT);
        frames(2);
        return launcher;
    }

    /** Draws n frames: each runs posted runnables, queued input and render(). */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            graphics().onDrawFrame((GL10) GL);
        }
    }

    /** Taps the game view at a screen point, y down from the top, and draws a frame. */
    static void tap(float x, float y) {
        View view = graphics().getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        frames(1);
    }

    /** Taps the middle of an actor on its stage. */
    static void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        tap(point.x, point.y);
    }

    /** How often a sound has been played, up to eight times. */
    static int timesPlayed(Sound sound) throws ReflectiveOperationException {
        Field streamIds = sound.getClass().getDeclaredField("streamIds");
        streamIds.setAccessible(true);
        return ((IntArray) streamIds.get(sound)).size;
    }

    static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    /**
     * Gives fixed answers where a real GL reports its state. Active attribute and uniform counts
     * read 0, and other shader and program queries, such as compile and link status, read 1. glGen
     * and glCreate calls get the next counter value, and other calls get 0, false, an empty string
     * or null.
     */
    private static Object answer(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            boolean count = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
            ((IntBuffer) args[2]).put(0, count ? 0 : 1);
        }
        Class<?> type = method.getReturnType();
        if (type == int.class) {
            return name.startsWith("glGen") || name.startsWith("glCreate") ? ++names : 0;
        }
        if (type == boolean.class) {
            return false;
        }
        return type == String.class ? "" : null;
    }

    /** Runs the app for about three seconds of frames and tells which screen it shows. */
    @Test
    public void run() {
        AndroidLauncher launcher = start();
        frames(180);
        System.out.println("Showing " + ((MainGame) launcher.getApplicationListener()).getScreen());
    }
}
