/*
 * Builds the home page from fragment_home. The banner pager gets a ViewDataAdapter, and the intro
 * image is the drawable id set in Configs.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.adapter.ViewDataAdapter
import com.lanlabex.glasscutter.config.Configs

/**
 * The first page: the banner images and the introduction picture.
 */
class HomeFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The pager shows nothing until it has an adapter, so it is set as soon as the view
        // exists.
        view.findViewById<ViewPager2>(R.id.banner).adapter = ViewDataAdapter()
        // homePageIntro1 is used as a drawable resource id, so it must name an existing drawable.
        view.findViewById<ImageView>(R.id.intro).setImageResource(Configs.global.app.homePageIntro1)
        return view
    }
}
