/*
 * Shows a barcode scanning screen. onCreate inflates the layout, finds the scanner fragment
 * declared in it, sets the title text, and attaches listeners to the flash, settings and back
 * buttons. Each listener receives this activity, so it can reach the package-visible fields below.
 */
package com.dalleren.android.zxingfragmentlibsample;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalleren.android.zxingfragmentlib.BarCodeScannerFragment;

import zj.health.nbyy.R;

/**
 * This Activity shows the usage of the scanner library and has a button
 * to toggle the flash.
 * 
 */
public class SampleActivity extends FragmentActivity{

    Button flashButton;
    BarCodeScannerFragment scannerFragment;
    /**
     * Starts false. Like the other fields it is package-visible, so a listener holding this
     * activity can read or change it.
     */
    boolean flashOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracode_main);

        FragmentManager fm = getSupportFragmentManager();
        // The lookup only works after setContentView has run. The cast holds only if the layout's
        // scanner_fragment entry is a BarCodeScannerFragment or a subclass of it.
        scannerFragment = (BarCodeScannerFragment) fm.findFragmentById(R.id.scanner_fragment);
        ((TextView)findViewById(R.id.title)).setText("条码扫描");
        flashButton = (Button) findViewById(R.id.button_flash);
        // The listener is given this activity rather than the button, which lets it reach
        // flashButton, scannerFragment and flashOn.
        flashButton.setOnClickListener(new FlashToggleListener(this));
        
        Button back=(Button) findViewById(R.id.back);
        Button button=(Button)findViewById(R.id.settings);
        button.setOnClickListener(new SettingsClickListener(this));
        back.setOnClickListener(new BackClickListener(this));
    }


}
