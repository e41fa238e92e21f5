// Stand-in for the Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Up to three linked levels, each picked from a framework list dialog; a level with no entries
 * for the choice above ends the pick with index 0 for it and the levels below.
 */
public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        pick(options1, new Picked() {
            @Override
            public void on(final int o1) {
                List<?> level2 = options2 != null && o1 < options2.size() ? options2.get(o1) : null;
                pick(level2, new Picked() {
                    @Override
                    public void on(final int o2) {
                        List<?> level3 = options3 != null && o1 < options3.size() && options3.get(o1) != null
                                && o2 < options3.get(o1).size() ? options3.get(o1).get(o2) : null;
                        pick(level3, new Picked() {
                            @Override
                            public void on(int o3) {
                                // v is always null here, where the library passes the view that
                                // was clicked to confirm.
                                listener.onOptionsSelect(o1, o2, o3, null);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Picked {
        void on(int index);
    }

    private void pick(List<?> items, final Picked next) {
        if (items == null || items.isEmpty()) {
            next.on(0);
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Each level is its own list dialog that closes on one tap; the library shows linked
        // wheels in a single panel with one confirm button.
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        next.on(which);
                    }
                })
                .show();
    }
}
