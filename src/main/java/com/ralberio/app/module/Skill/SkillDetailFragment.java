/*
 * Shows one move's stats, its type matchups and the species that know it, all in the text color
 * the list gave the Skill. onCreateView restores state, binds the views, then fills the header,
 * the stats table and three recycler lists, so it needs a non-null skill. Tapping a species in the
 * grid calls onPokeDexClicked, which stacks a species detail screen above this one in the parent's
 * child fragment manager; the back icon pops that same stack.
 */
package com.ralberio.app.module.Skill;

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
import com.ralberio.app.module.pokedex.OnPokeDexClickedListener;
import com.ralberio.app.module.pokedex.PokeDexDetailFragment;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;
import com.ralberio.app.util.TypeUtil;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Detail screen for one skill, shown in the parent fragment's child back stack. skill and
 * pokemonId must be set, as newInstance does, before the view is created; a recreated screen reads
 * them back from its saved state.
 */
public class SkillDetailFragment extends BaseSubFragment implements OnPokeDexClickedListener {

    @BindView(R.id.skill_name)
    TextView skill_name;

    @BindView(R.id.skill_pokemon)
    ImageView skill_pokemon;

    @BindView(R.id.skill_trophy)
    ImageView skill_trophy;

    @BindView(R.id.skill_table_type_pic)
    ImageView skill_table_type_pic;

    @BindView(R.id.skill_table_type)
    TextView skill_table_type;

    @BindView(R.id.skill_table_power)
    TextView skill_table_power;

    @BindView(R.id.skill_table_dps)
    TextView skill_table_dps;

    @BindView(R.id.skill_table_dps_final)
    TextView skill_table_dps_final;

    @BindView(R.id.skill_table_energy)
    TextView skill_table_energy;

    @BindView(R.id.skill_table_duration)
    TextView skill_table_duration;

    @BindView(R.id.skill_table_critical)
    TextView skill_table_critical;

    @BindView(R.id.skill_table_critical_rect)
    LinearLayout skill_table_critical_rect;

    @BindView(R.id.effective_rv)
    RecyclerView effective_rv;

    @BindView(R.id.not_effective_rv)
    RecyclerView not_effective_rv;

    @BindView(R.id.skill_poke_table_desc)
    TextView skill_poke_table_desc;

    @BindView(R.id.skill_poke_table_rv)
    RecyclerView skill_poke_table_rv;

    private Skill skill;
    /**
     * Species whose picture appears in the header; it plays no part in the stats.
     */
    private int pokemonId;
    private ImageUtil imageUtil;
    /**
     * Pattern .## rounds to at most two decimals with no forced integer digit: 12.3456 becomes
     * 12.35, 10.0 becomes 10 and 0.5 becomes .5.
     */
    private DecimalFormat df2 = new DecimalFormat(".##");


    /**
     * id is the species id used for the header picture and is stored as pokemonId.
     */
    public static SkillDetailFragment newInstance(Skill skill, int id) {
        SkillDetailFragment mFragment = new SkillDetailFragment();

        mFragment.setSkill(skill);
        mFragment.setPokemonId(id);

        return mFragment;
    }


    public void setSkill(Skill input) {
        skill = input;
    }

    public void setPokemonId(int id) {
        pokemonId = id;
    }


    @Override
    public int getLeftTopIcon() {
        return R.drawable.back;
    }

    @Override
    public int getRightTopIcon() {
        // A transparent color in place of an icon, so no right icon shows, and onRightTopClicked
        // does nothing.
        return android.R.color.transparent;
    }

    @Override
    public void onLeftTopClicked() {
        // Pops the parent's child back stack, the same stack onPokeDexClicked pushes onto, so back
        // from a species screen returns here.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public void onRightTopClicked() {

    }

    @Override
    public boolean[] getBottomBarSelectedValues() {
        // Returns no values, so no bottom bar item is passed as selected.
        return new boolean[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skill_detail, container, false);
        // Binding must come before any bound view field is touched below.
        ButterKnife.bind(this, view);
        // Saved state overrides what newInstance set; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            skill = (Skill) savedInstanceState.getSerializable("skill");
            pokemonId = savedInstanceState.getInt("pokemonId");
        }

