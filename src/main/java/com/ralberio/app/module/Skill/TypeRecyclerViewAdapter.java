/*
 * Shows a list of type keys as rows, each with a small icon and a display name. onCreateViewHolder
 * inflates one row layout per holder, TypeViewHolder gets its views injected by ButterKnife when
 * constructed, and onBindViewHolder fills them from the key at that position. SpacesItemDecoration
 * spaces grid cells so that rows do not get a double gap. The list passed in is kept by reference
 * rather than copied.
 */
package com.ralberio.app.module.Skill;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralberio.app.R;
import com.ralberio.app.util.ImageUtil;
import com.ralberio.app.util.TypeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TypeRecyclerViewAdapter extends RecyclerView.Adapter<TypeRecyclerViewAdapter.TypeViewHolder>{

    /**
     * Type keys in display order; each one is turned into both the icon and the text of its row.
     */
    private List<String> typeList;
    private Context context;
    private ImageUtil imageUtil;


    public TypeRecyclerViewAdapter(Context context, List<String> typeList){

        this.typeList = typeList;
        this.context = context;
        // Looked up once per adapter and used in onBindViewHolder to turn dp into pixels.
        this.imageUtil = ImageUtil.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    public TypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so that the row root's layout params are resolved.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_list_item_type, viewGroup, false);
        return new TypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder typeViewHolder, int i) {

        // Icon and text both come from the key at position i; the icon is resized to a 20dp square
        // in pixels, so every icon has the same size whatever its source size.
        Picasso.with(context).load(TypeUtil.getTypePic(typeList.get(i), context)).resize(imageUtil.convertDpToPixel(20), imageUtil.convertDpToPixel(20)).into(typeViewHolder.type_pic);
        typeViewHolder.type_name.setText(TypeUtil.getTypeDisplay(typeList.get(i),context));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter; its two fields
     * are non-null once the constructor's bind has run.
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_pic)
        ImageView type_pic;
        @BindView(R.id.type_name)
        TextView type_name;


        public TypeViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Gives every item a gap on the left, right and bottom, and a top gap only in the first row,
     * so rows stacked on each other share one gap instead of two. column must equal the grid's
     * span count: with column 2, positions 0 and 1 get a top gap and positions 2 onward get 0.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int column;

        public SpacesItemDecoration(int space, int column) {
            this.space = space;
            this.column = column;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;


            if(parent.getChildLayoutPosition(view)<column){
                outRect.top = space;
            }
            else {
                outRect.top = 0;
            }
        }
    }

}
