/*
 * Robolectric tests check the first launch with nothing saved: all the sign-in choices are
 * visible, and the disclaimer button opens an alert whose message is the disclaimer string
 * resource.
 */
package com.ralberio.app;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void launchWithNothingSavedShowsSignIn() {
        MainActivity activity = launch();
        // The Google button is checked by its visibility flag, while the other choices must
        // actually be on screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google_login).getVisibility());
        assertTrue(activity.findViewById(R.id.ptc_login).isShown());
        assertTrue(activity.findViewById(R.id.offline).isShown());
        assertTrue(activity.findViewById(R.id.snd).isShown());
    }

    @Test
    public void disclaimerShowsItsText() {
        MainActivity activity = launch();
        click(activity.findViewById(R.id.snd));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.disclaimer),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
