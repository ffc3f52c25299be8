/*
 * Hosts a single DdqGoodsListFragment for the day offset read from the intent; the offset is 0
 * when the extra is absent. onCreate looks up the five float views and stores them in static
 * fields. The static getters hand these views to code that has no reference to this activity.
 * onDestroy sets the fields back to null, so a getter returns null before onCreate and after
 * onDestroy.
 */
package com.cylerex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dataoke.shoppingguide.app231140.R;

/**
 * One DDQ round's goods: the day offset comes in the intent extra "typeTag" (-1 yesterday, 1 tomorrow).
 * Its float views are static, for DdqGoodsListFragment's getters, until the screen is destroyed.
 */
public class DdqActivity extends FragmentActivity {
    public static final String EXTRA_TYPE_TAG = "typeTag";

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatNum;
    private static TextView textFloatNumCurrent;
    private static TextView textFloatNumTotal;
    private static LinearLayout linearFloatToTop;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatNum() {
        return linearFloatNum;
    }

    public static TextView getTextFloatNumCurrent() {
        return textFloatNumCurrent;
    }

    public static TextView getTextFloatNumTotal() {
        return textFloatNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        relativeFloatBtn = findViewById(R.id.relative_float_btn);
        linearFloatNum = findViewById(R.id.linear_float_btn_num);
        textFloatNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        textFloatNumTotal = findViewById(R.id.tv_float_btn_num_total);
        linearFloatToTop = findViewById(R.id.linear_float_btn_to_top);
        // On recreation the fragment manager restores the fragment it already held, so adding
        // another one here would put a second list in the frame.
        if (savedInstanceState == null) {
            DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE_TAG, 0));
            // The fragment is marked visible before it is added, since it is the screen's only
            // page and not one page of a pager.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_ddq_goods_list, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        relativeFloatBtn = null;
        linearFloatNum = null;
        textFloatNumCurrent = null;
        textFloatNumTotal = null;
        linearFloatToTop = null;
    }
}
