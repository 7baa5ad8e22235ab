/*
 * Builds the login and register page from its view binding and points each tappable view at an
 * activity, which it opens with an explicit Intent from the hosting activity. Both the login
 * button and the avatar open the same login activity. The vip and cut history views get listeners
 * that do nothing. The inner pager adapter takes its pages from its own list but reads its titles
 * from the enclosing fragment's titles list, so the two lists must line up by position.
 */
package com.lanlabex.glasscutter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlabex.glasscutter.databinding.LoginRegisterPageBinding;
import com.lanlabex.glasscutter.login.loginlib.LoginFromOtherPhoneActivity;
import com.lanlabex.glasscutter.ui.activity.GlassColorSettingActivity;
import com.lanlabex.glasscutter.ui.activity.GlassSizeSettingActivity;
import com.lanlabex.glasscutter.ui.activity.GlassThicknessSettingActivity;
import com.lanlabex.glasscutter.ui.activity.VideoPlayerActivity;

import java.util.List;

public class LoginRegisterFragment extends BaseFragment {
    LoginRegisterPageBinding binding;
    List<Fragment> fragments;
    List<String> titles;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Passing false for attachToRoot is needed because the fragment returns the root and the
        // container attaches it; attaching here as well would add the view twice.
        binding = LoginRegisterPageBinding.inflate(layoutInflater, viewGroup, false);
        // requireActivity() throws if the fragment is detached, so this is only safe to call while
        // the fragment is attached, which holds during a click.
        binding.login.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), LoginFromOtherPhoneActivity.class)));
        binding.setting.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), VideoPlayerActivity.class)));
        binding.vip.setOnClickListener(v -> {
        });
        binding.cutHistory.setOnClickListener(v -> {
        });
        binding.glassThickness.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), GlassThicknessSettingActivity.class)));
        binding.glassColor.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), GlassColorSettingActivity.class)));
        binding.glassSize.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), GlassSizeSettingActivity.class)));
        binding.avatar.setOnClickListener(v -> startActivity(
                new Intent(requireActivity(), LoginFromOtherPhoneActivity.class)));
        return binding.getRoot();
    }

    /**
     * This is a non-static inner class, so getPageTitle reads the enclosing fragment's titles
     * field. For position p, titles must have an entry at p whenever the adapter's fragments list
     * does.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public TabPageAdapter(@NonNull FragmentManager fragmentManager, int behavior, List<Fragment> fragments) {
            super(fragmentManager, behavior);
            // Only the reference is kept, so the page count and pages follow whatever list the
            // caller passed in.
            this.fragments = fragments;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
