/*
 * Feeds a RecyclerView with cells for picked photo paths plus one trailing add tile, capped at max
 * cells. Each cell's add and delete images share one external click listener and carry their
 * position as tag, so that listener can tell which photo, or the add tile, was hit.
 */
package com.valrerel.print.universal.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    private List<String> list;
    private int max;
    private View.OnClickListener onClickListener;

    public ImageAdapter(int max, List<String> list) {
        this.max = max;
        this.list = list;
    }

    /**
     * Must be called before any ViewHolder is built, because each holder hands the listener to its
     * views in its constructor; later calls do not reach holders that already exist.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.photo_add.setTag(position);
        viewHolder.photo_delete.setTag(position);
        // The cell at index list.size() shows the add icon; every other cell decodes the image
        // file at that position's path.
        viewHolder.photo_add.setImageBitmap(position == list.size() ? BitmapFactory.decodeResource(holder.itemView.getResources(), R.mipmap.photo_add) : BitmapFactory.decodeFile(list.get(position)));
        // The add tile has no photo to remove, so its delete button is hidden rather than left
        // clickable.
        viewHolder.photo_delete.setVisibility(position == list.size() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // With max 3, two photos give 3 cells, the last being the add tile; three or more photos
        // give exactly 3 cells and no add tile.
        return list.size() >= max ? max : list.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photo_delete)
        ImageView photo_delete;
        @Bind(R.id.photo_add)
        ImageView photo_add;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            photo_delete.setOnClickListener(onClickListener);
            photo_add.setOnClickListener(onClickListener);
        }
    }
}
