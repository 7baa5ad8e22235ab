/*
 * Popup that asks whether the avatar should come from the camera or the album, and reports the
 * choice through ISelectMethodListener. A ListView shows the two choices, each stored as a
 * ListItem with its own click listener. The list's item click handler runs that listener and
 * closes the popup. The cancel button closes it without a callback.
 */
package com.lanlabex.commonlib.popwindow;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.commonlib.R;
import com.lanlabex.commonlib.adapter.ListItem;
import com.lanlabex.commonlib.adapter.PopupWindowSimpleListItemAdapter;
import com.lanlabex.commonlib.utils.FileUtils;

public class AvatarSelectPopupWindow extends WnPopupWindow {

    /**
     * Only reports which source was picked; the shown code starts neither the camera nor the album
     * itself.
     */
    public interface ISelectMethodListener {
        void onCameraMethod();

        void onAlbumMethod();
    }

    ActivityResultLauncher<Intent> cropLauncher;

    public AvatarSelectPopupWindow(AppCompatActivity activity, ISelectMethodListener selectMethodListener) {
        super(activity, R.layout.avatar_select_popup_window);
        FileUtils.getFileUri(activity, "picFromCamera");
        PopupWindowSimpleListItemAdapter itemAdapter = new PopupWindowSimpleListItemAdapter(activity);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(itemAdapter);
        // Each ListItem keeps its own click listener; the item click handler below looks it up by
        // position, so position 0 is camera and position 1 is album.
        itemAdapter.add(new ListItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMethodListener != null) {
                    selectMethodListener.onCameraMethod();
                }
            }
        }));
        itemAdapter.add(new ListItem("相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMethodListener != null) {
                    selectMethodListener.onAlbumMethod();
                }
            }
        }));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The callback runs before dismiss, and a null selectMethodListener still lets the
                // popup close.
                itemAdapter.getItem(i).getClickListener().onClick(view);
                dismiss();
            }
        });
        // Cancel only dismisses, and no listener method is called.
        findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
    }
}
