/*
 * Shows three CouponFragments as swipeable pages in a ViewPager2, with a TabLayout whose labels
 * come from each fragment's title. The fragments are built once in onCreate, and the pager adapter
 * hands them out by position.
 */
package com.lanlabex.glasscutter.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.databinding.ActivityCouponListBinding;

import java.util.Arrays;
import java.util.List;

public class CouponListActivity extends BaseAppCompatActivity {
    ActivityCouponListBinding binding;
    private List<CouponFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar(binding.toolbar.toolbar, "优惠券");

        // The list order is the tab order. Each creation listener runs when that fragment's view
        // is made.
        fragments = Arrays.asList(
                new CouponFragment("未使用", this, fragment -> fragment.addCoupon("20")),
                new CouponFragment("已使用", this, fragment -> {
                    fragment.addCoupon("20");
                    fragment.addCoupon("50");
                }),
                new CouponFragment("已过期", this, fragment -> {

                }));

        // A limit of 3 pages on each side covers all three fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built above rather than a new fragment for each call.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Each tab takes the title of the fragment at the same position. attach() creates the tabs
        // and keeps them in step with the pager.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(fragments.get(position).getTitle())
                ).attach();
    }
}
