/*
 * Shows a list of brand-category records for the user's company, loaded from a server request, and
 * opens the edit screen for new or existing entries. onCreate reads the user, system and
 * permission extras, picks a normal or guided-teaching layout, then calls initialization, which
 * binds the list and starts the load in Get_main_list. The parsed records go into person00, which
 * the adapter reads row by row. When the edit screen returns with a "Change" flag, the list is
 * reloaded. In teaching mode, the Next button drives step animations over the same views.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_56;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/*
 * 品牌类别
 * */
public class manage_03_56_00 extends ActionBarActivity implements OnClickListener{

	Intent Intent00;
	String[] UserInfo,SystemInfo;
	int[] permission;
	String thisclass="管理";
	menu menu;
	/**
	 * Adapter backed by person00, so any change to that list must be followed by
	 * notifyDataSetChanged or by re-setting the adapter.
	 */
	BaseAdapter mbaseAdapter=new Myadapter_mainlist();
	List<Machine_03_56> person00= new ArrayList<Machine_03_56>();
	LinearLayout manage_03_56_00_Add;
	ListView manage_03_56_00_ListView;
	/**
	 * Sent as the Examine request parameter; it starts empty and is not reassigned here.
	 */
	String Examine="";
	
	/*
	 * 手机指导触发
	 * */
	int TeachingModeId=0,Steps=0;
	/**
	 * Re-entry guard for the teaching steps: it is set when a step starts and cleared only when
	 * the animation handler reports success.
	 */
	boolean Stepsing=false;
	LinearLayout teachingmode_include,teachingmode_Next; 
	FrameLayout teachingmode_main;
	TextView teachingmode_hand,teachingmode_Next_Txt,teachingmode_msg;
	Machine_Teach machine_teach;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
    	menu=new menu(this, SystemInfo, UserInfo, permission);
    	
