/*
 * Lists a Pokémon's moves as RecyclerView rows, standard moves first and special moves after them,
 * each with a type icon, name, type, power, DPS and final DPS. onBindViewHolder maps a flat
 * position onto one of the two lists. It picks colour and size by which list the row is in and by
 * whether PokeBank mode highlights that list's first entry. It puts a trophy on the rows whose
 * final DPS equals the list's maximum. It also writes the colour and recommended flag back onto
 * the Skill, which each holder keeps so a tap hands that Skill to the listener.
 */
package com.ralberio.app.module.Skill;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.TypeUtil;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class SkillRecyclerViewAdapter extends RecyclerView.Adapter<SkillRecyclerViewAdapter.SkillViewHolder> {
    private Context context;
    private List<Skill> standardSkillList;
    private List<Skill> specialSkillList;
    private boolean isPokeBank;
    /**
     * When set, the first row of the matching list is not enlarged or bolded, even in PokeBank
     * mode.
     */
    private boolean stdMoveNotExist;
    private boolean specialMoveNotExist;
    private OnSkillClickedListener listener;
    private ImageUtil imageUtil;
    /**
     * The pattern has no required integer digit and at most two decimals: 3.14159 becomes 3.14 and
     * 0.5 becomes .5.
     */
    private DecimalFormat df2 = new DecimalFormat(".##");

    public SkillRecyclerViewAdapter(Context context, List<Skill> standardSkillList, List<Skill> specialSkillList, boolean isPokeBank, boolean stdMoveNotExist, boolean specialMoveNotExist, OnSkillClickedListener listener){
        this.context = context;
        this.standardSkillList = standardSkillList;
        this.specialSkillList = specialSkillList;
        this.isPokeBank = isPokeBank;
        this.stdMoveNotExist = stdMoveNotExist;
        this.specialMoveNotExist = specialMoveNotExist;
        this.listener = listener;
        imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Positions 0 to the standard size minus one are standard rows; the rest are special rows.
        return standardSkillList.size() + specialSkillList.size();
    }

    //非常重要，生成自定item的方法
    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_list_item_skill, viewGroup, false);
        return new SkillViewHolder(v);
    }

    @Override
    //view的数据
    public void onBindViewHolder(SkillViewHolder skillViewHolder, int position){
        int textColor;
        boolean isRecommended = false;
        float fontSize;
        boolean useBoldFont = false;
        List<Skill> skillList;

        //Standard moves come first, then special moves.
        //In PokeBank mode the first move of each list (the pokemon's own move, if it exists) is larger and bold.
        if (position >= standardSkillList.size()){
            skillList = specialSkillList;
            // Rebases the position into the special list: with 3 standard and 2 special moves,
            // position 4 becomes special index 1.
            position = position - standardSkillList.size();

            //color
            textColor = ContextCompat.getColor(context, R.color.skill_special);
            //size
            if (isPokeBank && position == 0 && !specialMoveNotExist){
                fontSize = 16;
                useBoldFont = true;
            } else {
                fontSize = 13;
            }
        }
        else{
            skillList = standardSkillList;
            //color
            textColor = ContextCompat.getColor(context, R.color.skill_standard);
            //size
            if (isPokeBank && position == 0 && !stdMoveNotExist){
                fontSize = 16;
                useBoldFont = true;
            } else {
                fontSize = 13;
            }
        }

        // Collections.max picks the greatest Skill by Skill's own ordering, recomputed over the
        // whole list on every bind; any row whose final DPS equals that element's, ties included,
        // gets the trophy and counts as recommended.
        if (skillList.get(position).getDPS_final() == Collections.max(skillList).getDPS_final()){
            //如果是DPS最高技能，trophy！
            Picasso.with(context).load(R.drawable.trophy).resize(imageUtil.convertDpToPixel(25f),imageUtil.convertDpToPixel(25f)).into(skillViewHolder.move_trophy);
            isRecommended = true;
        } else {
            // A recycled holder may still have a trophy load pending or shown, so the request is
            // cancelled and the image cleared.
            Picasso.with(context).cancelRequest(skillViewHolder.move_trophy);
            skillViewHolder.move_trophy.setImageDrawable(null);
        }

        //Move_type_pic
        Picasso.with(context).load(skillList.get(position).getTypePic()).resize(imageUtil.convertDpToPixel(20f),imageUtil.convertDpToPixel(20f)).into(skillViewHolder.move_type_pic);

        //Move_name
        setCustomTextView(skillViewHolder.move_name, skillList.get(position).getOriginalName(), fontSize, textColor, useBoldFont);

        //Move_type
        setCustomTextView(skillViewHolder.move_type, TypeUtil.getTypeDisplay(skillList.get(position).getType(), context), fontSize, textColor, useBoldFont);

        //Move_power
        setCustomTextView(skillViewHolder.move_power, "" + skillList.get(position).getPower(), fontSize, textColor, useBoldFont);

        //Move_dps
        setCustomTextView(skillViewHolder.move_dps, "" + skillList.get(position).getDPS(), fontSize, textColor, useBoldFont);

        //Move_DPS
        setCustomTextView(skillViewHolder.move_dps_final, df2.format(skillList.get(position).getDPS_final()), fontSize, textColor, useBoldFont);

        //Move_name_extra
        skillViewHolder.move_name_ex.setVisibility(SharedPrefManager.getLanguage().equals("en") ? View.GONE : View.VISIBLE);
        // The visibility step above shows this row in every language except "en"; the text is set
        // either way.
        setCustomTextView(skillViewHolder.move_name_ex, skillList.get(position).getName(), fontSize, textColor, useBoldFont);

        // The holder keeps the Skill for its click handler, and the colour and recommended flag
        // are stored on the Skill object itself, so the listener receives them with it.
        skillViewHolder.setSkill(skillList.get(position));

        skillViewHolder.getSkill().setTextColor(textColor);
        skillViewHolder.getSkill().setRecommended(isRecommended);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /*
    This is the skillViewHolder. It is used by the RV. User doesn't need to modify it.
     */
    public class SkillViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.move_name_ex)
        TextView move_name_ex;

        @BindView(R.id.move_type_pic)
        ImageView move_type_pic;

        @BindView(R.id.move_trophy)
        ImageView move_trophy;

        @BindView(R.id.move_name)
        TextView move_name;

        @BindView(R.id.move_type)
        TextView move_type;

        @BindView(R.id.move_power)
        TextView move_power;

        @BindView(R.id.move_dps)
        TextView move_dps;

        @BindView(R.id.move_dps_final)
        TextView move_dps_final;

        private Skill skill;

        /**
         * Binds the eight views and makes the whole row clickable; skill stays null until the
         * first onBindViewHolder.
         */
        public SkillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public Skill getSkill() {
            return skill;
        }

        public void setSkill(Skill skill) {
            this.skill = skill;
        }

        @Override
        public void onClick(View view) {
            listener.onSkillClicked(skill);
        }

    }

    /**
     * Applies size in scaled pixels, colour and text. The bold branch loads the heavy font from
     * assets on each call, and the normal branch resets the default typeface so a recycled row
     * never keeps bold styling.
     */
    private void setCustomTextView(TextView tv, String content, float size, int color, boolean useBoldFont){
        tv.setTextSize(size);
        tv.setTextColor(color);
        if(useBoldFont){
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Avenir-Heavy.ttf"));
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
        }
        tv.setText(content);
    }
}
