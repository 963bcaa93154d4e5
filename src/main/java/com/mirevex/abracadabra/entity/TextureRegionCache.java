/*
 * Loads asset images as textures and keeps whole-image and tiled regions in two separate maps, so
 * the same key can live in both. Each load builds a PreloadedTexture from assetPrefix plus the
 * path, calls j(), wraps it in a region spanning the texture's a() by b() extent from the origin,
 * and stores it. Replacing a key, or calling unloadAll, calls f() on the region's texture. Each
 * map is created on the first load of its kind.
 */
package com.mirevex.abracadabra.entity;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TextureRegionCache<KeyType> {
    protected final org.andengine.b.a_2 engine;
    protected final AssetManager assets;
    private String assetPrefix = "";

    private HashMap<KeyType, org.andengine.opengl.c.c.b> regions;
    private HashMap<KeyType, org.andengine.opengl.c.c.c> tiledRegions;

    public TextureRegionCache(org.andengine.b.a_2 engine, AssetManager assets) {
        this.assets = assets;
        this.engine = engine;
    }


    public void setAssetPrefix(String pAssetPrefix) {
        assetPrefix = pAssetPrefix;
    }

    public org.andengine.opengl.c.c.b loadRegion(KeyType key, String assetPath) {
        // The overloads without options pass f.b.
        return loadRegion(key, assetPath, org.andengine.opengl.c.f.b);
    }

    public org.andengine.opengl.c.c.c loadTiledRegion(KeyType key, String assetPath, int columns, int rows) {
        return loadTiledRegion(key, assetPath, columns, rows, org.andengine.opengl.c.f.b);
    }

    public org.andengine.opengl.c.c.b loadRegion(KeyType key, String assetPath, org.andengine.opengl.c.f options) {
        org.andengine.opengl.c.a_2 texture = loadBitmapSource(assetPath, options);

        // The region covers the whole texture, from (0, 0) to texture.a() by texture.b().
        org.andengine.opengl.c.c.b region = new org.andengine.opengl.c.c.d(
            texture, 0, 0, texture.a(), texture.b());

        if (regions == null)
            regions = new HashMap<>();

        // Loading the same key again replaces its region and unloads the replaced texture.
        final org.andengine.opengl.c.c.b replaced = regions.put(key, region);
        if (replaced != null) replaced.a().f();
        return region;
    }

    public org.andengine.opengl.c.c.c loadTiledRegion(KeyType key, String assetPath, int columns, int rows, org.andengine.opengl.c.f options) {
        org.andengine.opengl.c.a_2 texture = loadBitmapSource(assetPath, options);

        org.andengine.opengl.c.c.c region = org.andengine.opengl.c.c.e.a(
            texture, 0,0, texture.a(), texture.b(), columns, rows);

        if (tiledRegions == null)
            tiledRegions = new HashMap<>();

        // Same replacement rule as loadRegion, for the tiled map.
        final org.andengine.opengl.c.c.b replaced = tiledRegions.put(key, region);
        if (replaced != null) replaced.a().f();
        return region;
    }

    public org.andengine.opengl.c.c.b getRegion(KeyType key) {
        // Before the first loadRegion the map is null and this throws NullPointerException; after
        // that, an unknown key returns null.
        return regions.get(key);
    }

    public org.andengine.opengl.c.c.c getTiledRegion(KeyType key) {
        // Before the first loadTiledRegion the map is null and this throws NullPointerException.
        return tiledRegions.get(key);
    }

    public void unloadAll() {
        // Maps stay allocated but empty, so later lookups return null instead of throwing. A map
        // never created is skipped.
        unloadMap(regions);
        unloadMap(tiledRegions);
    }

    private org.andengine.opengl.c.a_2 loadBitmapSource(
        String assetPath, org.andengine.opengl.c.f options) {
        try {
            // The prefix is read at load time, so setAssetPrefix affects only later loads. The
            // error message shows the unprefixed path.
            PreloadedTexture texture =
                new PreloadedTexture(engine.i(), assets,
                    assetPrefix + assetPath, options);

            texture.j();
            return texture;

        } catch (IOException e) {
            throw new RuntimeException("Failed to load " + assetPath, e);
        }
    }

    private void unloadMap(Map<KeyType, ? extends org.andengine.opengl.c.c.b> map) {
        if (map != null) {
            for (org.andengine.opengl.c.c.b region : map.values()) {
                // f() is called once per stored entry before the map is cleared.
                region.a().f();
            }
            map.clear();
        }
    }
}
