/*
 * Robolectric tests cover the Pokédex and moves tabs, which are available without signing in. Most
 * tests use launchOffline, which saves offline mode before launching, so the app opens straight on
 * the dex. They check the offline tab layout and the one-time tips dialog. They combine the name,
 * type and egg filters on the 151-entry grid, and they walk from the dex detail to a move detail
 * and back. They also check that back navigation and tab icons follow whichever tab opened a
 * detail.
 */
package com.ralberio.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberio.app.application.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DexTest extends AppTestBase {

    /**
     * Offline mode must be saved before launch, since launch reads it to pick the first screen.
     */
    private MainActivity launchOffline() {
        SharedPrefManager.setOfflineMode(true);
        return launch();
    }

    private static List<String> gridNames(RecyclerView grid) {
        return cells(grid, R.id.name);
    }

    @Test
    public void offlineShowsDexAndMovesTabsOnly() throws Exception {
        launch();
        // Choosing offline from the sign-in screen stores the flag and replaces sign-in with the
        // dex. The profile and bank tabs are hidden, leaving only the dex and moves tabs.
        click(activity.findViewById(R.id.offline));
        assertTrue(SharedPrefManager.getOfflineMode());
        assertEquals("pokedex", shown().getTag());
        assertEquals(View.GONE, activity.findViewById(R.id.profile_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pokebank_btn).getVisibility());
        assertTrue(activity.findViewById(R.id.pokedex_btn).isShown());
        assertTrue(activity.findViewById(R.id.skill_btn).isShown());
        assertTrue(activity.findViewById(R.id.pokedex_icon).isSelected());
        assertFalse(activity.findViewById(R.id.skill_icon).isSelected());
        // On a tab the left top-bar icon is the settings icon; a detail screen switches it to the
        // back icon.
        assertEquals(R.drawable.setting, shadowOfImage(R.id.top_bar_left_icon));
        // the update tips show once
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // reset clears the latest dialog, so a null after the second launch shows that the tips
        // did not appear again.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private int shadowOfImage(int id) {
        return org.robolectric.Shadows.shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchWithOfflineSavedGoesStraightToTheDex() {
        launchOffline();
        assertEquals("pokedex", shown().getTag());
    }

    @Test
    public void dexFiltersCombine() throws Exception {
        launchOffline();
        RecyclerView grid = activity.findViewById(R.id.pokedex_rv);
        // The grid starts with all 151 species in number order, Bulbasaur first and Mew last.
        waitFor(() -> grid.getAdapter().getItemCount() == 151);
        List<String> names = gridNames(grid);
        assertEquals(Arrays.asList("Bulbasaur", "Ivysaur", "Venusaur"), names.subList(0, 3));
        assertEquals("Mew", names.get(150));

        ((EditText) activity.findViewById(R.id.search_name)).setText("saur");
        waitFor(() -> gridNames(grid).equals(Arrays.asList("Bulbasaur", "Ivysaur", "Venusaur")));
        ((EditText) activity.findViewById(R.id.search_name)).setText("");
        waitFor(() -> grid.getAdapter().getItemCount() == 151);

        // Water in either slot: 32 species
        ((Spinner) activity.findViewById(R.id.type)).setSelection(11);
        waitFor(() -> grid.getAdapter().getItemCount() == 32);
        assertTrue(gridNames(grid).contains("Slowpoke"));    // Water second... first slot
        assertTrue(gridNames(grid).contains("Omanyte"));     // Water in the second slot

        // Each filter change opens the current-filter control first and then picks the option. The
        // 10 km egg option together with Water leaves only Lapras.
        click(activity.findViewById(R.id.filter_current));
        click(activity.findViewById(R.id.filter_egg_10k));
        waitFor(() -> gridNames(grid).equals(Arrays.asList("Lapras")));
        ((EditText) activity.findViewById(R.id.search_name)).setText("x");
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        ((EditText) activity.findViewById(R.id.search_name)).setText("");
        click(activity.findViewById(R.id.filter_current));
        // The no-egg option together with Water keeps Gyarados and drops Lapras.
        click(activity.findViewById(R.id.filter_egg_no));
        waitFor(() -> gridNames(grid).contains("Gyarados") && !gridNames(grid).contains("Lapras"));
        ((Spinner) activity.findViewById(R.id.type)).setSelection(0);
        // Clearing the type and choosing all filters brings back the full 151.
        click(activity.findViewById(R.id.filter_current));
        click(activity.findViewById(R.id.filter_all));
        waitFor(() -> grid.getAdapter().getItemCount() == 151);
    }

    /**
     * Finds a laid-out row of the given list inside the shown fragment. It returns null when that
     * position is not laid out.
     */
    private View row(int recyclerId, int position) {
        return ((RecyclerView) shown().getView().findViewById(recyclerId)).getLayoutManager().findViewByPosition(position);
    }

    private String rowText(int recyclerId, int position, int textId) {
        return ((TextView) row(recyclerId, position).findViewById(textId)).getText().toString();
    }

    private void openFromGrid(int position) throws Exception {
        clickCell(shown().getView().findViewById(R.id.pokedex_rv), position);
    }

    @Test
    public void dexDetailShowsTypesWeaknessesAndMoves() throws Exception {
        launchOffline();
        ((EditText) activity.findViewById(R.id.search_name)).setText("bulba");
        openFromGrid(0);
        assertEquals("pokedexdetail", shown().getTag());
        View detail = shown().getView();
        assertEquals("Bulbasaur", ((TextView) detail.findViewById(R.id.pokedex_detail_name)).getText().toString());
        assertEquals("Grass", ((TextView) detail.findViewById(R.id.pokedex_detail_type1)).getText().toString());
        assertEquals("Poison", ((TextView) detail.findViewById(R.id.pokedex_detail_type2)).getText().toString());
        assertTrue(detail.findViewById(R.id.pokedex_detail_type2_rect).isShown());
        waitFor(() -> ((ImageView) detail.findViewById(R.id.pokedex_detail_img)).getDrawable() != null
                && ((ImageView) detail.findViewById(R.id.pokedex_detail_egg)).getDrawable() != null);
        // Four weakness rows for Grass/Poison, read in the order shown.
        List<String> weaknesses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            weaknesses.add(rowText(R.id.pokedex_detail_bad_rv, i, R.id.type_name));
        }
        assertEquals(Arrays.asList("Flying", "Fire", "Psychic", "Ice"), weaknesses);
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.pokedex_detail_bad_rv)).getAdapter().getItemCount());
        // The weakness button toggles the list between INVISIBLE and VISIBLE.
        click(detail.findViewById(R.id.pokedex_bad_btn));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.pokedex_detail_bad_rv).getVisibility());
        click(detail.findViewById(R.id.pokedex_bad_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pokedex_detail_bad_rv).getVisibility());

        // fast moves, then charge moves: name, power, DPS, same-type DPS; a trophy on each list's best
        String[][] moves = {{"Tackle", "12", "10.91", "10.91"}, {"Vine Whip", "7", "10.77", "13.46"},
                {"Power Whip", "70", "25.0", "31.25"}, {"Seed Bomb", "40", "16.67", "20.84"}, {"Sludge Bomb", "55", "21.15", "26.44"}};
        for (int i = 0; i < moves.length; i++) {
            assertEquals(moves[i][0], rowText(R.id.pokedex_detail_rv, i, R.id.move_name));
            assertEquals(moves[i][1], rowText(R.id.pokedex_detail_rv, i, R.id.move_power));
            assertEquals(moves[i][2], rowText(R.id.pokedex_detail_rv, i, R.id.move_dps));
            assertEquals(moves[i][3], rowText(R.id.pokedex_detail_rv, i, R.id.move_dps_final));
        }
        waitFor(() -> ((ImageView) row(R.id.pokedex_detail_rv, 1).findViewById(R.id.move_trophy)).getDrawable() != null
                && ((ImageView) row(R.id.pokedex_detail_rv, 2).findViewById(R.id.move_trophy)).getDrawable() != null);
        assertNull(((ImageView) row(R.id.pokedex_detail_rv, 0).findViewById(R.id.move_trophy)).getDrawable());
        assertNull(((ImageView) row(R.id.pokedex_detail_rv, 3).findViewById(R.id.move_trophy)).getDrawable());
        // a row bound again to a move that isn't its list's best loses the trophy
        RecyclerView moveList = detail.findViewById(R.id.pokedex_detail_rv);
        // Reuses one holder for two bindings so that clearing the trophy on rebind is checked
        // directly.
        RecyclerView.ViewHolder holder = moveList.getAdapter().createViewHolder(moveList, 0);
        ImageView trophy = holder.itemView.findViewById(R.id.move_trophy);
        moveList.getAdapter().bindViewHolder(holder, 1);
        waitFor(() -> trophy.getDrawable() != null);
        moveList.getAdapter().bindViewHolder(holder, 0);
        idle();
        assertNull(trophy.getDrawable());

        // Going back restores the dex with its search text and its one-entry result.
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals("pokedex", shown().getTag());
        assertEquals("bulba", ((EditText) shown().getView().findViewById(R.id.search_name)).getText().toString());
        assertEquals(1, ((RecyclerView) shown().getView().findViewById(R.id.pokedex_rv)).getAdapter().getItemCount());
    }

    @Test
    public void moveDetailShowsItsRulesAndSpecies() throws Exception {
        launchOffline();
        openFromGrid(0);
        // Row 1 of Bulbasaur's move list is Vine Whip.
        click(row(R.id.pokedex_detail_rv, 1));  // Vine Whip, a fast move
        assertEquals("skilldetail", shown().getTag());
        View detail = shown().getView();
        // The first seven texts are name, type, power, DPS, same-type DPS, energy and duration. A
        // fast move has no critical row.
        assertEquals(Arrays.asList("Vine Whip", "Grass", "7", "10.77", "13.46", "+7", "0.65s"),
                texts(detail).subList(0, 7));
        assertFalse(detail.findViewById(R.id.skill_table_critical_rect).isShown());
        click(activity.findViewById(R.id.top_bar_left_icon_area));

        click(row(R.id.pokedex_detail_rv, 2));  // Power Whip, a charge move
        detail = shown().getView();
        // A charge move adds a critical chance as its eighth text, and its energy is shown as a
        // negative cost.
        assertEquals(Arrays.asList("Power Whip", "Grass", "70", "25.0", "31.25", "-1.0", "2.8s", "5%"),
                texts(detail).subList(0, 8));
        List<String> effective = new ArrayList<>();
        RecyclerView effectiveList = detail.findViewById(R.id.effective_rv);
        // Reads only the attached children of the effective list, which must be exactly these
        // three Grass-effective types.
        for (int i = 0; i < effectiveList.getChildCount(); i++) {
            effective.add(((TextView) effectiveList.getChildAt(i).findViewById(R.id.type_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Ground", "Rock", "Water"), effective);
        assertEquals(7, ((RecyclerView) detail.findViewById(R.id.not_effective_rv)).getAdapter().getItemCount());
        RecyclerView species = detail.findViewById(R.id.skill_poke_table_rv);
        // Power Whip is shared by six species; position 2 is Bellsprout, and clicking it opens its
        // dex detail.
        assertEquals(6, species.getAdapter().getItemCount());
        click(species.getLayoutManager().findViewByPosition(2));  // Bellsprout
        assertEquals("pokedexdetail", shown().getTag());
        assertEquals("Bellsprout", ((TextView) shown().getView().findViewById(R.id.pokedex_detail_name)).getText().toString());

        // a rotation brings the move and dex details back from their saved state, then MainFragment opens its first tab
        recreate();
        assertEquals("pokedex", shown().getTag());
    }

    @Test
    public void movesTabAndBackFollowTheShownTab() throws Exception {
        launchOffline();
        // The moves tab shows its own grid with the same id, pokedex_rv, which is why it is looked
        // up inside the shown fragment.
        click(activity.findViewById(R.id.skill_btn));
        assertEquals("skill", shown().getTag());
        assertTrue(activity.findViewById(R.id.skill_icon).isSelected());
        assertFalse(activity.findViewById(R.id.pokedex_icon).isSelected());
        RecyclerView grid = shown().getView().findViewById(R.id.pokedex_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 151);
        click(shown().getView().findViewById(R.id.filter_current));
        click(shown().getView().findViewById(R.id.filter_egg_10k));
        // The 10 km egg filter alone leaves 14 species, and the first of them is Onix.
        waitFor(() -> gridNames(grid).size() == 14);
        openFromGrid(0);
        assertEquals("pokedexdetail", shown().getTag());
        assertEquals("Onix", ((TextView) shown().getView().findViewById(R.id.pokedex_detail_name)).getText().toString());
        assertEquals(R.drawable.back, shadowOfImage(R.id.top_bar_left_icon));

        // Back from a detail returns to the tab that opened it. Back from the moves tab returns to
        // the dex tab and moves the selection back to its icon.
        activity.onBackPressed();
        idle();
        assertEquals("skill", shown().getTag());
        assertEquals(R.drawable.setting, shadowOfImage(R.id.top_bar_left_icon));
        activity.onBackPressed();
        idle();
        assertEquals("pokedex", shown().getTag());
        assertTrue(activity.findViewById(R.id.pokedex_icon).isSelected());
        assertFalse(activity.findViewById(R.id.skill_icon).isSelected());
    }
}
