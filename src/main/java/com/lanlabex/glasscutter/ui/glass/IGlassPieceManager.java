/*
 * Callbacks through which a view asks its owner to add, subtract, delete or open a glass piece.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;

public interface IGlassPieceManager {
    void onRequireAdd(GlassPiece glassPiece, Context context);
    void onRequireSub(GlassPiece glassPiece, Context context);
    void onRequireDelete(GlassPiece glassPiece, Context context);
    void onRequireOpen(GlassPiece glassPiece, Context context);
}
