/*
 * Final registration screen. It shows a titled action bar with a hidden back button and one button
 * wired to a RegisterCompleteListener that holds this activity. It also enables left-edge
 * swipe-back like the other registration screens.
 */
package com.j1j2.priverix.register;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class RegisterCompleteActivity extends SwipeBackActivity {
  private SwipeBackLayout mSwipeBackLayout;
  /**
   * ActionBar 左侧标题
   */
  private TextView          actionbarTitle;
  private TextView          actionbarBackBtn;
  private TextView          loginBtn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.register_complete_activity);
    loginBtn =(TextView) findViewById(R.id.register_complete_Btn);
    loginBtn.setOnClickListener(new RegisterCompleteListener(this));
    mSwipeBackLayout = getSwipeBackLayout();
    mSwipeBackLayout.setScrimColor(0x99999999);
    // 设置可滑动范围
    mSwipeBackLayout.setEdgeSize(200);
    mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    View v = getLayoutInflater().inflate(R.layout.actionbar_common, null);
    ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
    // The custom view is set before setDisplayOptions, which replaces all display flags with
    // DISPLAY_SHOW_CUSTOM so that only this view shows.
    getSupportActionBar().setCustomView(v, layout);
    ActionBar bar = getSupportActionBar();
    bar.setDisplayShowHomeEnabled(false);
    bar.setDisplayShowTitleEnabled(false);
    bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    bar.setDisplayShowCustomEnabled(true);
    actionbarTitle =(TextView) bar.getCustomView().findViewById(R.id.actionbar_common_title);
    actionbarTitle.setText("注册成功");
    actionbarBackBtn =(TextView) bar.getCustomView().findViewById(R.id.actionbar_common_backBtn);
    // INVISIBLE rather than GONE keeps the button's space in the custom bar while hiding it, and
    // an invisible view takes no taps.
    actionbarBackBtn.setVisibility(View.INVISIBLE);

  }
}
