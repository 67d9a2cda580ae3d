/*
 * Lists moves as rows of name, type, power, DPS and adjusted DPS, with standard moves first and
 * special moves after, each section in its own color. The constructor builds a Skill for each id
 * and puts it in one of two lists; onBindViewHolder maps a flat position onto the right list and
 * gives a trophy to the row with the section's highest DPS_final. Binding also writes the color
 * and that flag onto the Skill, so the listener receives a Skill the detail screen can show in the
 * same style.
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
import com.ralberio.app.util.PokemonUtil;
import com.ralberio.app.util.TypeUtil;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillDexRecyclerViewAdapter extends RecyclerView.Adapter<SkillDexRecyclerViewAdapter.SkillViewHolder> {

    /**
     * Text sizes in sp, the unit setTextSize(float) uses; the large size marks a section's first
     * row in one case below.
     */
    private static final float SMALL_SIZE = 13; // 13 size small
    private static final float LARGE_SIZE = 16; // 16 size large
    private List<Skill> standardSkillList;
    private List<Skill> specialSkillList;
    private Context context;
    private OnSkillClickedListener listener;
    private ImageUtil imageUtil;
    private DecimalFormat df2 = new DecimalFormat(".##");

    /**
     * These three flags only decide whether a section's first row is enlarged in onBindViewHolder.
     */
    private boolean isPokeBank;
    private boolean stdMoveNotExist;
    private boolean specialMoveNotExist;

    public SkillDexRecyclerViewAdapter(Context context, List<String> moveIdList, OnSkillClickedListener listener) {
        this.context = context;
        // A move that some species has in a standard slot is a standard skill; the rest are special.
        this.standardSkillList = new ArrayList<>();
        this.specialSkillList = new ArrayList<>();
        for (String moveId : moveIdList) {
            // Both species types go in as null, and the trophy later compares DPS_final values
            // computed that way.
            boolean isBasicMove = !PokemonUtil.getPokemonsWithSameMove(moveId, true).isEmpty();
            (isBasicMove ? standardSkillList : specialSkillList).add(new Skill(moveId, null, null, isBasicMove, context));
        }
        this.listener = listener;
        this.imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Flat count of both lists; for example, 3 standard and 2 special moves give 5 rows.
        return standardSkillList.size() + specialSkillList.size();
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_skill, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {

        List<Skill> list = null;
        int color;
        boolean isBold = false;
        boolean isRecommendedSkill = false;
        float displaySize = SMALL_SIZE;

        // Positions past the standard list belong to the special list: with 3 standard moves,
        // position 4 becomes special index 1.
        if (position >= standardSkillList.size()) {
            list = specialSkillList;
            position = position - standardSkillList.size();
            color = ContextCompat.getColor(context, R.color.skill_special);
            // Only a section's first row is enlarged and bold, and only when isPokeBank is set and
            // that section's not-exist flag is clear.
            if (isPokeBank && position == 0 && !specialMoveNotExist) {
                displaySize = LARGE_SIZE;
                isBold = true;
            }
        } else {
            list = standardSkillList;
            color = ContextCompat.getColor(context, R.color.skill_standard);
            if (isPokeBank && position == 0 && !stdMoveNotExist) {
                displaySize = LARGE_SIZE;
                isBold = true;
            }
        }

        //Calculate top dps move
        if (list.get(position).getDPS_final() == Collections.max(list).getDPS_final()) {

            // The comparison is against the max of this row's own section, found with compareTo on
            // DPS_final, so each section gets its own trophy and tied top values all get one.
            Picasso.with(context).load(R.drawable.trophy).resize(imageUtil.convertDpToPixel(25), imageUtil.convertDpToPixel(25)).into(holder.move_trophy);

            // Stored on the Skill below, so the detail screen can show the same trophy.
            isRecommendedSkill = true;
        } else {
            // A recycled holder may still have a trophy load pending or shown from an earlier row,
            // so the request is cancelled and the image cleared.
            Picasso.with(context).cancelRequest(holder.move_trophy);
            holder.move_trophy.setImageDrawable(null);
        }

        Picasso.with(context).load(list.get(position).getTypePic()).resize(imageUtil.convertDpToPixel(20), imageUtil.convertDpToPixel(20)).into(holder.move_type_pic);

        setCustomTextView(holder.move_name, list.get(position).getOriginalName(), displaySize, color, isBold);
        setCustomTextView(holder.move_type, TypeUtil.getTypeDisplay(list.get(position).getType(), context), displaySize, color, isBold);
        setCustomTextView(holder.move_power, "" + list.get(position).getPower(), displaySize, color, isBold);
        setCustomTextView(holder.move_dps, "" + list.get(position).getDPS(), displaySize, color, isBold);
        setCustomTextView(holder.move_dps_final, df2.format(list.get(position).getDPS_final()), displaySize, color, isBold);

        //If language is not English, also display the localized name
        holder.move_name_ex.setVisibility((!SharedPrefManager.getLanguage().equals("en") ? View.VISIBLE : View.GONE));
        setCustomTextView(holder.move_name_ex, list.get(position).getName(), displaySize, color, isBold);

        // The holder keeps this Skill for its click; color and recommended are written into the
        // list's own entry, so they persist after the row scrolls away.
        holder.setSkill(list.get(position));
        holder.getSkill().setTextColor(color);
        holder.getSkill().setRecommended(isRecommendedSkill);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setCustomTextView(TextView tv, String value, float size, int color, boolean isAvenirHeavy) {
        tv.setTextSize(size);
        tv.setTextColor(color);

        // Bold rows load the font asset on each call; other rows reset to the default typeface,
        // which a recycled bold row needs.
        if (isAvenirHeavy) {
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Avenir-Heavy.ttf"));
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
        }

        tv.setText(value);
    }


    public class SkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.move_name)
        TextView move_name;

        @BindView(R.id.move_name_ex)
        TextView move_name_ex;

        @BindView(R.id.move_type_pic)
        ImageView move_type_pic;

        @BindView(R.id.move_type)
        TextView move_type;

        @BindView(R.id.move_trophy)
        ImageView move_trophy;

        @BindView(R.id.move_power)
        TextView move_power;

        @BindView(R.id.move_dps)
        TextView move_dps;

        @BindView(R.id.move_dps_final)
        TextView move_dps_final;

        /**
         * Set by the latest onBindViewHolder for this holder; onClick passes it to the listener.
         */
        private Skill skill;

        public Skill getSkill() {
            return skill;
        }

        public void setSkill(Skill skill) {
            this.skill = skill;
        }

        public SkillViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            listener.onSkillClicked(skill);
        }
    }
}
