/*
 * Keeps one row per distinct glass, compared with equals, each with a running count. After every
 * add or delete the rows are re-sorted from the largest glass area to the smallest. Row binding
 * shows the size, count, bitmap and last add time. Taps on the image, delete, add and sub views
 * are routed to the IGlassPieceManager given through setGlassManager. That manager is read when a
 * tap happens, so it must be set before the user taps.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

import java.util.Comparator;

public class GlassPieceAdapter extends DataAdapter<GlassPiece> {
    /**
     * This field is read inside the click listeners through the adapter argument, not captured at
     * bind time, so replacing it affects rows that are already bound.
     */
    private IGlassPieceManager glassManager;

    public void setGlassManager(IGlassPieceManager glassManager) {
        this.glassManager = glassManager;
    }

    public GlassPieceAdapter(Context context) {
        super(context, R.layout.glass_piece, new IDataAdapterLayoutOperator<GlassPiece>() {
            private TextView width;
            private TextView height;
            private TextView count;
            private ImageView image;
            private TextView recentAddTime;
            private TextView delete;
            private TextView add;
            private TextView sub;

            @Override
            public void onGetData(View view, int index) {
                // These lookups fill fields shared by all rows, so onSetData relies on onGetData
                // having just run for the same view.
                width = view.findViewById(R.id.width);
                height = view.findViewById(R.id.height);
                count = view.findViewById(R.id.count);
                image = view.findViewById(R.id.image);
                recentAddTime = view.findViewById(R.id.recentAddTime);

                delete = view.findViewById(R.id.delete);
                add = view.findViewById(R.id.add);
                sub = view.findViewById(R.id.sub);
            }

            @Override
            public void onSetData(int index, GlassPiece data, View view, DataAdapter adapter) {
                // Numbers are converted to text because setText(int) would look them up as
                // resource ids.
                width.setText(Integer.toString(data.glass.getWidth()));
                height.setText(Integer.toString(data.glass.getHeight()));
                count.setText(Integer.toString(data.count));
                image.setImageBitmap(data.bitmap);
                recentAddTime.setText(data.recentAddTime);

                // The raw DataAdapter argument is cast back to reach glassManager. The listeners
                // are replaced on every bind, so each one sends the item currently shown in that
                // row.
                image.setOnClickListener(v -> ((GlassPieceAdapter)adapter).glassManager.onRequireOpen(data, v.getContext()));
                delete.setOnClickListener(v -> ((GlassPieceAdapter)adapter).glassManager.onRequireDelete(data, v.getContext()));
                add.setOnClickListener(v -> ((GlassPieceAdapter)adapter).glassManager.onRequireAdd(data, v.getContext()));
                sub.setOnClickListener(v -> ((GlassPieceAdapter)adapter).glassManager.onRequireSub(data, v.getContext()));
            }
        });
    }

    @Override
    public void add(GlassPiece glassPiece){
        // This merges into an existing row. If a 600×400 glass already has count 2 and a piece of
        // the same glass with count 3 is added, that row becomes count 5 and nothing is appended.
        // An unmatched glass is appended as a new row.
        boolean isNewPiece = true;
        for(int i=0;i<items.size();i++)
            if(items.get(i).glass.equals(glassPiece.glass)){
                items.get(i).count += glassPiece.count;
                items.set(i, items.get(i));
                isNewPiece = false;
                break;
            }
        if(isNewPiece)
            items.add(glassPiece);
        // The list.sort used here is stable, so rows with equal area keep their relative order.
        items.sort(Comparator.comparingInt(GlassPiece::glassArea).reversed());
    }

    /**
     * The count is subtracted from the first row whose glass is equal. For example, a count of 5
     * minus 2 leaves 3, while minus 5 or more removes the row. If no glass matches, the list is
     * only re-sorted.
     */
    public void delete(Glass glass, int count){
        for(int i=0;i<items.size();i++)
            if(items.get(i).glass.equals(glass)){
                int newCount = items.get(i).count - count;
                if(newCount > 0){
                    items.get(i).count = newCount;
                    items.set(i, items.get(i));
                }
                else
                    items.remove(i);
                break;
            }
        items.sort(Comparator.comparingInt(GlassPiece::glassArea).reversed());
    }

    @Override
    public void delete(GlassPiece glassPiece){
        for(int i=0;i<items.size();i++)
            if(items.get(i).glass.equals(glassPiece.glass)){
                int newCount = items.get(i).count - glassPiece.count;
                if(newCount > 0){
                    items.get(i).count = newCount;
                    items.set(i, items.get(i));
                }
                else
                    items.remove(i);
                break;
            }
        items.sort(Comparator.comparingInt(GlassPiece::glassArea).reversed());
    }
}
