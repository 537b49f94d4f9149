/*
 * Backs a list view with MedicalRecordDetailResult rows, putting tjjl and tjjy into two text views
 * and recycling rows through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.MedicalRecordDetailResult;

import java.util.List;

public class MedicalRecordResultAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Read by reference and must be non-null, since getCount calls size() on it.
	 */
	List<MedicalRecordDetailResult> data;

	public MedicalRecordResultAdapter(Context context, List<MedicalRecordDetailResult> data) {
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
		// The row is inflated and both views are found only once. A recycled convertView hands
		// back its holder through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_medicalrecord_result, null);
			holder.mTjjl = (TextView) convertView.findViewById(R.id.tjjl);
			holder.mTjjy = (TextView) convertView.findViewById(R.id.tjjy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values are shown bare, with no label. Both views are overwritten on every call, so
		// recycled rows keep no old text.
		holder.mTjjl.setText(data.get(position).getTjjl());
		holder.mTjjy.setText(data.get(position).getTjjy());
		return convertView;
	}

	class ViewHolder {
		public TextView mTjjl, mTjjy;
	}
}