		/*
		 * 手机指导触发
		 * */
    	TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
    	// Any id other than Normal wraps the list layout inside the teaching layout, so the list
    	// views are found through the same ids in both modes.
    	if(TeachingModeId!=Machine_Teach_ID.Normal){
    		setContentView(R.layout.teachingmode);
    		teachingmode_main=(FrameLayout) this.findViewById(R.id.teachingmode_main);
    		teachingmode_include=(LinearLayout) this.findViewById(R.id.teachingmode_include);
    		teachingmode_Next=(LinearLayout) this.findViewById(R.id.teachingmode_Next);
    		teachingmode_Next_Txt=(TextView) this.findViewById(R.id.teachingmode_Next_Txt);
    		teachingmode_msg=(TextView) this.findViewById(R.id.teachingmode_msg);
    		teachingmode_hand=(TextView) this.findViewById(R.id.teachingmode_hand);
    		teachingmode_Next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
    		//添加子Layout
    		teachingmode_include.removeAllViews();
    		// The inflated list layout is added to the activity's hierarchy, so the findViewById
    		// calls in initialization can still find its views.
    		teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_56_00,teachingmode_include, false));
    		// Takes the hand, Next and message views that the steps animate and update.
    		machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next,teachingmode_msg);
    	}else{
    		setContentView(R.layout.manage_03_56_00);
        	LinearLayout ty_manage_menu03_img=(LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
        	// Only the normal layout sets this background for the management tab icon; teaching
        	// mode leaves it as it is.
        	ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
    	}  	
        
        
    	// Must run after setContentView, because it looks up views in the chosen layout.
    	initialization();
    	
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
	/**
	 * Binds the list and the add button, then starts the first load.
	 */
	public void initialization(){
		manage_03_56_00_ListView=(ListView) this.findViewById(R.id.manage_03_56_00_ListView);
		manage_03_56_00_ListView.setAdapter(mbaseAdapter);
		 
		manage_03_56_00_Add=(LinearLayout) this.findViewById(R.id.manage_03_56_00_Add);
		manage_03_56_00_Add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Index 25 of the permission array gates creating entries; 0 blocks it with a
				// message.
				if(permission[25]==0){
					menu.MessageTxt("无此权限", "提示");
				}else{
					Intent Intent00=new Intent(manage_03_56_00.this, manage_03_56_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					
					/*
					 * 手机指导触发
					 * */
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					// Request code 20 is shared with row clicks; onActivityResult ignores the code
					// and looks only at the returned "Change" extra.
					startActivityForResult(Intent00, 20);
				}
			}
		});
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		// Each bottom tab passes its label and this screen's label "管理" to the shared menu
		// handler.
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的", thisclass);
			break;

		default:
			break;
		}
	}
	public void onClick_toLogon_00(View view){
		finish();
	}
	
	
	
	/*
	 * listview中的adapter
	 * */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        
        @Override
        public int getCount() {
            return person00.size();
        }
        
        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            // Captured as final so the row's click listener opens the record that was shown at
            // this position.
            final Machine_03_56 person02=person00.get(position);
            // A new row is inflated on every call and convertView is not reused.
            View view = View.inflate(manage_03_56_00.this, R.layout.manage_03_56_00_mode, null);
            
            
            TextView mode_03_56_00_No=(TextView) view.findViewById(R.id.mode_03_56_00_No);
            TextView mode_03_56_00_01=(TextView) view.findViewById(R.id.mode_03_56_00_01);
            TextView mode_03_56_00_02=(TextView) view.findViewById(R.id.mode_03_56_00_02);
            
            
            view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent Intent00=new Intent(manage_03_56_00.this, manage_03_56_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					// Field T14000 goes to the edit screen as MaterialId to pick the record to
					// edit. Unlike the add button, this path does not pass TeachingModeId.
					Intent00.putExtra("MaterialId", person02.getT14000().toString());
					startActivityForResult(Intent00, 20);
				}
			});
            
            mode_03_56_00_No.setText((position+1)+"");
            mode_03_56_00_01.setText(person02.getT14001().toString());
            // T14002 is read as a boolean string: only "true", in any letter case, shows "已审核";
            // anything else shows "未审核".
            if(Boolean.parseBoolean(person02.getT14002().toString())){
            	mode_03_56_00_02.setText("已审核");
            }else{
            	mode_03_56_00_02.setText("未审核");
            }
			return view;
            
        }
	}
	
	private void Get_main_list(){
		person00.clear();
		// Detaching the adapter while person00 is emptied stops the list from drawing stale rows
		// during the request.
		manage_03_56_00_ListView.setAdapter(null);
		Asynhttpclient Asynhttpclient = new Asynhttpclient();
    	StringBuilder params=new StringBuilder();
    	
    	// Builds a query string such as "DataType=t14_04_01&Examine=&CompanyId=" followed by
    	// UserInfo[4]. The values are appended without encoding.
    	params.append("DataType=").append("t14_04_01")
              .append("&Examine=").append(Examine)
              .append("&CompanyId=").append(UserInfo[4]);
    	
        Asynhttpclient. GetInfo(SystemInfo[1]+"dsmc", params, new MyHandler() {
                
        	@Override
        	public void onSuccess(Object content) {
        		super.onSuccess(content);
        		String huidiao=(String) content;
        		if(huidiao.equals("无数据")||huidiao.equals("请求失败") ){
        		}else{
        			// Records are separated by "<huanhang>" and fields by "|". For example,
        			// "7|Tea|true|x<huanhang>8|Milk|false|y" gives two records, Tea audited and
        			// Milk not.
        			String[] huanhang=huidiao.split("<huanhang>");
        			if(huidiao.length()>0){
        				for(int i=0;i<huanhang.length;i++){
        					// The pipe is escaped because split takes a regular expression.
        					String[] leir=huanhang[i].split("\\|");
        					for (int j = 0; j < 4; j++) {
								// The literal text "null" in any of the first four fields becomes
								// an empty string before the record is built.
								if(leir[j].equals("null")){
									leir[j]="";
								}
							}
        					Machine_03_56 person=new Machine_03_56(leir[0], leir[1], leir[2], leir[3]);
        					person00.add(person);
        				}
        				mbaseAdapter.notifyDataSetChanged();
        				// Re-attaches the adapter that was detached at the start of the load, so
        				// the list shows the new rows.
        				manage_03_56_00_ListView.setAdapter(mbaseAdapter);
        			}
        		}
        	}
        	
        	@Override
        	public void onFailure(Object content) {
        		super.onFailure(content);
        		// A failed request leaves person00 empty and the adapter detached, and shows only
        		// this message.
        		menu.MessageTxt("请求失败", "系统提示");
        	}
        });

		
	}
	
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data){
    	super.onActivityResult(RequestCode, Resultcode, data);
    	// The edit screen signals a reload by returning the boolean extra "Change" set to true.
    	// Cancels without data are ignored.
    	if(data!=null){
    		if(data.getBooleanExtra("Change", false)){
    			Get_main_list();
    		}
    	}
    }
	
	
	
	
	/**************************************************************************************************************
	 *             手机指导触发
	 * 
	 * 
	 *************************************************************************************************************/
	
	
	/**
   	 * 	教学步骤开始
   	 * */
   	public void Steps_manage(){
   		// Only the add-brand-category teaching id has steps on this screen; other ids make Next do
   		// nothing.
   		if(TeachingModeId==Machine_Teach_ID.AddBrandCategory){
   			
   			Steps_01();
   		}
   	}
	
	
	
	public void Steps_01() {
		try {
			if(!Stepsing){
				Stepsing=true;
				// Step 0 points at the add button. Other values of Steps fall through to default
				// and show nothing.
				switch (Steps) {
				
				//点击新建按钮
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(manage_03_56_00_Add, 1, true,
							0, 0, true, new Machine_Teach_Handler() {
								
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Clearing the guard here lets the next Next press run a step
									// again.
									Stepsing=false;
								}
							});
					break;
				default:
					break;
				}
			}
			
		} catch (Exception e) {
			// Any exception during a step is shown to the user as a message.
			menu.MessageTxt(e.getMessage(), "提示");
		}
		
	}

	
}
