package com.ralberio.app.module;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * A screen shown in MainFragment's container: it tells MainFragment which tab to select and what
 * the top bar's two icons show and do.
 */
public abstract class BaseSubFragment extends Fragment {

    private ProgressDialog loading;

    public abstract boolean[] getBottomBarSelectedValues();

    public abstract int getLeftTopIcon();

    public abstract void onLeftTopClicked();

    public abstract int getRightTopIcon();

    public abstract void onRightTopClicked();

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
