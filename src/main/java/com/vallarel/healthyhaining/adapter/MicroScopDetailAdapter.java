/*
 * Backs a list view with Jyxq rows, showing xmmc, jg, ckz and dw in four text views. Rows are
 * recycled through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.Jyxq;

import java.util.List;

public class MicroScopDetailAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Must be non-null, because getCount and getView read it directly.
	 */
	List<Jyxq> data;

	public MicroScopDetailAdapter(Context context, List<Jyxq> data) {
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
		// A new row is inflated and its four views are cached in a holder, so a recycled row skips
		// these lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_micro_scope_detail, null);
			holder.mName = (TextView) convertView.findViewById(R.id.micro_scope_detail_name);
			holder.mResult = (TextView) convertView.findViewById(R.id.micro_scope_detail_result);
			holder.mAverage = (TextView) convertView.findViewById(R.id.micro_scope_detail_average);
			holder.mDw = (TextView) convertView.findViewById(R.id.micro_scope_detail_dw);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All four views are set on every call, so a recycled row never keeps a value from the
		// item it showed before.
		holder.mName.setText(data.get(position).getXmmc());
		holder.mResult.setText(data.get(position).getJg());
		holder.mAverage.setText(data.get(position).getCkz());
		holder.mDw.setText(data.get(position).getDw());
		return convertView;
	}

	/**
	 * Tag object that caches the four TextViews of one row.
	 */
	class ViewHolder {
		public TextView mName, mResult, mAverage, mDw;
	}
}
