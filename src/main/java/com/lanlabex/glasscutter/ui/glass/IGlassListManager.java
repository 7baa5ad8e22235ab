/*
 * Callback asking the owner to edit a glass list.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;

public interface IGlassListManager {
    void onEdit(GlassList glassList, Context context);
}
