/*
 * Builds a detail screen for one pokemon id inside a parent fragment's child back stack.
 * onCreateView binds the views, takes the id from saved state if any, then fills the type icons
 * and labels, a two-column grid of types from TypeUtil, the egg, picture and name through
 * PokemonUtil and Picasso. It ends by turning the standard and special move ids into Skill lists
 * for one SkillRecyclerViewAdapter. Tapping a skill pushes a SkillDetailFragment onto the same
 * back stack. onSaveInstanceState stores the id under "pokemonId", the key onCreateView reads
 * back.
 */
package com.ralberio.app.module.pokedex;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.Skill.OnSkillClickedListener;
import com.ralberio.app.module.Skill.Skill;
import com.ralberio.app.module.Skill.SkillDetailFragment;
import com.ralberio.app.module.Skill.SkillRecyclerViewAdapter;
import com.ralberio.app.module.Skill.TypeRecyclerViewAdapter;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;
import com.ralberio.app.util.TypeUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one pokemonId's types, type chart, egg, picture, name and moves. The id must be set
 * through newInstance before onCreateView and must parse as an int; a recreated screen reads it
 * back from its saved state.
 */
public class PokeDexDetailFragment extends BaseSubFragment implements OnSkillClickedListener {

    /**
     * ButterKnife fills these fields in onCreateView through PokeDexDetailFragment_ViewBinding, so
     * they must stay non-private and match ids in fragment_pokedex_detail.
     */
    @BindView(R.id.pokedex_detail_type1_icon)
    ImageView pokedex_detail_type1_icon;

    @BindView(R.id.pokedex_detail_type1)
    TextView pokedex_detail_type1;

    @BindView(R.id.pokedex_detail_type2_icon)
    ImageView pokedex_detail_type2_icon;

    @BindView(R.id.pokedex_detail_type2)
    TextView pokedex_detail_type2;
    /**
     * Made visible only when the pokemon has a second type; otherwise it keeps the visibility the
     * layout gives it.
     */
    @BindView(R.id.pokedex_detail_type2_rect)
    LinearLayout pokedex_detail_type2_rect;

    /**
     * Header row whose click shows or hides pokedex_detail_bad_rv and flips pokedex_detail_arrow.
     */
    @BindView(R.id.pokedex_bad_btn)
    LinearLayout pokedex_bad_btn;
    @BindView(R.id.pokedex_detail_arrow)
    ImageView pokedex_detail_arrow;

    @BindView(R.id.pokedex_detail_bad_rv)
    RecyclerView pokedex_detail_bad_rv;

    @BindView(R.id.pokedex_detail_egg)
    ImageView pokedex_detail_egg;
    @BindView(R.id.pokedex_detail_img)
    ImageView pokedex_detail_img;
    @BindView(R.id.pokedex_detail_name)
    TextView pokedex_detail_name;

    @BindView(R.id.pokedex_detail_rv)
    RecyclerView pokedex_detail_rv;


    /**
     * The id goes through the setter, not an arguments Bundle, so a recreated fragment gets it
     * back only from onSaveInstanceState.
     */
    public static PokeDexDetailFragment newInstance(String pokemonId){
        PokeDexDetailFragment pokeDexDetailFragment = new PokeDexDetailFragment();
        pokeDexDetailFragment.setPokemonId(pokemonId);
        return pokeDexDetailFragment;
    }

    /**
     * Kept as a String; it is parsed with Integer.parseInt for the picture, the move lists and the
     * skill detail, and passed as is to the other PokemonUtil lookups.
     */
    private String pokemonId;

    public void setPokemonId(String pokemonId){
        this.pokemonId = pokemonId;
    }

    /**
     * Application context taken in each onCreateView and used for Picasso, ImageUtil and the
     * PokemonUtil lookups.
     */
    private Context mContext;
    private ImageUtil imageUtil;

    @Override
    public int getLeftTopIcon() {
        return R.drawable.back;
    }

    @Override
    public int getRightTopIcon() {
        return android.R.color.transparent;
    }

