/*
 * A lazily created singleton that keeps the screen density and turns dp into rounded pixels. For
 * example, the 60dp picture at density 2.0 gives 120 px.
 */
package com.ralberio.app.util;

import android.content.Context;

public class ImageUtil {

	private static final float POKEMON_PIC_DP = 60;

	private static ImageUtil instance;
	private final float density;

	private ImageUtil(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	public static ImageUtil getInstance(Context context) {
		if (instance == null) {
			// The application context is stored, so the singleton never holds on to an activity.
			instance = new ImageUtil(context.getApplicationContext());
		}
		return instance;
	}

	public int convertDpToPixel(float dp) {
		return Math.round(dp * density);
	}

	/**
	 * Side of the square picture in a grid cell.
	 */
	public int getPokemonPicDimen() {
		return convertDpToPixel(POKEMON_PIC_DP);
	}

}
