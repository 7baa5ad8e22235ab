/*
 * Holds one cut plan result for a single glass type and color: its status, the waste, rubbish and
 * remain piece lists, and a flat list of combines. The result is converted to and from JSON with
 * fastjson. equals and hashCode look only at the type and color IDs. realCombines rebuilds the
 * flat combines into trees. Each root pulls in combines whose glass matches a leftover strip, and
 * any leftover strip without a match is recorded as a remain at absolute coordinates.
 */
package com.lanlabex.glasscutter.ui.glassImage;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CutResult {
    public RStatus status = new RStatus();
    public List<RGlassPiece> waste = new ArrayList<>();
    public List<RGlassPiece> rubbish = new ArrayList<>();
    public List<RGlassPiece> remain = new ArrayList<>();
    public List<RCombine> combines = new ArrayList<>();
    public long cutSolutionIndex;
    public long glassTypeID;
    public long glassColorID;

    /**
     * This is a linear search that returns the first combine whose glass equals the argument. It
     * returns null when there is none, and callers take null as an uncovered strip.
     */
    public RCombine getCombine(RGlass glass) {
        for(int i=0;i<combines.size();i++){
            RCombine combine = combines.get(i);
            if(combine.glass.equals(glass)){
                return combine;
            }
        }

        return null;
    }


    @Override
    public int hashCode() {
        // Equal results have equal IDs and therefore the same sum, so the hash stays consistent
        // with equals.
        return (int) glassColorID + (int)glassTypeID;
    }

    @Override
    public boolean equals(Object obj) {
        // Status, the piece lists and cutSolutionIndex are ignored. Two results for the same type
        // and color are equal even if their plans differ.
        return obj.getClass() == getClass() &&
                ((CutResult) obj).glassTypeID == glassTypeID &&
                ((CutResult) obj).glassColorID == glassColorID;

    }

    public String toJSONString(){
        return JSONObject.toJSONString(this);
    }

    public static CutResult parseFrom(String jsonString){
        return JSONObject.parseObject(jsonString, CutResult.class);
    }

    /**
     * Each call to combineAddChild removes the combines it uses from combines, so the loop ends
     * once every combine has been placed in some tree. The list's membership is then restored from
     * the copy. The combine objects keep the children and remains set on them.
     */
    public List<RCombine> realCombines(){
        List<RCombine> realCombines = new LinkedList<>();
        List<RCombine> tempCombines = new ArrayList<>(combines.size());
        tempCombines.addAll(combines);
        while(combines.size() > 0){
            realCombines.add(combineAddChild(combines.get(0), 0, 0));
        }
        combines = tempCombines;
        return realCombines;
    }

    public RCombine combineAddChild(RCombine combine, int curX, int curY){
        // The combine is removed first, so it can never be matched again during the recursion
        // below.
        combines.remove(combine);
        combine.remains = new ArrayList<>();

        RGlass smallGlass2 = new RGlass();
        // For HHV, the bottom strip spans the full width and the right strip is only as tall as
        // the placed piece. For example, a 1000×800 glass with a 600×500 piece gives a 1000×300
        // bottom strip and a 400×500 right strip. Otherwise the bottom strip is 600×300 and the
        // right strip is 400×800.
        if(combine.method == RCutMethod.CutMethod_HHV){
            smallGlass2.width = combine.glass.width;
            smallGlass2.height = combine.glass.height - combine.combine.height;
         RCombine bottomCombine = getCombine(smallGlass2);
            if(bottomCombine != null){
                bottomCombine = combineAddChild(bottomCombine, curX, combine.combine.height + curY);
                // addChild takes offsets relative to this combine, while the recursion and the
                // remains use absolute positions built from curX and curY.
                combine.addChild(bottomCombine, 0, combine.combine.height, smallGlass2.width, smallGlass2.height);
                combine.remains.addAll(bottomCombine.remains);
            }
            else{
                combine.remains.add(new RGlassImage(smallGlass2.width, smallGlass2.height, curX, combine.combine.height + curY));
            }

            RGlass smallGlass = new RGlass();
            smallGlass.width = combine.glass.width - combine.combine.width;
            smallGlass.height = combine.combine.height;
            RCombine rightCombine = getCombine(smallGlass);
            if(rightCombine != null){
                rightCombine = combineAddChild(rightCombine,curX + combine.combine.width, curY);
                combine.addChild(rightCombine, combine.combine.width, 0, smallGlass.width, smallGlass.height);
                combine.remains.addAll(rightCombine.remains);
            }
            else{
                // A strip of zero width or height, from a piece that fills the sheet exactly,
                // still goes through this lookup and can be recorded as a remain.
                combine.remains.add(new RGlassImage(smallGlass.width, smallGlass.height, curX + combine.combine.width, curY));
            }
        }
        else{
            smallGlass2.width = combine.combine.width;
            smallGlass2.height = combine.glass.height - combine.combine.height;
            RCombine bottomCombine = getCombine(smallGlass2);
            if(bottomCombine != null){
                bottomCombine = combineAddChild(bottomCombine,curX, combine.combine.height + curY);
                combine.addChild(bottomCombine, 0, combine.combine.height, smallGlass2.width, smallGlass2.height);
                combine.remains.addAll(bottomCombine.remains);
            }
            else{
                combine.remains.add(new RGlassImage(smallGlass2.width, smallGlass2.height, curX, combine.combine.height + curY));
            }

            RGlass smallGlass = new RGlass();
            smallGlass.width = combine.glass.width - combine.combine.width;
            smallGlass.height = combine.glass.height;
            RCombine rightCombine = getCombine(smallGlass);
            if(rightCombine != null){
                rightCombine = combineAddChild(rightCombine,curX + combine.combine.width, curY);
                combine.addChild(rightCombine, combine.combine.width, 0, smallGlass.width, smallGlass.height);
                combine.remains.addAll(rightCombine.remains);
            }
            else{
                combine.remains.add(new RGlassImage(smallGlass.width, smallGlass.height, curX + combine.combine.width, curY));
            }
        }

        return combine;
    }
}
