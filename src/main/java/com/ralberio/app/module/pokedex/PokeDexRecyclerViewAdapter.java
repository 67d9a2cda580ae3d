/*
 * Shows species ids as grid cells of picture and name, with a name filter. filteredItemList holds
 * the rows on screen, and itemList holds the full source. The filter rebuilds the rows from
 * itemList off the main thread, and publishResults swaps them in and redraws. Binding and taps
 * read the filtered list, so positions always refer to what is on screen.
 */
package com.ralberio.app.module.pokedex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberio.app.R;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid cell per species id: picture and name. Rows come from filteredItemList, the ids whose
 * name holds the filter text.
 */
public class PokeDexRecyclerViewAdapter extends RecyclerView.Adapter<PokeDexRecyclerViewAdapter.PokeDexViewHolder> implements Filterable {
    private List<String> itemList;
    private List<String> filteredItemList;
    private Context context;
    private int gridWidth;
    private OnPokeDexClickedListener listener;
    private PokeDexNameFilter pokeDexNameFilter;
    private ImageUtil imageUtil;

    public PokeDexRecyclerViewAdapter(Context context, List<String> itemList, int gridWidth, OnPokeDexClickedListener listener) {
        this.itemList = itemList;
        // A separate copy, so filtering never changes the caller's list; at first every id is
        // shown.
        this.filteredItemList = new ArrayList<>(itemList);
        this.context = context;
        this.gridWidth = gridWidth;
        this.listener = listener;
        imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public PokeDexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_pokedex, parent, false);
        // Forces each cell to the grid column width, overriding the width from the layout.
        view.getLayoutParams().width = gridWidth;
        return new PokeDexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PokeDexViewHolder holder, int position) {
        String pokemonId = filteredItemList.get(position);
        PokemonUtil.setPokemonPic(context, Integer.parseInt(pokemonId), holder.pic, imageUtil.getPokemonPicDimen());
        holder.name.setText(PokemonUtil.getPokemonName(context, pokemonId));
    }

    @Override
    public int getItemCount() {
        return filteredItemList.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused for each later filter call.
        if (pokeDexNameFilter == null) {
            pokeDexNameFilter = new PokeDexNameFilter();
        }
        return pokeDexNameFilter;
    }

    /**
     * The new list is not shown at once: rows change only when the filter's result is published on
     * the main thread. That result starts from this list and the given text.
     */
    public void replaceWith(List<String> itemList, String filterText) {
        this.itemList = itemList;
        getFilter().filter(filterText);
    }

    public class PokeDexViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView pic;
        TextView name;

        public PokeDexViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the filtered list, so the id matches the cell tapped, not the same position in
            // the full list.
            listener.onPokeDexClicked(filteredItemList.get(getAdapterPosition()));
        }
    }

    private class PokeDexNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> filteredList = new ArrayList<>();
            // Lowercased and trimmed, so " PI" matches "Pikachu". An empty pattern keeps every id,
            // since every name contains "".
            String filterPattern = constraint.toString().toLowerCase().trim();
            // Runs on the filter's worker thread and reads whichever itemList is current at that
            // moment.
            for (String pokemonId : itemList) {
                if (PokemonUtil.getPokemonName(context, pokemonId).toLowerCase().contains(filterPattern)) {
                    filteredList.add(pokemonId);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapped only here on the main thread; notifyDataSetChanged then redraws every row.
            filteredItemList = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
