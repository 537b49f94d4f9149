/*
 * Home screen: a nine-cell grid opens feature screens, the header shows login and binding state,
 * and the login button routes by account status. onCreate wires the views and runs the version
 * check once until exit resets the flag. It then calls errorRepair, which logs in again from saved
 * preferences when the saved status is 1 but no user name is held. That login chains through
 * updateView to a bind-list query, whose handler stores the result and calls onResume. onResume
 * and onActivityResult both select the current bound user before redrawing the header.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.bean.UserLogin;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpHandler;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.permission.PermissionConfig;
import com.vallarel.system.CheckVersion;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.SharePreference;
import com.vallarel.util.UserControl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Static and shared by every instance of this screen; each onCreate points it at the
	 * application context.
	 */
	public static HttpHandler handler = new HttpHandler();
	/**
	 * Static, so it outlives a recreated activity; it is set true after the first check and set
	 * back to false only when appExit finishes the screen.
	 */
	public static boolean HAS_CHECK_VERSION = false;
	private TextView bindTextView,userTextView;
	private ImageButton btnloginButton,settingButton;
	GridView gridView;
	/**
	 * Double-back window in milliseconds: 5 * 1000 = 5000.
	 */
	private long firstExitTime,AVALABLE_EXIT_INTERVAL_TIME = 5 * 1000;
	/**
	 * 0 before the first Back press and 1 after it; addExitTimeJudge sets it back to 0 once the
	 * window has passed.
	 */
	private int backPressCount;
	View.OnClickListener buttonClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_ibtn:
				switchActivity();
				break;
			case R.id.ivTitleBtnSet:
				ActivityAccessManager
						.accessActivity(MainActivity.this,SettingActivity.class);
				break;
			default:
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题 
		setContentView(R.layout.activity_main);
		handler.setContext(getApplicationContext());
		ActivityManager.addActivity(this);
		userTextView = (TextView)findViewById(R.id.login_tv);
		bindTextView = (TextView)findViewById(R.id.username);
		btnloginButton = (ImageButton)findViewById(R.id.login_ibtn);
		settingButton = (ImageButton)findViewById(R.id.ivTitleBtnSet);
		// Only extra "a" equal to 5 registers the role and shows the logged-in label; the default
		// of 2 leaves the header to initUserInfo.
		int num = this.getIntent().getIntExtra("a", 2);
		if(num==5){
			PermissionConfig.registerRole(PermissionConfig.LOGIN_USER_REGACTIVE);
			userTextView.setText("已登录");
		}
		btnloginButton.setOnClickListener(buttonClickListener);
		settingButton.setOnClickListener(buttonClickListener);
		initGridview();
		if(!HAS_CHECK_VERSION){
			new CheckVersion(this, false).check();
			HAS_CHECK_VERSION = true;
		}
		errorRepair();
	}
	
	/**
	 * 初始化登录信息
	 */
	public void initUserInfo(){
		
		// Status -1 hides the bind line. Any other status shows the user name and a bind line with
		// the bound person's name, or else a prompt.
		int status = UserControl.getStatus();
		if (status == -1) {	//未登录
			userTextView.setText("请登录");
			bindTextView.setVisibility(View.INVISIBLE);
		}else{			//已登录
			bindTextView.setVisibility(View.VISIBLE);
			userTextView.setText(UserControl.getUserName());
			if (UserControl.getCurrent() != null) {		//已绑定
				bindTextView.setVisibility(View.VISIBLE);
				bindTextView.setText(UserControl.getCurrent().getXm());
			}else{		//未绑定
				// Status 0 asks for activation; any other non -1 status asks for binding.
				if (UserControl.getStatus() == 0) {	//未激活
					bindTextView.setText("请激活用户");
				}else{		//已激活，未绑定
					bindTextView.setText("请绑定账号");
				}
			}
		}
		
	}  

	private void switchActivity() {
		// The login screen is started with request code 10. Status 0 passes the user name to the
		// activation screen, and a status other than -1, 0 or 1 does nothing.
		if (UserControl.getStatus() == -1) {//判断是否登录
			ActivityAccessManager.accessActivityForResult(this,
					UserLoginActivity.class,10);
				
		} else if (UserControl.getStatus() == 0) {//判断是否激活
			Toast.makeText(this, "您的账号尚未激活，请先激活！", Toast.LENGTH_SHORT).show();
			Bundle b = new Bundle();
			b.putString("username", UserControl.getUserName());
			ActivityAccessManager.accessActivity(this, RegactiveActivity.class,
					b);

		} else if (UserControl.getStatus() == 1) {//已激活
			ActivityAccessManager.accessActivity(this,UserCenterActivity.class);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Runs for every request code and result, so returning from any screen started for a
		// result redraws the header.
		initBindUser();		//选中当前绑定用户
		initUserInfo();

	}

	/**
	 * Parallel arrays filled by initModule: index i of each gives the title, icon and target
	 * screen of grid cell i, so all three must keep the same length and order.
	 */
	private String titles[] = null;
	private int[] images = null;
	private Class<?>[] toDestClasses = null;

	private void initModule() {
		titles = new String[] {"名医馆", "健康档案", "健康体检", "门诊查询", "住院查询",
					 "检查影像 ", "计划免疫", "预约挂号", "健康资讯" };
		images = new int[] { R.drawable.home_ic_doctor, R.drawable.home_ic_file,
				R.drawable.home_ic_health_examination,
				R.drawable.home_ic_outpatient, R.drawable.home_ic_hospital,
				R.drawable.home_ic_image_examination,
				R.drawable.home_ic_immune,
				R.drawable.home_ic_appointment_registration,
				R.drawable.home_ic_news };
		toDestClasses = new Class<?>[] { DoctorMuseumHospitalActivity.class, HealthyArchivesActivity.class,
				ExaminationActivity.class, OutpatientInquiryActivity.class,
				HospitalizationActivity.class, CheckImageActivity.class,
				VaccinationActivity.class, AppointmentsActivity.class,
				InformationActivity.class };
	}

	public void initView() {
		gridView = (GridView) findViewById(R.id.main_gridview_item); // 获取九宫格控件
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// The loop length comes from titles, so images needs at least as many entries.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", images[i]);
			map.put("itemText", titles[i]);
			lstImageItem.add(map);
		}
		// 生成适配器的ImageItem 与动态数组的元素相对应
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.ninth_item, new String[] { "itemImage", "itemText" },
				new int[] { R.id.itemImage, R.id.itemText });
		gridView.setAdapter(saImageItems); // 添加并且显示
		gridView.setOnItemClickListener(new ItemListener());
	}
	private void initGridview(){
		// initModule must run first because initView reads its arrays.
		initModule();
		initView();
	}
	
	private void initBindUser(){
		UserControl.autoSelectCurrent(this);	//选中当前选定的用户值
	}

	class ItemListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int location,
				long id) {
			// Positions outside titles are ignored; a null target shows the in-development toast
			// instead of opening a screen.
			if (location < 0 || location > titles.length - 1)
				return;
			if(toDestClasses[location]!=null){				
				ActivityAccessManager.accessActivity(MainActivity.this,toDestClasses[location]);
			}else{//敬请期待
				Toast.makeText(MainActivity.this, R.string.DevelopmentTips, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onResume() {
		
		// Selecting the bound user first lets initUserInfo read the current bound person;
		// requestBindUser also calls this method directly.
		initBindUser();		//选中当前绑定用户
		initUserInfo();		
		super.onResume();
	}
	/**
	 * Back is consumed (returns true) and sent to appExit; other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	appExit();
        	break;
        default:
        	flag = super.onKeyDown(keyCode, event);
        	break;
        }
        return flag;
    }
	public void appExit(){
		// Example: presses at 0 ms and 3000 ms give an interval of 3000 < 5000, so the screen
		// finishes. If the second press comes at 6000 ms, the count is reset to 0, and the check
		// below treats that press as a new first press and restarts the window.
		if (backPressCount == 1 && addExitTimeJudge()) {
			HAS_CHECK_VERSION = false;
		    this.finish();
		}
		if(backPressCount == 0){
			firstExitTime = (new Date()).getTime();
			Toast.makeText(this, "再按一次退出健康海宁", Toast.LENGTH_SHORT).show();
			backPressCount = 1;
		}
	}
	private boolean addExitTimeJudge() {
		boolean flag = false;
		long currentExitTime = (new Date()).getTime();
		long intervalTime = currentExitTime - firstExitTime;
		if (intervalTime < AVALABLE_EXIT_INTERVAL_TIME) {
			// 两次按键在间隔内，允许退出
			flag = true;
		} else {
			backPressCount = 0;
		}
		return flag;
	}
	/**
	 * 已保存登录状态但当前无用户名时，用保存的账号自动登录
	 */
	public void errorRepair(){
		SharePreference sp = new SharePreference(this);
		// Runs only when the saved status is 1 and the held user name is empty; the saved name and
		// password must both be non-empty for a login.
		if(sp.getValueForInt("status")==1&&UserControl.getUserName().equals("")){
			String userName = sp.getValueForString("user_name", "");
			String userPsw = sp.getValueForString("user_password", "");
			if(userName.equals("")||userPsw.equals("")){
				
			}else
				login(userName,userPsw);
		}
		
	}
	/**
	 * Sends a "userLogin" request; the reply is parsed as UserLogin and handed to updateView.
	 */
	public void login(String user, String psw) {// 用户登录方法
		AllRequest request = new AllRequest();
		request.addMethod("userLogin");
		request.addData("username", user);
		request.addData("password", psw);

		AllParse pa = new AllParse(UserLogin.class);
		new HttpThread(pa, request, updateView,
				"自动登录失败").start();
	}
	UpdateView updateView = new UpdateView() {

		@Override
		@SuppressWarnings("unchecked")
		public void update(Object o) {
			// Replies whose text is "106" or "-1" are ignored. Any other reply is cast to a
			// UserLogin list, and only its first entry is used.
			if (o.toString().equals("106") || o.toString().equals("-1")) {

			} else {
				List<UserLogin> userLogin = (List<UserLogin>) o;
				UserControl.login(userLogin.get(0).getUsername(), userLogin.get(0).getAstatus(), userLogin.get(0).getCellphone(), MainActivity.this);
				// An activation status of 0 skips the bind query.
				if(userLogin.get(0).getAstatus()!=0){
					searchBindUser(userLogin.get(0).getUsername());
				}
			}
		}
	};

	UpdateView requestBindUser = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object o) {
			// Integer 0 registers the same role as extra "a" = 5 does in onCreate, and a List is
			// stored as the bind list. For every reply, onResume then redraws the header.
			if(o instanceof Integer && (Integer)o==0){
				PermissionConfig.registerRole(PermissionConfig.LOGIN_USER_REGACTIVE);
			}else if(o instanceof List){
				UserControl.setBindList((List<Bindlist>) o, MainActivity.this);
			}
			onResume();
		}
	};
	/**
	 * Sends "bindlist" for the user, parsed as Bindlist, with the reply going to requestBindUser.
	 */
	public void searchBindUser(String userName) {// 绑定关系查询
		AllRequest request = new AllRequest();
		request.addMethod("bindlist");
		request.addData("username", userName);
		AllParse pa = new AllParse(Bindlist.class);
		new HttpThread(pa, request, requestBindUser,
				this).start();
	}
}
