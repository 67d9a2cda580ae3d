/*
 * Shows every pokemon id in a five-column grid and narrows it by name text, by a type spinner and
 * by egg buttons that fan out from a floating button. onCreateView builds the adapter with all ids
 * and a cell width of screen width over five. Typing lowercases the text, stores it and hands it
 * to the adapter's filter. A spinner choice sets selectedType and an egg button sets
 * selectedFilter, and either runs filterData. filterData rebuilds the list from all ids and passes
 * it with the stored text to adapter.replaceWith. Tapping a cell adds a PokeDexDetailFragment to
 * the parent's child back stack.
 */
package com.ralberio.app.module.pokedex;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralberio.app.R;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.setting.SettingFragment;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;
import com.pokegoapi.api.pokemon.PokemonType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PokeDexFragment extends BaseSubFragment implements OnPokeDexClickedListener {

    @BindView(R.id.pokedex_rv)
    RecyclerView pokedex_rv;

    @BindView(R.id.search_name)
    EditText search;

    @BindView(R.id.type)
    Spinner type;

    @BindView(R.id.filter_current)
    FloatingActionButton filterCurrent;

    @BindView(R.id.filter_all)
    FloatingActionButton filterAll;

    @BindView(R.id.filter_egg_2k)
    FloatingActionButton filterEgg2k;

    @BindView(R.id.filter_egg_5k)
    FloatingActionButton filterEgg5k;

    @BindView(R.id.filter_egg_10k)
    FloatingActionButton filterEgg10k;

    @BindView(R.id.filter_egg_no)
    FloatingActionButton filterEggNo;


    /**
     * Created in onCreateView; the text watcher and filterData both use it, so filtering cannot
     * run before the view is created.
     */
    PokeDexRecyclerViewAdapter adapter;
    /**
     * Column count, also the divisor for cell width: a 1080px wide screen gives 216px cells.
     */
    private static final int GRID_NO = 5;
    /**
     * Name of a PokemonType; NONE.name() means no type filter.
     */
    String selectedType = PokemonType.NONE.name();
    /**
     * Egg value to match: 2, 5 or 10 from the egg buttons, 0 from the egg_no button, and -1 for no
     * egg filter.
     */
    int selectedFilter = -1;
    /**
     * Lowercased search text, kept so filterData can reapply it after a type or egg change.
     */
    private String filterText = "";

    @Override
    public int getLeftTopIcon() {
        return R.drawable.setting;
    }

    @Override
    public int getRightTopIcon() {
        return android.R.color.transparent;
    }

    /**
     * replace swaps this grid out for SettingFragment; addToBackStack lets back return to it.
     */
    @Override
    public void onLeftTopClicked() {
        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container_fragment_main, new SettingFragment(), "setting")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRightTopClicked() {}

    @Override
    public boolean[] getBottomBarSelectedValues() {
        return new boolean[]{false, false, true, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pokedex, container, false);
        ButterKnife.bind(this, view);

        // Resources.getSystem gives the full display width in pixels, not the width of this
        // fragment's container.
        int gridWidth = Resources.getSystem().getDisplayMetrics().widthPixels / GRID_NO;
        List<String> pokemonIdList = PokemonUtil.getAllPokemonsId();
        adapter = new PokeDexRecyclerViewAdapter(getActivity().getApplicationContext(), pokemonIdList, gridWidth, this);
        pokedex_rv.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), GRID_NO));
        pokedex_rv.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText and lowercases it with the default locale before filtering.
                filterText = search.getText().toString().toLowerCase(Locale.getDefault());
                adapter.getFilter().filter(filterText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner positions index PokemonType.values(); position 0 or any index past the
                // last value falls back to values()[0]. For example position 3 picks values()[3].
                if(position <= 0 || position > PokemonType.values().length -1) position = 0;
                selectedType = PokemonType.values()[position].name();
                filterData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    /**
     * add keeps this grid, with its filters, under the detail screen; addToBackStack lets the
     * detail's back icon pop back here.
     */
    @Override
    public void onPokeDexClicked(String pokemonId) {

        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container_fragment_main, PokeDexDetailFragment.newInstance(pokemonId), "pokedexdetail")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Whether the egg filter buttons are fanned out above the add button.
     */
    enum ButtonState {
        OPEN,
        CLOSE
    }

    ButtonState mButtonState = ButtonState.CLOSE;

    /**
     * Toggles the fan, using steps of 60dp converted to pixels.
     */
    @OnClick(R.id.fab_add)
    public void onFabAddClicked(){
        int padding = ImageUtil.getInstance(getActivity()).convertDpToPixel(60);
        if(mButtonState == ButtonState.CLOSE){
            fabOpen(padding);
        }else{
            fabClose();
        }
    }

    /**
     * Slides the five filter buttons up by 1 to 5 steps. For example, with 60dp steps, filterEgg2k
     * ends up 300dp above its rest position.
     */
    private void fabOpen(int padding){
        // Each button is made visible before its 200ms slide so it shows while moving.
        filterAll.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(filterAll, "translationY", -padding);
        anim.setDuration(200);
        anim.start();

        filterEggNo.setVisibility(View.VISIBLE);
        anim = ObjectAnimator.ofFloat(filterEggNo, "translationY", -padding * 2);
        anim.setDuration(200);
        anim.start();

        filterEgg10k.setVisibility(View.VISIBLE);
        anim = ObjectAnimator.ofFloat(filterEgg10k, "translationY", -padding * 3);
        anim.setDuration(200);
        anim.start();


        filterEgg5k.setVisibility(View.VISIBLE);
        anim = ObjectAnimator.ofFloat(filterEgg5k, "translationY", -padding * 4);
        anim.setDuration(200);
        anim.start();


        filterEgg2k.setVisibility(View.VISIBLE);
        anim = ObjectAnimator.ofFloat(filterEgg2k, "translationY", -padding * 5);
        anim.setDuration(200);
        anim.start();

        mButtonState = ButtonState.OPEN;
    }


    /**
     * Slides all five buttons back to translationY 0 over 200ms; their visibility is left as
     * VISIBLE.
     */
    private void fabClose(){

        ObjectAnimator anim = ObjectAnimator.ofFloat(filterAll, "translationY", 0);
        anim.setDuration(200);
        anim.start();

        anim = ObjectAnimator.ofFloat(filterEggNo, "translationY", 0);
        anim.setDuration(200);
        anim.start();

        anim = ObjectAnimator.ofFloat(filterEgg10k, "translationY", 0);
        anim.setDuration(200);
        anim.start();


        anim = ObjectAnimator.ofFloat(filterEgg5k, "translationY", 0);
        anim.setDuration(200);
        anim.start();


        anim = ObjectAnimator.ofFloat(filterEgg2k, "translationY", 0);
        anim.setDuration(200);
        anim.start();

        mButtonState = ButtonState.CLOSE;
    }


    /**
     * Each egg button passes its icon and its egg value to filterClicked.
     */
    @OnClick(R.id.filter_egg_2k)
    public void onFilterEgg2kClicked(){
        filterClicked(R.drawable.egg_2k, 2);
    }

    @OnClick(R.id.filter_egg_5k)
    public void onFilterEgg5kClicked(){
        filterClicked(R.drawable.egg_5k, 5);
    }

    @OnClick(R.id.filter_egg_10k)
    public void onFilterEgg10kClicked(){
        filterClicked(R.drawable.egg_10k, 10);
    }

    @OnClick(R.id.filter_egg_no)
    public void onFilterEggNoClicked(){
        filterClicked(R.drawable.egg_no, 0);
    }

    /**
     * -1 removes the egg filter and shows the pokedex_on icon.
     */
    @OnClick(R.id.filter_all)
    public void onFilterAllClicked(){
        filterClicked(R.drawable.pokedex_on, -1);
    }


    /**
     * Closes the fan, shows the chosen icon on filterCurrent, stores the filter and rebuilds the
     * list.
     */
    public void filterClicked(int iconResId, int filter){
        fabClose();
        filterCurrent.setImageResource(iconResId);
        selectedFilter = filter;
        filterData();
    }


    /**
     * Starts from all ids each time, so a new type or egg choice replaces the old one rather than
     * narrowing further. For example, with selectedFilter 5 an id whose egg is 2 is skipped, and
     * an egg 5 id stays if no type is chosen or its first or second type matches, ignoring case.
     * The name text is reapplied through replaceWith.
     */
    public void filterData(){

        List<String> pokemonIdList = new ArrayList<>();

        List<String> allPokemonsId = PokemonUtil.getAllPokemonsId();

        for(String pokemonId : allPokemonsId){
            PokemonUtil.LocalPokemonDetail localPokemonDetail = PokemonUtil.getLocalPokemonDetail(pokemonId);

            if(selectedFilter != -1 && localPokemonDetail.getEgg() != selectedFilter) continue;

            if(selectedType == PokemonType.NONE.name() || selectedType.equalsIgnoreCase(localPokemonDetail.getType1()) || selectedType.equalsIgnoreCase(localPokemonDetail.getType2())){
                pokemonIdList.add(pokemonId);
            }
        }

        adapter.replaceWith(pokemonIdList, filterText);
    }
}
