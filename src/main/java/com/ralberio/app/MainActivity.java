/*
 * On a fresh start, picks the first screen for container_main. Offline mode shows MainFragment at
 * once. A saved sign-in is repeated on an io thread, then shows MainFragment on success or
 * LoginFragment on error. Otherwise the sign-in screen appears. Activity results and Back presses
 * go on to whichever fragment fills container_main. Other screens can call showDisclaimer and
 * screenCapShare.
 */
package com.ralberio.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.goapi.MyManager;
import com.ralberio.app.module.MainFragment;
import com.ralberio.app.module.login.LoginFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds container_main: the sign-in screen, or MainFragment once offline mode or a saved sign-in
 * lets the player in.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A saved state means the activity is being recreated and the fragment manager restores
        // the shown fragment, so returning here avoids a second sign-in and a second replace.
        if (savedInstanceState != null) {
            return;
        }
        if (SharedPrefManager.getOfflineMode()) {
            showScreen(new MainFragment());
        } else if (SharedPrefManager.isLoggedIn()) {
            // A saved refresh token signs in again first; else a trainer-club name and password that an
            // earlier version saved (sign-ins no longer save the password).
            String refreshToken = SharedPrefManager.getRefreshToken();
            // An empty saved token picks the trainer-club path with the stored name and password.
            Observable<Boolean> login = !refreshToken.equals("")
                    ? MyManager.getInstance().LoginPokemonGoWithRefreshToken(refreshToken)
                    : MyManager.getInstance().LoginPokemonGoPTC(SharedPrefManager.getUsername(), SharedPrefManager.getPassword());
            // bindActivity delivers results on the main thread and drops them once the activity is
            // finishing, so the fragment transactions in the callbacks run on the UI thread.
            AndroidObservable.bindActivity(this, login)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean response) {
                            // The emitted Boolean is not read: any emitted value opens
                            // MainFragment.
                            showScreen(new MainFragment());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any sign-in error falls back to the sign-in screen rather than
                            // leaving container_main empty.
                            showScreen(new LoginFragment());
                        }
                    });
        } else {
            showScreen(new LoginFragment());
        }
    }

    /**
     * Replace is not added to the back stack, so Back never returns to the screen it swapped out.
     */
    private void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, fragment)
                .commit();
    }

    /**
     * LoginFragment starts GoogleAuthActivity from this activity, so its result arrives here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);
        // The container can still be empty, for example while the saved sign-in is in flight, so
        // the result is then dropped.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first pops the screens stacked inside the shown fragment, e.g. MainFragment's tabs.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);
        // popBackStackImmediate returns false when the child stack is empty, and only then does
        // the default Back run, which finishes the activity.
        if (fragment == null || !fragment.getChildFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public void showDisclaimer() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.disclaimer)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Saves the shown screen as a PNG in the cache and offers it through the FileProvider.
     */
    public void screenCapShare() {
        View screen = getWindow().getDecorView().getRootView();
        // The bitmap takes the root view's current size, so the view must already be laid out; a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Every capture uses the same name, so each one overwrites the last.
        File file = new File(getCacheDir(), "screens/screen.png");
        // Creates the screens folder the first time; later calls find it present.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write shows the error and stops before any share intent is built.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority string must match the one the FileProvider is registered under, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.ralberio.app.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
