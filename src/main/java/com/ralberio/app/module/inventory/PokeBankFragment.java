/*
 * Shows the stored Pokémon in a three-column grid that can be sorted five ways and filtered by the
 * text typed in the search box, and opens a detail screen or the settings screen from it. Creating
 * the view wires up the search box and the sort spinner, restores the saved sort, then calls
 * reload. Reload asks MyManager for the bank on an IO thread and hands the list to
 * onGetPokeBankSuccess. Every data change goes through resetData, which sorts pokemonList with the
 * current comparator and passes it to the adapter with the current lower-cased filter, so sorting
 * and searching keep each other's state. Refreshes are counted in SharedPrefManager so that a
 * full-page ad appears on every fifth one.
 */
package com.ralberio.app.module.inventory;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.goapi.MyManager;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.MainFragment;
import com.ralberio.app.module.setting.SettingFragment;
import com.pokegoapi.api.pokemon.Pokemon;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PokeBankFragment extends BaseSubFragment implements OnPokemonClickedListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sort)
    Spinner sort;
    @BindView(R.id.search_name)
    EditText search;

    private static final int CLICK_POKEMON_AD_THRESHOLD = 10;
    /**
     * Refresh count at which reload shows an interstitial and stores the counter back as zero.
     */
    private static final int REFRESH_POKEBANK_AD_THRESHOLD = 5;
    private static int REFRESH_POKEBANK_COUNT;
    private static int CLICK_POKEMON_COUNT;

    private GridLayoutManager gridLayoutManager;

    /**
     * Current bank list, which resetData sorts in place; it is an empty list until the first
     * response replaces it.
     */
    public List<Pokemon> pokemonList;

    private PokemonRecyclerViewAdapter rcAdapter;
    /**
     * Starts as IVComparator, which matches spinner position 0, the same position matchSort gives
     * the IV score label.
     */
    private Comparator comparator = IVComparator;
    /**
     * Lower-cased search text, kept so resetData can apply the filter again after a re-sort or a
     * reload.
     */
    private String filterText = "";
    /** The pending bank request; dropped with the view so its callbacks don't reach old views. */
    private Subscription subscription;

    @Override
    public int getLeftTopIcon() {
        return R.drawable.setting;
    }

    @Override
    public int getRightTopIcon() {
        return R.drawable.reload_w;
    }

    /**
     * Replaces the main container's content with the settings screen; addToBackStack lets the back
     * button bring the bank back.
     */
    @Override
    public void onLeftTopClicked() {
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

    /**
     * Marks the second of the four bottom-bar tabs as selected.
     */
    @Override
    public boolean[] getBottomBarSelectedValues() {
        return new boolean[]{false, true, false, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pokebank, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starting with an empty list keeps pokemonList non-null when the spinner callback calls
        // resetData before the first response arrives.
        pokemonList = Collections.emptyList();
        // The fragment is passed as the click listener, so taps on a grid cell reach
        // onPokemonClicked.
        rcAdapter = new PokemonRecyclerViewAdapter(getActivity(), pokemonList, this);
        recyclerView.setAdapter(rcAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field and lower-cases it with the default locale; the same text
                // goes to the adapter's filter and is stored for later resetData calls.
                filterText = search.getText().toString().toLowerCase(Locale.getDefault());
                rcAdapter.getFilter().filter(filterText);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String option = (String) parent.getItemAtPosition(position);
                // A label that matches none of the five sort names leaves the comparator
                // unchanged, and resetData then re-sorts with it.
                matchSort(option);
                resetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Restores the last saved sort label; setSelection moves the spinner to the index
        // matchSort returns, so those indexes must match the order of the spinner's entries.
        String option = SharedPrefManager.getPokebankSort();
        if(option != null && !option.isEmpty()) {
            int index = matchSort(option);
            sort.setSelection(index);
        }
        // Each view creation fetches the bank with update true, and this call also counts toward
        // the ad threshold in reload.
        reload(true);
        return view;
    }

    /**
     * Maps a sort label to its comparator and spinner index (IV score 0, CP 1, alphabetic 2,
     * number 3, recent 4) and saves the label as the new preference. A label that matches none
     * returns index 0 and keeps the previous comparator, but it is still saved.
     */
    private int matchSort(String option) {
        int index = 0;
        String iv = getString(R.string.iv_score);
        String cp = getString(R.string.cp);
        String alphabetic = getString(R.string.alphabetic);
        String number = getString(R.string.number);
        String recent = getString(R.string.recent);
        if(option.equals(iv)) {
            index = 0;
            comparator = IVComparator;
        }
        else if(option.equals(cp)) {
            index = 1;
            comparator = CPComparator;
        }
        else if(option.equals(alphabetic)) {
            index = 2;
            comparator = NameComparator;
        }
        else if(option.equals(number)) {
            index = 3;
            comparator = IDComparator;
        }
        else if(option.equals(recent)) {
            index = 4;
            comparator = RecentComparator;
        }
        SharedPrefManager.setPokebankSort(option);
        return index;
    }

    /**
     * Sorting in place means pokemonList must be a mutable list whenever it holds data; the
     * adapter then gets the list with the current filter, so the visible items stay filtered.
     */
    private void resetData() {
        Collections.sort(pokemonList, comparator);
        rcAdapter.replaceWith(pokemonList, filterText);
    }

    /**
     * Each call raises the stored full-page ad counter. For example, a stored 4 becomes 5, meets
     * REFRESH_POKEBANK_AD_THRESHOLD, shows the interstitial of the parent, which must be a
     * MainFragment, and stores 0. The method then shows the loading state and subscribes to the
     * bank request, passing update through to getPokeBank.
     */
    public void reload(boolean update) {
        int count = SharedPrefManager.getFullPageAdCount();
        count++;
        SharedPrefManager.setFullPageAdCount(count);
        if(count >= REFRESH_POKEBANK_AD_THRESHOLD) {
            ((MainFragment) getParentFragment()).showInterstitial();
            SharedPrefManager.setFullPageAdCount(0);
        }
        showLoading();
        // The request runs on the IO scheduler, and bindActivity delivers its results on the main
        // thread, so the callbacks can touch the views and the adapter.
        subscription = AndroidObservable.bindActivity(getActivity(), MyManager.getInstance()
                .getPokeBank(update))
                .subscribeOn(Schedulers.io())
                .subscribe(onGetPokeBankSuccess(), onGeneralError());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    /**
     * Hides the loading state, then makes the response the new pokemonList; resetData sorts that
     * response list in place and shows it.
     */
    private Action1<List<Pokemon>> onGetPokeBankSuccess() {
        return new Action1<List<Pokemon>>() {
            @Override
            public void call(List<Pokemon> response) {
                hideLoading();
                pokemonList = response;
                resetData();
            }
        };
    }

    /**
     * Hides the loading state and shows the throwable's message in a short toast; pokemonList and
     * the grid keep what they held before.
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

    /**
     * Adds the detail screen on top of the bank instead of replacing it and puts it on the back
     * stack, so back returns to this grid as it was.
     */
    @Override
    public void onPokemonClicked(Pokemon pokemon) {
        getParentFragment().getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container_fragment_main, PokeBankDetailFragment.newInstance(pokemon), "pokedetail")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Highest IV ratio first. For e1 at 0.9 and e2 at 0.8, diff is 800 minus 900, which is
     * negative, so e1 comes first. Equal ratios fall back to CPComparator, which is declared
     * below; that is fine because it is only read when compare runs, after the class has
     * initialized.
     */
    public static Comparator<Pokemon> IVComparator = new Comparator<Pokemon>() {
        @Override
        public int compare(Pokemon e1, Pokemon e2) {
            double diff = (e2.getIvRatio() * 1000) - (e1.getIvRatio() * 1000);
            return diff < 0 ? -1 : diff > 0 ? 1 : CPComparator.compare(e1, e2);
        }
    };

    /**
     * Highest CP first, because e2 minus e1 is negative when e1 has more; equal CP falls back to
     * the most recently caught first.
     */
    public static Comparator<Pokemon> CPComparator = new Comparator<Pokemon>() {
        @Override
        public int compare(Pokemon e1, Pokemon e2) {
            int diff = e2.getCp() - e1.getCp();
            if(diff == 0) {
                diff = RecentComparator.compare(e1, e2);
            }
            return diff;
        }
    };

    /**
     * Ascending by the text form of the species id, not by a localized display name; the same
     * species falls back to highest CP.
     */
    public static Comparator<Pokemon> NameComparator = new Comparator<Pokemon>() {
        @Override
        public int compare(Pokemon e1, Pokemon e2) {
            int diff = e1.getPokemonId().toString().compareTo(e2.getPokemonId().toString());
            if(diff == 0) {
                diff = CPComparator.compare(e1, e2);
            }
            return diff;
        }
    };

    /**
     * Ascending by species number; the same number falls back to highest CP.
     */
    public static Comparator<Pokemon> IDComparator = new Comparator<Pokemon>() {
        @Override
        public int compare(Pokemon e1, Pokemon e2) {
            int diff = e1.getPokemonId().getNumber() - e2.getPokemonId().getNumber();
            if(diff == 0) {
                diff = CPComparator.compare(e1, e2);
            }
            return diff;
        }
    };

    /**
     * Newest creation time first; the long difference is reduced to -1, 0 or 1 instead of being
     * cast to int, since a cast could overflow and flip the sign.
     */
    public static Comparator<Pokemon> RecentComparator = new Comparator<Pokemon>() {
        @Override
        public int compare(Pokemon e1, Pokemon e2) {
            long diff = e2.getCreationTimeMs() - e1.getCreationTimeMs();
            return diff < 0 ? -1 : diff > 0 ? 1 : 0;
        }
    };
}
