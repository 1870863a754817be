package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.shop.vo.OrderTotals;

import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class ChooseFreightAdapter extends BaseAdapter implements SpinnerAdapter {
	// Must hold at least as many OrderTotals as the rows shown. Row n reads element n, and
	// getOrderNo() serves as a text template.
	private List freightItem;
	private Context context;

	public ChooseFreightAdapter(Context context, List freightItem) {
		this.freightItem = freightItem;
		this.context = context;
	}

	@Override
	public int getCount() {
		return freightItem.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView mSpinnerTextView = new TextView(context);
		String tilte = new String();
		switch (position) {
		case 0:
			tilte = ((OrderTotals) freightItem.get(0)).getOrderNo();
			break;
		case 1:
			tilte = ((OrderTotals) freightItem.get(1)).getOrderNo().replace(
					"{0}", ((OrderTotals) freightItem.get(1)).getAmount() + "");
			break;
		case 2:
			// Fills {0} with the shipping fee and {1} with the discount. For example, "fee {0},
			// off {1}" with 8 and 2 gives "fee 8, off 2".
			tilte = ((OrderTotals) freightItem.get(2)).getOrderNo()
					.replace(
							"{0}",
							((OrderTotals) freightItem.get(2)).getShippingFee()
									+ "")
					.replace("{1}",
							((OrderTotals) freightItem.get(2)).getDiscount()
									+ "");
			break;
		case 3:
			tilte = ((OrderTotals) freightItem.get(3)).getOrderNo().replace(
					"{0}", ((OrderTotals) freightItem.get(3)).getTotal() + "");
			break;
		}

		// Positions above 3 fall through the switch and show an empty row.
		mSpinnerTextView.setText(tilte);
		mSpinnerTextView.setPadding(3, 3, 3, 3);
		// -1 is opaque white as an ARGB int.
		mSpinnerTextView.setBackgroundColor(-1);
		return mSpinnerTextView;
	}
}
