package com.dalleren.android.zxingfragmentlibsample;

import android.os.Bundle;

import com.dalleren.android.zxingfragmentlib.BarCodeScannerFragment;

/**
 * This example shows how to create a new Fragment derived 
 * from {@code BarCodeScannerFragment}. 
 *
 */
public class SampleFragment extends BarCodeScannerFragment{


    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScanCallback(new ScanCallback(this));
       
    }

}
