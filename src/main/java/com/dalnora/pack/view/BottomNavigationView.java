package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galteno.zmjc.R;

/**
 * The home screen's tab bar: one tab per pager page (drama feed, theater, tasks, withdraw), each
 * built from bottom_navaiigation_layout. A tap selects the tab and reports its position.
 */
public class BottomNavigationView extends LinearLayout {

    private static final int[] TITLES = {R.string.bottom_tab0, R.string.bottom_tab1,
            R.string.bottom_tab2, R.string.bottom_tab3};
    private static final int[] ICONS = {R.drawable.tab_1_b, R.drawable.tab_2_b,
            R.drawable.tab_3_b, R.drawable.tab_me};
    private static final int[] SELECTED_ICONS = {R.drawable.tab_1_s, R.drawable.tab_2_s,
            R.drawable.tab_3_s, R.drawable.tab_me};

    private OnItemClickListener listener;
    private int currentPosition;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < TITLES.length; i++) {
            View tab = inflater.inflate(R.layout.bottom_navaiigation_layout, this, false);
            ((TextView) tab.findViewById(R.id.tab_text)).setText(TITLES[i]);
            final int position = i;
            tab.setOnClickListener(v -> {
                selectTab(position);
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            addView(tab);
        }
        selectTab(0);
    }

    /**
     * The page of a tab key as the app posts it with MessageEvent(2): the drama feed for
     * key_find_page and key_video_page, the theater for key_book_city_page, the tasks for
     * key_money_page and withdraw for key_withdraw_page. Any other key stays on the current page.
     */
    public int getPositionByKey(String key) {
        switch (key) {
            case "key_find_page":
            case "key_video_page":
                return 0;
            case "key_book_city_page":
                return 1;
            case "key_money_page":
                return 2;
            case "key_withdraw_page":
                return 3;
            default:
                return currentPosition;
        }
    }

    /** Shows the tab at position as selected and the others as not. */
    public void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            ((ImageView) tab.findViewById(R.id.tab_image_view))
                    .setImageResource(selected ? SELECTED_ICONS[i] : ICONS[i]);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
