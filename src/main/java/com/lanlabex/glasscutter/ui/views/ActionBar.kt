/*
 * A custom title bar that inflates a layout holding a back button, a title text and a background
 * view, then applies the optional title and backGrdAlpha XML attributes. Back button clicks go to
 * backButtonClickListener, which is looked up at click time, so it can be set after construction.
 * The title and alpha properties read and write the inflated views directly.
 */
package com.lanlabex.glasscutter.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlabex.glasscutter.R

class ActionBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var backBtn: ImageView
    private lateinit var titleView: TextView
    private lateinit var backGrd: View

    // Declared before init, which sets it from the backGrdAlpha attribute.
    var backGrdAlpha: Float
        get() = backGrd.alpha
        set(value) {
            backGrd.alpha = value
        }

    init {

        // With attachToRoot set to true, the layout's views become children of this bar and the
        // returned root is the bar itself.
        val root = LayoutInflater.from(context).inflate(R.layout.action_bar, this, true)

        backBtn = root.findViewById(R.id.backBtn)
        titleView = root.findViewById(R.id.title)
        backGrd = root.findViewById(R.id.backGrd)
        backBtn.setOnClickListener {
            backButtonClickListener?.onClick(it)
        }

        // Each attribute is applied only when present in XML; the typed array is recycled once
        // both are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionBar)
        if (array.hasValue(R.styleable.ActionBar_title)) {
            array.getString(R.styleable.ActionBar_title)?.let {
                title = it
            }
        }

        if (array.hasValue(R.styleable.ActionBar_backGrdAlpha)) {
            backGrdAlpha = array.getFloat(R.styleable.ActionBar_backGrdAlpha, 1f)
        }
        array.recycle()
    }

    var backButtonClickListener: IClickListener? = null

    /**
     * The initializer runs after init but writes only the backing field, so it does not clear a
     * title set from XML; reads always come from the text view.
     */
    var title: String = ""
        get() = titleView.text.toString()
        set(value) {
            field = value
            titleView.text = value
        }

    fun setBackBtnIcon(resId: Int) {
        backBtn.setImageResource(resId)
    }
}
