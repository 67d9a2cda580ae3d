/*
 * The settings screen, shown inside MainFragment with a back icon and an empty right icon. Signing
 * out forgets the saved sign-in, turns offline mode off, and replaces MainFragment with
 * LoginFragment in the activity container. On the next launch, MainActivity then also opens the
 * sign-in screen.
 */
package com.ralberio.app.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralberio.app.R;
import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.login.LoginFragment;

/**
 * Settings: signing out forgets the saved sign-in and offline mode and shows the sign-in screen.
 */
public class SettingFragment extends BaseSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefManager.clearLoginInfo();
                // Without this, a later launch in offline mode would skip sign-in despite the
                // cleared sign-in data.
                SharedPrefManager.setOfflineMode(false);
                // This fragment lives inside MainFragment, so replacing the activity-level
                // container removes it along with MainFragment.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, new LoginFragment())
                        .commit();
            }
        });
        return view;
    }

    @Override
    public boolean[] getBottomBarSelectedValues() {
        // An empty array selects no bottom tab.
        return new boolean[0];
    }

    @Override
    public int getLeftTopIcon() {
        return R.drawable.back;
    }

    @Override
    public void onLeftTopClicked() {
        // Pops MainFragment's child stack, which is the same step Back takes in MainActivity.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public int getRightTopIcon() {
        // A transparent colour as the icon leaves the right button blank, matching its empty click
        // handler.
        return android.R.color.transparent;
    }

    @Override
    public void onRightTopClicked() {
    }
}
