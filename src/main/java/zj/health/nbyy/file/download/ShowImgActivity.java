/*
 * Shows a downloaded image from the current user's download folder. onCreate roots a FileStorage
 * at YdyyDownload/<user name>/ and starts ImageLoadTask on a separate thread. Both back paths
 * recycle the bitmap before finishing, freeing its pixel memory.
 */
package zj.health.nbyy.file.download;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import java.io.File;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.FileStorage;
import zj.health.nbyy.util.ImageViewScale;

public class ShowImgActivity extends AbsCommonActivity {

	ImageViewScale imageView;
	FileStorage fileStorage;
    Bitmap bitmap;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pic);
		fileStorage = new FileStorage(this, "YdyyDownload"+File.separator+FrontPageActivity.currentUser.getUserName()+File.separator);
		new Thread(new ImageLoadTask(this)).start();
	}
	
	@Override
	public void onBackPressed() {
			// bitmap is still null if the loader has not finished, hence the check.
			if(bitmap !=null){
			bitmap.recycle();
			}
    		this.finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
    		if(bitmap !=null){
    			bitmap.recycle();
    		}
    		this.finish();    		
    	}		
		// Returns false for every key, including back after finish() has been called.
		return false;
	}
	
}
