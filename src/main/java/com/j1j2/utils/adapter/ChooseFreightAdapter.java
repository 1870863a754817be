/*
 * Turns a list of FreightRule objects into plain text rows for a spinner, filling each rule's
 * category-name template with that rule's own numbers. The position decides how the template is
 * filled. Row 0 shows the name as is, row 1 puts getFixed() into {0}, row 2 puts getLimit() into
 * {0} and getLessLimitFixed() into {1}, and row 3 puts getRate() into {0}.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.shop.vo.FreightRule;

import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class ChooseFreightAdapter extends BaseAdapter implements SpinnerAdapter {
	// Must hold at least as many FreightRules as the rows shown. Row n reads element n, and
	// getCategoryName() serves as a text template.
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
		// A new TextView is built on every call and convertView is ignored, so no row view is
		// reused.
		TextView mSpinnerTextView = new TextView(context);
		String tilte = new String();
		// Positions past 3 match no case and keep the empty string, so any extra rules show as
		// blank rows.
		switch (position) {
		case 0:
			tilte = ((FreightRule) freightItem.get(0)).getCategoryName();
			break;
		case 1:
			// Concatenating with "" turns the number into its default string form before it
			// replaces the placeholder.
			tilte = ((FreightRule) freightItem.get(1)).getCategoryName().replace(
					"{0}", ((FreightRule) freightItem.get(1)).getFixed() + "");
			break;
		case 2:
			tilte = ((FreightRule) freightItem.get(2)).getCategoryName()
					.replace(
							"{0}",
							((FreightRule) freightItem.get(2)).getLimit()
									+ "")
					.replace("{1}",
							((FreightRule) freightItem.get(2)).getLessLimitFixed()
									+ "");
			break;
		case 3:
			tilte = ((FreightRule) freightItem.get(3)).getCategoryName().replace(
					"{0}", ((FreightRule) freightItem.get(3)).getRate() + "");
			break;
		}

		mSpinnerTextView.setText(tilte);
		mSpinnerTextView.setPadding(3, 3, 3, 3);
		// -1 as an ARGB int has every bit set, giving a fully opaque background of the maximum
		// value on each channel.
		mSpinnerTextView.setBackgroundColor(-1);
		return mSpinnerTextView;
	}
}
