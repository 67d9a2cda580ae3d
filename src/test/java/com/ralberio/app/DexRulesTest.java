/*
 * Robolectric tests check the bundled game data and its rule helpers without launching the main
 * screen. They cover type weaknesses, resistances and display names. They check that all 151
 * species have pictures and only known moves, and they check move DPS, energy and shared-species
 * lookups. A final test binds the skill list adapter directly to check its ordering and the trophy
 * cleanup when a row is reused.
 */
package com.ralberio.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ralberio.app.module.Skill.SkillDexRecyclerViewAdapter;
import com.ralberio.app.util.MoveUtil;
import com.ralberio.app.util.PokemonUtil;
import com.ralberio.app.util.TypeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DexRulesTest extends AppTestBase {

    @Test
    public void typeChart() {
        // Type names are accepted in lower case, and a null second type means a single-typed
        // Pokémon.
        assertEquals(Arrays.asList("Ground", "Rock", "Water"), TypeUtil.getTypeWeakness("fire", null));
        // Water/Flying: Electric 4x and Rock 2x; Ground is cancelled by the immunity, Grass and Ice by resistance
        assertEquals(Arrays.asList("Rock", "Electric"), TypeUtil.getTypeWeakness("Water", "Flying"));
        assertEquals(Arrays.asList("Ghost", "Psychic"), TypeUtil.getTypeEffective("Ghost"));
        assertEquals(Arrays.asList("Normal", "Dark"), TypeUtil.getTypeNotEffective("Ghost"));
        // A null type displays as an empty string.
        assertEquals("", TypeUtil.getTypeDisplay(null, app));
        assertEquals("Fairy", TypeUtil.getTypeDisplay("Fairy", app));
    }

    @Test
    public void shippedDataIsWhole() {
        // Ids are zero-padded to three digits, "001" through "151".
        List<String> ids = PokemonUtil.getAllPokemonsId();
        assertEquals(151, ids.size());
        assertEquals("001", ids.get(0));
        assertEquals("151", ids.get(150));
        for (String id : ids) {
            // A resource id of 0 means the lookup found nothing, so each species must resolve a
            // picture, an egg picture and a first-type picture.
            assertNotEquals(id, 0, PokemonUtil.getPokemonPic(app, id));
            assertNotEquals(id, 0, PokemonUtil.getPokemonEggPic(app, id));
            assertNotEquals(id, 0, PokemonUtil.getType1Pic(app, id));
            // Both move lookups take the number as an int, so "001" is parsed to 1. Every move
            // they name must exist in the move table.
            List<String> moves = new ArrayList<>(PokemonUtil.getStandardMovesId(Integer.parseInt(id)));
            moves.addAll(PokemonUtil.getSpecialMovesId(Integer.parseInt(id)));
            for (String move : moves) {
                assertTrue(id + " names move " + move, MoveUtil.isMoveExist(move));
            }
        }
        // The name lookup also accepts an unpadded id such as "25".
        assertEquals("Pikachu", PokemonUtil.getPokemonName(app, "25"));
        assertEquals(4, PokemonUtil.getSpecialMovesId(151).size());
        assertEquals(1, PokemonUtil.getStandardMovesId(151).size());
    }

    @Test
    public void moveRules() {
        // Index 1 of species 1's standard moves is Vine Whip, and index 1 of its special moves is
        // Seed Bomb. The test reads move ids from these positions instead of hard-coding them.
        String vineWhip = PokemonUtil.getStandardMovesId(1).get(1);
        assertEquals("Vine Whip", MoveUtil.getMoveOriginalName(vineWhip));
        assertEquals(10.77, MoveUtil.getMoveDPS_FINAL(vineWhip, "Water", null), 0.001);
        // The same-type bonus is 1.25 and applies when the move's type matches either slot: Grass
        // here is the second type, so 10.77 becomes 13.4625.
        assertEquals(10.77 * 1.25, MoveUtil.getMoveDPS_FINAL(vineWhip, "Poison", "Grass"), 0.001);
        // The boolean picks the sign: true gives a fast move's gain with "+", false gives a charge
        // move's cost with "-".
        assertEquals("+7", MoveUtil.getMoveEnergy(vineWhip, true));
        String seedBomb = PokemonUtil.getSpecialMovesId(1).get(1);
        assertEquals("-3.03", MoveUtil.getMoveEnergy(seedBomb, false));
        assertEquals(Arrays.asList("001", "043", "046", "070", "102", "103"), PokemonUtil.getPokemonsWithSameMove(seedBomb, false));
    }

    @Test
    public void skillDexListsStandardMovesFirstWithOneTrophyEach() throws Exception {
        String tackle = PokemonUtil.getStandardMovesId(1).get(0);
        String vineWhip = PokemonUtil.getStandardMovesId(1).get(1);
        String powerWhip = PokemonUtil.getSpecialMovesId(1).get(0);
        // Moves are given charge first and shown standard first. The null third argument is a case
        // this adapter must handle.
        SkillDexRecyclerViewAdapter adapter = new SkillDexRecyclerViewAdapter(app, Arrays.asList(powerWhip, vineWhip, tackle), null);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("Vine Whip", "Tackle", "Power Whip"), cells(list, R.id.move_name));

        // Tackle is the best standard move; rebound to Vine Whip, its row loses the trophy
        SkillDexRecyclerViewAdapter.SkillViewHolder holder = adapter.createViewHolder(list, 0);
        ImageView trophy = holder.itemView.findViewById(R.id.move_trophy);
        adapter.bindViewHolder(holder, 1);
        waitFor(() -> trophy.getDrawable() != null);
        adapter.bindViewHolder(holder, 0);
        idle();
        assertNull(trophy.getDrawable());
    }
}
