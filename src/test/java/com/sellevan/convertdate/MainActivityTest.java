/*
 * Drives MainActivity under Robolectric and checks what its date card, conversion form, toasts,
 * share dialog, saved images and started activities show. Before each test, start() builds a
 * fresh, fully set-up activity. The private helpers press the same buttons a user would and read
 * fields back as strings. Expected dates are either fixed pairs, such as 1/9/1445 and 11/3/2024,
 * or computed from today's Calendar and a UmmalquraCalendar set to the same instant, so those
 * tests hold on any day. Several tests rely on an earlier step in the same test, such as
 * converting before clearing or sharing.
 */
package com.sellevan.convertdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Robolectric runner supplies a simulated Android framework on the JVM, so activities, views,
 * toasts and intents can be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept so a test can drive later lifecycle steps, as the pause and resume
     * test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start, resume and becoming visible, so its
        // views are laid out and respond to performClick.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsTodaysHijriAndGregorianDateOnCard() {
        Calendar today = Calendar.getInstance();
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(today.getTime());

        assertEquals("تاريخ اليوم", text(R.id.txtTitleConvert));
        // Before any conversion, side 1 of the card holds the Hijri date and side 2 the Gregorian
        // date.
        assertEquals(dayMonthYear(hijri), side(1));
        assertEquals(dayMonthYear(today), side(2));
    }

    @Test
    public void convertsHijriToGregorianWithTheDefaultRadio() {
        // No radio button is clicked, so the activity's default choice sets the direction to Hijri
        // to Gregorian.
        convert("1", "9", "1445");

        assertEquals("1/9/1445", side(1));
        assertEquals("11/3/2024", side(2));
        assertEquals("الأثنين Mon", text(R.id.txtNameDay1) + " " + text(R.id.txtNameDay2));
        assertEquals("رمضان Mar", text(R.id.txtNameMonth1) + " " + text(R.id.txtNameMonth2));
        assertEquals("نتيجة التحويل", text(R.id.txtTitleConvert));
        // After a successful conversion the convert button's label changes, and the next click
        // clears instead of converting, as the clear test uses.
        assertEquals("مسح", text(R.id.btnConvert));
    }

    @Test
    public void convertsGregorianToHijriWithTheSecondRadio() {
        activity.findViewById(R.id.radioButton2).performClick();
        // Clicking the second radio button unchecks the first, which shows the two belong to one
        // choice.
        assertFalse(((RadioButton) activity.findViewById(R.id.radioButton1)).isChecked());

        convert("7", "7", "2024");

        assertEquals("7/7/2024", side(1));
        assertEquals("1/1/1446", side(2));
        assertEquals("محرم", text(R.id.txtNameMonth2));
        assertEquals("Sun الأحد", text(R.id.txtNameDay1) + " " + text(R.id.txtNameDay2));
    }

    @Test
    public void emptyFieldShowsToastAndLeavesCard() {
        // The card is captured first, so equality afterwards proves a rejected input leaves it
        // untouched.
        String before = side(1);

        convert("1", "9", "");

        assertEquals("توجد حقول فارغة", ShadowToast.getTextOfLatestToast());
        assertEquals("تاريخ اليوم", text(R.id.txtTitleConvert));
        assertEquals(before, side(1));
        assertEquals("تحويل", text(R.id.btnConvert));
    }

    @Test
    public void monthAbove12ShowsToastAndKeepsTodaysCard() {
        String before = side(1) + " " + text(R.id.txtNameMonth1);

        // Month 13 is not empty, so it passes the empty-field check and is rejected by a separate
        // date check with its own toast.
        convert("1", "13", "1445");

        assertEquals("تاريخ غير صحيح", ShadowToast.getTextOfLatestToast());
        assertEquals(before, side(1) + " " + text(R.id.txtNameMonth1));
        assertEquals("تحويل", text(R.id.btnConvert));
    }

    @Test
    public void clearEmptiesFieldsAndFlipsBackToToday() {
        convert("1", "9", "1445");
        // This second click lands on the button whose label now reads as clear, so it empties the
        // fields and flips the card back.
        activity.findViewById(R.id.btnConvert).performClick();
        View card = activity.findViewById(R.id.backDate);
        // The animation running on the card right after the click is the first half of the flip.
        Animation toMiddle = card.getAnimation();

        assertEquals("", text(R.id.txtFailedDay) + text(R.id.txtFailedMonth) + text(R.id.txtFailedYear));
        assertEquals("تحويل", text(R.id.btnConvert));
        assertEquals("تاريخ اليوم", text(R.id.txtTitleConvert));
        assertEquals(dayMonthYear(Calendar.getInstance()), side(2));
        // Disabling the card here means a later isEnabled() of true can only come from the flip's
        // listener.
        card.setEnabled(false);
        // One second of main-looper time is given for both halves of the flip to finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(toMiddle.hasEnded());
        // Only the end of from_middle, which to_middle hands over to, enables the card again.
        assertTrue(card.isEnabled());
    }

    @Test
    public void settingsMenuItemIsHandled() {
        // RoboMenu lets the activity inflate its options menu without a real action bar.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void shareOpensDialogWithBothChoices() {
        AlertDialog dialog = openShare();

        assertTrue(dialog.isShowing());
        assertEquals("حفظ كصورة", ((TextView) dialog.findViewById(R.id.txtCustom2)).getText().toString());
        assertEquals("مشاركة كنص", ((TextView) dialog.findViewById(R.id.txtCustom3)).getText().toString());
    }

    /**
     * NATIVE graphics mode draws real pixels, so the saved PNG can be decoded and its true size
     * compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesCardAsNumberedPngsAndRecordsThem() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Convert Date - تحويل التاريخ");
        View card = activity.findViewById(R.id.backDate);
        // The shadow resolver records each insert, so the test can read back the gallery entries
        // the activity adds.
        ShadowContentResolver resolver = Shadow.extract(RuntimeEnvironment.getApplication().getContentResolver());

        // Two saves in a row show that file names are numbered in order, convert1.png, then
        // convert2.png.
        for (int i = 1; i <= 2; i++) {
            AlertDialog dialog = openShare();
            dialog.findViewById(R.id.btnCustomShareImg).performClick();

            Bitmap png = BitmapFactory.decodeFile(new File(folder, "convert" + i + ".png").getPath());
            assertNotNull(png);
            // Width and height are joined into one string so that a mismatch reports both at once.
            assertEquals(card.getWidth() + "x" + card.getHeight(), png.getWidth() + "x" + png.getHeight());
            assertEquals("تم حفظ الصورة بنجاح", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // Each save adds exactly one media record, so two saves give two inserts.
        assertEquals(2, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(1).getUri());
        ContentValues values = inserts.get(1).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(new File(folder, "convert2.png").getPath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(values.containsKey(MediaStore.Images.Media.DATE_TAKEN));
    }

    @Test
    public void shareTextAfterConversionNamesBothCalendars() {
        convert("1", "9", "1445");

        // Only the start is checked: a title line naming the direction, then Hijri and Gregorian
        // as year-month-day joined by " | ".
        assertTrue(sharedText().startsWith("من هجري إلى ميلادي\n1445-9-1 | 2024-3-11\n"));
    }

    @Test
    public void shareTextWithoutConversionSendsTodaysDates() {
        Calendar today = Calendar.getInstance();
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(today.getTime());

        // With no conversion made, the title line is the same one the card shows for today.
        assertTrue(sharedText().startsWith("تاريخ اليوم\n" + yearMonthDay(hijri) + " | " + yearMonthDay(today) + "\n"));
    }

    @Test
    public void infoButtonOpensInfoScreenWithItsText() {
        activity.findViewById(R.id.BtnInfo).performClick();
        // The shadow records the intent without launching anything, and getNextStartedActivity
        // hands it back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Info.class.getName(), started.getComponent().getClassName());

        // Building Info from the recorded intent runs it as the system would have started it.
        Info info = Robolectric.buildActivity(Info.class, started).setup().get();
        ViewGroup content = (ViewGroup) info.findViewById(android.R.id.content);
        assertEquals(info.getString(R.string.info_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void pausesAndResumesWithTheAdsStandIn() {
        // Pausing and resuming puts the activity through the lifecycle calls the ad banner view
        // takes part in.
        controller.pause().resume();

        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    /**
     * Passing an empty string leaves that field blank, which is how the empty-field path is
     * reached.
     */
    private void convert(String day, String month, String year) {
        ((EditText) activity.findViewById(R.id.txtFailedDay)).setText(day);
        ((EditText) activity.findViewById(R.id.txtFailedMonth)).setText(month);
        ((EditText) activity.findViewById(R.id.txtFailedYear)).setText(year);
        activity.findViewById(R.id.btnConvert).performClick();
    }

    private AlertDialog openShare() {
        activity.findViewById(R.id.BtnShare).performClick();
        // The activity shows the share menu as an AlertDialog, so the newest one recorded is that
        // menu.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String sharedText() {
        openShare().findViewById(R.id.btnCustomShareText).performClick();
        // Text sharing goes through a chooser whose EXTRA_INTENT wraps the ACTION_SEND that
        // carries the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    private String text(int id) {
        // EditText and Button both extend TextView, so this one cast reads form fields, labels and
        // button text alike.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Day/month/year as the card shows it on side 1 or 2. */
    private String side(int n) {
        // Any n other than 1 reads side 2.
        return n == 1
                ? text(R.id.txtNumberDay1) + "/" + text(R.id.txtNumberMonth1) + "/" + text(R.id.txtNumberYear1)
                : text(R.id.txtNumberDay2) + "/" + text(R.id.txtNumberMonth2) + "/" + text(R.id.txtNumberYear2);
    }

    private static String dayMonthYear(Calendar c) {
        // Calendar.MONTH counts from zero, hence the +1: for 11 March 2024, MONTH is 2 and the
        // result is "11/3/2024", without zero padding.
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    private static String yearMonthDay(Calendar c) {
        // Same fields in reverse order without padding, so 11 March 2024 gives "2024-3-11",
        // matching the shared text.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }
}
