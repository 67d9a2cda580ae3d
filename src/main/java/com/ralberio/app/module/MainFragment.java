/*
 * Hosts the main screen: a top bar, a bottom tab bar and a container that shows one of four child
 * fragments (profile, pokebank, pokedex, skill), plus a banner ad and an interstitial ad.
 * onCreateView binds the views, picks the first child according to offline mode, and registers
 * this fragment as the back-stack listener of its child fragment manager. Each tab click replaces
 * the container's child and pushes that transaction on the back stack. onBackStackChanged then
 * reads whichever child is now in the container and syncs currentOption, the tab highlighting and
 * the top-bar actions from it. Each child supplies its selection flags, icons and top-bar click
 * handling through BaseSubFragment.
 */
package com.ralberio.app.module;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralberio.app.R;
import com.ralberio.app.application.MyApplication;
import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.module.Skill.SkillFragment;
import com.ralberio.app.module.inventory.PokeBankFragment;
import com.ralberio.app.module.pokedex.PokeDexFragment;
import com.ralberio.app.module.profile.ProfileFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {
    /**
     * Passed to every ad request built here through addTestDevice, for both the banner and the
     * interstitial.
     */
    private static final String TESTING_DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    //top navigation
    @BindView(R.id.top_bar_left_icon) ImageView top_bar_left_icon;
    @BindView(R.id.top_bar_right_icon) ImageView top_bar_right_icon;
    @BindView(R.id.top_bar_left_icon_area) RelativeLayout top_bar_left_icon_area;
    @BindView(R.id.top_bar_right_icon_area) RelativeLayout top_bar_right_icon_area;
    //tab bar
    @BindView(R.id.profile_icon) ImageView profile_icon;
    @BindView(R.id.profile_txt) TextView profile_txt;
    @BindView(R.id.pokebank_icon) ImageView pokebank_icon;
    @BindView(R.id.pokebank_txt) TextView pokebank_txt;
    @BindView(R.id.pokedex_icon) ImageView pokedex_icon;
    @BindView(R.id.pokedex_txt) TextView pokedex_txt;
    @BindView(R.id.skill_icon) ImageView skill_icon;
    @BindView(R.id.skill_txt) TextView skill_txt;
    @BindView(R.id.profile_btn) LinearLayout profile_btn;
    @BindView(R.id.pokebank_btn) LinearLayout pokebank_btn;
    @BindView(R.id.skill_btn) LinearLayout skill_btn;
    //adv
    @BindView(R.id.adView) AdView mAdView;
    /**
     * Created in prepareAdv. showInterstitial dereferences it without a null check, so it must
     * only be called after onCreateView has run.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Child instances are kept and reused, so returning to a tab puts the same object back in the
     * container. Pokedex is always created, profile only when not offline, and pokebank and skill
     * on their first click.
     */
    private PokeDexFragment childFrag_pokedex;
    private ProfileFragment childFrag_profile;
    private PokeBankFragment childFrag_pokebank;
    private SkillFragment childFrag_skill;
    /**
     * Tag of the child currently in the container. The tab handlers compare against it so that a
     * tab is never replaced with itself.
     */
    private StringBuilder currentOption;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Must run before anything touches the bound fields below, such as profile_btn, the tab
        // views or mAdView.
        ButterKnife.bind(this, view);

        BaseSubFragment fragInit;
        String tagInit;

        childFrag_pokedex = new PokeDexFragment();
        //if offline mode. don't create profile and pokebank fragment.
        if (SharedPrefManager.getOfflineMode()) {
            profile_btn.setVisibility(View.GONE);
            pokebank_btn.setVisibility(View.GONE);

            tagInit = "pokedex";
            fragInit = childFrag_pokedex;
        }
        else {
            childFrag_profile = new ProfileFragment();

            tagInit = "profile";
            fragInit = childFrag_profile;
        }

        // Registered before the first commit so that every later push or pop updates the tab
        // state.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        // The first child is not added to the back stack, so onBackStackChanged does not run for
        // it. The three steps below set the initial state by hand instead.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container_fragment_main, fragInit, tagInit)
                .commit();

        currentOption = new StringBuilder(fragInit.getTag());

        setTabColor(fragInit);
        setTopBarButton(fragInit);

        //adv
        prepareAdv();

        //update tips
        if (MyApplication.UPDATE_TIPS_VERSION > SharedPrefManager.getUpdateTips()) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.update_tips)
                    .create();
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            // Stored as soon as the dialog is shown, not when the user dismisses it.
            SharedPrefManager.setUpdateTips(MyApplication.UPDATE_TIPS_VERSION);
        }

        return view;
    }

    /**
     * Loads the banner and creates the interstitial. The close listener requests a fresh
     * interstitial, so another one starts loading after each one is shown.
     */
    private void prepareAdv() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TESTING_DEVICE_ID).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("AD_UNIT_ID_PLACEHOLDER");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TESTING_DEVICE_ID).build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Does nothing while no interstitial has finished loading, so callers cannot rely on an ad
     * appearing.
     */
    public void showInterstitial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Reads the child's flags in tab order: profile, pokebank, pokedex, skill. A non-empty array
     * is read at indices 0 to 3, while an empty one leaves the current highlighting untouched.
     */
    public void setTabColor(BaseSubFragment subFrag) {
        boolean[] selectedValues = subFrag.getBottomBarSelectedValues();
        if (selectedValues.length > 0) {
            profile_icon.setSelected(selectedValues[0]);
            profile_txt.setSelected(selectedValues[0]);
            pokebank_icon.setSelected(selectedValues[1]);
            pokebank_txt.setSelected(selectedValues[1]);
            pokedex_icon.setSelected(selectedValues[2]);
            pokedex_txt.setSelected(selectedValues[2]);
            skill_icon.setSelected(selectedValues[3]);
            skill_txt.setSelected(selectedValues[3]);
        }
    }
    /**
     * Sets both icons and replaces both click listeners each time the child changes. Each listener
     * captures the current child, so top-bar taps always reach the fragment being shown.
     */
    public void setTopBarButton(final BaseSubFragment subFrag) {
        top_bar_left_icon.setImageResource(subFrag.getLeftTopIcon());
        top_bar_left_icon_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subFrag.onLeftTopClicked();
            }
        });
        top_bar_right_icon.setImageResource(subFrag.getRightTopIcon());
        top_bar_right_icon_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subFrag.onRightTopClicked();
            }
        });
    }

    /**
     * Each tab handler does nothing if its tab is already shown. Otherwise it replaces the
     * container with slide animations and adds the step to the back stack, and onBackStackChanged
     * then updates currentOption and the bars.
     */
    @OnClick(R.id.profile_btn) public void onProfileClicked() {
        if (!currentOption.toString().equals("profile")) {
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.container_fragment_main, childFrag_profile, "profile")
                    .addToBackStack(null)
                    .commit();
        }
    }
    @OnClick(R.id.pokebank_btn) public void onPokeBankClicked() {
        if (!currentOption.toString().equals("pokebank")) {
            // Created on first use and reused on later clicks.
            if (childFrag_pokebank == null) {
                childFrag_pokebank = new PokeBankFragment();
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.container_fragment_main, childFrag_pokebank, "pokebank")
                    .addToBackStack(null)
                    .commit();
        }
    }
    @OnClick(R.id.pokedex_btn) public void onPokeDexClicked() {
        if (!currentOption.toString().equals("pokedex")) {
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.container_fragment_main, childFrag_pokedex, "pokedex")
                    .addToBackStack(null)
                    .commit();
        }
    }
    @OnClick(R.id.skill_btn) public void onSkillClicked() {
        if (!currentOption.toString().equals("skill")) {
            if (childFrag_skill == null) {
                childFrag_skill = new SkillFragment();
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.container_fragment_main, childFrag_skill, "skill")
                    .addToBackStack(null)
                    .commit();
        }
    }
    /**
     * Runs after both pushes and pops. Reading the fragment that is actually in the container,
     * rather than tracking which button was pressed, keeps the tabs correct when the user goes
     * back. A child that does not extend BaseSubFragment leaves the state unchanged.
     */
    @Override public void onBackStackChanged() {
        if (getChildFragmentManager().getBackStackEntryCount() >= 0) {
            Fragment frag = getChildFragmentManager().findFragmentById(R.id.container_fragment_main);
            if (frag instanceof BaseSubFragment) {
                BaseSubFragment child_frag = (BaseSubFragment) frag;
                currentOption = new StringBuilder(child_frag.getTag());
                setTabColor(child_frag);
                setTopBarButton(child_frag);
            }
        }
    }
}
