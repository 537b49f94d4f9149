/*
 * Binds examination item rows from a list given at construction; each row holds a category
 * heading, item name, result and reference range. getView inflates a fresh row on every call
 * instead of reusing convertView. It decides whether the heading shows by comparing the row's
 * category with the one at the previous position.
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
import com.vallarel.healthyhaining.bean.MedicalRecordInfo;

import java.util.List;

/**
 * Lists examination items and shows a category heading on the first row and on a row whose
 * category differs from the row above it.
 */
public class MedicalRecordDetailAdapter extends BaseAdapter{

	Context context;
	List<MedicalRecordInfo> data;
	LayoutInflater mInflater;
	TextView rangeTextView;
	TextView resultTextView;
	TextView typeTextView;
	View view1;
	View view2;
	/**
	 * Category of the row above the row being bound ("" for the first row).
	 */
	String temp = "";

	public MedicalRecordDetailAdapter(Context c, List<MedicalRecordInfo> data) {
		this.data = data;
		context = c;
		mInflater = LayoutInflater.from(c);
		System.out.println(data.size());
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

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because every call builds a new row, no visibility state carries over from a row shown
		// earlier, so the heading only ever needs hiding, never restoring.
		Holder holder = new Holder() ;
			View v = mInflater.inflate(R.layout.item_medical_record, null);
			
			view2 = v.findViewById(R.id.divider2);
			
			holder.kind = (TextView) v.findViewById(R.id.kind);
			holder.type = (TextView) v.findViewById(R.id.type);
			holder.result = (TextView) v.findViewById(R.id.result);
			holder.range = (TextView) v.findViewById(R.id.range);
			
			// Recomputed from the list on each call, so rows may be bound in any order. Example:
			// categories A, A, B give temp "", A, A for positions 0, 1, 2, so headings show on
			// rows 0 and 2, and row 1's heading is removed with GONE.
			temp = position == 0 ? "" : data.get(position - 1).getTJXMFLMC();
			if(temp.equals(data.get(position).getTJXMFLMC()))
			{
				holder.kind.setVisibility(View.GONE);
			}else {
				holder.kind.setText(data.get(position).getTJXMFLMC());
			}
			holder.type.setText(data.get(position).getTJXMMC());
			holder.result.setText(data.get(position).getTJJG());
			holder.range.setText(data.get(position).getTJJGCKFW());
		
		return v;
	}

	class Holder {
		TextView kind;
		TextView type;
		TextView result;
		TextView range;
	}
}
