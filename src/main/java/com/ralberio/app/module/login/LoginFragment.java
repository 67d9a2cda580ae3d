/*
 * Login screen offering Google sign-in, a PTC username and password prompt, and an offline mode.
 * Google sign-in starts GoogleAuthActivity, and its result comes back through onActivityResult
 * with an auth code. Both login paths send their call to MyManager on the I/O scheduler and share
 * the same success and error callbacks. On success, or when offline mode is chosen, the fragment
 * is replaced by MainFragment in container_main. Each user action also logs a Firebase Analytics
 * event.
 */
package com.ralberio.app.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralberio.app.MainActivity;
import com.ralberio.app.R;
import com.ralberio.app.application.AndroidInjection;
import com.ralberio.app.application.MyApplication;
import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.goapi.MyManager;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.MainFragment;
import com.ralberio.app.network.ServerService;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginFragment extends BaseSubFragment {
    /**
     * Request code that tells onActivityResult a result came from GoogleAuthActivity.
     */
    private static final int RC_SIGN_IN = 1;

    @BindView(R.id.google_login)
    View googleLogin;

    @Inject
    protected ServerService service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // Injection runs after the views are bound, so service is set before any click handler can
        // use it.
        AndroidInjection.inject(this);

        // The Google button is shown only when the application flag for Google OAuth web mode is
        // on.
        if (MyApplication.GOOGLE_OAUTH_WEB_MODE) {
            googleLogin.setVisibility(View.VISIBLE);
        } else {
            googleLogin.setVisibility(View.GONE);
        }

        FirebaseAnalytics firebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
        firebaseAnalytics.logEvent("login_page", null);

        return view;
    }

    @Override
    public boolean[] getBottomBarSelectedValues() {
        // This screen has no bottom-bar selection and no top icons; 0 means no icon and the top
        // click handlers do nothing.
        return new boolean[0];
    }

    @Override
    public int getLeftTopIcon() {
        return 0;
    }

    @Override
    public void onLeftTopClicked() {

    }

    @Override
    public int getRightTopIcon() {
        return 0;
    }

    @Override
    public void onRightTopClicked() {

    }


    @OnClick(R.id.snd)
    public void showDisclaimer() {
        ((MainActivity) getActivity()).showDisclaimer();
    }

    @OnClick(R.id.google_login)
    public void onGoogleLoginBtnClicked() {
        FirebaseAnalytics firebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
        firebaseAnalytics.logEvent("login_clicked", null);

        // Started for a result so that onActivityResult gets the auth code under RC_SIGN_IN.
        GoogleAuthActivity.startForResult(getActivity(), RC_SIGN_IN);
    }

    @OnClick(R.id.ptc_login)
    public void onPTCLoginClicked() {
        FirebaseAnalytics firebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
        firebaseAnalytics.logEvent("login_clicked", null);

        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.prompt_login_ptc, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // use the PTC login prompt as the dialog's content
        alertDialogBuilder.setView(promptsView);

        // The fields are looked up in the prompt's own layout, because they are not part of the
        // fragment's view.
        final EditText usernameEdit = promptsView.findViewById(R.id.username);
        final EditText pwdEdit = promptsView.findViewById(R.id.password);

        // set dialog buttons
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The loading state starts before the call is sent; hideLoading in
                                // either callback ends it.
                                showLoading();
                                String username = usernameEdit.getText().toString();
                                String password = pwdEdit.getText().toString();
                                // subscribeOn moves the PTC login call to the I/O scheduler, and
                                // the observable is bound to the hosting activity before success
                                // or error is handled.
                                AndroidObservable.bindActivity(getActivity(), MyManager.getInstance().LoginPokemonGoPTC(username, password))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(onLoginSuccess(), onGeneralError());
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @OnClick(R.id.offline)
    public void onOfflineClicked() {
        FirebaseAnalytics firebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
        firebaseAnalytics.logEvent("offline_clicked", null);
        // The offline flag is saved before MainFragment replaces this screen.
        SharedPrefManager.setOfflineMode(true);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new MainFragment())
                .commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RC_SIGN_IN is handled here; any other request code goes to the superclass, and a
        // cancelled sign-in does nothing.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading();
                // The Google auth code is read from the result intent under the key "Extra Google
                // Code".
                String authCode = data.getStringExtra("Extra Google Code");
                AndroidObservable.bindActivity(getActivity(), MyManager.getInstance().LoginPokemonGo(authCode))
                        .subscribeOn(Schedulers.io())
                        .subscribe(onLoginSuccess(), onGeneralError());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shared by both login paths; on success it logs the event, clears the loading state and
     * replaces this fragment with MainFragment.
     */
    private Action1<Boolean> onLoginSuccess() {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean response) {
                FirebaseAnalytics firebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
                firebaseAnalytics.logEvent("login_success", null);
                hideLoading();

                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, new MainFragment())
                        .commit();
            }
        };
    }

    /**
     * Shared by both login paths; on failure it clears the loading state and shows the error
     * message in a short toast, leaving the user on the login screen.
     */
    private Action1<Throwable> onGeneralError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }


}
