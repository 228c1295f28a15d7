/*
 * Horizontal line across the screen that drops by its speed on each draw() and jumps back to the
 * play height, screen height minus 100, once it falls below zero; updateColor switches it between
 * white and red.
 */
package com.jallerel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Lane {
    int direction;
    ShapeRenderer renderer;
    float y;
    float speed;
    int screenWidth;
    int playHeight;

    public Lane(float _y, float _speed, int _dir) {
        direction = _dir;
        renderer = new ShapeRenderer();
        screenWidth = Gdx.graphics.getWidth();
        playHeight = Gdx.graphics.getHeight() - 100;
        y = _y;
        speed = _speed;
        Gdx.audio.newSound(Gdx.files.internal("raw/sound1.wav"));
        renderer.setColor(Color.RED);
    }

    public void move() {
        // For example, with a play height of 900 and speed 4, y 2 becomes -2 and is reset to 900,
        // the exact value GameScreen checks before spawning items.
        y -= speed;
        if (y < 0.0F) {
            y = playHeight;
            direction = -direction;
        }

    }

    public void updateColor(int state) {
        switch (state) {
            case 1: renderer.setColor(Color.WHITE); break;
            case 2: renderer.setColor(Color.RED); break;
        }
    }

    public float getY() {
        return y;
    }

    public void setSpeed(int _speed) {
        speed = _speed;
    }

    public void draw() {
        move();
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.line(0.0F, y, screenWidth, y);
        renderer.end();
    }

    public void dispose() {
        renderer.dispose();
    }
}
