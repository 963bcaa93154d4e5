package com.mirevex.abracadabra;

import android.content.SharedPreferences;

/**
 * Get and sets permanent settings in the applications.
 * 
 */
public class SettingsStore {

	private SharedPreferences prefs;

	/**
	 * Constructs the settings store.
	 */
	public SettingsStore() {
		// Both readers and writers use this private file; the key strings below must match between
		// each getter and setter.
		prefs = GameResources.getInstance().activity.getSharedPreferences(
				"GameSettings", android.content.Context.MODE_PRIVATE);
	}

	/**
	 * Returns whether the music is enabled or not.
	 * 
	 * @return true whether the music is enabled. Otherwise, false.
	 */
	public boolean isMusicEnabled() {
		// Defaults when a key is absent: music on, first game true, free levels not completed.
		return prefs.getBoolean("isMusicEnabled", true);
	}

	/**
	 * Returns whether the game is first time started with this device.
	 * 
	 * @return true whether the game isnt started in the device yet, otherwise
	 *         false.
	 */
	public boolean isFirstGame() {
		return prefs.getBoolean("isFirstGame", true);
	}

	/**
	 * Sets whether the next game is the first game.
	 * 
	 * @param isFirstGame
	 *            value to store
	 */
	public void setFirstGame(final boolean isFirstGame) {
		// commit() writes synchronously and blocks the calling thread until the preferences are
		// stored.
		prefs.edit().putBoolean("isFirstGame", isFirstGame).commit();
	}

	/**
	 * Returns whether the free levels are completed or not.
	 * 
	 * @return true whether they are completed, otherwise false.
	 */
	public boolean areFreeLevelsCompleted() {
		return prefs.getBoolean("areFreeLevelsCompleted", false);
	}

	/**
	 * Sets whether the free levels are completed or not.
	 * 
	 * @param areFreeLevelsCompleted
	 *            whether or not.
	 */
	public void setFreeLevelsCompleted(final boolean areFreeLevelsCompleted) {
		prefs.edit()
				.putBoolean("areFreeLevelsCompleted", areFreeLevelsCompleted)
				.commit();
	}

}
