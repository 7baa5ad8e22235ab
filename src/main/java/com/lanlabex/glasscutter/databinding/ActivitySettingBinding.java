/*
 * Binds the settings layout: three MyListView lists, the quit text view and the included toolbar.
 * inflate creates the view tree and always calls bind on its root. bind checks the five ids one
 * after another, wraps the toolbar view in a ToolBarLayoutBinding and passes everything to the
 * private constructor. If any id resolves to no view, the first such id is turned into its
 * resource name and thrown in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.views.MyListView;

/**
 * View binding for activity_setting: the account, setting and about lists and the logout button.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom list type. The lookup result is cast to it on assignment, so a view of another class
   * under this id fails with a ClassCastException.
   */
  @NonNull
  public final MyListView aboutListView;

  @NonNull
  public final MyListView accountListView;

  @NonNull
  public final TextView quit;

  @NonNull
  public final MyListView settingListView;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull MyListView aboutListView, @NonNull MyListView accountListView, @NonNull TextView quit, @NonNull MyListView settingListView, @NonNull ToolBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.aboutListView = aboutListView;
    this.accountListView = accountListView;
    this.quit = quit;
    this.settingListView = settingListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup shares the single error path after this block, and id names the last id
    // tried.
    missingId: {
      id = R.id.aboutListView;
      MyListView aboutListView = ViewBindings.findChildViewById(rootView, id);
      if (aboutListView == null) {
        break missingId;
      }

      id = R.id.accountListView;
      MyListView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.settingListView;
      MyListView settingListView = ViewBindings.findChildViewById(rootView, id);
      if (settingListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by its own binding.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      // The cast requires the root passed in to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutListView, accountListView, quit, settingListView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
