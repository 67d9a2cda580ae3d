/*
 * Shows a searchable list of Pokemon, one row each with CP, an IV percentage on a colored badge, a
 * picture and a name, and passes a tapped row's Pokemon to a listener. The full list is kept in
 * itemList, but rows are drawn only from filteredItemList. That list starts empty and is refilled
 * by the name filter's publishResults, so nothing shows until a filter pass runs, for example
 * through replaceWith. Binding, click handling and getItemCount all index into filteredItemList.
 */
package com.ralberio.app.module.inventory;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.PokemonUtil;
import com.pokegoapi.api.pokemon.Pokemon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PokemonRecyclerViewAdapter extends RecyclerView.Adapter<PokemonRecyclerViewAdapter.PokemonViewHolders> implements Filterable {
    /**
     * Full list; the filter reads this field on every pass, so a list set by replaceWith is the
     * one searched.
     */
    private List<Pokemon> itemList;
    /**
     * The rows on screen; replaced in replaceWith and otherwise changed only by publishResults.
     */
    private List<Pokemon> filteredItemList;
    private Context context;
    private OnPokemonClickedListener listener;
    private PokemonNameFilter pokemonNameFilter;
    private DecimalFormat df2;
    private ImageUtil imageUtil;

    public PokemonRecyclerViewAdapter(Context context, List<Pokemon> itemList, OnPokemonClickedListener listener) {
        // Formats the IV percent to at most one decimal, for example 85.3 shows as 85.3, then a
        // percent sign is added.
        this.df2 = new DecimalFormat(".#");
        this.itemList = itemList;
        this.filteredItemList = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public PokemonViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_pokemon, null);
        return new PokemonViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(PokemonViewHolders holder, int position) {
        Pokemon item = filteredItemList.get(position);
        holder.cp.setText(Integer.toString(item.getCp()));

        // An IV ratio of 0.853 gives 85.3, which falls in the band from 80 up to 90 and gets the
        // ok badge.
        double ivPercent = item.getIvRatio() * 100;

        String ivDisplay = df2.format(ivPercent);
        holder.iv.setText(ivDisplay + "%");
        boolean setColor = false;
        int ivBackground = 0;
        // Bands are checked from the top down: 90 and above is high, 80 and above is ok, 50 and
        // above is normal, and anything lower gets no badge.
        if (ivPercent >= 90) {
            setColor = true;
            ivBackground = R.drawable.round_bg_iv_high;
        }
        else if (ivPercent >= 80) {
            setColor = true;
            ivBackground = R.drawable.round_bg_iv_ok;
        }
        else if (ivPercent >= 50) {
            setColor = true;
            ivBackground = R.drawable.round_bg_iv_normal;
        }

        if (!setColor) {

            holder.iv.setTextColor(context.getResources().getColor(R.color.dark_grey));
            // Holders are reused, so a row below 50 must reset to a transparent background and
            // grey text, or it would keep the badge of the row it last showed.
            holder.iv.setBackgroundColor(0);
        }
        else {
            holder.iv.setTextColor(Color.WHITE);
            holder.iv.setBackgroundResource(ivBackground);
        }


        // The picture uses the same pixel size that the holder set in its layout params.
        PokemonUtil.setPokemonPic(context, item.getPokemonId().getNumber(), holder.pic, imageUtil.getPokemonPicDimen());
        String name = PokemonUtil.getPokemonName(context, item);
        holder.name.setText(name);

    }

    @Override
    public int getItemCount() {
        return filteredItemList.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is made once and reused on later calls.
        if (pokemonNameFilter == null) {
            pokemonNameFilter = new PokemonNameFilter(this, itemList);
        }
        return pokemonNameFilter;
    }

    public void replaceWith(List<Pokemon> itemList, String filteredText) {
        this.itemList = itemList;
        // The old rows are cleared and redrawn empty first; the filter pass then refills them with
        // the matches for filteredText.
        this.filteredItemList = new ArrayList<>();
        notifyDataSetChanged();
        getFilter().filter(filteredText);
    }

    public class PokemonViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.cp)
        public TextView cp;
        @BindView(R.id.iv)
        public TextView iv;
        @BindView(R.id.pic)
        public ImageView pic;
        @BindView (R.id.name)
        public TextView name;

        public PokemonViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Gives the picture a square size taken from ImageUtil, so every row's picture is the
            // same size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageUtil.getPokemonPicDimen(), imageUtil.getPokemonPicDimen());
            pic.setLayoutParams(layoutParams);

        }

        @Override
        public void onClick(View view) {
            // The tapped row is mapped back through filteredItemList, so the listener gets the
            // Pokemon as filtered, not by its index in the full list.
            Pokemon item = filteredItemList.get(getPosition());

            listener.onPokemonClicked(item);
        }
    }

    private class PokemonNameFilter extends Filter {
        private final PokemonRecyclerViewAdapter adapter;

        private PokemonNameFilter(PokemonRecyclerViewAdapter adapter, List<Pokemon> originalList) {

            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each pass fills a new list, so the next pass can't change the one publishResults copies.
            final List<Pokemon> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query keeps every Pokemon in list order.
            if (constraint.length() == 0) {
                filteredList.addAll(itemList);
            } else {
                // Matching is case-insensitive on the displayed name, and the query is trimmed, so
                // " Pika" matches a name such as "Pikachu".
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pokemon item : itemList) {
                    String name = PokemonUtil.getPokemonName(context, item);
                    if (name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The old rows are cleared even if no results came back, which leaves the list empty
            // in that case.
            adapter.filteredItemList.clear();
            if (results != null && results.values != null) {
                adapter.filteredItemList.addAll((ArrayList<Pokemon>) results.values);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
