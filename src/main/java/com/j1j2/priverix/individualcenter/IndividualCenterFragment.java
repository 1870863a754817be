/*
 * Builds the personal-center page. It binds the user-info text views, the order, address, wallet,
 * message, collection and account-safety rows, the VIP upgrade button and an optional settings
 * button from the action bar, and gives each a click listener that opens another screen. At
 * creation it starts a user-info load and an unread-count load on separate threads and shows a
 * loading cover. Red badges are sized and placed on the order and message labels. Each resume
 * starts another unread-count load.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.BadgeView;
import com.shop.vo.ApiResult;
import com.shop.vo.UserAccountInfo;
import com.shop.vo.UnreadCount;

public class IndividualCenterFragment extends TransactionListenerFragment {

    /**
     * Taken from the application instance rather than the activity, but it is the same "user"
     * preferences file that the coupon and message screens read.
     */
    SharedPreferences prefs;

    TextView userNameView;
    TextView userLevelView;
    TextView userCostView;
    TextView userSaveView;
    TextView userPointView;

    Button updateVipButton;
    private Button settingButton;

    private LinearLayout orderLayout;
    private LinearLayout addressLayout;
    private LinearLayout walletLayout;
    private LinearLayout messageLayout;

    private LinearLayout collectLayout;
    private LinearLayout safeLayout;

    private TextView orderText;
    private TextView messageText;

    /**
     * Set in onCreateView before any loader thread starts, so a loader given this fragment finds
     * it ready.
     */
    Handler handler;
    String jsonStr;
    ApiResult userInfo;
    /**
     * Read by WalletClickListener when the wallet row is tapped, to pass the user's points to the
     * wallet screen.
     */
    UserAccountInfo walletInfo;
    UnreadCount unreadCount;

    String unreadInfoJson;
    ApiResult unreadInfoResult;

    BadgeView orderBadge;
    BadgeView messageBadge;

    public IndividualCenterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_individual_center_fragment, container, false);

        prefs = MainApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);

        userNameView = (TextView)view.findViewById(R.id.userName);
        userLevelView = (TextView)view.findViewById(R.id.userLevel);
        userCostView = (TextView)view.findViewById(R.id.userCost);
        userSaveView = (TextView)view.findViewById(R.id.userSave);
        userPointView = (TextView)view.findViewById(R.id.userPoint);
        // The settings button belongs to the activity's custom action bar view, not to this
        // fragment's layout, so it can be absent; the null check below then skips its listener.
        settingButton = (Button) this.getSherlockActivity().getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_individualcenter_settingBtn);
        updateVipButton = (Button)view.findViewById(R.id.updateVIP);

        orderLayout = (LinearLayout) view.findViewById(R.id.orderLayout);
        addressLayout = (LinearLayout) view.findViewById(R.id.addressLayout);
        walletLayout = (LinearLayout) view.findViewById(R.id.walletLayout);
        messageLayout = (LinearLayout) view.findViewById(R.id.messageLayout);

        collectLayout = (LinearLayout) view.findViewById(R.id.collectLayout);
        safeLayout = (LinearLayout) view.findViewById(R.id.safeLayout);

        orderText = (TextView) view.findViewById(R.id.orderText);
        messageText = (TextView) view.findViewById(R.id.messageText);

        orderBadge = new BadgeView(getActivity(), orderText);
        // Badge text is set 4 pixels smaller than the title bar text size; for example, a
        // dimension that resolves to 36px gives 32px badge text.
        float tSize = this.getResources().getDimension(R.dimen.common_title_bar_text_size);
        orderBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSize - 4);
        orderBadge.setBadgePosition(BadgeView.POSITION_CENTER);
        orderBadge.setBadgeBackgroundColor(Color.RED);

        messageBadge = new BadgeView(getActivity(), messageText);
        messageBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSize - 4);
        messageBadge.setBadgePosition(BadgeView.POSITION_CENTER);
        messageBadge.setBadgeBackgroundColor(Color.RED);

        safeLayout.setOnClickListener(new IndividualCenterAccountSafeClickListener(this));
        orderLayout.setOnClickListener(new OrderClickListener(this));
        walletLayout.setOnClickListener(new WalletClickListener(this));
        addressLayout.setOnClickListener(new AddressClickListener(this));
        collectLayout.setOnClickListener(new IndividualCenterCollectClickListener(this));
        messageLayout.setOnClickListener(new MessageClickListener(this));
        updateVipButton.setOnClickListener(new UpdateVipClickListener(this));

        if (settingButton != null)
            settingButton.setOnClickListener(new SettingClickListener(this));
        // Created on the main thread before either loader thread is started, so it already exists
        // when they run.
        handler = new UserInfoHandler(this);
        new Thread(new UserInfoLoader(this)).start();
        new Thread(new UnreadCountLoader(this)).start();
        // The cover is shown over R.id.cover while the loads run.
        LoadingCover.showLoadingCover(getActivity(), R.id.cover, null,
                null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh unread-count load, so the counts are fetched again after the
        // user comes back from another screen, such as the message list.
        new Thread(new UnreadCountLoader(this)).start();
    }
}