    /**
     * Pops the newest entry of the parent's child back stack, undoing the add made in
     * PokeDexFragment.onPokeDexClicked.
     */
    @Override
    public void onLeftTopClicked() {
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public void onRightTopClicked() {}

    /**
     * Third flag set, the same array PokeDexFragment returns, so the bottom bar keeps the same tab
     * highlighted on the detail screen.
     */
    @Override
    public boolean[] getBottomBarSelectedValues() {
        return new boolean[]{false, false, true, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pokedex_detail, container, false);
        ButterKnife.bind(this, view);
        // A saved id replaces whatever the setter stored.
        if (savedInstanceState != null) {
            pokemonId = savedInstanceState.getString("pokemonId");
        }

        mContext = getActivity().getApplicationContext();
        imageUtil = ImageUtil.getInstance(mContext);

        // Both type icons are resized to 25dp squares converted to pixels.
        Picasso.with(mContext).load(PokemonUtil.getType1Pic(mContext, pokemonId)).resize(imageUtil.convertDpToPixel(25), imageUtil.convertDpToPixel(25)).into(pokedex_detail_type1_icon);
        pokedex_detail_type1.setText(PokemonUtil.getPokemonType1Display(mContext, pokemonId));

        // An empty display string is taken to mean the pokemon has one type.
        if(!PokemonUtil.getPokemonType2Display(mContext, pokemonId).equals("")){
            Picasso.with(mContext).load(PokemonUtil.getType2Pic(mContext, pokemonId)).resize(imageUtil.convertDpToPixel(25), imageUtil.convertDpToPixel(25)).into(pokedex_detail_type2_icon);
            pokedex_detail_type2.setText(PokemonUtil.getPokemonType2Display(mContext, pokemonId));
            pokedex_detail_type2_rect.setVisibility(View.VISIBLE);
        }

        List<String> weakness_list = TypeUtil.getTypeWeakness(PokemonUtil.getPokemonType1(pokemonId), PokemonUtil.getPokemonType2(pokemonId));
        // Turning off vertical scrolling in the layout manager stops this grid from scrolling by
        // itself.
        pokedex_detail_bad_rv.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        pokedex_detail_bad_rv.setAdapter(new TypeRecyclerViewAdapter(mContext, weakness_list));
        // 8dp spacing for a grid of 2 columns, matching the GridLayoutManager span above.
        pokedex_detail_bad_rv.addItemDecoration(new TypeRecyclerViewAdapter.SpacesItemDecoration(imageUtil.convertDpToPixel(8), 2));
        pokedex_bad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only VISIBLE and INVISIBLE are toggled; if the list were GONE a click would
                // change nothing. The arrow points up while the list shows and down while hidden.
                int visibility = pokedex_detail_bad_rv.getVisibility();

                if(visibility == View.INVISIBLE){
                    pokedex_detail_bad_rv.setVisibility(View.VISIBLE);
                    pokedex_detail_arrow.setImageResource(R.drawable.up);
                }else if(visibility == View.VISIBLE){
                    pokedex_detail_bad_rv.setVisibility(View.INVISIBLE);
                    pokedex_detail_arrow.setImageResource(R.drawable.down);
                }
            }
        });


        Picasso.with(mContext).load(PokemonUtil.getPokemonEggPic(mContext, pokemonId)).resize(imageUtil.convertDpToPixel(50), imageUtil.convertDpToPixel(50)).into(pokedex_detail_egg);
        // Integer.parseInt throws NumberFormatException if the id is not a plain integer, so the
        // id must be numeric here.
        PokemonUtil.setPokemonPic(getActivity(), Integer.parseInt(pokemonId), pokedex_detail_img, imageUtil.convertDpToPixel(150));
        pokedex_detail_name.setText(PokemonUtil.getPokemonName(mContext, pokemonId));

        List<String> mStandardMovesId = PokemonUtil.getStandardMovesId(Integer.parseInt(pokemonId));
        List<String> mSpecialMovesId = PokemonUtil.getSpecialMovesId(Integer.parseInt(pokemonId));

        // Both lists use the pokemon's own two types; the flag is true for standard moves and
        // false for special ones.
        List<Skill> standardSkillList = getSkillList(mStandardMovesId, PokemonUtil.getPokemonType1(pokemonId), PokemonUtil.getPokemonType2(pokemonId), true, mContext);
        List<Skill> specialSkillList = getSkillList(mSpecialMovesId, PokemonUtil.getPokemonType1(pokemonId), PokemonUtil.getPokemonType2(pokemonId), false, mContext);

        pokedex_detail_rv.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // This fragment is passed as the OnSkillClickedListener, so row taps arrive in
        // onSkillClicked.
        pokedex_detail_rv.setAdapter(new SkillRecyclerViewAdapter(mContext, standardSkillList, specialSkillList, false, false, false, this));
        return view;
    }

    /**
     * Makes one Skill per move id in list order; an empty id list gives an empty list.
     */
    private List<Skill> getSkillList(List<String> idList, String type1, String type2, boolean isBasicMove, Context context){
        List<Skill> list = new ArrayList<>();
        for (String moveId : idList) {
            list.add(new Skill(moveId , type1, type2, isBasicMove, context));
        }
        return list;
    }

    /**
     * Uses add, not replace, so this screen stays under the skill detail with its state;
     * addToBackStack lets a popBackStack on the parent's child manager return here.
     */
    @Override
    public void onSkillClicked(Skill skill) {
        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container_fragment_main, SkillDetailFragment.newInstance(skill, Integer.parseInt(pokemonId)), "skilldetail")
                .addToBackStack(null)
                .commit();
    }

    /**
     * super runs first, then the id is added to the same Bundle that onCreateView reads.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("pokemonId", pokemonId);
    }
}
