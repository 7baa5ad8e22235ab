// Stand-in for ColorPicker (top.defaults.colorpicker), not served by Maven Central: a plain picker for this app's colour form.
package top.defaults.colorpicker;

/** Told each colour the ColorPickerView takes; fromUser is true when a touch chose it. */
public interface ColorObserver {
    void onColor(int color, boolean fromUser);
}
