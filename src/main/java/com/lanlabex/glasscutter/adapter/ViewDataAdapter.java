/*
 * RecyclerView adapter that shows the drawables in the images array, one per item, in a
 * view_item_image layout. Each ViewHolder sets one click listener on its item view when it is
 * created. That listener reads the adapter's onItemClickListener field at click time, so a
 * listener set later still applies to holders already made.
 */
package com.lanlabex.glasscutter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlabex.glasscutter.R;

public class ViewDataAdapter extends RecyclerView.Adapter<ViewDataAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public OnItemClickListener onItemClickListener;
    /**
     * Each entry becomes one item, so getItemCount and the indices in onBindViewHolder follow the
     * length of this array.
     */
    private int[] images = {
            R.drawable.glass_flipper_1, };

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before any listener is set are ignored. getAdapterPosition gives the
                    // item's current position, not the one it had when the holder was created.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.imageView.setImageResource(images[i]);
        // The position is stored as the image's tag so code that holds only the view can read
        // which item it shows.
        viewHolder.imageView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
