/*
 * Shows one drug store's name, address, post code and phone, all taken from the launching intent's
 * extras. If the intent carries "hospital_latitude", the hospital coordinates are kept and
 * hasHospital becomes 1. The back button gets StoreBackClickListener, and the title bar's settings
 * button is shown with the btn_line background and StoreSettingsClickListener.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugStoreDetailActivity extends AbsCommonActivity {
	
	private Button headerButton;
	private String address;
	private String postCode;
	private String phone;
	private TextView nameView;
	private TextView addressView;
	private TextView postCodeView;
	private TextView phoneView;
    private TextView titleView;
    
    String storeName;
    String city;
    double latitude;
    double longitude;
    
    double hospitalLatitude;
    double hospitalLongitude;
    
    /**
     * 1 only when hospital coordinates came with the intent, otherwise 0.
     */
    int hasHospital = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityManager am = ActivityManager.getInstance();
    	am.addActivity(this);
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.drug_store_detail);
        
        //获取Intent中的参数
        Intent intent = getIntent();
        
        storeName = intent.getStringExtra("name");
        titleView = (TextView)findViewById(R.id.title);
        //显示名称
        titleView.setText(storeName);
        
        // headerButton first holds the back button; the listener set here stays on that view after
        // the field is reassigned to the settings button below.
        headerButton = (Button)findViewById(R.id.back);
        headerButton.setOnClickListener(new StoreBackClickListener(this));
        
        city = intent.getStringExtra("city");
        System.out.println(city + "222222222222");
        address = intent.getStringExtra("address");
        latitude = intent.getDoubleExtra("latitude", 0.0);
        longitude = intent.getDoubleExtra("longitude", 0.0);
        postCode = intent.getStringExtra("postCode");
        phone = intent.getStringExtra("phone");
        
        // Longitude is read only when the latitude extra is present; either value defaults to 0.0
        // if missing.
        if(intent.hasExtra("hospital_latitude")) {
        	hospitalLatitude = intent.getDoubleExtra("hospital_latitude", 0.0);
        	hospitalLongitude = intent.getDoubleExtra("hospital_longitude", 0.0);
        	hasHospital = 1;
        }
        
        nameView = (TextView)findViewById(R.id.name);
		addressView = (TextView)findViewById(R.id.address);
		postCodeView = (TextView)findViewById(R.id.postCode);
		phoneView = (TextView)findViewById(R.id.phone);
		addressView.setText(address);
		postCodeView.setText(postCode);
		//显示null时留白
		phone = phone.replace("null", "");
		// After the replace every literal "null" substring is gone, so "null" shows blank and
		// "0574null" shows 0574.
		phoneView.setText(phone);
		nameView.setText(storeName);
		//显示右边到这去按钮
        headerButton = (Button)findViewById(R.id.settings);
        headerButton.setVisibility(View.VISIBLE);
        //设置到这去按钮背景样式
        headerButton.setBackgroundResource(R.drawable.btn_line);
        headerButton.setOnClickListener(new StoreSettingsClickListener(this));
    }
    
}
