/*
 * Fluent builder. The current sprite starts as the root itself, and each setter acts on whichever
 * sprite was last placed or set. placeRegion looks up regions by name in the cache, adds a new
 * sprite under the root, and shifts its position by the current anchor mode. That mode persists
 * across placements until setAnchor or resetAlignment changes it.
 */
package com.mirevex.abracadabra.entity;

import android.opengl.GLES20;
import android.util.SparseArray;

import java.util.Collection;

import org.andengine.c.b_2;

/**
 * Adds sprites as children of one root entity. Each placeRegion or setChild changes the current
 * sprite, and later calls such as moveTo, setAnchorCenter or addTo act on it.
 */
public class SpriteBuilder {
    /**
     * Picks the GL blend factor pair in setBlendMode.
     */
    public enum BlendMode { NORMAL, MULTIPLY, SCREEN };

    private final b_2 entity;
    private b_2 sprite;

    /**
     * Only the sign matters. Negative keeps coordinates as given, zero adds half of the root's r()
     * or s(), and positive measures from the far side.
     */
    private float alignY;
    private float alignX;

    private final TextureRegionCache<String> regionCache;
    private final org.andengine.opengl.d.e vertexBufferObject;

    public SpriteBuilder(b_2 entity, TextureRegionCache<String> regionCache, org.andengine.opengl.d.e vertexBufferObject) {
        this.entity = entity;
        this.regionCache = regionCache;
        this.vertexBufferObject = vertexBufferObject;

        sprite = entity;
        resetAlignment();
    }

    public static SpriteBuilder createSprite(
        String name, TextureRegionCache<String> regionCache, org.andengine.opengl.d.e vertexBufferObject) {
        // Unlike placeRegion, this does not check the looked-up region for null.
        return new SpriteBuilder(new org.andengine.c.f.b_2(
            0, 0, regionCache.getRegion(name), vertexBufferObject), regionCache, vertexBufferObject);
    }

    public b_2 getEntity() {
        return entity;
    }

    public SpriteBuilder setAnchor(float x, float y) {
        alignX = x;
        alignY = y;
        return this;
    }

    public SpriteBuilder resetAlignment() {
        // -1 selects the mode that leaves coordinates unchanged.
        return setAnchor(-1, -1);
    }

    public SpriteBuilder setChild(b_2 sprite) {
        // The entity is added and made current as given; no anchor adjustment or move is applied.
        this.sprite = sprite;
        entity.c(this.sprite);
        return this;
    }

    public SpriteBuilder placeRegion(String name, float x, float y) {
        org.andengine.opengl.c.c.b region = regionCache.getRegion(name);

        // A missing name fails here, with the name in the message.
        if (region == null)
            throw new RuntimeException("TextureRegion named " + name + " is not found");

        return placeRegion(region, x,y);
    }

    public SpriteBuilder placeRegion(org.andengine.opengl.c.c.b region, float x, float y) {
        // The anchor in effect now is used; changing it later does not move sprites already
        // placed.
        sprite = new org.andengine.c.f.b_2(alignX(x), alignY(y), region, vertexBufferObject);
        entity.c(sprite);

        return this;
    }

    public SpriteBuilder moveTo(float x, float y) {
        sprite.d(alignX(x), alignY(y));
        return this;
    }

    /**
     * With a root r() of 800 and x of 100, a negative anchor gives 100, zero gives 500 and a
     * positive anchor gives 700.
     */
    private float alignX(float x) {
        if (alignX == 0) x += entity.r() / 2;
        else if (alignX > 0) x = entity.r() - x;
        return x;
    }

    private float alignY(float y) {
        if (alignY == 0) y += entity.s() / 2;
        else if (alignY > 0) y = entity.s() - y;
        return y;
    }

    public SpriteBuilder setZIndex(int zIndex) {
        sprite.e(zIndex);
        return this;
    }

    public SpriteBuilder setAnchorCenter(float x, float y) {
        sprite.b(x, y);
        return this;
    }

    public SpriteBuilder setSkewCenter(float x, float y) {
        sprite.k(x, y);
        return this;
    }

    public SpriteBuilder fitWidthTo(b_2 other) {
        // The single-factor k(scale) scales both axes by the r() ratio. A sprite r() of zero gives
        // an infinite or NaN factor.
        float scale = other.r() / sprite.r();
        sprite.k(scale);
        return this;
    }

    public SpriteBuilder fitHeightTo(b_2 other) {
        float scale = other.s() / sprite.s();
        sprite.k(scale);
        return this;
    }

    public SpriteBuilder fitInsideRoot() {
        fitInside(entity);
        return this;
    }

    public SpriteBuilder fitInside(b_2 other) {
        // With sprite r() 100, s() 200 (ratio 2) in a 400 by 400 frame (ratio 1), fitHeightTo runs
        // with factor 2.
        float imageRatio = sprite.s() / sprite.r();
        float frameRatio = other.s() / other.r();

        // Equal ratios fall through to fitWidthTo.
        if (imageRatio > frameRatio) fitHeightTo(other);
        else fitWidthTo(other);

        return this;
    }

    public SpriteBuilder setAlpha(float alpha) {
        sprite.b(alpha);
        return this;
    }

    public SpriteBuilder setVisible(boolean visible) {
        sprite.c(visible);
        return this;
    }

    public SpriteBuilder applyModifier(org.andengine.c.a.i modifier) {
        sprite.a(modifier);
        return this;
    }

    public SpriteBuilder setBlendMode(BlendMode blendMode) {
        // Throws ClassCastException unless the current sprite is an e.a_2.
        org.andengine.c.e.a_2 shape = (org.andengine.c.e.a_2)sprite;

        switch (blendMode) {
            // With GL factors, MULTIPLY gives src·dst + dst·(1 − srcAlpha), and SCREEN gives src +
            // dst·(1 − src).
            case MULTIPLY: shape.a(
                GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                break;

            case SCREEN: shape.a(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
                break;

            case NORMAL:
                // For a library sprite whose n flag, reached through d().a().h(), is set, the
                // source factor is GL_ONE. Other entities always get GL_SRC_ALPHA.
                if (sprite instanceof org.andengine.c.f.b_2 && ((org.andengine.c.f.b_2)sprite).d().a().h().n)
                    shape.a(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                else shape.a(
                    GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                break;
        }

        return this;
    }

    public <ItemType extends b_2>
    SpriteBuilder disposeAll(Collection<ItemType> collection) {
        // Leaves the collection and the current sprite unchanged.
        for (ItemType item : collection) item.D();
        return this;
    }

    public <ItemType extends b_2>
    SpriteBuilder addTo(Collection<ItemType> collection) {
        ((Collection) collection).add(sprite);
        return this;
    }

    public <KeyType, ItemType extends b_2>
    SpriteBuilder putInto(int key, SparseArray<ItemType> collection) {
        ((SparseArray) collection).put(key, sprite);
        return this;
    }
}
