/*
 * Turns the loaders' results into screen state for choosing a delivery way. Loading runs as a
 * chain. The self-pickup slots (type 2) arrive first and start the home-delivery query (type 5).
 * When that arrives, it either restores a choice passed back in the intent or starts the
 * default-address query. Each step hides the loading cover and the next step shows it again, so
 * the cover stays up until the chain ends or fails; codes 6 to 9 never touch the cover.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.shop.vo.ReceiverAddress;

/**
 * Applies on the UI thread the results the loader threads left on the activity. Codes 0-2 come
 * from DefaultAddressLoader, 3-5 from ServiceTimeLoader and 6-9 from UserDeliveryTimeLoader.
 */
class ConfirmDeliveryHandler extends Handler {
	
	/**
	 * The loaders fill this activity's fields before posting, and every case here reads them on
	 * the UI thread.
	 */
	private final ConfirmDeliveryActivity activity;
	
	ConfirmDeliveryHandler(ConfirmDeliveryActivity confirmDeliveryActivity) {
		this.activity = confirmDeliveryActivity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
	
		switch (msg.what) {
		
		// The address is shown as name, three spaces and phone, with the address on a second line.
		case 0://默认地址查询成功
			LoadingCover.hideCover(activity,R.id.cover);		
			//显示默认地址信息
			activity.addressView.setText(activity.receiverAddress.getReceiverName()+"   "+activity.receiverAddress.getReceiverTel()+"\n"+activity.receiverAddress.getAddress());
			break;
		case 1://查询失败
			LoadingCover.hideCover(activity,R.id.cover);
			break;
		case 2://网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		case 3://查询配送时间段成功
			LoadingCover.hideCover(activity,R.id.cover);
			// arg1 is the delivery type ServiceTimeLoader was created with: 2 fills the first
			// wheel's data, 5 the second's, and any other type only hides the cover.
			if(msg.arg1==2){
			activity.dateLabels1 = new String[1];
			// Index 0 is reserved for a fixed first label, so slot i > 0 is the text from
			// character 10 on of segment i − 1; three segments give four slots. The single date
			// label is the first two characters of the first segment.
			activity.timeSlots1 = new String[activity.dateList.size()+1];
			activity.dateLabels1[0] = activity.dateList.get(0).getLocalTimeSegment().substring(0, 2);
			for (int i = 0; i <=activity.dateList.size(); i++) {
				if(i==0){
					activity.timeSlots1[i] = "有空就来拿";
				}else{
				activity.timeSlots1[i] = activity.dateList.get(i-1).getLocalTimeSegment().substring(10);
				}
			}
			//查询送货到家的时间段
			new Thread(new ServiceTimeLoader(activity,5)).start();
			// The cover is shown again because the type 5 query just started; its code 3 reply
			// hides it.
			LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
			}
			else if(msg.arg1==5){
				activity.dateLabels2 = new String[1];
				// Same layout as the first list: index 0 is the fixed label and index i is the
				// tail of secondDateList[i − 1].
				activity.timeSlots2 = new String[activity.secondDateList.size()+1];
				activity.dateLabels2[0] = activity.secondDateList.get(0).getLocalTimeSegment().substring(0, 2);
				for (int i = 0; i <=activity.secondDateList.size(); i++) {
					if(i==0){
						activity.timeSlots2[i] = "货到电话预约";
					}else{
					activity.timeSlots2[i] = activity.secondDateList.get(i-1).getLocalTimeSegment().substring(10);
				}
			}
			// The restore needs both slot lists, which is why it waits until the type 5 list has
			// been built.
			Intent intent2;
			// When returning with "isBack", the passed address, slot (on the wheel too) and delivery
			// way are restored. deliveryWay 2 checks the first button, 5 the second, and any other
			// value checks neither. Otherwise the default address is queried.
			if((intent2=activity.getIntent())!=null&&intent2.getBooleanExtra("isBack",false)){
				activity.receiverAddress = (ReceiverAddress)intent2.getSerializableExtra("deliveryInformation");
				activity.addressView.setText(activity.receiverAddress.getReceiverName()+"   "+activity.receiverAddress.getReceiverTel()+"\n"+activity.receiverAddress.getAddress());
			   activity.getIntent().getStringExtra("deliveryDateTime");
			   if(intent2.getIntExtra("deliveryWay", 0)==2){
				   activity.timePicker.setItems(activity.dateLabels1, activity.timeSlots1);
				   activity.timePicker.setTimeIndex(activity.getIntent().getIntExtra("deliveryTimeIndex",0));
				   activity.showFirstSlot(activity.getIntent().getIntExtra("deliveryTimeIndex",0));
			   }else if(intent2.getIntExtra("deliveryWay", 0)==5){
				 activity.timePicker.setItems(activity.dateLabels2, activity.timeSlots2);
				 activity.timePicker.setTimeIndex(activity.getIntent().getIntExtra("deliveryTimeIndex",0));
			     activity.showSecondSlot(activity.getIntent().getIntExtra("deliveryTimeIndex",0));
			   }
				if(intent2.getIntExtra("deliveryWay",0)==2){
					activity.deliveryGroup.check(R.id.confirm_delivery_radioButton_1);					
				}
				else if(intent2.getIntExtra("deliveryWay",0)==5){
					activity.deliveryGroup.check(R.id.confirm_delivery_radioButton_2);
				}
			} else {
			//查询默认地址
			new Thread(new DefaultAddressLoader(activity)).start();
			// Shown again for the default-address query, whose code 0, 1 or 2 hides it.
			LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
			}
			}
			break;
		case 4://查询失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "配送时间段查询失败！", Toast.LENGTH_SHORT).show();
			break;
		case 5://网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		case 6://查询配送时间成功，显示两种配送方式的说明
			
			// countdownParts[1] and [2] are shown as hours and minutes, zero-padded to two digits,
			// so 5 becomes "05" and 12 stays "12".
			activity.remainingMillis=CommonUtils.dateTimeDiff(activity.shippingInfo);
			activity.countdownParts=CommonUtils.splitDuration(activity.remainingMillis);
			String strUnhour = activity.countdownParts[1]<10?"0"+activity.countdownParts[1]:""+activity.countdownParts[1];
			String strUnminute = activity.countdownParts[2]<10?"0"+activity.countdownParts[2]:""+activity.countdownParts[2];
			activity.radioButton1.setText("服务点自提  (0元配送费)"+'\n'+strUnhour+"小时"+strUnminute+"分钟后发货，您需要去服务点自提哦。");
			SpannableStringBuilder ssbSelfPickup=new SpannableStringBuilder(activity.radioButton1.getText());
			// The offsets match the fixed text: index 8 is the "0" inside the parentheses, and
			// from 14 (the line break) on, the second line is smaller and gray. Any text change
			// means recounting them.
			ssbSelfPickup.setSpan(new ForegroundColorSpan(0xFFFF9900), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbSelfPickup.setSpan(new RelativeSizeSpan(0.8F), 14, ssbSelfPickup.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbSelfPickup.setSpan(new ForegroundColorSpan(0xFF999999), 14,ssbSelfPickup.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.radioButton1.setText(ssbSelfPickup);	
			activity.radioButton2.setText("送货到家中  (仅收配送成本费)"+'\n'+"给点跑腿费，服务点工作人员送货到您手中。");
			SpannableStringBuilder ssbHomeDelivery=new SpannableStringBuilder(activity.radioButton2.getText());
			// Here index 8 is the first character inside the parentheses, and the second line
			// starts at 16, two later than on the first button because this heading is two
			// characters longer.
			ssbHomeDelivery.setSpan(new ForegroundColorSpan(0xFFFF9900), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbHomeDelivery.setSpan(new RelativeSizeSpan(0.8F), 16, ssbHomeDelivery.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbHomeDelivery.setSpan(new ForegroundColorSpan(0xFF999999), 16,ssbHomeDelivery.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.radioButton2.setText(ssbHomeDelivery);
			break;
		case 7://查询配送时间成功，只计算剩余时间
			// Same calculation as code 6, but the button texts are left untouched.
			activity.remainingMillis=CommonUtils.dateTimeDiff(activity.shippingInfo);
			activity.countdownParts=CommonUtils.splitDuration(activity.remainingMillis);
			break;
		case 8://获取时间失败
			Toast.makeText(activity, "获取时间失败", Toast.LENGTH_SHORT).show();
			break;
		case 9://网络连接失败
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