        // Helper used to turn dp sizes into pixels for the image loads.
        imageUtil = ImageUtil.getInstance(getActivity().getApplicationContext());

        setCustomTextView(skill_name, skill.getName(), skill.getTextColor());

        // The trophy loads only for the move the list adapter flagged as top; otherwise the view
        // keeps whatever the layout gives it.
        if (skill.isRecommended()) {
            Picasso.with(getActivity().getApplicationContext()).load(R.drawable.trophy).resize(imageUtil.convertDpToPixel(30), imageUtil.convertDpToPixel(30)).into(skill_trophy);
        }

        PokemonUtil.setPokemonPic(getActivity(), pokemonId, skill_pokemon, imageUtil.convertDpToPixel(30));
        Picasso.with(getActivity().getApplicationContext()).load(skill.getTypePic()).resize(imageUtil.convertDpToPixel(20), imageUtil.convertDpToPixel(20)).into(skill_table_type_pic);
        setCustomTextView(skill_table_type, TypeUtil.getTypeDisplay(skill.getType(), getActivity()), skill.getTextColor());
        setCustomTextView(skill_table_power, "" + skill.getPower(), skill.getTextColor());
        // Raw DPS uses the default double-to-string form, so 12.0 shows as 12.0, while DPS_final
        // below goes through df2.
        setCustomTextView(skill_table_dps, "" + skill.getDPS(), skill.getTextColor());
        setCustomTextView(skill_table_dps_final, df2.format(skill.getDPS_final()), skill.getTextColor());
        setCustomTextView(skill_table_energy, skill.getEnergy(), skill.getTextColor());
        // The duration number followed by the seconds string, e.g. 1.5 and then that string.
        setCustomTextView(skill_table_duration, skill.getDuration() + getString(R.string.second), skill.getTextColor());
        // The row becomes visible only here; for basic moves it keeps the layout's visibility.
        if (!skill.isBasicMove()) {//Display critical chance only for non-basic moves
            setCustomTextView(skill_table_critical, skill.getCritical_chance(), skill.getTextColor());
            skill_table_critical_rect.setVisibility(View.VISIBLE);
        }

        // Matchup lists first, then the description label, then the species grid; each list setup
        // reads the skill's type or id.
        setupTypeRecyclerView();
        setCustomTextView(skill_poke_table_desc, " " + skill.getName(), skill.getTextColor());
        setupPokeTypeRecyclerView();

        return view;
    }

    private void setCustomTextView(TextView tv, String value, int color) {
        tv.setTextColor(color);
        tv.setText(value);
    }

    private void setupTypeRecyclerView() {
        List<String> list = TypeUtil.getTypeEffective(skill.getType());
        // Vertical scrolling is turned off, so this list never scrolls by itself and its rows are
        // laid out in place.
        effective_rv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        effective_rv.setAdapter(new TypeRecyclerViewAdapter(getActivity().getApplicationContext(), list));

        // Same setup as above, for the types this move is not effective against.
        List<String> no_list = TypeUtil.getTypeNotEffective(skill.getType());
        not_effective_rv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        not_effective_rv.setAdapter(new TypeRecyclerViewAdapter(getActivity().getApplicationContext(), no_list));
    }

    private void setupPokeTypeRecyclerView() {
        // Ids of species that know this move in the same slot kind, basic or not, as this skill.
        List<String> list = PokemonUtil.getPokemonsWithSameMove(skill.getId(), skill.isBasicMove());

        // Five columns, again with vertical scrolling off; this fragment is passed as the click
        // listener for each species cell.
        skill_poke_table_rv.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        skill_poke_table_rv.setAdapter(new SkillPokemonsRecyclerViewAdapter(getActivity().getApplicationContext(), list, this));

    }

    @Override
    public void onPokeDexClicked(String id) {
        // add keeps this screen under the new one, and addToBackStack lets the back icon pop it;
        // the four animations are enter, exit, pop enter and pop exit.
        getParentFragment().getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container_fragment_main, PokeDexDetailFragment.newInstance(id), "pokedexdetail").addToBackStack(null)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys must match the reads in onCreateView; the Skill travels as a Serializable.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("skill", skill);
        savedInstanceState.putInt("pokemonId", pokemonId);
    }
}
