package com.lanlabex.glasscutter.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of the main screen's pages.
 */
public class BaseFragment extends Fragment {
}
