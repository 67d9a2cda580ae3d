package com.ralberio.app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's type chart. Types are named as pokemon.json and move.json name them ("Grass") and
 * compared case-insensitively.
 */
public class TypeUtil {

	private static final List<String> TYPES = Arrays.asList("Normal", "Fighting", "Flying", "Poison", "Ground",
			"Rock", "Bug", "Ghost", "Steel", "Fire", "Water", "Grass", "Electric", "Psychic", "Ice", "Dragon",
			"Dark", "Fairy");

	/**
	 * One row per attacking type, one column per defending type in TYPES order: '+' super
	 * effective, '-' not very effective, '0' no effect, '.' normal.
	 */
	private static final String[] CHART = {
			".....-.0-.........", // Normal
			"+.--.+-0+....-+.+-", // Fighting
			".+...-+.-..+-.....", // Flying
			"...---.-0..+.....+", // Poison
			"..0+.+-.++.-+.....", // Ground
			".-+.-.+.-+....+...", // Rock
			".---...---.+.+..+-", // Bug
			"0......+.....+..-.", // Ghost
			".....+..---.-.+..+", // Steel
			".....-+.+--+..+-..", // Fire
			"....++...+--...-..", // Water
			"..--++-.--+-...-..", // Grass
			"..+.0.....+--..-..", // Electric
			".+.+....-....-..0.", // Psychic
			"..+.+...---+..-+..", // Ice
			"........-......+.0", // Dragon
			".-.....+.....+..--", // Dark
			".+.-....--.....++.", // Fairy
	};

	/**
	 * The localised name from the string resource named by the lowercased type; "" for no type.
	 */
	public static String getTypeDisplay(String type, Context context) {
		if (type == null) {
			return "";
		}
		int resId = context.getResources().getIdentifier(type.toLowerCase(), "string", context.getPackageName());
		return resId > 0 ? context.getString(resId) : type;
	}

	public static int getTypePic(String type, Context context) {
		return context.getResources().getIdentifier(type.toLowerCase(), "drawable", context.getPackageName());
	}

	/**
	 * Attack types whose combined effect on a species of type1 and type2 (null for none) is over 1x.
	 */
	public static List<String> getTypeWeakness(String type1, String type2) {
		List<String> list = new ArrayList<>();
		for (int attack = 0; attack < TYPES.size(); attack++) {
			if (multiplier(attack, type1) * multiplier(attack, type2) > 1) {
				list.add(TYPES.get(attack));
			}
		}
		return list;
	}

	public static List<String> getTypeEffective(String type) {
		return typesMarked(type, "+");
	}

	/**
	 * Not very effective, including no effect.
	 */
	public static List<String> getTypeNotEffective(String type) {
		return typesMarked(type, "-0");
	}

	private static List<String> typesMarked(String type, String marks) {
		List<String> list = new ArrayList<>();
		String row = CHART[indexOf(type)];
		for (int defence = 0; defence < TYPES.size(); defence++) {
			if (marks.indexOf(row.charAt(defence)) >= 0) {
				list.add(TYPES.get(defence));
			}
		}
		return list;
	}

	private static double multiplier(int attack, String defenceType) {
		if (defenceType == null) {
			return 1;
		}
		switch (CHART[attack].charAt(indexOf(defenceType))) {
			case '+': return 2;
			case '-': return 0.5;
			case '0': return 0;
			default: return 1;
		}
	}

	private static int indexOf(String type) {
		for (int i = 0; i < TYPES.size(); i++) {
			if (TYPES.get(i).equalsIgnoreCase(type)) {
				return i;
			}
		}
		throw new IllegalArgumentException("Unknown type " + type);
	}

}
