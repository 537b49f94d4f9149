/*
 * Screen for adding a bound user by one of three checks picked in the select spinner: a phone
 * check (bind4), a check with the jzkh field (bind2), or an ID-photo upload with a town and
 * village chosen from two spinners filled from the server (bind3). The spinner listener swaps the
 * visible layout and button text, and add routes the button press to the matching verify method.
 * The photo path runs through addFile or addPhoto, then onActivityResult and updateFile, which set
 * the shared file field that the upload task later posts. Each successful check appends a Bindlist
 * entry through UserControl before leaving the screen.
 */
package com.vallarel.healthyhaining;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.common.dialog.WaitingDialog;
import com.vallarel.healthyhaining.bean.Bind4;
import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.bean.Xzjd;
import com.vallarel.healthyhaining.bean.Xzjw;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.system.CheckVersion;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.ImageUtil;
import com.vallarel.util.PostFileTool;
import com.vallarel.util.UserControl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindNewUserActivity extends Activity {
	Spinner select;	//绑定类型下拉列表
	Spinner select1,select2;	//地址码下拉列表
	EditText xm,sfzh,xm2,sfzh2,jzkh;	//姓名、身份证号、就诊卡号
	Button next;	//下一步
	ImageView fileImageView;
	File file;	//保存上传文件
	TextView comment;	//绑定类型描述
	
	ArrayAdapter<String> adapter;	//绑定类型适配器
	/**
	 * Stays null until the first town list arrives, which lets selectedListener load the towns
	 * only once; spinner position p maps to xzjds.get(p - 1) because position 0 is a prompt.
	 */
	List<Xzjd> xzjds;	//乡镇街道集合
	/**
	 * Replaced each time a town is picked; indexed like xzjds, with spinner position p read from
	 * xzjws.get(p - 1).
	 */
	List<Xzjw> xzjws;	//村或街道集合
	
	/**
	 * Position 0 and 1 share layout1 and differ only in the jzkh field and button text; position 2
	 * switches to layout2 and requests the towns the first time, or again if an earlier request
	 * never filled xzjds.
	 */
	AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener(){
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			switch(position){
			case 0:
				comment.setText("健康档案登记的手机号  实名认证");
				findViewById(R.id.layout1).setVisibility(View.VISIBLE);
				findViewById(R.id.layout2).setVisibility(View.GONE);
				jzkh.setVisibility(View.GONE);
				next.setText("获取验证码");
				break;
			case 1:
				comment.setText("医疗机构就诊登记  实名认证");
				findViewById(R.id.layout1).setVisibility(View.VISIBLE);
				findViewById(R.id.layout2).setVisibility(View.GONE);
				jzkh.setVisibility(View.VISIBLE);
				next.setText("添加");
				break;
			case 2:
				comment.setText("拍摄证件照片上传 实名认证");
				findViewById(R.id.layout1).setVisibility(View.GONE);
				findViewById(R.id.layout2).setVisibility(View.VISIBLE);
				next.setText("提交");
				if(xzjds==null){
					selectTown();
				}
				break;
			}
		}
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bind_new_user);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "新增绑定用户");
		select = (Spinner)findViewById(R.id.bind_add_method_select);
		select1 = (Spinner)findViewById(R.id.select1);
		select2 = (Spinner)findViewById(R.id.select2);
		fileImageView = (ImageView)findViewById(R.id.file_image);
		xm = (EditText)findViewById(R.id.bind_user_xm);
		sfzh = (EditText)findViewById(R.id.bind_user_sfzhm);
		xm2 = (EditText)findViewById(R.id.bind_user_xm2);
		sfzh2 = (EditText)findViewById(R.id.bind_user_sfzhm2);
		jzkh = (EditText)findViewById(R.id.bind_user_jzkh);
		comment = (TextView)findViewById(R.id.bind_add_method_comment);
		next = (Button)findViewById(R.id.bind_add_method_next);
		initSpinner();
	}
	private void initSpinner(){
		String[] bindTypes = new String[]{"健康档案手机登记验证","医疗机构就诊登记验证","身份证/市民卡/户口本 照片"};
		adapter = new ArrayAdapter<String>(this,R.layout.bind_new_user_spinner,bindTypes);
		adapter.setDropDownViewResource(R.layout.bind_new_user_spinner_dropdown);
		select.setAdapter(adapter);
		select.setOnItemSelectedListener(selectedListener);
		// Selecting position 0 here makes the listener set up the first layout, so the screen
		// opens in the phone-check mode.
		select.setSelection(0);
	}
	
	public void add(View v){
		// ArrayAdapter returns the position as the item id, so 0..2 here match the three entries
		// built in initSpinner.
		switch((int)select.getSelectedItemId()){
		case 0:
			verifyByPhone();
			break;
		case 1:
			verifyByZlkh();
			break;
		case 2:
			verifyByPerson();
			break;
		}
	}
	
	/**
	 * The picker screen must answer with result code 1000 and the extras result_path and
	 * result_name, which onActivityResult checks under request code 1.
	 */
	public void addFile(View v){
		Intent intent = new Intent();
		intent.setClass(this,GetSDTreeActivity.class);
		startActivityForResult(intent, 1 );
	}

	public String photoPath = "";
	@SuppressLint("SimpleDateFormat")
	public void addPhoto(View v){
		if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
			try{
				//执行照相
				File file = new File(CheckVersion.UPDATE_SAVE_DIR);
				if(!file.exists()){
					file.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The target name is the save directory plus the current time to the second with a
				// .jpg suffix, and photoPath keeps it so onActivityResult can find the camera's
				// output under request code 2.
				photoPath = new StringBuilder(String.valueOf(CheckVersion.UPDATE_SAVE_DIR)).append("/").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append(".jpg").toString();
				File f = new File(photoPath);
				Uri u = Uri.fromFile(f);
				intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(intent,2);
			}catch(ActivityNotFoundException e){
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}
	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both branches re-encode the image with ImageUtil.encodeBitmap into photoPath, and they
		// set file only if that succeeds. A failed or cancelled pick leaves the earlier file in
		// place.
		if(requestCode == 1 && resultCode == 1000){
			if(data!= null){
				try{
					String path = data.getStringExtra("result_path");
					String name = data.getStringExtra("result_name");
					if(path!=null&&!path.equals("")&&name!=null&&!name.equals("")){
						// A picked file is copied to a new time-stamped path, so the picker's own
						// file is only read and the copy becomes what is uploaded.
						photoPath = new StringBuilder(String.valueOf(CheckVersion.UPDATE_SAVE_DIR)).append("/").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append(".jpg").toString();
						ImageUtil.encodeBitmap(path, photoPath);
						file = new File(photoPath);
					}
				}catch(Exception e){
					Toast.makeText(this, "尝试加载文件时发生异常，您选择的可能不是图片文件", Toast.LENGTH_SHORT).show();
				}
			}
		}else if(requestCode == 2 && resultCode == Activity.RESULT_OK){
			try{
				// The camera output is encoded onto its own path, so source and target are the
				// same file.
				ImageUtil.encodeBitmap(photoPath, photoPath);
				file = new File(photoPath);
			}catch(Exception e){
				Toast.makeText(this, "尝试加载文件时发生异常，您选择的可能不是图片文件", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs on every result, including cancels, so the preview always matches the current file
		// field.
		updateFile();
	}
	/**
	 * Reads the bitmap in the intent's "data" extra and returns whatever ImageUtil.saveBitmap
	 * gives back for the name self_image; it does not touch this screen's state.
	 */
	public static String getImageFromPhone(Intent data){
		Bitmap bitmap = (Bitmap) data.getExtras().get("data");
		return ImageUtil.saveBitmap("self_image", bitmap);
	}

	/**
	 * Shows the preview only when file is set and loads without an exception; in every other case
	 * the image view is hidden.
	 */
	private void updateFile(){
		if(file!=null){
			try{
				fileImageView.setVisibility(View.VISIBLE);
				fileImageView.setImageBitmap(ImageUtil.getLoacalBitmap(file.getAbsolutePath()));
				return;
			}catch(Exception e){
				Toast.makeText(this, "尝试加载时发生异常，您选择的可能不是图片文件", Toast.LENGTH_SHORT).show();
			}
		}
		fileImageView.setVisibility(View.GONE);
	}
	
	public void verifyByPerson(){
		// The checks run in screen order: town and village lists loaded, a real town and village
		// chosen rather than the position-0 prompt, name and ID fields valid, then a photo
		// present. The upload starts only when all of them pass.
		if(select1.getAdapter()==null||select2.getAdapter()==null){
			Toast.makeText(this, "请选择所在镇、村信息", Toast.LENGTH_LONG).show();
			return;
		}
		if(select1.getSelectedItemPosition()==0){
			Toast.makeText(this, "请选择所在镇", Toast.LENGTH_LONG).show();
			return;
		}
		if(select2.getSelectedItemPosition()==0){
			Toast.makeText(this, "请选择所在村或街道", Toast.LENGTH_LONG).show();
			return;
		}
		if(!EditUtil.BindUserNameVerify(xm2, this)||!EditUtil.IDCardVerify(sfzh2, this)){
			return;
		}
		
		if(file==null){
			Toast.makeText(this, "请先选择或拍摄上传照片", Toast.LENGTH_LONG).show();
			return;
		}
		new upload(this).execute();
	}
	/**
	 * 查询乡镇街道列表
	 */
	private void selectTown(){
		AllRequest request = new AllRequest();
		request.addMethod("xzqhJdList");
		AllParse parse = new AllParse(Xzjd.class);
		new HttpThread(parse, request, new UpdateView() {
			public void update(Object data) {
				xzjds = (List<Xzjd>)data;
				// One extra slot holds the prompt. With 3 towns the array has 4 entries, and
				// picking position 2 shows the town at xzjds.get(1).
				String[] datas = new String[xzjds.size()+1];
				datas[0] = "——请选择所在镇——";
				for(int i=0;i<xzjds.size();i++){
					datas[i+1] = xzjds.get(i).getJdmc();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(BindNewUserActivity.this, R.layout.bind_new_user_spinner, datas);
				adapter.setDropDownViewResource(R.layout.bind_new_user_spinner_dropdown);
				select1.setAdapter(adapter);
				
				select1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						try{
							// A real town triggers a village request for its dzdm. Going back to
							// the prompt replaces select2 with an empty adapter, so a village from
							// the old town cannot stay selected.
							if(position > 0){
								selectAddr(xzjds.get(position-1).getDzdm());
							}else if(position == 0 && select2.getAdapter()!=null) {
								ArrayAdapter<String> hints = new ArrayAdapter<String>(BindNewUserActivity.this, R.layout.bind_new_user_spinner, new String[]{});
								hints.setDropDownViewResource(R.layout.bind_new_user_spinner_dropdown);
								select2.setAdapter(hints);
							}
						}catch(Exception e){}
					}
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				select1.setSelection(0);
			}
		}).start();
	}
	/**
	 * 查询村或街道列表
	 */
	private void selectAddr(String town){
		try {
			// The village spinner is emptied before the request, so the old town's villages are
			// not shown while the new list loads.
			ArrayAdapter<String> hints = new ArrayAdapter<String>(this, R.layout.bind_new_user_spinner, new String[]{});
			hints.setDropDownViewResource(R.layout.bind_new_user_spinner_dropdown);
			select2.setAdapter(hints);
		} catch (Exception e) {}
		
		AllRequest request = new AllRequest();
		request.addMethod("xzqhJwList");
		request.addData("dzdm", town);
		AllParse parse = new AllParse(Xzjw.class);
		new HttpThread(parse, request, new UpdateView() {
			public void update(Object data) {
				xzjws = (List<Xzjw>)data;
				// Built the same way as the town array: index 0 is a prompt and village i sits at
				// index i + 1.
				String[] datas = new String[xzjws.size()+1];
				datas[0] = "——请选择所在村或街道——";
				for(int i=0;i<xzjws.size();i++){
					datas[i+1] = xzjws.get(i).getJwmc();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(BindNewUserActivity.this, R.layout.bind_new_user_spinner, datas);
				adapter.setDropDownViewResource(R.layout.bind_new_user_spinner_dropdown);
				select2.setAdapter(adapter);
				select2.setSelection(0);
			}
		}).start();
	}

	/**
	 * The constructor shows the waiting dialog at once, so creating the task on the UI thread puts
	 * up the dialog before doInBackground runs. onPostExecute dismisses it on every path.
	 */
	class upload extends AsyncTask<Integer, Void, String>{
		ProgressDialog pDialog = null;
		public upload(Context context){
			pDialog = new WaitingDialog().createDefaultProgressDialog(context, this);
			pDialog.show();
		}
		@Override
		@SuppressLint("SimpleDateFormat")
		protected String doInBackground(Integer... params) {
			String s = null;
			try{
				Map<String, Object> p = new HashMap<String, Object>();
				AllRequest allRequest = new AllRequest();
				allRequest.addMethod("bind3");
				allRequest.addData("username", UserControl.getUserName());
				allRequest.addData("xm", xm2.getText().toString());
				allRequest.addData("sfzhm", sfzh2.getText().toString());
				// Both lookups subtract one to skip the prompt entry. verifyByPerson has already
				// made sure neither spinner sits on position 0.
				allRequest.addData("jddm", xzjds.get(select1.getSelectedItemPosition()-1).getDzdm());
				allRequest.addData("jwdm", xzjws.get(select2.getSelectedItemPosition()-1).getDzdm());
				// The same time-based name goes into the request's zpwjm field and the zpname form
				// field, which ties the JSON parameters to the uploaded photo.
				String name = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss").format(new Date());
				allRequest.addData("zpwjm", name);
				p.put("param", allRequest.toString());
				p.put("zpname", name);
				// Any exception while building or posting leaves s null, and onPostExecute reports
				// that as a plain bind failure.
				s = PostFileTool.post(HttpUrlRequestAddress.USER_UPLOAD_URL, p, "file",file,"zp");
			}catch(Exception e){
				
			}
			return s;
		}
		@Override
		protected void onPostExecute(String result) {
			if(result!=null){
				try{
					// The reply is taken to wrap its JSON in an 18-character prefix and a
					// 2-character suffix. A 50-character result keeps substring(18, 48), which is
					// 30 characters, and a reply shorter than 20 characters throws into the
					// failure toast.
					String json = result.substring(18,result.length()-2);
					String feedBack = JSONObject.parseObject(json).get("feedback").toString();
					FeedBack resultBack = JSONObject.parseObject(feedBack,FeedBack.class);
					// Only code 120 counts as success. It stores the new entry with bdzt "2"
					// through addBindList and closes the screen, while every other code, including
					// -1 and 121, shows the same failure toast.
					switch(resultBack.getCode()){
					case 120:
						Toast.makeText(BindNewUserActivity.this, "绑定用户成功，将在3个工作日内审核", Toast.LENGTH_LONG).show();
						Bindlist li = new Bindlist();
						li.setXm(xm2.getText().toString());
						li.setSfzhm(sfzh2.getText().toString());
						li.setBdzt("2");
						UserControl.addBindList(li, BindNewUserActivity.this);
						finish();
						break;
					case -1:
					case 121:
						Toast.makeText(BindNewUserActivity.this, "绑定用户失败", Toast.LENGTH_LONG).show();
						break;
					default:
						Toast.makeText(BindNewUserActivity.this, "绑定用户失败", Toast.LENGTH_LONG).show();
						break;
					}
				}catch(Exception e){
					Toast.makeText(BindNewUserActivity.this, "绑定用户失败", Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(BindNewUserActivity.this, "绑定用户失败", Toast.LENGTH_LONG).show();
			}
			if (pDialog != null) pDialog.dismiss();
			super.onPostExecute(result);
		}
	}
	public void verifyByZlkh(){
		//检查输入框
		if(!EditUtil.BindUserNameVerify(xm, this)||!EditUtil.IDCardVerify(sfzh, this)||!EditUtil.JzkhVerify(jzkh, this)){
			return;
		}
		
		AllRequest request = new AllRequest();
		request.addMethod("bind2");
		request.addData("username", UserControl.getUserName());
		request.addData("xm", xm.getText().toString());
		request.addData("sfzhm", sfzh.getText().toString());
		request.addData("jzkh", jzkh.getText().toString());
		AllParse parse = new AllParse(FeedBack.class);
		new HttpThread(parse, request, bind2, this, R.string.error_bind).start();
	}
	/**
	 * 通过就诊卡号校验
	 */
	UpdateView bind2 = new UpdateView() {
		public void update(Object data) {
			// The callback casts data straight to Integer. 113 stores the entry with bdzt "1" and
			// finishes, 112 and 111 only show a toast, and any other code shows nothing.
			switch((Integer)data){
			case 113:
				Toast.makeText(BindNewUserActivity.this, "账户绑定成功", Toast.LENGTH_SHORT).show();
				List<Bindlist> temp = UserControl.getBinds();
				Bindlist li = new Bindlist();
				li.setXm(xm.getText().toString());
				li.setSfzhm(sfzh.getText().toString());
				li.setBdzt("1");
				// UserControl.getBinds can return null when nothing has been bound yet, so a new
				// list is started before the entry is added.
				if(temp==null){
					temp = new ArrayList<Bindlist>();
				}
				temp.add(li);
				UserControl.setBindList(temp,BindNewUserActivity.this);
				finish();
				break;
			case 112: 
				Toast.makeText(BindNewUserActivity.this, "就诊卡号验证失败", Toast.LENGTH_SHORT).show();
				break;
			case 111:
				Toast.makeText(BindNewUserActivity.this, "该账户已绑定，不可再绑定", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	
	public void verifyByPhone(){
		//检查输入框
		if(!EditUtil.BindUserNameVerify(xm, this)||!EditUtil.IDCardVerify(sfzh, this)){
			return;
		}
		AllRequest request = new AllRequest();
		request.addMethod("bind4");
		request.addData("username", UserControl.getUserName());
		request.addData("xm", xm.getText().toString());
		request.addData("sfzhm", sfzh.getText().toString());
		AllParse parse = new AllParse(Bind4.class);
		new HttpThread(parse, request, bind4, this, R.string.error_bind).start();
	}
	UpdateView bind4 = new UpdateView() {
		public void update(Object data) {
			// An Integer reply is an error code, and codes other than -1, 111 and 115 show
			// nothing. Any other reply is taken as a list of Bind4 whose first element carries the
			// vcode and cellphone for the next screen.
			if(data instanceof Integer){
				switch((Integer)data){
				case -1:Toast.makeText(BindNewUserActivity.this, "方法或参数错误", Toast.LENGTH_SHORT).show();break;
				case 111:Toast.makeText(BindNewUserActivity.this, "人员已被绑定，不能再次绑定", Toast.LENGTH_SHORT).show();break;
				case 115:Toast.makeText(BindNewUserActivity.this, "档案中未登记手机号码，请选择其他绑定方式", Toast.LENGTH_SHORT).show();break;
				}
			}else{
				Toast.makeText(BindNewUserActivity.this, "绑定成功,请激活", Toast.LENGTH_SHORT).show();
				List<Bindlist> temp = UserControl.getBinds();
				if(temp==null){
					temp = new ArrayList<Bindlist>();
				}
				Bindlist li = new Bindlist();
				li.setXm(xm.getText().toString());
				li.setSfzhm(sfzh.getText().toString());
				li.setBdzt("0");
				temp.add(li);
				UserControl.setBindList(temp,BindNewUserActivity.this);
				// The new entry was appended last, so size minus one selects it. With two earlier
				// binds the list has three entries and index 2 is chosen.
				UserControl.changeSelect(temp.size()-1, BindNewUserActivity.this);
				
				Bind4 b4 = ((List<Bind4>)data).get(0);
				Bundle bundle = new Bundle();
				bundle.putString("vcode", b4.getVcode());
				bundle.putString("cellphone", b4.getCellphone());
				// The vcode and cellphone from the reply go to BindNewUserActivity2 in the bundle.
				// This screen is not finished here, unlike the other two success paths.
				ActivityAccessManager.accessActivity(BindNewUserActivity.this, BindNewUserActivity2.class, bundle);
			}
		}
	};
}
