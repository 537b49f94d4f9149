/*
 * Lists itemised hospitalisation charges, one row per HospitalizationExpensesDetails entry,
 * showing name, quantity, unit price and total. Rows reuse their views through a ViewHolder stored
 * as the view tag. addData appends more entries and refreshes the list.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.HospitalizationExpensesDetails;

import java.util.List;

public class HoapitalizationFymxAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	List<HospitalizationExpensesDetails> data;

	public HoapitalizationFymxAdapter(Context context, List<HospitalizationExpensesDetails> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A row is inflated only when there is no view to recycle. Otherwise the holder saved in
		// the tag gives the four text views without looking them up again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_outpatientdetail, null);

			holder.mFYMC = (TextView) convertView.findViewById(R.id.FYMC);
			holder.mFYSL = (TextView) convertView.findViewById(R.id.FYSL);
			holder.mFYDJ = (TextView) convertView.findViewById(R.id.FYDJ);
			holder.mHJJE = (TextView) convertView.findViewById(R.id.HJJE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All fields are written on every call, so a recycled row never keeps another entry's
		// values.
		holder.mFYMC.setText(data.get(position).getFYMC());
		// Labels are built by plain appending; e.g. quantity 2 and price 3.5 give "数量 : 2" and "单价
		// : ￥3.5".
		holder.mFYSL.setText(new StringBuilder().append("数量 : ").append(data.get(position).getFYSL()));
		holder.mFYDJ.setText(new StringBuilder().append("单价 : ￥").append(data.get(position).getFYDJ()));
		// The HJJE view shows getZJJE() after a ￥ sign.
		holder.mHJJE.setText(new StringBuilder().append("￥").append(data.get(position).getZJJE()));

		return convertView;
	}

	/**
	 * Appends to the same list the adapter was constructed with, then redraws.
	 */
	public void addData(List<HospitalizationExpensesDetails> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mFYMC, mFYSL, mFYDJ, mHJJE;
	}
}
