/*
 * Backs a list view with InformationList rows showing zxbt, cjrq and id, and recycles rows through
 * a ViewHolder. It accepts more rows through addData.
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
import com.vallarel.healthyhaining.bean.InformationList;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Mutated in place by addData, so it must be a non-null, modifiable list that is shared with
	 * the caller.
	 */
	List<InformationList> data;

	public InformationAdapter(Context context, List<InformationList> data) {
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
		// New rows are inflated and their views cached once, and recycled rows reuse the holder
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_information, null);
			holder.mTitle = (TextView) convertView.findViewById(R.id.textView1);
			holder.mDate = (TextView) convertView.findViewById(R.id.textView2);
			holder.mId = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTitle.setText(data.get(position).getZxbt());
		holder.mDate.setText(data.get(position).getCjrq());
		holder.mId.setText(data.get(position).getId());
		return convertView;
	}

	/**
	 * Appends the new items after the current ones and calls notifyDataSetChanged, so the list
	 * view asks for the new count; for example, 20 rows plus 10 become 30.
	 */
	public void addData(List<InformationList> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mTitle, mDate, mId;
	}
}
