/*
 * Loads the move table from the bundled asset move.json into a static map keyed by each move's
 * _id, then answers lookups from that map. The lookups cover the name (localized through string
 * resources when one exists), type and its icon, power, DPS with a same-type bonus, energy text,
 * duration and critical chance. init must run before any other method, because every lookup reads
 * the map that init fills. Every getter except isMoveExist and getLocalPokemonMove dereferences
 * the looked-up record directly, so callers must pass only ids the map holds.
 */
package com.ralberio.app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveUtil {

	/**
	 * Shared by all the static methods and filled only by init; a later entry with the same _id
	 * replaces the earlier one.
	 */
	private static Map<String, LocalPokemonMove> localPokemonMoveMap = new HashMap<>();

	// /////////////////////////////////////////////////////////////
	// init

	public static void init(Context context) {
		// The whole asset is read into one buffer sized from available() and decoded as UTF-8; an
		// IOException only prints its stack trace.
		String json = null;
		try {
			InputStream is = context.getAssets().open("move.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic List<LocalPokemonMove> type, so Gson
		// builds each element as a LocalPokemonMove.
		Type collectionType = new TypeToken<List<LocalPokemonMove>>() {
			// json可以是一个复杂的List<T>列表
		}.getType();
		List<LocalPokemonMove> localPokemonMoveList = gson.fromJson(json, collectionType);

		for (LocalPokemonMove pokemonMove : localPokemonMoveList) {
			localPokemonMoveMap.put(pokemonMove.get_id(), pokemonMove);
		}
	}

	// /////////////////////////////////////////////////////////////
	// moveName

	public static boolean isMoveExist(String moveId) {
		// False both for an unknown id and before init has run; callers can check this first,
		// because the other getters throw on a missing id.
		return getLocalPokemonMove(moveId) != null;
	}

	public static String getMoveOriginalName(String moveId) {
		LocalPokemonMove localPokemonMove = getLocalPokemonMove(moveId);
		return localPokemonMove.getMove();
	}

	public static String getMoveName(Context context, String moveId) {
		LocalPokemonMove localPokemonMove = getLocalPokemonMove(moveId);
		// The asset's Move text is the fallback; getIdentifier returns 0 when no string named
		// POKEMON.MOVE.<_id> exists, so the text is replaced only when that resource is found.
		String moveName = localPokemonMove.getMove();

		// 根据assets/move.json设置的id，找到对应的本地化名称
		int messageResId = context.getResources().getIdentifier(
				"POKEMON.MOVE." + localPokemonMove.get_id(), "string",
				context.getPackageName());
		if (messageResId > 0) {
			moveName = context.getString(messageResId);
		}

		return moveName;
	}

	// /////////////////////////////////////////////////////////////
	// moveType

	public static String getMoveType(String moveId) {
		return getLocalPokemonMove(moveId).getType();
	}

	public static String getMoveTypeDisplay(String moveId, Context context) {
		return TypeUtil.getTypeDisplay(getLocalPokemonMove(moveId)
				.getType(), context);
	}

	public static int getMoveTypePic(String moveId, Context context) {
		// The icon is the drawable named by the lower-cased type, e.g. Type "Water" looks up
		// drawable "water"; the result is 0 if there is no such drawable.
		String icon_name = getMoveType(moveId).toLowerCase();
		return context.getResources().getIdentifier(icon_name,
				"drawable", context.getPackageName());
	}

	// /////////////////////////////////////////////////////////////
	// movePower/moveDPS

	public static int getMovePower(String moveId) {
		return getLocalPokemonMove(moveId).getPower();
	}

	public static double getMoveDPS(String moveId) {
		return getLocalPokemonMove(moveId).getDPS();
	}

	public static double getMoveDPS_FINAL(String moveId, String pokemon_type1,
			String pokemon_type2) {
		// Example: a move with DPS 10 whose type equals either species type gives 12.5, otherwise
		// 10; equals with a null type is false, so a missing second type simply gives no bonus.
		double moveDPS = 0;
		// 技能属性与宝可梦属性相同时，DPS加成1.25倍
		if (getMoveType(moveId).equals(pokemon_type1)
				|| getMoveType(moveId).equals(pokemon_type2)) {
			moveDPS = getMoveDPS(moveId) * 1.25;
		} else {
			moveDPS = getMoveDPS(moveId);
		}
		return moveDPS;
	}

	// /////////////////////////////////////////////////////////////
	// moveEnergy

	public static String getMoveEnergy(String moveId, boolean isBasic) {
		// Basic moves show the energy they gain, e.g. 7 gives "+7". Other moves show 100 divided
		// by their energy, with up to two decimals: 33 gives 100/33 = 3.0303 and "-3.03", and 50
		// gives "-2".
		DecimalFormat df2 = new DecimalFormat(".##");
		String moveEnergy = "";
		int moveEnergyInt = getLocalPokemonMove(moveId).getEnergy();
		if (isBasic) {
			moveEnergy = "+" + moveEnergyInt;
		} else {
			moveEnergy = "-" + df2.format((100.0 / moveEnergyInt));
		}
		return moveEnergy;
	}

	// /////////////////////////////////////////////////////////////
	// moveOther

	public static double getMoveDuration(String moveId) {
		return getLocalPokemonMove(moveId).getDuration();
	}

	public static String getMoveCriticalChance(String moveId) {
		return getLocalPokemonMove(moveId)
				.getCriticalChance();
	}

	// /////////////////////////////////////////////////////////////
	// localPokemonMove

	public static LocalPokemonMove getLocalPokemonMove(String moveId) {
		return localPokemonMoveMap.get(moveId);
	}

	public static List<String> getAllLocalPokemonMoveId() {
		List<String> list = new ArrayList<>();
		// The ids are sorted as strings, so the order follows character order rather than numeric
		// value.
		for (String id : localPokemonMoveMap.keySet()) {
			list.add(id);
		}
		Collections.sort(list);
		return list;
	}

	// /////////////////////////////////////////////////////////////
	// 数据结构

	public class LocalPokemonMove {
		// "_id": "001",
		// "Move": "Splash",
		// "Type": "Water",
		// "Power": 0,
		// "DPS": 0,
		// "Energy": 0,
		// "Duration": 2.6,
		// "CriticalChance": "-%"
		private String _id;
		/**
		 * Field names mirror the JSON keys exactly, because Gson binds by field name, so a renamed
		 * field stays unset after init.
		 */
		private String Move;
		private String Type;
		private int Power;
		private double DPS;
		private int Energy;
		private double Duration;
		private String CriticalChance;

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public String getMove() {
			return Move;
		}

		public void setMove(String move) {
			Move = move;
		}

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public int getPower() {
			return Power;
		}

		public void setPower(int power) {
			Power = power;
		}

		public double getDPS() {
			return DPS;
		}

		public void setDPS(double dPS) {
			DPS = dPS;
		}

		public int getEnergy() {
			return Energy;
		}

		public void setEnergy(int energy) {
			Energy = energy;
		}

		public double getDuration() {
			return Duration;
		}

		public void setDuration(double duration) {
			Duration = duration;
		}

		public String getCriticalChance() {
			return CriticalChance;
		}

		public void setCriticalChance(String criticalChance) {
			CriticalChance = criticalChance;
		}
	}

}
