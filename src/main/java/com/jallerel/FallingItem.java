/*
 * Moving circle of radius 20, used for both falling items and the player. Each draw() first moves
 * it by its speeds, wrapping it at the screen edges, and then fills the circle with its own
 * ShapeRenderer, which dispose() must release. A 40 by 40 rectangle follows its position for
 * collision tests.
 */
package com.jallerel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public class FallingItem {
    Rectangle bounds = new Rectangle();
    float x;
    float speedX;
    float y;
    float speedY;
    int screenWidth = Gdx.graphics.getWidth();
    int screenHeight = Gdx.graphics.getHeight();
    ShapeRenderer renderer = new ShapeRenderer();
    /**
     * Types 1 to 4 select white, green, red or blue; any other value leaves the renderer's colour
     * unchanged.
     */
    int type;

    public FallingItem(float _x, float _spX, float _y, float _spY, int _t) {
        x = _x;
        speedX = _spX;
        y = _y;
        speedY = _spY;
        type = _t;
        bounds.x = _x;
        bounds.y = _y;
        bounds.height = 40.0F;
        bounds.width = 40.0F;
        updateColor();
    }

    public void updateColor() {
        switch (type) {
            case 1: renderer.setColor(Color.WHITE); break;
            case 2: renderer.setColor(Color.GREEN); break;
            case 3: renderer.setColor(Color.RED); break;
            case 4: renderer.setColor(Color.BLUE); break;
        }
    }

    public void setY(float _y) {
        y = _y;
    }

    public void setSpeedY(int _speed) {
        speedY = _speed;
    }

    /**
     * Builds a 40 by 40 box at the other item's current x and y and tests it against this item's
     * bounds, which were last set in move().
     */
    public boolean overlaps(FallingItem other) {
        Rectangle _bounds = new Rectangle();
        _bounds.x = other.x;
        _bounds.y = other.y;
        _bounds.height = 40.0F;
        _bounds.width = 40.0F;
        return _bounds.overlaps(bounds);
    }

    public void move() {
        x += speedX;
        y -= speedY;
        // The bounds take the position from before wrapping, so after a wrap they lag behind until
        // the next move.
        bounds.x = x;
        bounds.y = y;
        if (x > screenWidth) {
            x = 0.0F;
        }

        if (x < 0.0F) {
            x = screenWidth;
        }

        if (y < 0.0F) {
            y = screenHeight;
        }

    }

    public int getType() {
        return type;
    }

    public float getY() {
        return y;
    }

    public void draw() {
        move();
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        renderer.circle(x, y, 20.0F);
        renderer.end();
    }

    public void dispose() {
        renderer.dispose();
    }
}
