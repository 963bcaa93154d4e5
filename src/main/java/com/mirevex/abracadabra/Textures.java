package com.mirevex.abracadabra;

import android.content.res.AssetManager;

import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelItem;
import com.mirevex.abracadabra.entity.TextureRegionCache;

/**
 * Textures containing figures.
 * 
 */
public class Textures extends TextureRegionCache<String> {

	public Textures(final org.andengine.b.a_2 engine, final AssetManager assets) {
		super(engine, assets);
	}

	/**
	 * Loads a single level.
	 * 
	 * @param level
	 *            level to load
	 */
	public void loadLevelTextures(final Level level) {
		for (final LevelItem item : level.getItems()) {
			// Each item needs gfx/figures/<id>.png and gfx/shadows/<id>.png, cached under
			// "figure_<id>" and "shadow_<id>". Id 7, for example, gives "figure_7".
			loadRegion("figure_" + item.getId(), "gfx/figures/" + item.getId()
					+ ".png");
			loadRegion("shadow_" + item.getId(), "gfx/shadows/" + item.getId()
					+ ".png");
		}
	}

	/**
	 * Returns figure texture.
	 * 
	 * @return texture
	 */
	public org.andengine.opengl.c.c.b getFigureTexture(final int id) {
		return getRegion("figure_" + id);
	}

	/**
	 * Returns shadow texture.
	 * 
	 * @return texture
	 */
	public org.andengine.opengl.c.c.b getShadowTexture(final int id) {
		return getRegion("shadow_" + id);
	}

}
