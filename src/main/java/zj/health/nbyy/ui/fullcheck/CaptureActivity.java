package zj.health.nbyy.ui.fullcheck;

import com.dalleren.android.zxingfragmentlibsample.SampleActivity;

/**
 * The barcode scanner of the lab report lookup: the scanner screen, which returns the scanned text
 * as the extra "barcode".
 */
public class CaptureActivity extends SampleActivity {
}
