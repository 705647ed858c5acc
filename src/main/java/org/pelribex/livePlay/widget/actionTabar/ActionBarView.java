/*
 * A bottom tab bar of six CustomSelector tabs taken from the layout that getLayoutId names.
 * initView finds each tab and gives it a default and a selected icon, a label and a shared
 * selected color. A click goes to OnTabOnClickListener, and the clicked tab becomes the only
 * selected one only when tabClick returns true. The third tab is selected on the first measure
 * pass. setFlag, getButtonFlagStatus and setCurrentSelect act only on some tab indices and ignore
 * the rest.
 */
package org.pelribex.livePlay.widget.actionTabar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dradalix.baselibrary.widget.BaseLayout;

import org.pelribex.livePlay.R;

public class ActionBarView extends BaseLayout implements View.OnClickListener {

    private CustomSelector mTab01, mTab02, mTab03, mTab04, mTab05,mTab06;
    private Context mContext;
    private OnTabOnClickListener mClickListener;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // findViewById in initView finds the tabs only if the super constructor has already
        // inflated the layout from getLayoutId.
        initView();
    }

    private void initView() {
        // Lets the tabs draw beyond this bar's own bounds.
        setClipChildren(false);
        // Each id must exist in the layout and be a CustomSelector, or the cast or the listener
        // setup below throws.
        mTab01 = (CustomSelector) findViewById(R.id.tab_01);
        mTab02 = (CustomSelector) findViewById(R.id.tab_02);
        mTab03 = (CustomSelector) findViewById(R.id.tab_03);
        mTab04 = (CustomSelector) findViewById(R.id.tab_04);
        mTab05 = (CustomSelector) findViewById(R.id.tab_05);
        mTab06 = (CustomSelector) findViewById(R.id.tab_06);

        mTab01.setOnClickListener(this);
        mTab02.setOnClickListener(this);
        mTab03.setOnClickListener(this);
        mTab05.setOnClickListener(this);
        mTab04.setOnClickListener(this);
        mTab06.setOnClickListener(this);

        mTab01.setDefaultView(R.mipmap.icon_tab_1, mContext.getString(R.string.string_2), 0);
        mTab01.setSelectView(R.mipmap.icon_tab_1_selected, getResources().getColor(R.color.color_443D03));

        mTab02.setDefaultView(R.mipmap.icon_tab_2, mContext.getString(R.string.string_3), 0);
        mTab02.setSelectView(R.mipmap.icon_tab_2_selected, getResources().getColor(R.color.color_443D03));

        mTab03.setDefaultView(R.mipmap.icon_tab_3, mContext.getString(R.string.string_4), 0);
        mTab03.setSelectView(R.mipmap.icon_tab_3_selected, getResources().getColor(R.color.color_443D03));

        mTab04.setDefaultView(R.mipmap.icon_tab_4, mContext.getString(R.string.string_12), 0);
        mTab04.setSelectView(R.mipmap.icon_tab_4_selected, getResources().getColor(R.color.color_443D03));

        mTab05.setDefaultView(R.mipmap.icon_tab_5, mContext.getString(R.string.string_6), 0);
        mTab05.setSelectView(R.mipmap.icon_tab_5_selected, getResources().getColor(R.color.color_443D03));

        mTab06.setDefaultView(R.mipmap.icon_tab_6, mContext.getString(R.string.string_13), 0);
        mTab06.setSelectView(R.mipmap.icon_tab_6_selected, getResources().getColor(R.color.color_443D03));
    }

    private boolean mIsFrist = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The flag makes the default third-tab selection happen only once, so later measure passes
        // do not override a tab the user picked.
        if (mIsFrist) {
            mTab03.setSelected();
            mIsFrist = false;
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks never change the selection, because the listener decides
        // whether the tab is selected.
        if (v instanceof CustomSelector) {
            if (mClickListener != null) {
                if (mClickListener.tabClick(v)) {
                    selectedTitle((CustomSelector) v);
                }
            }
        }
    }

    public void setOnTabClickListener(OnTabOnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private void selectedTitle(CustomSelector item) {
            // Clearing all six tabs first keeps exactly one tab selected.
            clearAll();
        item.setSelected();
    }

    private void clearAll() {
        mTab05.clearSelect();
        mTab03.clearSelect();
        mTab01.clearSelect();
        mTab02.clearSelect();
        mTab04.clearSelect();
        mTab06.clearSelect();
    }

    /**
     * tabIdx is zero-based, and only 0, 2 and 4 (the first, third and fifth tabs) take a flag,
     * e.g. setFlag(3, 2) passes 3 to the third tab; other indices do nothing.
     */
    public void setFlag(int number, int tabIdx) {
        switch (tabIdx) {
            case 0:
                if (mTab01 != null) {
                    mTab01.setButtonFlag(number);
                }
                break;
            case 2:
                if (mTab03 != null) {
                    mTab03.setButtonFlag(number);
                }
                break;
            case 4:
                if (mTab05 != null) {
                    mTab05.setButtonFlag(number);
                }
                break;
        }
    }

    /**
     * Uses the same indices as setFlag, and returns false for any other index.
     */
    public boolean getButtonFlagStatus(int tabIdx) {
        boolean status = false;
        switch (tabIdx) {
            case 0:
                status = mTab01.isFlag();
                break;
            case 2:
                status = mTab03.isFlag();
                break;
            case 4:
                status = mTab05.isFlag();
                break;
        }
        return status;
    }

    /**
     * Only 0 and 2 are handled, and the listener is not consulted; any other index leaves the
     * selection unchanged.
     */
    public void setCurrentSelect(int index) {
        switch (index) {
            case 0:
                selectedTitle(mTab01);
                break;
            case 2:
                selectedTitle(mTab03);
                break;
        }
    }

    public interface OnTabOnClickListener {
        /**
         * Return true to let the bar move the selection to the clicked tab, or false to keep the
         * current one.
         */
        boolean tabClick(View tab);

        void doubleClick(View tab);
    }



    @Override
    public int getLayoutId() {
        return R.layout.home_tab_layout;
    }
}
