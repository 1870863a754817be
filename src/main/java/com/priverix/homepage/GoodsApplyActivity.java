/*
 * Purchase suggestion screen with a name field, a suggestion field, a submit button and a custom
 * action bar with a title and a back button. The submit button stays gray and unclickable until
 * the name field has text. Both fields share one TextWatcher that checks only the name. Helper
 * classes handle submission and its result through the package-private fields, including handler,
 * applyJson and applyResult.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

/**
 * 采购界面
 * 
 */
public class GoodsApplyActivity extends SwipeBackActivity implements
        TextWatcher {
    private TextView backButton = null;
    private TextView titleView  = null;
    SharedPreferences prefs    = null;
    EditText          nameEdit  = null;
    EditText          suggestionEdit   = null;
    private Button commitButton = null;
    ParsedApiResult applyResult = null;
    Handler  handler    = null;
    String   applyJson  = null;
    private SwipeBackLayout swipeBackLayout;

    @Override
    public void afterTextChanged(Editable s) {
        // Only nameEdit decides, so typing in the suggestion field alone leaves the button as the
        // name sets it. Example: typing a in the name enables it, and clearing the name disables
        // it again.
        if (nameEdit.getText().toString().length() != 0) {
            commitButton.setBackgroundResource(R.drawable.bg_alibuybutton);
            commitButton.setClickable(true);
        } else {
            commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
            commitButton.setClickable(false);
        }
    }

    /**
     * Required by TextWatcher; the enable check runs only after each change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_apply_activity);
        prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        nameEdit = (EditText) findViewById(R.id.name);
        suggestionEdit = (EditText) findViewById(R.id.suggestion);
        commitButton = (Button) findViewById(R.id.commit_Btn);
        commitButton.setOnClickListener(new GoodsApplySubmitClickListener(this));
        commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
        // Must follow setOnClickListener, which makes a view clickable, so that the button starts
        // disabled.
        commitButton.setClickable(false);
        nameEdit.addTextChangedListener(this);
        suggestionEdit.addTextChangedListener(this);
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        swipeBackLayout.setEdgeSize(200);
        // Swipe-back starts only from the left edge of the screen.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        LayoutInflater inflater = getLayoutInflater();
        View actionbarView = inflater.inflate(R.layout.actionbar_common, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(actionbarView, layoutParams);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // setDisplayOptions replaces the whole flag set with its argument, clearing what the two
        // calls above set, so the custom view is enabled again right after.
        actionBar.setDisplayOptions(16);
        actionBar.setDisplayShowCustomEnabled(true);
        titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
        titleView.setText("采购建议");
        backButton = (TextView) getSupportActionBar().getCustomView().findViewById(
                R.id.actionbar_common_backBtn);
        backButton.setOnClickListener(new GoodsApplyBackClickListener(this));
        handler = new GoodsApplyHandler(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
