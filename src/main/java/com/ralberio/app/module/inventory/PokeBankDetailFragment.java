/*
 * Shows one Pokemon's detail screen: its types with icons, ball, CP figures, stats, a collapsible
 * grid of the types it is weak against, and its standard and special moves. newInstance stores the
 * raw Pokemon. onCreateView either converts it into a PokemonParcelable or restores that object
 * from saved state, and draws every view from it. onSaveInstanceState writes the parcelable back,
 * so a recreated fragment rebuilds the screen without the original Pokemon. Tapping a move adds a
 * skill detail screen to the parent fragment's child back stack, and the back icon pops that
 * stack.
 */
package com.ralberio.app.module.inventory;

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

import com.ralberio.app.MainActivity;
import com.ralberio.app.R;
import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.module.Skill.OnSkillClickedListener;
import com.ralberio.app.module.Skill.Skill;
import com.ralberio.app.module.Skill.SkillDetailFragment;
import com.ralberio.app.module.Skill.SkillRecyclerViewAdapter;
import com.ralberio.app.module.Skill.TypeRecyclerViewAdapter;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.MoveUtil;
import com.ralberio.app.util.PokemonUtil;
import com.ralberio.app.util.TypeUtil;
import com.pokegoapi.api.pokemon.Pokemon;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PokeBankDetailFragment extends BaseSubFragment implements OnSkillClickedListener{

    @BindView(R.id.detail_type1)
    TextView detail_type1;
    @BindView(R.id.detail_type1_icon)
    ImageView detail_type1_icon;
    @BindView(R.id.detail_type2_icon)
    ImageView detail_type2_icon;
    @BindView(R.id.detail_type2)
    TextView detail_type2;
    @BindView(R.id.detail_type2_rect)
    LinearLayout detail_type2_rect;
    @BindView(R.id.detail_pokeball)
    ImageView detail_pokeball;

    @BindView(R.id.pokebank_bad_btn)
    LinearLayout pokebank_bad_btn;
    @BindView(R.id.pokebank_detail_arrow)
    ImageView pokebank_detail_arrow;
    @BindView(R.id.pokebank_detail_bad_rv)
    RecyclerView pokebank_detail_bad_rv;

    @BindView(R.id.detail_cp)
    TextView detail_cp;
    @BindView(R.id.detail_max_cp)
    TextView detail_max_cp;
    @BindView(R.id.detail_perfect_cp)
    TextView detail_perfect_cp;
    @BindView(R.id.detail_img)
    ImageView detail_img;
    @BindView(R.id.detail_name)
    TextView detail_name;
    @BindView(R.id.detail_caught)
    TextView detail_caught;
    @BindView(R.id.detail_hp)
    TextView detail_hp;
    @BindView(R.id.detail_iv)
    TextView detail_iv;
    @BindView(R.id.detail_level)
    TextView detail_level;
    @BindView(R.id.detail_attack)
    TextView detail_attack;
    @BindView(R.id.detail_defense)
    TextView detail_defense;
    @BindView(R.id.detail_stamina)
    TextView detail_stamina;

    @BindView(R.id.detail_rv)
    RecyclerView detail_rv;


    /**
     * Raw Pokemon, read only when onCreateView builds a new parcelable; it is not itself kept
     * across recreation.
     */
    private Pokemon pokemon;
    /**
     * Pattern ".#" shows at most one decimal and no leading zero, so 86.67 formats as 86.7 and 0.4
     * as .4.
     */
    private DecimalFormat df2 = new DecimalFormat(".#");
    private ImageUtil imageUtil;
    /**
     * Holds every value shown on screen, and is the state saved under "pokemon".
     */
    private PokemonParcelable pokemonParcelable;


    /**
     * setPokemon must run before onCreateView on a first start, because the parcelable is built
     * from this field when there is no saved state.
     */
    public static PokeBankDetailFragment newInstance(Pokemon pokemon) {
        PokeBankDetailFragment fragment = new PokeBankDetailFragment();
        fragment.setPokemon(pokemon);
        return fragment;
    }

    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    @Override
    public int getLeftTopIcon() {
        return R.drawable.back;
    }

    @Override
    public int getRightTopIcon() {
        return R.drawable.share;
    }

    @Override
    public void onLeftTopClicked() {
        // Goes through the parent's child fragment manager, the same one onSkillClicked adds
        // screens to, so that manager's top back stack entry is removed.
        getParentFragment().getChildFragmentManager().popBackStack();

    }

    @Override
    public void onRightTopClicked() {
        ((MainActivity)getActivity()).screenCapShare();
    }

    @Override
    public boolean[] getBottomBarSelectedValues() {

        // One flag per bottom bar slot, four in all; only the second is marked selected while this
        // screen shows.
        return new boolean[]{false,true,false,false};
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pokebank_detail, container, false);
        ButterKnife.bind(this,view);


        imageUtil = ImageUtil.getInstance(getContext());

        // Saved state takes priority, because after recreation the pokemon field was never set; on
        // a first creation the parcelable is built from the Pokemon and the current context.
        if(savedInstanceState != null){
            pokemonParcelable = savedInstanceState.getParcelable("pokemon");
        }
        else {
            pokemonParcelable = new PokemonParcelable(pokemon,getContext());
        }


        Picasso.with(getContext()).load(pokemonParcelable.getType1Pic()).resize(imageUtil.convertDpToPixel(30), imageUtil.convertDpToPixel(30)).into(detail_type1_icon);
        detail_type1.setText(pokemonParcelable.getType1());
        // An empty second type means the Pokemon has one type; the second type box is then left
        // with whatever visibility the layout gives it, and is made visible only here.
        if(!pokemonParcelable.getType2().equals("")){
            Picasso.with(getContext()).load(pokemonParcelable.getType2Pic()).resize(imageUtil.convertDpToPixel(30), imageUtil.convertDpToPixel(30)).into(detail_type2_icon);
            detail_type2.setText(pokemonParcelable.getType2());
            detail_type2_rect.setVisibility(View.VISIBLE);
        }
        Picasso.with(getContext()).load(pokemonParcelable.getPokeBallPic()).resize(imageUtil.convertDpToPixel(50), imageUtil.convertDpToPixel(50)).into(detail_pokeball);

        // The types it is weak against are computed from the species types, looked up by the
        // Pokemon id passed as a string, not from the parcelable's own type text.
        List<String> weakness_list = TypeUtil.getTypeWeakness(PokemonUtil.getPokemonType1(pokemonParcelable.getPokemonId()+""),PokemonUtil.getPokemonType2(pokemonParcelable.getPokemonId()+""));
        // Vertical scrolling is switched off for this grid, and its span count of 2 must match the
        // column argument given to SpacesItemDecoration, which uses it to find the first row.
        pokebank_detail_bad_rv.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        pokebank_detail_bad_rv.setAdapter(new TypeRecyclerViewAdapter(getActivity().getApplicationContext(),weakness_list));
        pokebank_detail_bad_rv.addItemDecoration(new TypeRecyclerViewAdapter.SpacesItemDecoration(imageUtil.convertDpToPixel(8), 2));

        pokebank_bad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle switches only between VISIBLE and INVISIBLE, each paired with a
                // matching arrow; any other visibility leaves the tap without effect, and
                // INVISIBLE keeps the grid's space in the layout.
                int vis = pokebank_detail_bad_rv.getVisibility();
                if(vis==View.INVISIBLE){
                    pokebank_detail_bad_rv.setVisibility(View.VISIBLE);
                    pokebank_detail_arrow.setImageResource(R.drawable.up);
                }
                else if(vis==View.VISIBLE){
                    pokebank_detail_bad_rv.setVisibility(View.INVISIBLE);
                    pokebank_detail_arrow.setImageResource(R.drawable.down);
                }
            }
        });

        // The empty-string concatenation makes numbers into text; a bare int passed to setText
        // would be treated as a string resource id.
        detail_cp.setText(pokemonParcelable.getCp()+"");
        detail_max_cp.setText(getString(R.string.cp_max)+" "+pokemonParcelable.getCpMax());
        detail_perfect_cp.setText(getString(R.string.cp_perfect_iv)+" "+pokemonParcelable.getCpPerfect());
        PokemonUtil.setPokemonPic(getActivity(),pokemonParcelable.getPokemonId(),detail_img,imageUtil.convertDpToPixel(150));
        detail_name.setText(pokemonParcelable.getName());
        detail_caught.setText(getString(R.string.caught_on)+" "+pokemonParcelable.getCaught());
        detail_hp.setText(pokemonParcelable.getHp()+"");
        // IV is held as a fraction; it is scaled by 100 and formatted by df2, so 0.8667 shows as
        // 86.7%.
        detail_iv.setText(df2.format(pokemonParcelable.getIv()*100)+"%");
        detail_level.setText(pokemonParcelable.getLevel()+"");
        detail_attack.setText(pokemonParcelable.getAttack()+"");
        detail_defense.setText(pokemonParcelable.getDefense()+"");
        detail_stamina.setText(pokemonParcelable.getStamina()+"");



        // Each caught move is moved to index 0 of its species move list so it is listed first.
        // Both lists are changed in place, by add and swap, so PokemonUtil has to return mutable
        // lists.
        List<String> mStandardMovesId = PokemonUtil.getStandardMovesId(pokemonParcelable.getPokemonId());
        List<String> mSpecialMovesId = PokemonUtil.getSpecialMovesId(pokemonParcelable.getPokemonId());

        boolean stdMoveNotExist = false;
        boolean specialMoveNotExist = false;

        // For example, with moves [A,B,C] and caught move C, the index is 2 and the swap gives
        // [C,B,A]. With a caught move D that MoveUtil knows, D is appended, found at index 3, and
        // the swap gives [D,B,C,A]. A move MoveUtil does not know leaves the list in its order and
        // sets the flag instead.
        int idxStdMove = mStandardMovesId.indexOf(pokemonParcelable.getStdMoveId());
        if(idxStdMove == -1){//не нашли
            if(MoveUtil.isMoveExist(pokemonParcelable.getStdMoveId()))//но такое движение существует
            {
                mStandardMovesId.add(pokemonParcelable.getStdMoveId());//добавим и проведем свап
                idxStdMove = mStandardMovesId.indexOf(pokemonParcelable.getStdMoveId());//находим правильный индекс
            }
            else{//Значит какой-то левак
                stdMoveNotExist = true;
            }

        }
        // The swap is skipped when the flag is set, because idxStdMove is still -1 then and
        // swapping with it would throw.
        if(!stdMoveNotExist) {
            Collections.swap(mStandardMovesId, 0, idxStdMove);
        }

        // Same placement for the special move, with its own flag.
        int idxSpecialMove = mSpecialMovesId.indexOf(pokemonParcelable.getSpecialMoveId());
        if(idxSpecialMove == -1){
            if(MoveUtil.isMoveExist(pokemonParcelable.getSpecialMoveId())) {
                mSpecialMovesId.add(pokemonParcelable.getSpecialMoveId());
                idxSpecialMove = mSpecialMovesId.indexOf(pokemonParcelable.getSpecialMoveId());
            }
            else{
                specialMoveNotExist = true;
            }

        }
        if(!specialMoveNotExist) {
            Collections.swap(mSpecialMovesId, 0, idxSpecialMove);
        }

        // Both id lists become Skill objects with the Pokemon's two type ids; the boolean marks a
        // list as standard or special.
        List<Skill> standardSkillList = getSkillList(mStandardMovesId,pokemonParcelable.getType1Id(),pokemonParcelable.getType2Id(),true,getActivity().getApplicationContext());
        List<Skill> specialSkillList = getSkillList(mSpecialMovesId,pokemonParcelable.getType1Id(),pokemonParcelable.getType2Id(),false,getActivity().getApplicationContext());

        // Same fixed, non-scrolling layout as the grid above, but as a single column.
        detail_rv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // One adapter receives both skill lists, the two flags for moves that do not exist, and
        // this fragment as the listener that onSkillClicked serves.
        detail_rv.setAdapter(new SkillRecyclerViewAdapter(getActivity().getApplicationContext(), standardSkillList, specialSkillList, true, stdMoveNotExist, specialMoveNotExist, this));


        return view;
    }

    /**
     * Преобразует список из String в список объектов Skill
     *
     * @param idList Список Id требуемы объектов в виде String
     * @param isStandard true - выводим в список стандарт, false - спешл
     * @param context Контекст
     * @return Список объектов Skill
     */
    private List<Skill> getSkillList(List<String> idList, String type1_id, String type2_id, boolean isStandard, Context context) {

        // Builds one Skill per id in the same order, so the caught move placed at index 0 stays
        // first; an empty id list gives an empty result.
        List<Skill> list = new ArrayList<Skill>();
        for (String moveId:idList){
            list.add(new Skill(moveId,type1_id,type2_id,isStandard,context));
        }
        return list;
    }

    @Override
    public void onSkillClicked(Skill skill) {
        // Adds the skill screen on top, rather than replacing this one, in container_fragment_main
        // with slide animations, and records it on the back stack so back returns here. The
        // Pokemon id is passed along with the skill.
        getParentFragment().getChildFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container_fragment_main, SkillDetailFragment.newInstance(skill,pokemonParcelable.getPokemonId()),"skilldetail")
                .addToBackStack(null).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the parcelable built in onCreateView, which the savedInstanceState branch there
        // reads back under the same key.
        savedInstanceState.putParcelable("pokemon", pokemonParcelable);
    }
}
