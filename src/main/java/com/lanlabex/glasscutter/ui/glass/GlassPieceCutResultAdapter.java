/*
 * Lists cut-result pieces, each with its size text, a color swatch and a count. Adding a piece
 * whose glass matches an existing entry's width and height increases that entry's count instead of
 * adding a row. Every add then re-sorts the list widest first.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.view.GlassImageView;

import java.util.Collections;
import java.util.Comparator;

public class GlassPieceCutResultAdapter extends DataAdapter<GlassPiece> {


    public GlassPieceCutResultAdapter(Context context) {
        super(context, R.layout.glass_item_style1,null);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise inflates the layout with no parent.
        if(convertView == null)
            convertView = LayoutInflater.from(context).inflate(viewLayout,null);

        TextView size=convertView.findViewById(R.id.size);
        GlassImageView imageView=convertView.findViewById(R.id.imageView);
        TextView count=convertView.findViewById(R.id.count);

        GlassPiece glassPiece=getItem(position);
        size.setText(String.format("%d x %d", glassPiece.glass.getWidth(), glassPiece.glass.getHeight()));
        imageView.setGlassColor(glassPiece.color);
        count.setText(Integer.toString(glassPiece.count));

        return convertView;
    }

    /**
     * 获得总的玻璃数量
     */
    public int getGlassCount(){
        // Sums the counts of all entries: entries of 3 and 5 give 8, and an empty list gives 0.
        int ret=0;
        for (GlassPiece piece:items) {
            ret+=piece.count;
        }
        return ret;
    }

    @Override
    public void add(GlassPiece glassPiece) {
        // 遍历所有项目，查看是否已经存在，若存在则累加数量
        boolean b=false;
        for (int i=0;i<items.size();i++){
            // Glass.equals compares only the sides, so pieces of different colors still merge, and
            // the existing entry keeps its own color.
            if(items.get(i).glass.equals(glassPiece.glass))
            {
                items.get(i).count+=glassPiece.count;
                items.set(i,items.get(i));
                b=true;
                break;
            }
        }
        if(!b)
            items.add(glassPiece);


        // Sorting by ascending width and then reversing gives widest first. Because List.sort is
        // stable, pieces of equal width end up in the reverse of their earlier order.
        items.sort(Comparator.comparingInt(piece -> piece.glass.getWidth()));

        Collections.reverse(items);


    }
}
