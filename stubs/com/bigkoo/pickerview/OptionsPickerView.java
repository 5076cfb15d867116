// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written from this
// app's callers: one level of options shown as a single-choice list dialog. Each row shows the
// option's getPickerViewText() if it has one, else toString(). Tapping a row closes the dialog and
// calls onOptionsSelect(row, 0, 0).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options = new ArrayList<>();
    private String title;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        options = optionsItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A list has no wheel to wrap around, so this changes nothing. */
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, selected < labels.length ? selected : -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (listener != null) {
                                    // Levels two and three are always 0 here; the library reports
                                    // the index chosen on each wheel.
                                    listener.onOptionsSelect(which, 0, 0);
                                }
                            }
                        })
                .show();
    }

    /**
     * Any public getPickerViewText() is used, not only the library's IPickerViewData one; if it is
     * missing or throws, toString is used.
     */
    private static String label(Object option) {
        try {
            return String.valueOf(option.getClass().getMethod("getPickerViewText").invoke(option));
        } catch (Exception e) {
            return String.valueOf(option);
        }
    }
}
