/*
 * Shows every Pokémon id from PokemonUtil in a five-column grid, narrowed by three filters: a
 * lower-cased name search, a type spinner and an egg-distance choice. Their state lives in
 * filterText, selectedType and selectedFilter. filterData rebuilds the id list from scratch
 * against the type and egg values and hands it, with the stored search text, to the adapter.
 * Typing only runs the adapter's own filter, while spinner and egg choices rerun filterData.
 * Tapping filterCurrent slides five egg buttons open or shut, and tapping a grid cell pushes a
 * detail fragment.
 */
package com.ralberio.app.module.Skill;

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
import com.ralberio.app.module.pokedex.OnPokeDexClickedListener;
import com.ralberio.app.module.pokedex.PokeDexDetailFragment;
import com.ralberio.app.module.pokedex.PokeDexRecyclerViewAdapter;
import com.ralberio.app.module.setting.SettingFragment;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.MoveUtil;
import com.ralberio.app.util.PokemonUtil;
import com.pokegoapi.api.pokemon.PokemonType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SkillFragment extends BaseSubFragment implements OnPokeDexClickedListener {

  /**
   * Column count of the grid, also used to split the screen width into equal cell widths.
   */
  private static final int GRID_NO = 5;

  // LeftTop image
  @Override
  public int getLeftTopIcon() {
    return R.drawable.setting;
  }

  // RightTop Image
  @Override
  public int getRightTopIcon() {
    return android.R.color.transparent;
  }

  // Handler function for LeftTop image
  @Override
  public void onLeftTopClicked() {
    // Swaps the parent fragment's main container for the settings screen and records the change on
    // the back stack, so Back brings this fragment back with the second animation pair.
    getParentFragment().getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right,
            R.anim.slide_out_left).replace(R.id.container_fragment_main, new SettingFragment(), "setting")
        .addToBackStack(null).commit();
  }

  // Handler function for RightTop image
  @Override
  public void onRightTopClicked() {
  }

  @Override
  public boolean[] getBottomBarSelectedValues() {
    // Only the fourth of the four bottom bar entries is marked selected while this fragment is
    // shown.
    return new boolean[]{false, false, false, true};
  }

  @BindView(R.id.type)
  Spinner type;
  /**
   * Holds the name of the chosen PokemonType; while it is the NONE name, the type test in
   * filterData lets every id through.
   */
  String selectedType = PokemonType.NONE.name();

  @BindView(R.id.pokedex_rv)
  RecyclerView pokedex_rv;

  /**
   * Egg distance to match against each detail's getEgg(); -1 turns the egg test off, and 0 is what
   * the no-egg button sets.
   */
  int selectedFilter = -1;

  @BindView(R.id.filter_egg_2k)
  FloatingActionButton filterEgg2k;

  @BindView(R.id.filter_egg_5k)
  FloatingActionButton filterEgg5k;

  @BindView(R.id.filter_egg_10k)
  FloatingActionButton filterEgg10k;

  @BindView(R.id.filter_egg_no)
  FloatingActionButton filterEggNo;

  @BindView(R.id.filter_all)
  FloatingActionButton filterAll;

  PokeDexRecyclerViewAdapter adapter;

  @BindView(R.id.search_name)
  EditText search;

  @BindView(R.id.filter_current)
  FloatingActionButton filterCurrent;

  /**
   * Last search text, lower-cased, kept so filterData can reapply it after rebuilding the list.
   */
  private String filterText = "";

  enum ButtonState {OPEN, CLOSE};

  /**
   * Whether the egg buttons are slid out; onFabAddClicked reads it to choose fabOpen or fabClose.
   */
  ButtonState mButtonState = ButtonState.CLOSE;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_skill, container, false);
    ButterKnife.bind(this, view);

    MoveUtil.getAllLocalPokemonMoveId();

    // Cell width in pixels is taken from the whole display, not the container: a 1080-pixel-wide
    // screen gives 1080 / 5 = 216 per cell.
    int gridWidth = Resources.getSystem().getDisplayMetrics().widthPixels / GRID_NO;
    adapter = new PokeDexRecyclerViewAdapter(getActivity().getApplicationContext(), PokemonUtil.getAllPokemonsId(), gridWidth, this);
    pokedex_rv.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), GRID_NO));
    pokedex_rv.setAdapter(adapter);

    search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s and lower-cases it with the device locale; only the
        // adapter's filter runs here, so the type and egg choices stay as filterData last set
        // them.
        filterText = search.getText().toString().toLowerCase(Locale.getDefault());
        adapter.getFilter().filter(filterText);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    /*
    The type spinner listener
     */
    type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        int typeId = position;
        // The spinner position is used directly as an enum index; position 0 and any position past
        // the last constant both fall back to index 0, so position 3 selects values()[3] while
        // position 99 selects values()[0].
        if (typeId <= 0 || typeId > PokemonType.values().length - 1) {
          typeId = 0;
        }
        selectedType = PokemonType.values()[typeId].name();
        filterData();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    return view;
  }

  @Override
  public void onPokeDexClicked(String pokemonId) {
    // Uses add rather than replace, so the grid stays underneath the detail fragment, and Back
    // pops the detail off with the reverse slide.
    getParentFragment().getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
            R.anim.slide_out_right)
        .add(R.id.container_fragment_main, PokeDexDetailFragment.newInstance(pokemonId), "pokedexdetail")
        .addToBackStack(null).commit();
  }

  @OnClick(R.id.filter_current)
  public void onFabAddClicked() {
    // Base step of 60 dp, in pixels; each egg button is offset by a multiple of it.
    int padding = ImageUtil.getInstance(getActivity()).convertDpToPixel(60f);
    if (mButtonState == ButtonState.CLOSE) {
      fabOpen(padding);
    } else {
      fabClose();
    }
  }

  /**
   * Makes the five egg buttons visible and animates them upward over 200 ms to stacked offsets of
   * one to five steps, filterAll nearest and filterEgg2k farthest, so with a 180-pixel step
   * filterEgg2k ends 900 pixels above its resting place.
   */
  private void fabOpen(int padding) {
    filterAll.setVisibility(View.VISIBLE);
    ObjectAnimator animator = ObjectAnimator.ofFloat(filterAll, "translationY", -padding);
    animator.setDuration(200);
    animator.start();

    filterEggNo.setVisibility(View.VISIBLE);
    animator = ObjectAnimator.ofFloat(filterEggNo, "translationY", -padding * 2);
    animator.setDuration(200);
    animator.start();

    filterEgg10k.setVisibility(View.VISIBLE);
    animator = ObjectAnimator.ofFloat(filterEgg10k, "translationY", -padding * 3);
    animator.setDuration(200);
    animator.start();

    filterEgg5k.setVisibility(View.VISIBLE);
    animator = ObjectAnimator.ofFloat(filterEgg5k, "translationY", -padding * 4);
    animator.setDuration(200);
    animator.start();

    filterEgg2k.setVisibility(View.VISIBLE);
    animator = ObjectAnimator.ofFloat(filterEgg2k, "translationY", -padding * 5);
    animator.setDuration(200);
    animator.start();

    mButtonState = ButtonState.OPEN;
  }

  /**
   * Animates all five buttons back to a translationY of 0 over 200 ms; visibility is left as
   * fabOpen set it.
   */
  private void fabClose() {
    ObjectAnimator animator = ObjectAnimator.ofFloat(filterAll, "translationY", 0);
    animator.setDuration(200);
    animator.start();

    animator = ObjectAnimator.ofFloat(filterEggNo, "translationY", 0);
    animator.setDuration(200);
    animator.start();

    animator = ObjectAnimator.ofFloat(filterEgg10k, "translationY", 0);
    animator.setDuration(200);
    animator.start();

    animator = ObjectAnimator.ofFloat(filterEgg5k, "translationY", 0);
    animator.setDuration(200);
    animator.start();

    animator = ObjectAnimator.ofFloat(filterEgg2k, "translationY", 0);
    animator.setDuration(200);
    animator.start();

    mButtonState = ButtonState.CLOSE;
  }

  /**
   * The second argument is the egg distance compared in filterData; the no-egg button passes 0 and
   * the all button passes -1 to turn the egg test off.
   */
  @OnClick(R.id.filter_egg_2k)
  public void onFilterEgg2kClicked() {
    filterClicked(R.drawable.egg_2k, 2);
  }

  @OnClick(R.id.filter_egg_5k)
  public void onFilterEgg5kClicked() {
    filterClicked(R.drawable.egg_5k, 5);
  }

  @OnClick(R.id.filter_egg_10k)
  public void onFilterEgg10kClicked() {
    filterClicked(R.drawable.egg_10k, 10);
  }

  @OnClick(R.id.filter_egg_no)
  public void onFilterEggNoClicked() {
    filterClicked(R.drawable.egg_no, 0);
  }

  @OnClick(R.id.filter_all)
  public void onFilterAllClicked() {
    filterClicked(R.drawable.pokedex_on, -1);
  }


  /**
   * Closes the menu first, then shows the chosen icon on filterCurrent and stores the egg value
   * before rerunning filterData, so the grid uses the new choice.
   */
  public void filterClicked(int resId, int filter) {
    fabClose();
    filterCurrent.setImageResource(resId);
    selectedFilter = filter;
    filterData();
  }

  /**
   * Keeps an id only when both tests pass on its local detail: the egg test (selectedFilter is -1
   * or equals getEgg()) and the type test (NONE, or a case-insensitive match on either type). With
   * selectedFilter 5 and FIRE chosen, an id stays only if its egg is 5 and one of its types reads
   * fire in any letter case.
   */
  public void filterData() {
    List<String> pokemonIdList = new ArrayList<>();

    List<String> list = PokemonUtil.getAllPokemonsId();
    for (String name : list) {
      PokemonUtil.LocalPokemonDetail detail = PokemonUtil.getLocalPokemonDetail(name);
      if ((selectedFilter == -1 || detail.getEgg() == selectedFilter) && (selectedType == PokemonType.NONE.name() || selectedType.equalsIgnoreCase(detail.getType1()) || selectedType.equalsIgnoreCase(detail.getType2())))
        pokemonIdList.add(name);
    }
    // Passes the stored search text along so the name filter stays applied to the new list.
    adapter.replaceWith(pokemonIdList, filterText);
  }
}
