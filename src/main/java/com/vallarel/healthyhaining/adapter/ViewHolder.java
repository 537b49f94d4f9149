/*
 * Package-level holder of five text views, used by OutPatientAdapter, which declares no nested
 * holder of its own.
 */
package com.vallarel.healthyhaining.adapter;

import android.widget.TextView;

class ViewHolder {
	public TextView mFPHM;
	public TextView mHNMZXH;
	public TextView mSFRQ;
	public TextView mYLJG;
	public TextView mZJJE;
}
