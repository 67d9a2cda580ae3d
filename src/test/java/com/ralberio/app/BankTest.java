/*
 * Robolectric tests drive the signed-in screens from canned server data: a player record and the
 * four-entry POKEMON list. Each test first goes through signedIn, which saves a refresh token and
 * launches, so the profile loads; the bank tests then open the grid through openBank. The tests
 * read the shown fragment's views through small helpers. They check the profile figures and
 * reloads, the grid's sorts, its name filter and remembered sort, the full-page ad count, the IV
 * colour bands, and the detail screen with its move order, skill drill-down and share intent.
 */
package com.ralberio.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberio.app.application.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankTest extends AppTestBase {

    /** CP 900/700/500/800; IV 100 %, 84.4 %, 55.6 %, 13.3 %; caught 3rd, 1st, 2nd, 4th. */
    private static final String POKEMON = "["
            + pokemon("PIKACHU", "", 900, 15, 15, 15, 3, "037", "119") + ","
            + pokemon("EEVEE", "Sparky", 700, 15, 13, 10, 1, "027", "048") + ","
            + pokemon("PIKACHU", "", 500, 10, 10, 5, 2, "037", "999") + ","
            + pokemon("GYARADOS", "", 800, 1, 2, 3, 4, "003", "080") + "]";

    /**
     * Builds one Pokémon JSON object with single-quoted keys. caught is a day offset added to a
     * fixed epoch-millisecond base, so caught 1 is one day (86,400,000 ms) after the base, and
     * caught 4 is the latest of the four.
     */
    private static String pokemon(String species, String nickname, int cp, int attack, int defense, int stamina,
                                  int caught, String move1, String move2) {
        return "{'pokemonId': '" + species + "', 'nickname': '" + nickname + "', 'cp': " + cp + ", 'stamina': 60,"
                + " 'individualAttack': " + attack + ", 'individualDefense': " + defense + ", 'individualStamina': " + stamina
                + ", 'level': 20.5, 'pokeball': 'ITEM_GREAT_BALL', 'creationTimeMs': " + (1469000000000L + caught * 86400000L)
                + ", 'move1': '" + move1 + "', 'move2': '" + move2 + "'}";
    }

    /**
     * Reads a text view from the currently shown fragment, not from the activity, so ids that
     * repeat across fragments resolve to the visible screen.
     */
    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private void signedIn() throws Exception {
        // Server data is set before the refresh token and the launch, so the very first profile
        // request already gets these answers.
        serverData(PLAYER, POKEMON);
        SharedPrefManager.setRefreshToken("1/token");
        launch();
        waitFor(() -> activity.findViewById(R.id.profile_layout) != null && activity.findViewById(R.id.profile_layout).isShown());
    }

    /**
     * Opens the bank tab and returns its grid once all four POKEMON entries are bound; callers
     * rely on that count before reading cells.
     */
    private RecyclerView openBank() throws Exception {
        click(activity.findViewById(R.id.pokebank_btn));
        RecyclerView grid = shown().getView().findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        return grid;
    }

    @Test
    public void profileShowsThePlayerAndReloads() throws Exception {
        // The profile texts are formatted with thousands separators, so 1250 in PLAYER appears as
        // "1,250".
        signedIn();
        assertEquals("Misty", text(R.id.profile_name));
        assertEquals("2016-07-11", text(R.id.profile_created));
        assertEquals("1,250", text(R.id.coins));
        assertEquals("56,780", text(R.id.stardust));
        assertEquals("Lv 22", text(R.id.profile_level));
        assertEquals("50,000 / 100,000", text(R.id.profile_level_up_remaining));
        ProgressBar bar = shown().getView().findViewById(R.id.profile_progress_bar);
        assertEquals(100000, bar.getMax());
        assertEquals(50000, bar.getProgress());
        waitFor(() -> ((ImageView) shown().getView().findViewById(R.id.profile_team_icon)).getDrawable() != null
                && ((ImageView) shown().getView().findViewById(R.id.profile_name_gender)).getDrawable() != null);

        // Swapping 1250 for 2500 in PLAYER changes only the coin count, so the coin text alone
        // shows whether the reload reached the screen.
        serverData(PLAYER.replace("1250", "2500"), POKEMON);
        click(activity.findViewById(R.id.top_bar_right_icon_area));
        waitFor(() -> text(R.id.coins).equals("2,500"));

        // rotated while a reload is pending: the answer reaches the new screen, and the old one's
        // detached views give no error
        serverData(PLAYER.replace("1250", "5000"), POKEMON);
        // performClick is called directly, and the short sleep gives the reload time to start
        // before recreate, so the answer arrives after the old views are detached.
        assertTrue(activity.findViewById(R.id.top_bar_right_icon_area).performClick());
        Thread.sleep(200);
        recreate();
        waitFor(() -> text(R.id.coins).equals("5,000"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The left icon on the profile leads to settings, whose fragment tag is "setting".
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals("setting", shown().getTag());
    }

    @Test
    public void bankGridSortsFiltersAndRemembersTheSort() throws Exception {
        signedIn();
        RecyclerView grid = openBank();
        // The grid must lay out three cells per row.
        assertEquals(3, ((android.support.v7.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("900", "700", "500", "800"), cells(grid, R.id.cp));
        assertEquals(Arrays.asList("100.0%", "84.4%", "55.6%", "13.3%"), cells(grid, R.id.iv));
        assertEquals(Arrays.asList("Pikachu", "Sparky", "Pikachu", "Gyarados"), cells(grid, R.id.name));

        Spinner sort = shown().getView().findViewById(R.id.sort);
        // The four expected CP orders for sort positions 1 to 4. The last one, 800, 900, 500, 700,
        // lists the entries by caught day from latest (4) to earliest (1).
        String[][] orders = {{"900", "800", "700", "500"}, {"700", "800", "900", "500"}, {"900", "500", "800", "700"}, {"800", "900", "500", "700"}};
        for (int i = 0; i < orders.length; i++) {
            // Position 0 is skipped; positions 1 to 4 each reorder the grid, and the wait checks
            // the cells after each change.
            sort.setSelection(i + 1);
            List<String> expected = Arrays.asList(orders[i]);
            waitFor(() -> cells(grid, R.id.cp).equals(expected));
        }
        ((EditText) shown().getView().findViewById(R.id.search_name)).setText("pika");
        waitFor(() -> cells(grid, R.id.cp).equals(Arrays.asList("900", "500")));
        ((EditText) shown().getView().findViewById(R.id.search_name)).setText("");

        // the recent sort is still chosen at the next visit
        click(activity.findViewById(R.id.profile_btn));
        // Leaving for the profile and coming back builds the bank again; the spinner must come
        // back on position 4, and the grid must show that sort.
        RecyclerView again = openBank();
        assertEquals(4, ((Spinner) shown().getView().findViewById(R.id.sort)).getSelectedItemPosition());
        waitFor(() -> cells(again, R.id.cp).equals(Arrays.asList(orders[3])));
    }

    @Test
    public void everyFifthBankReloadShowsTheFullPageAd() throws Exception {
        signedIn();
        openBank();
        // The reload data is replaced with a single entry, so after the last click the grid must
        // show only CP 10, which proves the reloads actually ran.
        serverData(PLAYER, "[" + pokemon("EEVEE", "", 10, 0, 0, 0, 1, "027", "048") + "]");
        // openBank counts as the first load. The loop clicks reloads 2 to 5, and before each click
        // it checks that no InterstitialAd log exists yet. So exactly one log entry appears, and
        // only after the fifth load.
        for (int reload = 2; reload <= 5; reload++) {
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
            click(activity.findViewById(R.id.top_bar_right_icon_area));
        }
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        RecyclerView grid = shown().getView().findViewById(R.id.recycler_view);
        waitFor(() -> cells(grid, R.id.cp).equals(Arrays.asList("10")));
    }

    @Test
    public void ivBandsColourTheCell() throws Exception {
        signedIn();
        RecyclerView grid = openBank();
        // Expected band drawables for grid positions 0 to 2, whose IVs are 100 %, 84.4 % and 55.6
        // %.
        int[] bands = {R.drawable.round_bg_iv_high, R.drawable.round_bg_iv_ok, R.drawable.round_bg_iv_normal};
        for (int i = 0; i < 4; i++) {
            // Binds each position into a fresh holder, so every cell is checked even if it is off
            // screen.
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            TextView iv = holder.itemView.findViewById(R.id.iv);
            if (i < 3) {
                assertEquals(bands[i], shadowOf(iv.getBackground()).getCreatedFromResId());
            } else {
                // The 13.3 % entry gets no band: a transparent colour (0) and dark grey text.
                assertEquals(0, ((ColorDrawable) iv.getBackground()).getColor());
                assertEquals(activity.getResources().getColor(R.color.dark_grey), iv.getCurrentTextColor());
            }
        }
    }

    /**
     * Finds a laid-out row of the detail's move list by adapter position. It returns null if that
     * row is not laid out.
     */
    private View moveRow(int position) {
        return ((RecyclerView) shown().getView().findViewById(R.id.detail_rv)).getLayoutManager().findViewByPosition(position);
    }

    private String moveName(int position) {
        return ((TextView) moveRow(position).findViewById(R.id.move_name)).getText().toString();
    }

    private float moveSize(int position) {
        return ((TextView) moveRow(position).findViewById(R.id.move_name)).getTextSize();
    }

    @Test
    public void bankDetailShowsThePokemonWithItsOwnMovesFirst() throws Exception {
        signedIn();
        RecyclerView grid = openBank();
        // Position 1 in the default order is the EEVEE nicknamed Sparky, with moves "027" and
        // "048".
        clickCell(grid, 1);  // Sparky
        assertEquals("pokedetail", shown().getTag());
        assertEquals("Sparky", text(R.id.detail_name));
        assertEquals("700", text(R.id.detail_cp));
        assertEquals("Max CP 1048", text(R.id.detail_max_cp));
        assertEquals("Perfect IV CP 1077", text(R.id.detail_perfect_cp));
        assertEquals("Caught on 2016-07-21", text(R.id.detail_caught));
        assertEquals("84.4%", text(R.id.detail_iv));
        assertEquals("20.5", text(R.id.detail_level));
        assertEquals(Arrays.asList("15", "13", "10"), Arrays.asList(text(R.id.detail_attack), text(R.id.detail_defense), text(R.id.detail_stamina)));
        assertEquals("Normal", text(R.id.detail_type1));
        assertFalse(shown().getView().findViewById(R.id.detail_type2_rect).isShown());
        // A single weakness row is expected for a Normal-type Pokémon, and the weakness button
        // hides that list.
        assertEquals(1, ((RecyclerView) shown().getView().findViewById(R.id.pokebank_detail_bad_rv)).getAdapter().getItemCount());
        click(shown().getView().findViewById(R.id.pokebank_bad_btn));
        assertEquals(View.INVISIBLE, shown().getView().findViewById(R.id.pokebank_detail_bad_rv).getVisibility());
        waitFor(() -> ((ImageView) shown().getView().findViewById(R.id.detail_pokeball)).getDrawable() != null
                && ((ImageView) shown().getView().findViewById(R.id.detail_img)).getDrawable() != null);

        // own fast move Quick Attack, then Tackle; own charge move Body Slam first, then Dig and Swift
        assertEquals(Arrays.asList("Quick Attack", "Tackle", "Body Slam", "Dig", "Swift"),
                Arrays.asList(moveName(0), moveName(1), moveName(2), moveName(3), moveName(4)));
        // Rows for the Pokémon's own moves use 16sp text. The comparison converts this to pixels
        // with the test display metrics, since getTextSize returns pixels.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, activity.getResources().getDisplayMetrics());
        assertEquals(large, moveSize(0), 0.01);
        assertEquals(large, moveSize(2), 0.01);
        assertTrue(moveSize(3) < large);

        // Row 2 is the own charge move, Body Slam, and clicking it opens the skill detail.
        click(moveRow(2));
        assertEquals("skilldetail", shown().getTag());
        assertEquals("Body Slam", text(R.id.skill_name));
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals("pokedetail", shown().getTag());

        // The right top-bar icon shares the detail as an image: a chooser wrapping ACTION_SEND,
        // whose stream URI must open through the content resolver.
        click(activity.findViewById(R.id.top_bar_right_icon_area));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(activity.getContentResolver().openInputStream(image));

        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals("pokebank", shown().getTag());
    }

    @Test
    public void unknownChargeMoveLeavesTheListAsItIs() throws Exception {
        signedIn();
        RecyclerView grid = openBank();
        // Its move2 "999" matches no listed charge move, so the charge moves keep their default
        // order.
        clickCell(grid, 2);  // the Pikachu whose charge move is unknown
        assertEquals(Arrays.asList("Thunder Shock", "Quick Attack", "Discharge", "Thunder", "Thunderbolt"),
                Arrays.asList(moveName(0), moveName(1), moveName(2), moveName(3), moveName(4)));
        // Only the fast move "037" is its own, so row 0 is large and the first charge row stays
        // small.
        assertTrue(moveSize(2) < moveSize(0));
    }
}
