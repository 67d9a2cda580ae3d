package com.ralberio.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.goapi.MyManager;
import com.ralberio.app.module.MainFragment;
import com.ralberio.app.module.login.GoogleAuthActivity;
import com.ralberio.app.module.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    /**
     * Opens the trainer-club dialog and fills it in. The cast assumes that the latest dialog shown
     * is that AlertDialog, so ptc_login must show it before anything else opens a dialog.
     */
    private void signInPtc(String name, String password) {
        click(activity.findViewById(R.id.ptc_login));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText(name);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void trainerClubSignIn() throws Exception {
        launch();
        signInPtc("misty", "starmie");
        waitFor(() -> screen() instanceof MainFragment);
        assertTrue(activity.findViewById(R.id.profile_icon).isSelected());
        assertEquals("misty", SharedPrefManager.getUsername());
        // Only the username survives a trainer-club sign-in; the stored password is expected to be
        // blank.
        assertEquals("", SharedPrefManager.getPassword());
    }

    @Test
    public void refusedTrainerClubSignInsStayOnTheSignInScreen() throws Exception {
        launch();
        signInPtc("misty", "wrong");
        waitFor(() -> "Wrong trainer club username or password".equals(ShadowToast.getTextOfLatestToast()));
        // Without this reset the next wait would succeed at once on the first refusal's toast.
        ShadowToast.reset();
        // An empty username matches no account, because CredentialProvider.signIn rejects an empty
        // key before testing any entry, so the same refusal text is expected.
        signInPtc("", "starmie");
        waitFor(() -> "Wrong trainer club username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof LoginFragment);
        assertFalse(SharedPrefManager.isLoggedIn());
    }

    private void googleSignIn(String redirect) {
        click(activity.findViewById(R.id.google_login));
        // The Google button must start GoogleAuthActivity for a result, so its intent can be
        // replayed below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleAuthActivity.class.getName(), started.intent.getComponent().getClassName());
        GoogleAuthActivity auth = Robolectric.buildActivity(GoogleAuthActivity.class, started.intent).setup().get();
        // The WebView is taken as the first child of the content view, so GoogleAuthActivity must
        // put it there.
        WebView webView = (WebView) ((android.view.ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0);
        // Handing the redirect URL to the WebViewClient plays the page's redirect after consent.
        // The client must claim the URL and finish the activity with RESULT_OK.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent result = shadowOf(auth).getResultIntent();
        // Delivers the auth result to the sign-in activity as if GoogleAuthActivity had returned.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void googleWebSignIn() throws Exception {
        launch();
        // The code after "code=" is expected to match an account whose refresh token is "1/token".
        googleSignIn("http://localhost/?code=4/code");
        waitFor(() -> screen() instanceof MainFragment);
        assertEquals("1/token", SharedPrefManager.getRefreshToken());
    }

    @Test
    public void unknownGoogleCodeGivesAToast() throws Exception {
        launch();
        // "4/stale" matches no account's code, so GoogleUserCredentialProvider.login refuses it
        // with this message.
        googleSignIn("http://localhost/?code=4/stale");
        waitFor(() -> "Google sign-in code not accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void savedSignInsGoStraightToMain() throws Exception {
        // A saved refresh token on its own is enough to skip the sign-in screen.
        SharedPrefManager.setRefreshToken("1/token");
        launch();
        waitFor(() -> screen() instanceof MainFragment);

        SharedPrefManager.clearLoginInfo();
        SharedPrefManager.setUsername("misty");
        SharedPrefManager.setPassword("starmie");
        launch();
        waitFor(() -> screen() instanceof MainFragment);

        // Saved preferences carry over between launches in one test. With the password changed to
        // "changed" it no longer matches, so this launch falls back to the login screen.
        SharedPrefManager.setPassword("changed");
        launch();
        waitFor(() -> screen() instanceof LoginFragment);
    }

    @Test
    public void googleAddressAndPasswordSignInSavesTheTokenNotThePassword() {
        // toBlocking().first() waits for the sign-in to finish; besides returning true, it stores
        // the token and address but blanks the password.
        assertTrue(MyManager.getInstance().LoginPokemonGoTest("misty@example.com", "togepi").toBlocking().first());
        assertEquals("1/token", SharedPrefManager.getRefreshToken());
        assertEquals("misty@example.com", SharedPrefManager.getUsername());
        assertEquals("", SharedPrefManager.getPassword());
    }

    @Test
    public void isLoggedInByTokenOrPassword() {
        // A username alone is not enough; it needs a password, or a refresh token by itself.
        assertFalse(SharedPrefManager.isLoggedIn());
        SharedPrefManager.setUsername("misty");
        assertFalse(SharedPrefManager.isLoggedIn());
        SharedPrefManager.setPassword("starmie");
        assertTrue(SharedPrefManager.isLoggedIn());
        SharedPrefManager.clearLoginInfo();
        SharedPrefManager.setRefreshToken("1/token");
        assertTrue(SharedPrefManager.isLoggedIn());
    }
}
