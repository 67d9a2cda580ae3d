/*
 * Loads the species table from the bundled asset pokemon.json into a static map keyed by the _id
 * strings, then answers lookups for names, types, egg distance and move slots, plus the drawables
 * that go with them. Each lookup turns its input (a PokemonId enum, an int or a numeric string)
 * into a key through formatNumber, so 25, "25" and "025" all reach the key "025". init must run
 * first: before it, or for an id missing from the map, the detail lookups return null and the
 * getters built on them throw. Resource ids come from getIdentifier by name, so they are 0 when no
 * resource has that name.
 */
package com.ralberio.app.util;

import POGOProtos.Enums.PokemonIdOuterClass;

import android.content.Context;
import android.widget.ImageView;

import com.ralberio.app.R;
import com.ralberio.app.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.pokegoapi.api.pokemon.Pokemon;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PokemonUtil {

	/**
	 * Four entries, ordered from poke_ball up to master_ball, in the order that the adjusted index
	 * in getPokeBallPic expects.
	 */
	private final static int[] POKEBALL_ICON = {
		R.drawable.poke_ball,
		R.drawable.great_ball,
		R.drawable.ultra_ball,
		R.drawable.master_ball
	};

	/**
	 * Keys are the _id strings exactly as they appear in pokemon.json; a lookup hits only if those
	 * ids are written in the same %03d form that formatNumber produces.
	 */
	private static Map<String, LocalPokemonDetail> localPokemonDetailMap = new HashMap<>();

	// /////////////////////////////////////////////////////////////
	// init

	public static void init(Context context) {
		// Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; an
		// IOException only prints its stack trace.
		String json = null;
		try {
			InputStream is = context.getAssets().open("pokemon.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		Gson gson = new GsonBuilder()
				.registerTypeHierarchyAdapter(Collection.class,
						new LocalPokemonDetailSerializer()).create();
		Type collectionType = new TypeToken<List<LocalPokemonDetail>>() {
			// json可以是一个复杂的List<T>列表
		}.getType();
		// The TypeToken keeps the element type, so each entry becomes a LocalPokemonDetail and
		// each nested move object becomes a Move instance.
		List<LocalPokemonDetail> localPokemonDetailList = gson.fromJson(json,
				collectionType);
		for (LocalPokemonDetail pokemonDetail : localPokemonDetailList) {
			localPokemonDetailMap.put(pokemonDetail.get_id(), pokemonDetail);
		}
	}

	// /////////////////////////////////////////////////////////////
	// pokemonName

	public static String getPokemonName(Context context, Pokemon pokemon) {
		String pokemonName = pokemon.getNickname();
		// A non-empty nickname is returned unchanged; only an empty nickname falls back to the
		// species name and its localized string.
		if (pokemon.getNickname().isEmpty()) {
			pokemonName = getLocalPokemonDetail(pokemon.getPokemonId())
					.getName();
			// 去除Name中的空格、单引号和点
			String resultName = pokemonName.replace(" ", "").replace("'", "").replace(".", "");
			// 根据assets/pokemon.json设置的名称，找到对应的本地化名称
			int messageResId = context.getResources().getIdentifier(
                    "POKEMON.NAME." + resultName, "string",
                    context.getPackageName());
			// Example: "Mr. Mime" becomes "MrMime", so the lookup is for POKEMON.NAME.MrMime; with
			// no such resource the asset name is returned.
			if (messageResId > 0) {
                pokemonName = context.getString(messageResId);
            }
		}
		return pokemonName;
	}

    public static String getPokemonName(Context context, String pokemonId) {
        // Parsing and re-padding means "25" and "025" both find "025", and a non-numeric id throws
        // NumberFormatException; unlike the Pokemon overload, nicknames play no part here.
        String pokemonName = getLocalPokemonDetail(Integer.parseInt(pokemonId)).getName();
        // 去除Name中的空格、单引号和点
        String resultName = pokemonName.replace(" ", "").replace("'", "").replace(".", "");
        // 根据assets/pokemon.json设置的名称，找到对应的本地化名称
        int messageResId = context.getResources().getIdentifier(
                "POKEMON.NAME." + resultName, "string",
                context.getPackageName());
        if (messageResId > 0) {
            pokemonName = context.getString(messageResId);
        }
        return pokemonName;
    }

	// /////////////////////////////////////////////////////////////
	// pokemonBall

	public static int getPokeBallPic(Pokemon pokemon) {
		int index = pokemon.getPokeball().getNumber();
		// Numbers 0 and 1 both map to poke_ball and 2 maps to great_ball. Only numbers 0 to 4 fall
		// inside the array.
		if (index != 0) {
            index--;
        }
		return POKEBALL_ICON[index];
	}

	// /////////////////////////////////////////////////////////////
	// pokemonType1/pokemonType2

	public static String getPokemonType1Display(Context context,
			Pokemon pokemon) {
		String type = getLocalPokemonDetail(pokemon.getPokemonId()).getType1();
		return TypeUtil.getTypeDisplay(type, context);
	}

	public static String getPokemonType1Display(Context context,
                                                String pokemonId) {
		String type = getLocalPokemonDetail(Integer.parseInt(pokemonId)).getType1();
		return TypeUtil.getTypeDisplay(type, context);
	}

	public static String getPokemonType1(Pokemon pokemon) {
		return getLocalPokemonDetail(pokemon.getPokemonId()).getType1();
	}

    public static String getPokemonType1(String pokemonId) {
        return getLocalPokemonDetail(Integer.parseInt(pokemonId)).getType1();
    }

	public static String getPokemonType2Display(Context context,
			Pokemon pokemon) {
		String type = getLocalPokemonDetail(pokemon.getPokemonId()).getType2();
		return TypeUtil.getTypeDisplay(type, context);
	}

    public static String getPokemonType2Display(Context context,
                                                String pokemonId) {
        String type = getLocalPokemonDetail(Integer.parseInt(pokemonId)).getType2();
        return TypeUtil.getTypeDisplay(type, context);
    }

	public static String getPokemonType2(Pokemon pokemon) {
		return getLocalPokemonDetail(pokemon.getPokemonId()).getType2();
	}

    public static String getPokemonType2(String pokemonId) {
        return getLocalPokemonDetail(Integer.parseInt(pokemonId)).getType2();
    }

	// /////////////////////////////////////////////////////////////
	// localPokemonDetail

	public static LocalPokemonDetail getLocalPokemonDetail(
			PokemonIdOuterClass.PokemonId pokemonId) {
		// Both overloads go through formatNumber, e.g. enum number 7 becomes "007", so every
		// caller shares the one String lookup.
		return getLocalPokemonDetail(formatNumber(pokemonId));
	}

    public static LocalPokemonDetail getLocalPokemonDetail(int pokemonId) {
        return getLocalPokemonDetail(formatNumber(pokemonId));
    }

	public static LocalPokemonDetail getLocalPokemonDetail(String pokemonId) {
		// Returns null for an id that is not in the map, and for every id before init has run.
		return localPokemonDetailMap.get(pokemonId);
	}

	// /////////////////////////////////////////////////////////////
	// pokemonEgg

	public static int getPokemonEggPic(Context context, String pokemonId) {
        String resName;
        // An egg value of 0 selects drawable egg_no; any other value n selects egg_nk, e.g. 5
        // gives egg_5k.
        int egg = getLocalPokemonDetail(Integer.parseInt(pokemonId)).getEgg();
        if (egg == 0) {
            resName = "egg_no";
        } else {
            resName = "egg_" + egg + "k";
        }
		return context.getResources().getIdentifier(resName, "drawable",
				context.getPackageName());
	}

	// /////////////////////////////////////////////////////////////
	// pokemonPic

	public static int getPokemonPic(Context context, PokemonIdOuterClass.PokemonId pokemonId) {
        return getPokemonPic(context, pokemonId.getNumber());
	}

    public static int getPokemonPic(Context context, String pokemonId) {
        return getPokemonPic(context, Integer.parseInt(pokemonId));
    }

    public static int getPokemonPic(Context context, int pokemonId) {
        return getPokemonPicRes(context, formatNumber(pokemonId));
    }

	public static int getPokemonPicRes(Context context, String pokemonId) {
        // 谷歌版本使用"a"前缀的图片资源
        String prefix = "_";
        if (MyApplication.VERSION_SUBMIT_GOOGLE) {
            prefix = "a";
        }
		String resName = prefix + pokemonId;
		return context.getResources().getIdentifier(resName, "drawable",
				context.getPackageName());
	}

	public static void setPokemonPic(Context context, int pokemonId, ImageView iv, int wh) {
        int pokemonResId = getPokemonPic(context, pokemonId);
        // 优先加载解压目录图片
        String pokemonIdString = formatNumber(pokemonId);
        // The unpacked file always uses the "_" prefix, e.g. <UNZIP_IMAGE_PATH>/_025.png, whatever
        // VERSION_SUBMIT_GOOGLE says; only the drawable fallback follows that flag.
        String resName = "/_" + pokemonIdString;
        String mPath = MyApplication.UNZIP_IMAGE_PATH + resName + ".png";
        File file = new File(mPath);
        if (file.exists()) {
            // Whichever source is used, Picasso scales it to a wh-by-wh square before placing it
            // in the view.
            Picasso.with(context).load(file).resize(wh, wh).into(iv);
        } else {
            Picasso.with(context).load(pokemonResId).resize(wh, wh).into(iv);
        }
	}

	// /////////////////////////////////////////////////////////////
	// pokemonType

	public static List<String> getAllPokemonsId() {
		List<String> list = new ArrayList<>();
		for (String id : localPokemonDetailMap.keySet()) {
			list.add(id);
		}
		// This is a string sort, so the order matches numeric order only while every key has
		// exactly three digits.
		Collections.sort(list);
		return list;
	}

	public static int getType1Pic(Context context, Pokemon pokemon) {
		// The drawable name is the lower-cased type, e.g. "Grass" looks up "grass".
		String icon_name = getPokemonType1(pokemon).toLowerCase();
		return context.getResources().getIdentifier(icon_name,
				"drawable", context.getPackageName());
	}

    public static int getType1Pic(Context context, String pokemonId) {
        String icon_name = getPokemonType1(pokemonId).toLowerCase();
        return context.getResources().getIdentifier(icon_name,
                "drawable", context.getPackageName());
    }

	public static int getType2Pic(Context context, Pokemon pokemon) {
		// Type2 is lower-cased without a null check, so callers use this only for species whose
		// Type2 is set.
		String icon_name = getPokemonType2(pokemon).toLowerCase();
		return context.getResources().getIdentifier(icon_name,
				"drawable", context.getPackageName());
	}

    public static int getType2Pic(Context context, String pokemonId) {
        String icon_name = getPokemonType2(pokemonId).toLowerCase();
        return context.getResources().getIdentifier(icon_name,
                "drawable", context.getPackageName());
    }

	// /////////////////////////////////////////////////////////////
	// pokemonMove

	public static List<String> getStandardMovesId(int pokemonId) {
		List<String> list = new ArrayList<>();
		LocalPokemonDetail localPokemonDetail = getLocalPokemonDetail(pokemonId);

		// addMove skips empty slots, so the list holds zero to two ids in slot order.
		addMove(list, localPokemonDetail.getStandardMove1());
		addMove(list, localPokemonDetail.getStandardMove2());

		return list;
	}

	public static List<String> getSpecialMovesId(int pokemonId) {
		List<String> list = new ArrayList<>();
		LocalPokemonDetail localPokemonDetail = getLocalPokemonDetail(pokemonId);

		// Empty slots are skipped here too, leaving zero to four ids in slot order.
		addMove(list, localPokemonDetail.getSpecialMove1());
		addMove(list, localPokemonDetail.getSpecialMove2());
		addMove(list, localPokemonDetail.getSpecialMove3());
		addMove(list, localPokemonDetail.getSpecialMove4());

		return list;
	}
	
	/**
	 * Scans every species in the map. isBasicMove set to true matches against the standard slots
	 * instead of the special ones. The result is sorted by padded id.
	 */
	public static List<String> getPokemonsWithSameMove(String moveId, boolean isBasicMove) {
		List<String> list = new ArrayList<>();
		List<String> movesId;
		for (String pokemonId : localPokemonDetailMap.keySet()) {
			if (isBasicMove) {
				// Each key is parsed and re-padded on the way back, so a key finds its own record
				// only when it is already in %03d form and is numeric.
				movesId = getStandardMovesId(Integer.parseInt(pokemonId));
			} else {
				movesId = getSpecialMovesId(Integer.parseInt(pokemonId));
			}
			// Each species' move list is rebuilt for this check, and the move id must equal the
			// stored _id string exactly.
			if (movesId.indexOf(moveId) != -1) {
				list.add(pokemonId);
			}
		}
		Collections.sort(list);
		return list;
	}

	private static void addMove(List<String> list, LocalPokemonDetail.Move move) {
		// A slot that is absent from the JSON stays null after parsing and is left out of the
		// list.
		if (move != null) {
            list.add(move.get_id());
        }
	}

	// /////////////////////////////////////////////////////////////
	// formatNumber

	public static String formatNumber(PokemonIdOuterClass.PokemonId pokemonId) {
		return formatNumber(pokemonId.getNumber());
	}

    public static String formatNumber(String pokemonId) {
        return formatNumber(Integer.parseInt(pokemonId));
    }

    /**
     * %03d pads but never truncates: 7 gives "007", 151 stays "151" and 1000 gives "1000".
     */
    public static String formatNumber(int pokemonId) {
        // 向字符串左边加零 “0”
        return String.format("%03d", pokemonId);
    }

	// /////////////////////////////////////////////////////////////
	// Json转换

	public static class LocalPokemonDetailSerializer implements
			JsonSerializer<Collection<?>> {

		/**
		 * Writes a non-empty collection as a JSON array, serializing each element through the
		 * context so that the element's own type adapter applies.
		 */
		@Override
		public JsonElement serialize(Collection<?> src, Type typeOfSrc,
				JsonSerializationContext context) {
			if (src == null || src.isEmpty()) {
				return null; // exclusion happens here
			}

			JsonArray array = new JsonArray();

			for (Object child : src) {
				JsonElement element = context.serialize(child);
				array.add(element);
			}

			return array;

		}

	}

	// /////////////////////////////////////////////////////////////
	// 数据结构

	public class LocalPokemonDetail {
		// "_id": "001",
		// "Name": "Bulbasaur",
		// "Egg": 5,
		// "Type1": "Grass",
		// "Type2": "Poison",
		private String _id;
		/**
		 * Field names match the JSON keys, because Gson binds by field name; a renamed field stays
		 * unset, and any move slot missing from the JSON stays null.
		 */
		private String Name;
		private String Type1;
		private String Type2;
		private int Egg;
		private Move StandardMove1;
		private Move StandardMove2;
		private Move SpecialMove1;
		private Move SpecialMove2;
		private Move SpecialMove3;
		private Move SpecialMove4;

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getEgg() {
			return Egg;
		}

		public void setEgg(int egg) {
			Egg = egg;
		}

		public String getType1() {
			return Type1;
		}

		public void setType1(String type1) {
			Type1 = type1;
		}

		public String getType2() {
			return Type2;
		}

		public void setType2(String type2) {
			Type2 = type2;
		}

		public Move getStandardMove1() {
			return StandardMove1;
		}

		public void setStandardMove1(Move standardMove1) {
			StandardMove1 = standardMove1;
		}

		public Move getStandardMove2() {
			return StandardMove2;
		}

		public void setStandardMove2(Move standardMove2) {
			StandardMove2 = standardMove2;
		}

		public Move getSpecialMove1() {
			return SpecialMove1;
		}

		public void setSpecialMove1(Move specialMove1) {
			SpecialMove1 = specialMove1;
		}

		public Move getSpecialMove2() {
			return SpecialMove2;
		}

		public void setSpecialMove2(Move specialMove2) {
			SpecialMove2 = specialMove2;
		}

		public Move getSpecialMove3() {
			return SpecialMove3;
		}

		public void setSpecialMove3(Move specialMove3) {
			SpecialMove3 = specialMove3;
		}

		public Move getSpecialMove4() {
			return SpecialMove4;
		}

		public void setSpecialMove4(Move specialMove4) {
			SpecialMove4 = specialMove4;
		}

		/**
		 * Each move slot is parsed from a nested JSON object; only its _id is read, and that
		 * string is what the move-id lists and the same-move search compare.
		 */
		public class Move {
			private String _id;

			public String get_id() {
				return _id;
			}

			public void set_id(String _id) {
				this._id = _id;
			}
		}
	}

}
