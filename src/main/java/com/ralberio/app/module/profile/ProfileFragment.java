/*
 * Shows the player's profile screen. onCreateView binds the views and builds the team-to-icon map,
 * then calls reload. reload fetches a Profile through MyManager on the io scheduler. The success
 * callback fills every view and reveals the layout, while the error callback shows a toast; both
 * take down the loading indicator. The subscription made by reload is cancelled in onDestroyView,
 * and the top-bar buttons either open settings or reload again.
 */
package com.ralberio.app.module.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.application.MyApplication;
import com.ralberio.app.goapi.MyManager;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.setting.SettingFragment;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.NumberUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProfileFragment extends BaseSubFragment {

    @BindView(R.id.profile_layout) LinearLayout layout;
    @BindView(R.id.profile_team_icon) ImageView team_icon;
    @BindView(R.id.profile_name) TextView name;
    @BindView(R.id.profile_name_gender) ImageView gender;
    @BindView(R.id.profile_created) TextView created;
    @BindView(R.id.coins) TextView coins;
    @BindView(R.id.stardust) TextView stardust;
    @BindView(R.id.profile_level) TextView level;
    @BindView(R.id.profile_progress_bar) ProgressBar progress_bar;
    @BindView(R.id.profile_level_up_remaining) TextView level_up_remaining;
    @BindView(R.id.stardust_img) ImageView stardustImg;
    @BindView(R.id.coins_img) ImageView coinsImg;

    private Map<String, Integer> team_image_map;
    private ImageUtil imageUtil;
    /**
     * Static, so it is shared by every instance: the analytics user property is set at most once
     * while the class stays loaded, not once per screen.
     */
    private static boolean LOG_USER = false;
    /** The pending profile request; dropped with the view so its callbacks don't reach old views. */
    private Subscription subscription;

    /**
     * Defaults for the gender picture; onCreateView swaps both when VERSION_SUBMIT_GOOGLE is
     * false.
     */
    int maleRes = R.drawable.boy;
    int femaleRes = R.drawable.girl;

    @Override
    public int getLeftTopIcon() {
        return R.drawable.setting;
    }

    @Override
    public int getRightTopIcon() {
        return R.drawable.reload_w;
    }

    @Override
    public void onLeftTopClicked() {
        // Swaps the parent's container to a SettingFragment tagged "setting" and adds it to the
        // back stack so back returns here. The four animations are enter, exit, pop-enter and
        // pop-exit.
        getParentFragment().getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container_fragment_main, new SettingFragment(), "setting")
                .addToBackStack(null)
                .commit();
    }
    @Override
    public void onRightTopClicked() {
        reload(true);
    }

    @Override
    public boolean[] getBottomBarSelectedValues() {
        // Four flags with only the first set.
        return new boolean[] {true, false, false, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile2, container, false);
        // Must run before anything touches the bound fields.
        ButterKnife.bind(this, view);
        imageUtil = ImageUtil.getInstance(getContext());
        // The map is filled before reload because the success callback reads it to choose the team
        // icon. NEUTRAL maps to the same icon in both branches.
        team_image_map = new HashMap<>();

        team_image_map.put("NEUTRAL", R.drawable.no_team);

        if (!MyApplication.VERSION_SUBMIT_GOOGLE) {
            Picasso.with(getContext()).load(R.drawable.coin_o).into(coinsImg);
            Picasso.with(getContext()).load(R.drawable.stardust_o).into(stardustImg);
            maleRes = R.drawable.avator_male;
            femaleRes = R.drawable.avator_female;

            team_image_map.put("BLUE", R.drawable.pokemongo_team_logos_mystic);
            team_image_map.put("RED", R.drawable.pokemongo_team_logos_valor);
            team_image_map.put("YELLOW", R.drawable.pokemongo_team_logos_instinct);

        } else {
            team_image_map.put("BLUE", R.drawable.team_blue);
            team_image_map.put("RED", R.drawable.team_red);
            team_image_map.put("YELLOW", R.drawable.team_yellow);
        }

        // Because this call always runs here, subscription is non-null by the time onDestroyView
        // unsubscribes it.
        reload(true);


        return view;
    }

    /**
     * update is passed through unchanged to getPlayerProfile. The loading indicator goes up first,
     * and either the success or the error callback takes it down, unless the view goes first.
     */
    public void reload(boolean update) {
        showLoading();
        // bindActivity ties delivery of the result to the activity, and subscribeOn runs the
        // request on the io scheduler.
        Observable playerProfileObservable = AndroidObservable.bindActivity(
                getActivity(),
                MyManager.getInstance().getPlayerProfile(update))
                .subscribeOn(Schedulers.io());

        subscription = playerProfileObservable.subscribe(onGetProfileSuccess(), onGeneralError());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    private Action1<Profile> onGetProfileSuccess() {
        return new Action1<Profile>() {
            @Override
            public void call(Profile profile) {
                // The first profile loaded in the process records the player's name as an
                // analytics user property; later loads skip it.
                if (!LOG_USER) {
                    FirebaseAnalytics mFirebaseAnalytics = ((MyApplication) getActivity().getApplication()).getFirebaseAnalytics();
                    mFirebaseAnalytics.setUserProperty("player_login", profile.getPlayerName());
                    LOG_USER = true;
                }
                // Loads the team icon resized to a 60dp square, converted to pixels for the
                // device.
                Picasso.with(getContext())
                        .load(team_image_map.get(profile.getTeamColor()))
                        .resize(imageUtil.convertDpToPixel(60), imageUtil.convertDpToPixel(60))
                        .into(team_icon);

                name.setText(profile.getPlayerName());
                created.setText(profile.getDateCreated());
                coins.setText(NumberUtil.toCommaString(profile.getPokeCoins()) + "");
                stardust.setText(NumberUtil.toCommaString(profile.getStardust()) + "");
                level.setText(getString(R.string.lv) + " " + profile.getLevel());
                // The max is set before the progress so the new progress is measured against the
                // new max. For example, exp 1500 with expToNextLevel 3000 gives a half-full bar
                // and the text 1500 / 3000 in NumberUtil's format.
                progress_bar.setMax((int) profile.getExpToNextLevel());
                progress_bar.setProgress((int) profile.getExp());
                level_up_remaining.setText(NumberUtil.toCommaString(
                        profile.getExp()) + " / " +
                        NumberUtil.toCommaString(profile.getExpToNextLevel()));
                int res = profile.getPlayerGender() ==  0 ? maleRes : femaleRes;
                Picasso.with(getContext()).load(res).into(gender);

                // The layout becomes visible only after every field is filled, so a partly filled
                // screen is never shown.
                layout.setVisibility(View.VISIBLE);
                hideLoading();
            }
        };
    }

    private Action1<Throwable> onGeneralError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
                // Uses the application context rather than the fragment's, so the toast can still
                // be built after the fragment has detached.
                Toast.makeText(MyApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
