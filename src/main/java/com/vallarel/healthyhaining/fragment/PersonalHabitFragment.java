/*
 * Lets the user send a free-text request to change their health information, along with a contact
 * phone number. onCreateView inflates the form and wires the button to submit. submit checks both
 * fields, builds a "setTjxx" request with the current user's ID number, name, the text and the
 * phone, and runs it on an HttpThread. The thread's UpdateView callback turns the parsed integer
 * result into a toast.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.EditUtil;
import com.vallarel.util.UserControl;

public class PersonalHabitFragment extends Fragment{
	EditText content , phone;
	Button submit;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmen_habit,
				container, false);
		initView(rootView);
		return rootView;
	}
	private void initView(View v){
		content = (EditText)v.findViewById(R.id.edit_content);
		phone = (EditText)v.findViewById(R.id.edit_phones);
		submit = (Button)v.findViewById(R.id.edit_submit);
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}
	
	private void submit(){
		
		// The && short-circuits, so the phone field is checked only when the content check returns
		// true, and no request is built unless both checks pass.
		if (EditUtil.CheckEmpty(content, getActivity(), "修改内容不能为空")
				&& EditUtil.CheckEmpty(phone, getActivity(), "请留下联系方式")){
			AllRequest request = new AllRequest();
			request.addMethod("setTjxx");
			request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
			request.addData("xm", UserControl.getCurrent().getXm());
			// Both values are trimmed first, so leading and trailing spaces never reach the
			// server.
			request.addData("tjxx", content.getText().toString().trim());
			request.addData("lxdh", phone.getText().toString().trim());
			AllParse parse = new AllParse(null);
			new HttpThread(parse, request, new UpdateView(){

				@Override
				public void update(Object data) {
					// The callback casts the result to Integer: 127 shows the accepted toast, 128
					// and -1 both show the failure toast, and any other value shows nothing.
					int result = (Integer) data;
					switch (result) {
					case 127:
						Toast.makeText(getActivity(), "您的修改信息已被提交，请等待处理", Toast.LENGTH_LONG).show();
						break;
					case 128:
					case -1:
						Toast.makeText(getActivity(), "信息提交失败", Toast.LENGTH_LONG).show();
						break;
					}
				}}, getActivity(), "修改信息提交失败").start();
		}
	}
}
