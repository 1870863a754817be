/*
 * Countdown that CartHandler starts for message 12; it does the same tick formatting and onFinish
 * reload as GrayCountDownTimer and differs only in which message creates it.
 */
package com.priverix.shoppingcart;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class OrangeCountDownTimer extends CountDownTimer{
	final CartHandler handler;
	
	OrangeCountDownTimer(CartHandler handler, long millisInFuture, long countDownInterval){
		super(millisInFuture,countDownInterval);
		this.handler = handler;
	}

	@Override
	public void onFinish() {

		// The new DeadlineLoader posts 12 or 13, and that message refreshes the texts and colours.
		new Thread(new DeadlineLoader(this.handler.fragment)).start();
		// 结束后，重回调用
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.handler.fragment.countdownParts = CommonUtils.splitDuration(millisUntilFinished);
		
		// Padding keeps two digits for values under 10, so 5 hours left shows 05; values of 10 or
		// more print as they are.
		if(this.handler.fragment.countdownParts[1]<10){
			this.handler.fragment.hourText.setText("0"+this.handler.fragment.countdownParts[1]);
		}else{
			this.handler.fragment.hourText.setText(""+this.handler.fragment.countdownParts[1]);
		}
		

		if(this.handler.fragment.countdownParts[2]<10){
			this.handler.fragment.minuteText.setText("0"+this.handler.fragment.countdownParts[2]);
		}else{
			this.handler.fragment.minuteText.setText(""+this.handler.fragment.countdownParts[2]);
		}
		
		if(this.handler.fragment.countdownParts[3]<10){
			this.handler.fragment.secondText.setText("0"+this.handler.fragment.countdownParts[3]+"."+this.handler.fragment.countdownParts[4]);
		}else{
			this.handler.fragment.secondText.setText(this.handler.fragment.countdownParts[3] + "."
					+this.handler.fragment.countdownParts[4]);
		}
	}

}
