package com.sellevan.convertdate;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * The screen that BtnInfo opens: a plain text about the app.
 */
public class Info extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
