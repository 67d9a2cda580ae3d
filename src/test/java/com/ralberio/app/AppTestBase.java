package com.ralberio.app;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralberio.app.application.MyApplication;
import com.ralberio.app.application.SharedPrefManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each test as the app starts: a fresh Application (SharedPrefManager's static preferences
 * point at it), then MainActivity from its launcher.
 */
public abstract class AppTestBase {

    protected static final String PLAYER = "{'username': 'Misty', 'avatar': {'gender': 'FEMALE'}, 'team': 'BLUE',"
            + " 'creationTimestampMs': 1468195200000, 'currencies': {'POKECOIN': 1250, 'STARDUST': 56780},"
            + " 'stats': {'level': 22, 'experience': 385000, 'nextLevelXp': 435000}}";

    protected MyApplication app;
    /** The activity that launch() started last. */
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void startApplication() throws Exception {
        Field prefs = SharedPrefManager.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        serverData(PLAYER, "[]");
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Recreates the activity as a rotation does: its fragments come back from their saved state. */
    protected void recreate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    /** The fragment in container_main: the sign-in screen or MainFragment. */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /** The screen MainFragment shows in its container. */
    protected Fragment shown() {
        return screen().getChildFragmentManager().findFragmentById(R.id.container_fragment_main);
    }

    /**
     * Writes the stand-in server's file for this test: one account (trainer club misty/starmie,
     * Google misty@example.com/togepi, code 4/code, refresh token 1/token) with the given player and
     * caught Pokemon.
     */
    protected void serverData(String player, String pokemon) throws Exception {
        String json = "{'species': {'PIKACHU': {'attack': 112, 'defense': 101, 'stamina': 70},"
                + " 'EEVEE': {'attack': 114, 'defense': 128, 'stamina': 110}, 'GYARADOS': {'attack': 237, 'defense': 197, 'stamina': 190}},"
                + " 'accounts': {'misty': {'ptcUsername': 'misty', 'ptcPassword': 'starmie', 'googleEmail': 'misty@example.com',"
                + " 'googlePassword': 'togepi', 'googleCode': '4/code', 'refreshToken': '1/token',"
                + " 'player': " + player + ", 'pokemon': " + pokemon + "}}}";
        File file = File.createTempFile("server", ".json");
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("pokegoapi.server", file.getPath());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: Rx, Filter and Picasso work on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Taps a grid's cell once the grid has laid out its latest items. */
    protected static void clickCell(RecyclerView grid, int position) throws InterruptedException {
        waitFor(() -> !grid.isLayoutRequested() && grid.getLayoutManager().findViewByPosition(position) != null);
        click(grid.getLayoutManager().findViewByPosition(position));
    }

    /** A column of a grid: the text of one view of each item, in order, each item bound to a holder. */
    protected static List<String> cells(RecyclerView grid, int textId) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            list.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return list;
    }

    /** Texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> list = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            list.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return list;
    }
}
