/*
 * Shows a zoomable floor plan of the hospital and opens the floor list for a chosen floor.
 * onCreate reads city and coordinates from the shared BMapApiApp.hospitalBundle, so
 * HospitalDetailActivity must have stored it first. It then decodes the plan image into the
 * ImageView, wraps it in a PhotoViewAttacher with FloorTapListener for taps, and parses floors
 * from the hospital XML resource. openFloor starts FloorListActivity with the floor's id, name and
 * alias, and onDestroy recycles the decoded bitmap.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.pelvofen.xml.XmlParser;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.nbyy.R;
import zj.health.nbyy.floor.manager.FloorListActivity;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class HospitalViewActivity extends AbsCommonActivity {
    private TextView titleView;
    String city;
    double longitude;
    double latitude;

    /**
     * Floor entries parsed in onCreate from R.xml.hospital; null until then.
     */
    ArrayList floors = null;
    private ImageView frontImage;
    private BitmapDrawable frontDrawable = null;
    private PhotoViewAttacher photoAttacher;

    // 打开所选楼层的列表
    static void openFloor(HospitalViewActivity activity, int id, String name, String aliasName) {
        Intent intent = new Intent(activity, FloorListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("aliasName", aliasName);
        System.out.println("%%%%%%%%%%%%%%%%%%%%>>>>>>>>>>" + aliasName);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity instead of running the superclass handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_view);
        initTitleBar();
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("示例医疗中心平面图");

        city = BMapApiApp.hospitalBundle.getString("city");
        latitude = BMapApiApp.hospitalBundle.getDouble("latitude", 0);
        longitude = BMapApiApp.hospitalBundle.getDouble("longitude", 0);

        Resources res = getResources();

        BitmapFactory.Options bfo = new BitmapFactory.Options();

        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving the plan's memory
        // at the cost of alpha.
        bfo.inPreferredConfig = Bitmap.Config.RGB_565; //表示16位位图
        // Lets the system drop the decoded pixels under memory pressure and decode them again from
        // its copy of the encoded data when needed.
        bfo.inPurgeable = true;
        bfo.inInputShareable = true;
        InputStream planStream = getResources().openRawResource(R.drawable.ni_bo_hospital_view);
        Bitmap bitmap = BitmapFactory.decodeStream(planStream, null, bfo);
        try {
            // The stream is closed right after decoding; a close failure is only logged, since the
            // bitmap is already decoded.
            planStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        frontDrawable = new BitmapDrawable(res, bitmap);

        frontImage = (ImageView) findViewById(R.id.image_front);
        frontImage.setImageDrawable(frontDrawable);
        // PhotoViewAttacher adds pinch zoom and panning to the image view.
        photoAttacher = new PhotoViewAttacher(frontImage);

        photoAttacher.setOnPhotoTapListener(new FloorTapListener(this));

        floors = XmlParser.parse(this, R.xml.hospital);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frontDrawable != null) {
            // The bitmap is recycled only if present and not yet recycled, and then the field is
            // cleared.
            if (frontDrawable.getBitmap() != null && !frontDrawable.getBitmap().isRecycled()) {
                frontDrawable.getBitmap().recycle();
            }
            frontDrawable = null;
        }
    }
}
