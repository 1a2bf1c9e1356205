// Stand-in for jaredrummler's MaterialSpinner (AAR only): a TextView showing the picked item that opens a popup list when clicked.
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MaterialSpinner extends TextView {

    private PopupWindow popupWindow;
    private ListView listView;
    private ListAdapter adapter;
    private int selectedIndex;

    public MaterialSpinner(Context context) {
        super(context);
        init(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        listView = new ListView(context);
        // A pick only changes the text; this stub has no item-selected listener, unlike the
        // library's setOnItemSelectedListener.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popupWindow.dismiss();
        });
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        setClickable(true);
        // The default white background goes through setBackgroundColor, so a subclass's override applies.
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (isEnabled() && adapter != null && adapter.getCount() > 0) {
            popupWindow.setWidth(getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAsDropDown(this);
        }
        return true;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        selectedIndex = 0;
        setText(adapter.getCount() > 0 ? String.valueOf(adapter.getItem(0)) : "");
    }

    public void setSelectedIndex(int position) {
        if (adapter != null) {
            if (position < 0 || position >= adapter.getCount()) {
                throw new IllegalArgumentException("Position must be lower than adapter count!");
            }
            selectedIndex = position;
            setText(String.valueOf(adapter.getItem(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }
}
