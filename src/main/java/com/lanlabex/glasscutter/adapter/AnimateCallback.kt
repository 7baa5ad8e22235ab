/*
 * Once an animated vector drawable finishes, this callback detaches itself and tells the adapter
 * to redraw all items.
 */
package com.lanlabex.glasscutter.adapter

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class AnimateCallback(val drawable: AnimatedVectorDrawable, val adapter:GlassTypeItemsAdapter) : Animatable2.AnimationCallback(){
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        // Unregistering keeps this callback from firing on later runs of the same drawable.
        this.drawable.unregisterAnimationCallback(this)
        adapter.notifyDataSetChanged()
    }
}
