/*
 * Validates the delivery choice and opens the screen for the chosen way. An empty address view
 * makes that view shake. With an address, selectedIndex 0 needs a self-pickup time and 1 a
 * home-delivery time; otherwise the matching time row shakes, and any other index does nothing. On
 * success the intent carries the address, wheel index, date-time text and deliveryWay 2 or 5.
 * These are the same keys ConfirmDeliveryHandler reads back when the intent has isBack, and this
 * activity then finishes.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.telneza.utils.CommonUtils;

/*确认配送方式*/

class DeliveryWayConfirmClickListener implements View.OnClickListener{

	private final ConfirmDeliveryActivity activity;
	
	DeliveryWayConfirmClickListener(ConfirmDeliveryActivity confirmDeliveryActivity) {
		this.activity = confirmDeliveryActivity;
	}

	@Override
	public void onClick(View v) {
		
		if (activity.addressView.getText().toString().length() == 0) {
			CommonUtils.shakeView(activity,activity.addressView);
		}else {
			
			if (activity.selectedIndex == 0) { //服务点自提
				
				if (!activity.timeView1.getText().toString().isEmpty()) {
					Intent intent = new Intent(activity,ConfirmDeliveryWayOneActivity.class);
					intent.putExtra("deliveryInformation",activity.receiverAddress);
					intent.putExtra("deliveryTimeIndex",activity.timePicker.getTimeIndex());
					
					if (activity.timePicker.getTimeIndex() == 0) {
						// Wheel index 0 is the fixed label and has no segment of its own, so it
						// borrows the first segment's date; index k uses segment k − 1. For
						// example, index 2 gives the first 11 characters of dateList[1] followed
						// by timeSlots1[2].
						intent.putExtra("deliveryDateTime",activity.dateList.get(0).getTimeSegment().substring(0, 11)+activity.timeSlots1[activity.timePicker.getTimeIndex()]);
					}else{
						intent.putExtra("deliveryDateTime",activity.dateList.get(activity.timePicker.getTimeIndex()-1).getTimeSegment().substring(0, 11)+activity.timeSlots1[activity.timePicker.getTimeIndex()]);
					}
					intent.putExtra("deliveryWay",2);
					activity.startActivity(intent);
					activity.finish();
				}else{
					CommonUtils.shakeView(activity,activity.timeLayout1);
				}	
				
			}else if(activity.selectedIndex == 1){//送货到家
				
			if (!activity.timeView2.getText().toString().isEmpty()) {
				Intent intent = new Intent(activity,ConfirmDeliveryWayTwoActivity.class);
				intent.putExtra("deliveryInformation",activity.receiverAddress);
				intent.putExtra("deliveryTimeIndex",activity.timePicker.getTimeIndex());
				if (activity.timePicker.getTimeIndex() == 0) {
					intent.putExtra("deliveryDateTime",activity.secondDateList.get(0).getTimeSegment().substring(0, 11)+activity.timeSlots2[activity.timePicker.getTimeIndex()]);
				}else{
					intent.putExtra("deliveryDateTime",activity.secondDateList.get(activity.timePicker.getTimeIndex()-1).getTimeSegment().substring(0, 11)+activity.timeSlots2[activity.timePicker.getTimeIndex()]);

				}
				intent.putExtra("deliveryWay",5);
				activity.startActivity(intent);
				activity.finish();
			}else{
				CommonUtils.shakeView(activity,activity.timeLayout2);
			}	
			 
		   }	
		}			
	}

}
