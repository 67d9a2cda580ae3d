/*
 * Shows one square picture per species id in a list. Each cell is a bare ImageView sized by
 * ImageUtil's pixel dimension, and binding parses the id string to an int to load the picture. A
 * tap passes the tapped row's id string, unchanged, to the listener.
 */
package com.ralberio.app.module.Skill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralberio.app.module.pokedex.OnPokeDexClickedListener;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;

import java.util.List;

/**
 * A picture per species that has the move; a tap opens that species.
 */
public class SkillPokemonsRecyclerViewAdapter extends RecyclerView.Adapter<SkillPokemonsRecyclerViewAdapter.PokemonViewHolder> {
    private Context context;
    private List<String> pokemonIds;
    private OnPokeDexClickedListener listener;
    private ImageUtil imageUtil;

    public SkillPokemonsRecyclerViewAdapter(Context context, List<String> pokemonIds, OnPokeDexClickedListener listener) {
        this.context = context;
        // The list is kept by reference; a caller that changes it must notify the adapter itself.
        this.pokemonIds = pokemonIds;
        this.listener = listener;
        imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public PokemonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView pic = new ImageView(parent.getContext());
        // Width and height are the same pixel value, 60dp converted at the screen density.
        pic.setLayoutParams(new RecyclerView.LayoutParams(imageUtil.getPokemonPicDimen(), imageUtil.getPokemonPicDimen()));
        return new PokemonViewHolder(pic);
    }

    @Override
    public void onBindViewHolder(PokemonViewHolder holder, int position) {
        // The id strings must be numeric; anything else makes parseInt throw a
        // NumberFormatException while binding.
        PokemonUtil.setPokemonPic(context, Integer.parseInt(pokemonIds.get(position)), (ImageView) holder.itemView, imageUtil.getPokemonPicDimen());
    }

    @Override
    public int getItemCount() {
        return pokemonIds.size();
    }

    public class PokemonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public PokemonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onPokeDexClicked(pokemonIds.get(getAdapterPosition()));
        }
    }
}
