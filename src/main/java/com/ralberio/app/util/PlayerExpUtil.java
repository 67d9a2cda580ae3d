package com.ralberio.app.util;

/**
 * The game's experience table: REQUIRED_EXP[level - 1] is the exp that level needs to reach the
 * next one.
 */
public class PlayerExpUtil {

	private static final int[] REQUIRED_EXP = {
		1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000,
		10000, 10000, 10000, 15000, 20000, 20000, 20000, 25000, 25000, 50000,
		75000, 100000, 125000, 150000, 190000, 200000, 250000, 300000, 350000, 500000,
		500000, 750000, 1000000, 1250000, 1500000, 2000000, 2500000, 3000000, 5000000, 5000000
	};

	/**
	 * Exp earned inside the current level: the total less the total at which this level began.
	 */
	public static int computeCurrentExp(int level, long totalExp, long nextLevelTotalXp) {
		return (int) (totalExp - (nextLevelTotalXp - getNextLevelRequiredExp(level)));
	}

	public static int getNextLevelRequiredExp(int level) {
		return REQUIRED_EXP[level - 1];
	}

}
