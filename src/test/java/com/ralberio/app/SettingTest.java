/*
 * Robolectric tests cover the settings screen: opening it from the dex and from the profile and
 * coming back, signing out, and the second move name, which is shown only in a non-English locale.
 */
package com.ralberio.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.module.MainFragment;
import com.ralberio.app.module.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestBase {

    /**
     * On a tab the left top-bar icon opens settings; on settings the same icon goes back to the
     * screen it came from.
     */
    private void openSettingsAndBack(String from) {
        assertEquals(from, shown().getTag());
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals("setting", shown().getTag());
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        assertEquals(from, shown().getTag());
    }

    @Test
    public void settingsOpenFromTheDexAndTheProfileAndGoBack() throws Exception {
        SharedPrefManager.setOfflineMode(true);
        launch();
        openSettingsAndBack("pokedex");

        // The profile needs offline mode off and a saved refresh token. The wait lets the main
        // screen replace any earlier screen first.
        SharedPrefManager.setOfflineMode(false);
        SharedPrefManager.setRefreshToken("1/token");
        launch();
        waitFor(() -> screen() instanceof MainFragment);
        openSettingsAndBack("profile");
    }

    @Test
    public void signingOutForgetsTheSignIn() throws Exception {
        // Both a token and offline mode are saved, so showing sign-in again on the next launch
        // means signing out cleared both.
        SharedPrefManager.setRefreshToken("1/token");
        SharedPrefManager.setOfflineMode(true);
        launch();
        click(activity.findViewById(R.id.top_bar_left_icon_area));
        click(shown().getView().findViewById(R.id.sign_out));
        assertTrue(screen() instanceof LoginFragment);
        launch();
        assertTrue(screen() instanceof LoginFragment);
    }

    /**
     * Opens Bulbasaur's dex detail offline and reports whether the first move row shows its second
     * name.
     */
    private int moveNameExVisibility() throws Exception {
        SharedPrefManager.setOfflineMode(true);
        launch();
        clickCell(shown().getView().findViewById(R.id.pokedex_rv), 0);
        RecyclerView moves = shown().getView().findViewById(R.id.pokedex_detail_rv);
        return moves.getLayoutManager().findViewByPosition(0).findViewById(R.id.move_name_ex).getVisibility();
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguagesShowTheSecondMoveName() throws Exception {
        assertEquals(View.VISIBLE, moveNameExVisibility());
    }

    @Test
    public void englishHidesTheSecondMoveName() throws Exception {
        assertEquals(View.GONE, moveNameExVisibility());
    }
}
