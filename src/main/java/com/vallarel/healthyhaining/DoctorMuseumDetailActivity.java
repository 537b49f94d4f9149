/*
 * Shows one doctor's details from the string extras that DoctorMuseumActivity puts in the Intent.
 * It then loads the doctor's photo off the main thread with ImageUtil, using the ID and PHLINK
 * extras. initView must run before loadImage, because onPostExecute writes into imageView, which
 * initView looks up. The order and advisory handlers only show a toast.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ImageUtil;

/**
 * 医生详情页面
 * 
 */
public class DoctorMuseumDetailActivity extends Activity {

	TextView mHospital;
	ImageView imageView;
	TextView mXm;
	TextView mZc;
	TextView mZy;
	TextView mRq;
	TextView mBz;
	Button mBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_doctormuseumdetail);
		CommonViewSettingUtil.settingCommonHead(this, "医生详情");
		initView();
		loadImage();
	}

	private void initView() {
		mHospital = (TextView) findViewById(R.id.hospital_name);
		imageView = (ImageView) findViewById(R.id.doc_image);
		mXm = (TextView) findViewById(R.id.xm);
		mZc = (TextView) findViewById(R.id.zc);
		mZy = (TextView) findViewById(R.id.zy);
		mRq = (TextView) findViewById(R.id.rq);
		mBz = (TextView) findViewById(R.id.bz);
		mHospital.setText(getIntent().getStringExtra("XB"));
		mXm.setText(getIntent().getStringExtra("XM"));
		mZc.setText(getIntent().getStringExtra("ZC"));
		mZy.setText(getIntent().getStringExtra("ZY"));
		// Two leading tabs indent the RQ and BZ text. If the extra is missing, the view shows
		// "null" after the tabs, because string concatenation turns a null into that word.
		mRq.setText("\t\t" + getIntent().getStringExtra("RQ"));
		mBz.setText("\t\t" + getIntent().getStringExtra("BZ"));
	}

	private void loadImage() {
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... params) {
				// Any exception thrown while loading leaves bitmap null, which onPostExecute
				// treats as no image.
				Bitmap bitmap = null;
				try {
					bitmap = ImageUtil.autoSelectLoadBitmap(getIntent()
							.getStringExtra("ID"), getIntent().getStringExtra(
							"PHLINK"));
				} catch (Exception e) {

				}
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				// On failure the ImageView keeps whatever image the layout set.
				if (result != null) {
					imageView.setImageBitmap(result);
				}
			};

		}.execute();
	}

	/**
	 * 预约 未处理
	 * 
	 * @param v
	 */
	public void order(View v) {
		Toast.makeText(this, R.string.DevelopmentTips, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 线上问诊 未处理
	 * 
	 * @param v
	 */
	public void advisory(View v) {
		Toast.makeText(this, R.string.DevelopmentTips, Toast.LENGTH_SHORT)
				.show();
	}

}
