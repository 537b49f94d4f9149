/*
 * Backs a list view with Mymz rows, showing mzmc, dz and lxdh in three text views and recycling
 * rows through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.Mymz;

import java.util.List;

public class VaccinationAdapter_3 extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Held by reference and must be non-null, since getCount calls size() on it.
	 */
	List<Mymz> data;

	public VaccinationAdapter_3(Context context, List<Mymz> data) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its views are cached once. A recycled convertView returns its
		// holder through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_vaccination_3, null);
			holder.mMZMC = (TextView) convertView.findViewById(R.id.name);
			holder.mDZ = (TextView) convertView.findViewById(R.id.content);
			holder.mLXDH = (TextView) convertView.findViewById(R.id.phone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// mzmc is shown bare, while dz and lxdh get fixed labels, and concatenation prints a null
		// field as null.
		holder.mMZMC.setText(data.get(position).getMzmc());
		holder.mDZ.setText("地址 : " + data.get(position).getDz());
		holder.mLXDH.setText("电话 : " + data.get(position).getLxdh());
		return convertView;
	}

	/**
	 * Caches the three TextViews of one row.
	 */
	class ViewHolder {
		public TextView mMZMC, mDZ, mLXDH;
	}
}
