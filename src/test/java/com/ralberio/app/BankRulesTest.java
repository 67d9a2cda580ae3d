/*
 * Unit tests for the Pokemon bank rules: the sort comparators with their tie breaks, a
 * PokemonParcelable round trip through a Parcel, and the exp left inside a level. Pokemon objects
 * are built from JSON with Gson, so only the fields each test needs are set.
 */
package com.ralberio.app;

import android.os.Parcel;

import com.google.gson.Gson;
import com.pokegoapi.api.pokemon.Pokemon;
import com.ralberio.app.module.inventory.PokeBankFragment;
import com.ralberio.app.module.inventory.PokemonParcelable;
import com.ralberio.app.util.PlayerExpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankRulesTest {

    private static Pokemon pokemon(String species, int cp, int iv, long caught) {
        // Single quotes are swapped for double quotes to make valid JSON. The iv argument fills
        // only individualAttack.
        return new Gson().fromJson(("{'pokemonId': '" + species + "', 'cp': " + cp + ", 'individualAttack': " + iv
                + ", 'creationTimeMs': " + caught + "}").replace('\'', '"'), Pokemon.class);
    }

    private static List<Pokemon> sorted(Comparator<Pokemon> comparator, Pokemon... pokemons) {
        // Arrays.asList is fixed in size but can be sorted in place, so the returned list is the
        // sorted one.
        List<Pokemon> list = Arrays.asList(pokemons);
        Collections.sort(list, comparator);
        return list;
    }

    @Test
    public void comparatorsAndTheirTieBreaks() {
        Pokemon strong = pokemon("PIKACHU", 900, 10, 1);
        Pokemon weak = pokemon("PIKACHU", 300, 10, 2);
        Pokemon newer = pokemon("PIKACHU", 900, 10, 3);
        Pokemon best = pokemon("PIKACHU", 100, 15, 0);
        Pokemon eevee = pokemon("EEVEE", 50, 0, 0);
        // highest IV first, ties by CP
        assertEquals(Arrays.asList(best, strong, weak), sorted(PokeBankFragment.IVComparator, weak, strong, best));
        // highest CP first, ties by the newest
        assertEquals(Arrays.asList(newer, strong, weak), sorted(PokeBankFragment.CPComparator, weak, strong, newer));
        // by species name, ties by CP
        assertEquals(Arrays.asList(eevee, strong, weak), sorted(PokeBankFragment.NameComparator, weak, eevee, strong));
        // by number, ties by CP
        assertEquals(Arrays.asList(strong, weak, eevee), sorted(PokeBankFragment.IDComparator, eevee, weak, strong));
        // Newest caught first: newer at 3, then weak at 2, then strong at 1.
        assertEquals(Arrays.asList(newer, weak, strong), sorted(PokeBankFragment.RecentComparator, strong, newer, weak));
        // caught at the same time: a tie, which the comparators before it pass on
        assertEquals(0, PokeBankFragment.RecentComparator.compare(strong, pokemon("EEVEE", 50, 0, 1)));
    }

    @Test
    public void detailSnapshotComesBackWholeFromAParcel() {
        Pokemon bulbasaur = new Gson().fromJson("{'pokemonId': 'BULBASAUR', 'nickname': '', 'pokeball': 'ITEM_MASTER_BALL', 'move1': '036', 'move2': '098'}"
                .replace('\'', '"'), Pokemon.class);
        Parcel parcel = Parcel.obtain();
        new PokemonParcelable(bulbasaur, RuntimeEnvironment.getApplication()).writeToParcel(parcel, 0);
        // Rewinds the parcel to the start so the read begins at the first written field.
        parcel.setDataPosition(0);
        PokemonParcelable copy = PokemonParcelable.CREATOR.createFromParcel(parcel);
        // Both types are derived from the species and survive the parcel.
        assertEquals(Arrays.asList("Grass", "Poison"), Arrays.asList(copy.getType1Id(), copy.getType2Id()));
        assertEquals(R.drawable.master_ball, copy.getPokeBallPic());
        assertEquals("098", copy.getSpecialMoveId());
    }

    @Test
    public void expInsideTheLevel() {
        // Level 1 needs 1000, so the level began at 1000 − 1000 = 0, and 500 − 0 = 500.
        assertEquals(500, PlayerExpUtil.computeCurrentExp(1, 500, 1000));
        // Level 22 needs REQUIRED_EXP[21] = 100000, so the level began at 435000 − 100000 =
        // 335000, and 335000 − 335000 = 0.
        assertEquals(0, PlayerExpUtil.computeCurrentExp(22, 335000, 435000));
        assertEquals(100000, PlayerExpUtil.getNextLevelRequiredExp(22));
        // Level 40 needs 5000000, so the level began at 20000000, and 20500000 − 20000000 =
        // 500000.
        assertEquals(500000, PlayerExpUtil.computeCurrentExp(40, 20500000, 25000000));
    }
}
