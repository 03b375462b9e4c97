/*
 * Runs the app's date screen. It converts a day, month and year typed by the user between the Umm
 * al-Qura Hijri calendar and the Gregorian calendar, and shows both dates side by side on a card;
 * today's date is shown at start and after clearing. The convert button's label also serves as
 * state: it switches to the clear label after a successful conversion, and the convert handler,
 * the share dialog and the error path all read or reset it. Results fill two columns of text
 * views, with name tables indexed by Calendar fields. The share dialog either saves the card as a
 * numbered PNG or sends the shown dates as text, and the full-screen ad loaded in onCreate is
 * shown on resume.
 */
package com.sellevan.convertdate;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Receives the callbacks of both flip animations through Animation.AnimationListener, while the
 * buttons get their own anonymous listeners in onCreate.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener, Animation.AnimationListener  {

    TextView txtMain, txtTitle, txtTitleConvert, txtCustom1, txtCustom2, txtCustom3;
    /**
     * Column headings that name the calendar of each column; a conversion sets them by direction,
     * and currentDate sets them to Hijri first and Gregorian second.
     */
    TextView txtDate1, txtDate2;
    /**
     * First-column fields: after a conversion they hold the date as the user typed it, and after
     * currentDate they hold today's Hijri date.
     */
    TextView txtNumberDay1, txtNumberMonth1, txtNumberYear1, txtNameDay1, txtNameMonth1;
    /**
     * Second-column fields: the converted date, or today's Gregorian date after currentDate.
     */
    TextView txtNumberDay2, txtNumberMonth2, txtNumberYear2, txtNameDay2, txtNameMonth2;
    /**
     * Arabic weekday names, indexed directly by Calendar.DAY_OF_WEEK.
     */
    ArrayList<String> arrayDay1 = new ArrayList<String>();
    /**
     * English weekday abbreviations, indexed the same way as arrayDay1.
     */
    ArrayList<String> arrayDay2 = new ArrayList<String>();
    /**
     * Hijri month names in calendar order, indexed by a zero-based month.
     */
    ArrayList<String> arrayMonth1 = new ArrayList<String>();
    /**
     * Gregorian month abbreviations, indexed by the zero-based Calendar.MONTH.
     */
    ArrayList<String> arrayMonth2 = new ArrayList<String>();
    ArrayList<String> arrayCountImg = new ArrayList<String>();
    RadioButton radioButton1, radioButton2;
    EditText fieldDay, fieldMonth, fieldYear;
    InterstitialAd mInterstitialAd;
    Button BtnInfo, convert, share;
    /**
     * The date card: both flip animations run on it, and the save action captures it as an image.
     */
    LinearLayout backDate;

    /**
     * First half of the flip. When it ends, onAnimationEnd starts animation2 on the same view.
     */
    private Animation animation1 ;
    private Animation animation2;
    /**
     * Toggled each time animation2 finishes, so it flips once per completed card turn.
     */
    private boolean isBackOfCardShowing = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must be found before fonts are applied, and the name
        // tables must be filled before currentDate runs, because currentDate indexes them. The
        // animations only need to exist before the first click, since the click handlers read them
        // at click time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ////// TextView
        txtMain = (TextView) findViewById(R.id.txtMain);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitleConvert = (TextView) findViewById(R.id.txtTitleConvert);
        backDate = (LinearLayout) findViewById(R.id.backDate);
        ////// RadioButton
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton2= (RadioButton) findViewById(R.id.radioButton2);
        ////// EditText
        fieldDay = (EditText) findViewById(R.id.txtFailedDay);
        fieldMonth = (EditText) findViewById(R.id.txtFailedMonth);
        fieldYear = (EditText) findViewById(R.id.txtFailedYear);
        ////// Button
        convert = (Button) findViewById(R.id.btnConvert);
        share = (Button) findViewById(R.id.BtnShare);
        BtnInfo = (Button) findViewById(R.id.BtnInfo);
        ////// TextView

        txtDate1 = (TextView) findViewById(R.id.txtDate1);
        txtDate2 = (TextView) findViewById(R.id.txtDate2);

        txtNumberDay1 = (TextView) findViewById(R.id.txtNumberDay1);
        txtNumberMonth1 = (TextView) findViewById(R.id.txtNumberMonth1);
        txtNumberYear1 = (TextView) findViewById(R.id.txtNumberYear1);
        txtNameDay1 = (TextView) findViewById(R.id.txtNameDay1);
        txtNameMonth1 = (TextView) findViewById(R.id.txtNameMonth1);

        txtNumberDay2 = (TextView) findViewById(R.id.txtNumberDay2);
        txtNumberMonth2 = (TextView) findViewById(R.id.txtNumberMonth2);
        txtNumberYear2 = (TextView) findViewById(R.id.txtNumberYear2);
        txtNameDay2 = (TextView) findViewById(R.id.txtNameDay2);
        txtNameMonth2 = (TextView) findViewById(R.id.txtNameMonth2);
        ////// Font
        Typeface face;
        face = Typeface.createFromAsset(getAssets(), "fonts/Hacen Eltaroute Text.ttf");

        txtMain.setTypeface(face);
        txtTitle.setTypeface(face);
        radioButton1.setTypeface(face);
        radioButton2.setTypeface(face);
        fieldDay.setTypeface(face);
        fieldMonth.setTypeface(face);
        fieldYear.setTypeface(face);
        convert.setTypeface(face);
        txtTitleConvert.setTypeface(face);

        txtDate1.setTypeface(face);
        txtDate2.setTypeface(face);

        txtNumberDay1.setTypeface(face);
        txtNumberMonth1.setTypeface(face);
        txtNumberYear1.setTypeface(face);
        txtNameDay1.setTypeface(face);
        txtNameMonth1.setTypeface(face);

        txtNumberDay2.setTypeface(face);
        txtNumberMonth2.setTypeface(face);
        txtNumberYear2.setTypeface(face);
        txtNameDay2.setTypeface(face);
        txtNameMonth2.setTypeface(face);

        // Checking the first button by default makes the first conversion run from Hijri to
        // Gregorian.
        radioButton1.setChecked(true);
        fieldDay.requestFocus();
        ////// Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        ////// Full Screen
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Starts loading the first full-screen ad. onResume shows it once loaded, and the listener
        // set at the end of onCreate loads a new one after each close.
        requestNewInterstitial();
        ////// StatusBar
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){ //Android L or higher
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#2b4f9d"));
        }
        ////// Day Name
        arrayDay1.add("");
        // The empty string added just above fills index 0, because Calendar.DAY_OF_WEEK runs from
        // 1 for Sunday to 7 for Saturday. For example, a Thursday gives 5, which selects the fifth
        // name.
        arrayDay1.add("الأحد");
        arrayDay1.add("الأثنين");
        arrayDay1.add("الثلاثاء");
        arrayDay1.add("الأربعاء");
        arrayDay1.add("الخميس");
        arrayDay1.add("الجمعة");
        arrayDay1.add("السبت");

        arrayDay2.add("");
        arrayDay2.add("Sun");
        arrayDay2.add("Mon");
        arrayDay2.add("Tue");
        arrayDay2.add("Wed");
        arrayDay2.add("Thu");
        arrayDay2.add("Fri");
        arrayDay2.add("Sat");
        ////// Month Name
        arrayMonth1.add("محرم");
        // Both month tables hold twelve names in calendar order. A zero-based month such as 0
        // therefore selects the first name, and 11 the last.
        arrayMonth1.add("صفر");
        arrayMonth1.add("ربيع الأول");
        arrayMonth1.add("ربيع الثاني");
        arrayMonth1.add("جماد أول");
        arrayMonth1.add("جماد ثاني");
        arrayMonth1.add("رجب");
        arrayMonth1.add("شعبان");
        arrayMonth1.add("رمضان");
        arrayMonth1.add("شوال");
        arrayMonth1.add("ذو القعدة");
        arrayMonth1.add("ذو الحجة");

        arrayMonth2.add("Jan");
        arrayMonth2.add("Feb");
        arrayMonth2.add("Mar");
        arrayMonth2.add("Apr");
        arrayMonth2.add("May");
        arrayMonth2.add("June");
        arrayMonth2.add("July");
        arrayMonth2.add("Aug");
        arrayMonth2.add("Sep");
        arrayMonth2.add("Oct");
        arrayMonth2.add("Nov");
        arrayMonth2.add("Dec");
        /////// Current Date
        currentDate();
        ///// Animation
        animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        animation2.setAnimationListener(this);
        ///// Button Info
        BtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Info screen on top of this one; nothing is passed to it.
                Intent myIntent = new Intent(MainActivity.this, Info.class);
                startActivity(myIntent);
            }
        });
        ///// Button Convert
        convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in the conversion is caught below. That includes non-numeric input
                // to parseInt and a list index outside the name tables. The card then goes back to
                // today's date, the button to convert, and a message is shown.
                try
                {
                // The clear path does not need the fields, so it passes this check even when one
                // of them has been emptied since the conversion.
                if("مسح".equals(convert.getText().toString()) || (fieldDay.length() != 0 && fieldMonth.length() != 0 && fieldYear.length() != 0)) {
                    // The clear label means a result is showing. The fields are emptied, and
                    // today's date is written at once while the card turns.
                    if ("مسح".equals(convert.getText().toString())) {
                        fieldDay.setText("");
                        fieldMonth.setText("");
                        fieldYear.setText("");
                        fieldDay.requestFocus();
                        convert.setText("تحويل");
                        //// Animation
                        findViewById(R.id.backDate).clearAnimation();
                        findViewById(R.id.backDate).setAnimation(animation1);
                        findViewById(R.id.backDate).startAnimation(animation1);
                        //// Back To Current Date
                        currentDate();
                    } else {
                        //// Animation
                        findViewById(R.id.backDate).clearAnimation();
                        findViewById(R.id.backDate).setAnimation(animation2);
                        findViewById(R.id.backDate).startAnimation(animation2);

                    // parseInt throws NumberFormatException on empty or non-numeric text, and the
                    // catch below handles it. The title and the clear label are set before the
                    // calendar work, so the catch must set the label back.
                    Integer days = Integer.parseInt(fieldDay.getText().toString());
                    Integer months = Integer.parseInt(fieldMonth.getText().toString());
                    Integer years = Integer.parseInt(fieldYear.getText().toString());
                    txtTitleConvert.setText("نتيجة التحويل");
                    convert.setText("مسح");
                    // Calendar months are zero-based
                    if (months == 1) {
                        months = 0;
                    }
                    if (months == 2) {
                        months = 1;
                    }
                    if (months == 3) {
                        months = 2;
                    }
                    if (months == 4) {
                        months = 3;
                    }
                    if (months == 5) {
                        months = 4;
                    }
                    if (months == 6) {
                        months = 5;
                    }
                    if (months == 7) {
                        months = 6;
                    }
                    if (months == 8) {
                        months = 7;
                    }
                    if (months == 9) {
                        months = 8;
                    }
                    if (months == 10) {
                        months = 9;
                    }
                    if (months == 11) {
                        months = 10;
                    }
                    if (months == 12) {
                        months = 11;
                    }
                    //////////// Hijri - ميلادي
                    if (radioButton1.isChecked()) {
                        // UmmalquraCalendar takes a zero-based month like GregorianCalendar does.
                        // Copying its time into gCal gives the same instant as a Gregorian date.
                        Calendar uCal = new UmmalquraCalendar(years, months, days);
                        GregorianCalendar gCal = new GregorianCalendar();
                        gCal.setTime(uCal.getTime());
                        System.out.println(gCal.get(Calendar.YEAR));
                        System.out.println(gCal.get(Calendar.MONTH));
                        System.out.println(gCal.get(Calendar.DAY_OF_MONTH));
                        txtDate1.setText("هجري");
                        txtDate2.setText("ميلادي");
                        // The month goes back to one-based for display. For example, an input of 9
                        // becomes 8 for the calendar, 9 here, and arrayMonth1.get(8) for its name.
                        months = months + 1;
                        txtNumberDay1.setText("" + days);
                        txtNumberMonth1.setText("" + months);
                        txtNumberYear1.setText("" + years);
                        // Calendar.MONTH is zero-based, so 1 is added for the number shown. The
                        // raw value indexes arrayMonth2 directly.
                        int mon = gCal.get(Calendar.MONTH) + 1;
                        txtNumberDay2.setText("" + gCal.get(Calendar.DAY_OF_MONTH));
                        txtNumberMonth2.setText("" + mon);
                        txtNumberYear2.setText("" + gCal.get(Calendar.YEAR));
                        // Both calendars describe the same instant, so the weekday from gCal holds
                        // for both columns. Only the language of the name differs: Arabic for the
                        // Hijri column and English for the Gregorian one.
                        txtNameDay1.setText("" + arrayDay1.get(gCal.get(Calendar.DAY_OF_WEEK)));
                        txtNameDay2.setText("" + arrayDay2.get(gCal.get(Calendar.DAY_OF_WEEK)));
                        txtNameMonth1.setText("" + arrayMonth1.get(months - 1));
                        txtNameMonth2.setText("" + arrayMonth2.get(gCal.get(Calendar.MONTH)));
                    }
                    ///// Miladi - هجري
                    if (radioButton2.isChecked()) {
                        // This is the reverse direction. The input is read as a Gregorian date and
                        // converted to Umm al-Qura, and the columns and headings swap places.
                        GregorianCalendar gCal = new GregorianCalendar(years, months, days);
                        Calendar uCal = new UmmalquraCalendar();
                        uCal.setTime(gCal.getTime());
                        txtDate1.setText("ميلادي");
                        txtDate2.setText("هجري");
                        months = months + 1;
                        txtNumberDay1.setText("" + days);
                        txtNumberMonth1.setText("" + months);
                        txtNumberYear1.setText("" + years);
                        // The zero-based Hijri month gets 1 added for display, while its raw value
                        // indexes arrayMonth1.
                        int mon = uCal.get(Calendar.MONTH) + 1;
                        txtNumberDay2.setText("" + uCal.get(Calendar.DAY_OF_MONTH));
                        txtNumberMonth2.setText("" + mon);
                        txtNumberYear2.setText("" + uCal.get(Calendar.YEAR));
                        // The column order is swapped, so the English weekday goes in column 1
                        // (Gregorian) and the Arabic one in column 2 (Hijri).
                        txtNameDay1.setText("" + arrayDay2.get(gCal.get(Calendar.DAY_OF_WEEK)));
                        txtNameDay2.setText("" + arrayDay1.get(gCal.get(Calendar.DAY_OF_WEEK)));
                        txtNameMonth1.setText("" + arrayMonth2.get(months - 1));
                        txtNameMonth2.setText("" + arrayMonth1.get(uCal.get(Calendar.MONTH)));
                    }
                }
                }
                else {Toast.makeText(getApplicationContext(), "توجد حقول فارغة", Toast.LENGTH_LONG).show(); }
                }catch (Exception e){
                    convert.setText("تحويل");
                    currentDate();
                    Toast.makeText(getApplicationContext(), "تاريخ غير صحيح", Toast.LENGTH_LONG).show();
                }
            }
        });
        ///// Share
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its layout are built fresh on each share click, and the txtCustom
                // fields are reassigned to the new views each time.
                LayoutInflater inflater = MainActivity.this.getLayoutInflater();
                final View dialoglayout = inflater.inflate(R.layout.custom_alert_save, null);
                final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                dialog.setView(dialoglayout);
                final LinearLayout saveImg = (LinearLayout) dialoglayout.findViewById(R.id.btnCustomShareImg);
                final LinearLayout shareText = (LinearLayout) dialoglayout.findViewById(R.id.btnCustomShareText);
                //////////////// Font
                Typeface face;
                txtCustom1 = (TextView) dialoglayout.findViewById(R.id.txtCustom1);
                txtCustom2 = (TextView) dialoglayout.findViewById(R.id.txtCustom2);
                txtCustom3 = (TextView) dialoglayout.findViewById(R.id.txtCustom3);
                face = Typeface.createFromAsset(getAssets(), "fonts/Hacen Eltaroute Text.ttf");
                txtCustom1.setTypeface(face);
                txtCustom2.setTypeface(face);
                txtCustom3.setTypeface(face);
                saveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The folder sits at the root of external storage; mkdirs creates it and
                        // any missing parents.
                        File rootPath = new File(Environment.getExternalStorageDirectory(), "Convert Date - تحويل التاريخ/");
                        if(!rootPath.exists()) {
                            rootPath.mkdirs();
                        }
                        // With the drawing cache on, getDrawingCache returns a bitmap of the card
                        // as currently drawn, which includes the result or today's date.
                        backDate.setDrawingCacheEnabled(true);
                        Bitmap bitmap = backDate.getDrawingCache();
                        File sdCard = Environment.getExternalStorageDirectory();
                        ContentValues values;
                        // Files are named convert1.png up to convert99.png, and the first unused
                        // number is written. If all 99 exist, the loop ends without writing
                        // anything and the user is told that nothing was saved.
                        int i=1;
                        try {
                            while(i<100) {
                                File rootPathImg = new File(Environment.getExternalStorageDirectory(), "Convert Date - تحويل التاريخ/convert"+i+".png");
                                if (rootPathImg.exists()) {
                                    i++;
                                } else {
                                    String filePath = sdCard+"/Convert Date - تحويل التاريخ/convert"+i+".png";
                                    FileOutputStream out = new FileOutputStream(filePath);
                                    // PNG is lossless, so Bitmap.compress ignores the quality
                                    // value 95.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
                                    out.close();
                                    // Adding the file path to MediaStore makes the saved image
                                    // show up in gallery apps without a rescan.
                                    values = new ContentValues();
                                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                                    values.put(MediaStore.MediaColumns.DATA, filePath);
                                    getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    break;
                                }
                            }
                           // i stays below 100 only if the loop left through break after writing.
                           // For example, if convert1 to convert3 exist, i reaches 4, convert4.png
                           // is written and success is shown; if all 99 exist, i ends at 100.
                           Toast.makeText(getApplicationContext(), i < 100 ? "تم حفظ الصورة بنجاح" : "لم يتم حفظ الصورة", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "لم يتم حفظ الصورة", Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                });
                shareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clear label means a conversion is on the card, so the text names
                        // both calendars from the column headings. Otherwise today's heading is
                        // used. Both versions give the dates as year-month-day for column 1, then
                        // column 2.
                        if("مسح".equals(convert.getText().toString())) {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_TEXT, "من "+txtDate1.getText().toString()+" إلى "+txtDate2.getText().toString()+"\n"+ txtNumberYear1.getText().toString() + "-" +txtNumberMonth1.getText().toString() +"-"+txtNumberDay1.getText().toString()
                                    +  " | " + txtNumberYear2.getText().toString() + "-" + txtNumberMonth2.getText().toString()+ "-"+ txtNumberDay2.getText().toString()
                                    + "\n#تطبيق_تحويل_التاريخ\nAppStore: https://apps.example/ios\nPlayStore: https://apps.example/android");
                            startActivity(Intent.createChooser(i, "مشاركة .."));
                        }
                        else {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_TEXT,"تاريخ اليوم\n"+ txtNumberYear1.getText().toString() + "-" +txtNumberMonth1.getText().toString() +"-"+txtNumberDay1.getText().toString()
                                    +  " | " + txtNumberYear2.getText().toString() + "-" + txtNumberMonth2.getText().toString()+ "-"+ txtNumberDay2.getText().toString()
                                    + "\n#تطبيق_تحويل_التاريخ\nAppStore: https://apps.example/ios\nPlayStore: https://apps.example/android");
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(i, "مشاركة .."));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ///// Full Screen
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }
    ///////////////// Full Screen //////////////////////
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first start, and shows the ad only
        // once it has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    ///////////////// Current Date //////////////////////
    public void currentDate(){
        txtTitleConvert.setText("تاريخ اليوم");
        Calendar mcurrentTime = Calendar.getInstance();
        int days = mcurrentTime.get(Calendar.DAY_OF_MONTH);
        int months = mcurrentTime.get(Calendar.MONTH);
        int years = mcurrentTime.get(Calendar.YEAR);
        // Rebuilding from day, month and year alone sets the time to midnight local time, so the
        // Hijri conversion uses the start of today.
        GregorianCalendar gCal = new GregorianCalendar(years, months, days);
        Calendar uCal = new UmmalquraCalendar();
        uCal.setTime(gCal.getTime());
        txtDate1.setText("هجري");
        txtDate2.setText("ميلادي");
        int mon = uCal.get(Calendar.MONTH) + 1;
        txtNumberDay1.setText("" + uCal.get(Calendar.DAY_OF_MONTH));
        txtNumberMonth1.setText("" + mon);
        txtNumberYear1.setText("" + uCal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January gives 0 here. It is shown as 1, and months-1
        // takes it back to index 0 for the name.
        months = months+1;
        txtNumberDay2.setText("" + days);
        txtNumberMonth2.setText("" + months);
        txtNumberYear2.setText("" + years);
        txtNameDay1.setText("" + arrayDay1.get(gCal.get(Calendar.DAY_OF_WEEK)));
        txtNameDay2.setText("" + arrayDay2.get(gCal.get(Calendar.DAY_OF_WEEK)));
        txtNameMonth1.setText("" + arrayMonth1.get(uCal.get(Calendar.MONTH)));
        txtNameMonth2.setText("" + arrayMonth2.get(months-1));
    }
    ////////////////////// Animation /////////////////////
    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of the first half starts the second half on the same view. Any other animation
        // ending here is animation2, which completes a turn.
        if(animation == animation1) {
            if(isBackOfCardShowing == true) {
            }
            findViewById(R.id.backDate).clearAnimation();
            findViewById(R.id.backDate).setAnimation(animation2);
            findViewById(R.id.backDate).startAnimation(animation2);
        } else {
            // Runs after each finished second half, whether it followed animation1 or was started
            // directly by a conversion, and enables the card again.
            isBackOfCardShowing = !isBackOfCardShowing;
            findViewById(R.id.backDate).setEnabled(true);
        }
    }
    @Override
    public void onAnimationStart(Animation animation) {}
    @Override
    public void onAnimationRepeat(Animation animation) {}
    //////////////////////// Create Menu /////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View view) {
    }
}
