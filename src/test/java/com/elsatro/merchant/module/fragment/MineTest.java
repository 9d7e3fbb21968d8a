/*
 * Drives the mine tab of MainActivity under Robolectric against the local server that AppTestCase
 * resets before each test. openMine saves a session, starts MainActivity, refuses the home tab's
 * camera request, switches to the mine tab and waits until the shop name and purchase count have
 * loaded. The tests then click through the profile, avatar upload, cache clearing, help centre and
 * feedback screens. Helpers read view text, the latest toast and the stored head picture, answer
 * permission requests, and start the next activity from the intent the app sent.
 */
package com.elsatro.merchant.module.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.minepage.AboutUsActivity;
import com.elsatro.merchant.module.minepage.AccountManageActivity;
import com.elsatro.merchant.module.minepage.HelpActivity;
import com.elsatro.merchant.module.minepage.LeaveMessageActivity;
import com.elsatro.merchant.module.minepage.ProblemDetailActivity;
import com.elsatro.merchant.utils.PictureUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, from MainActivity with a saved session. */
public class MineTest extends AppTestCase {
    /**
     * Set by openMine, or directly in the last test; the text and permission helpers read from it.
     */
    private MainActivity main;

    /** MainActivity with the mine tab open and its server answers in. */
    private View openMine() throws Exception {
        saveSession();
        // Reports external storage as mounted for the screens that keep pictures there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() runs the activity through create, start and resume, so the home tab's permission
        // request is already pending when it returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPermissions(false); // the home tab asks for the camera
        main.findViewById(R.id.rb_main_setting).performClick();
        // Waits for both the shop answer (tv_shop filled) and the count answer (tv_inMum no longer
        // 0); idleUntil also waits until no request is outstanding.
        idleUntil(() -> text(R.id.tv_shop).length() > 0 && !text(R.id.tv_inMum).equals("0"));
        return main.findViewById(R.id.ly_content);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The system's permission dialog answered. */
    private void answerPermissions(boolean grant) {
        // Reads what the last request asked for, so the answer covers exactly those permissions.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Also records the grant in the application's permission state, so later permission
            // checks see it as held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        // The permission request shows up as an activity started for result; answering it with
        // these two extras hands the grant results back to the activity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private String toast() {
        View v = ShadowToast.getLatestToast().getView();
        // A toast built on a custom TextView is read from that view; otherwise the text the shadow
        // recorded is used.
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A finger tap, which a view that is not clickable ignores. */
    private static void tap(View v) {
        // Sends an ACTION_DOWN and an ACTION_UP at (2, 2), so the touch handling and the clickable
        // check run, unlike performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
        // A view posts the click for ACTION_UP to the main looper, so idling runs it before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String headPic() throws Exception {
        // Reads the stored profile with a fresh token, so the value is what the server saved, not
        // what the screen shows.
        String json = get("api/shop/shopEmployee/3001", server.issueToken("3001"));
        return new Gson().fromJson(json, JsonObject.class)
                .getAsJsonObject("data").get("employeeHeadPic").getAsString();
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        // Fails unless the app asked for the expected class, then starts that activity with the
        // app's own intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void profileShowsEmployeeShopAndCountsAndLeadsOn() throws Exception {
        // Records one extra purchase by employee 3001 for customer 2001 at shop 1001 before the
        // tab opens, so the counts checked below include it.
        JsonObject sale = new JsonObject();
        for (String[] kv : new String[][]{{"shopId", "1001"}, {"userId", "2001"}, {"usdInvestment", "100"},
                {"employeeId", "3001"}, {"usdType", "0"}, {"leaveStockType", "1"}}) {
            sale.addProperty(kv[0], kv[1]);
        }
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay")
                .header("token", server.issueToken("3001"))
                .post(RequestBody.create(MediaType.parse("application/json"), sale.toString())).build()).execute();

        View mine = openMine();
        assertEquals("操作员-悦味店长", text(R.id.tv_identity));
        assertEquals("手机号:13800000001", text(R.id.tv_phone));
        assertEquals("(悦味小厨)", text(R.id.tv_shop));
        assertEquals("3", text(R.id.tv_inMum));        // two seeded purchases and this one
        assertEquals("2", text(R.id.tv_inPeoplemum));  // by two customers

        // nextStarted consumes each started intent, so the second check sees only the screen
        // opened by the second click.
        mine.findViewById(R.id.rl_accountmanager).performClick();
        assertEquals(AccountManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShown() throws Exception {
        View mine = openMine();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);

        mine.findViewById(R.id.ivHead).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_photo_album).performClick();
        // The album button first asks for permissions; granting them lets the pick intent go out.
        answerPermissions(true);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40 x 20 PNG plays the picked picture; its 2:1 shape is checked at the end to tell it
        // from the placeholder.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Picking leads to a crop request on the picked file's Uri, with the crop output Uri in
        // EXTRA_OUTPUT.
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the crop result where the app expects it, as a crop app would, before returning
        // RESULT_OK.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);

        ImageView head = (ImageView) mine.findViewById(R.id.ivHead);
        // The view holds a GlideBitmapDrawable only once Glide's load of the new picture has
        // finished.
        idleUntil(() -> head.getDrawable() instanceof GlideBitmapDrawable);
        assertEquals("头像更改成功", toast());
        String url = headPic();
        // The stored URL points at the local server, and fetching it must return the same bytes as
        // the saved head file.
        assertTrue(url, url.startsWith(baseUrl));
        Request file = new Request.Builder().url(url).build();
        File uploaded = new File(PictureUtil.getMyPetRootDirectory(), "Icon/user_head_icon.jpg");
        assertArrayEquals(Files.readAllBytes(uploaded.toPath()),
                new OkHttpClient().newCall(file).execute().body().bytes());
        // the picture shown is the 2:1 one chosen, not the placeholder
        assertEquals(2 * head.getDrawable().getIntrinsicHeight(), head.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void uploadTheServerRefusesLeavesTheOldPicture() throws Exception {
        View mine = openMine();
        String before = headPic();
        ImageView head = (ImageView) mine.findViewById(R.id.ivHead);
        // the seeded head picture cannot be reached here: what is shown is kept once its load has ended
        idleUntil(() -> {
            com.bumptech.glide.request.Request load = (com.bumptech.glide.request.Request) head.getTag();
            // Glide keeps its request as the view's tag; waiting until it ends either way keeps a
            // late result from replacing the drawable captured below.
            return load.isComplete() || load.isFailed();
        });
        Object shown = head.getDrawable();
        // Granted in advance, so the camera button goes straight to the camera intent without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");

        head.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_photo_camera).performClick();
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content Uri, and the crop request must use that same Uri.
        assertEquals("content", shot.getScheme());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(shot, crop.intent.getData());
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null); // but it wrote no picture

        // The refusal is reported only by a toast, so the wait ends on the first toast.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请上传JPG或PNG格式的图片", toast());
        // Neither the stored URL nor the drawable instance on screen has changed.
        assertEquals(before, headPic());
        assertSame(shown, head.getDrawable());
    }

    @Test
    public void clearCacheSizesConfirmsAndClears() throws Exception {
        View mine = openMine();
        File cached = new File(main.getCacheDir(), "pics/big.bin");
        cached.getParentFile().mkdirs();
        // A 2 MiB file under the cache directory gives a known size that the dialog reports as
        // 2MB.
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);

        mine.findViewById(R.id.rl_clearcashe).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("2MB", ((TextView) confirm.findViewById(R.id.sign_dialog_content)).getText().toString());
        // The left button cancels: the dialog closes and the file stays.
        confirm.findViewById(R.id.sign_dialog_left).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(cached.exists());

        mine.findViewById(R.id.rl_clearcashe).performClick();
        // The right button clears the cache and opens a second dialog whose title reports the size
        // cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_dialog_right).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("2MB缓存清除成功", ((TextView) done.findViewById(R.id.sign_dialog_title)).getText().toString());
        done.findViewById(R.id.sign_dialog_right).performClick();
        // The file is gone only after the second dialog is confirmed.
        assertFalse(cached.exists());
        assertFalse(done.isShowing());
    }

    @Test
    public void helpCentreListsQuestionsOpensOneAndLeadsToFeedback() throws Exception {
        openMine().findViewById(R.id.rl_help).performClick();
        HelpActivity help = next(HelpActivity.class);
        ListView list = (ListView) help.findViewById(R.id.lv_listview);
        // The list fills once the question request has been answered.
        idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount()); // the merchant ones (type 2) only
        // Position 1 opens the second merchant question; its title and answer come from the seeded
        // data.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ProblemDetailActivity detail = next(ProblemDetailActivity.class);
        assertEquals("问题: 本店股权送完了怎么办？", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("股权送完后，可使用预付款购买其他商家的股权赠送给顾客。",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        help.findViewById(R.id.bt_submit).performClick();
        assertEquals(LeaveMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private List<JsonObject> leaveWords() {
        // Reads the server's stored feedback list by reflection, so the test checks what arrived
        // rather than what the screen says.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(server, "state"), "leaveWords");
    }

    @Test
    public void feedbackIsPosted() throws Exception {
        openMine().findViewById(R.id.rl_leavemessage).performClick();
        LeaveMessageActivity leave = next(LeaveMessageActivity.class);
        ((EditText) leave.findViewById(R.id.et_content)).setText("收款页面希望能显示今日累计金额");
        ((EditText) leave.findViewById(R.id.et_phone)).setText("13800000009");
        // A tap rather than performClick, so the submit goes through the button's touch handling.
        tap(leave.findViewById(R.id.bt_submit));
        idleUntil(leave::isFinishing);
        assertEquals("留言提交成功,感谢您的支持", toast());
        // The newest entry is the one just posted; its shop and employee ids come from the saved
        // session, and it starts with no reply.
        JsonObject word = leaveWords().get(leaveWords().size() - 1);
        assertEquals("收款页面希望能显示今日累计金额", word.get("leaveWordContent").getAsString());
        assertEquals("13800000009", word.get("leaveWordPhone").getAsString());
        assertEquals("3001", word.get("leaveWordShopEmployeeId").getAsString());
        assertEquals("1001", word.get("leaveWordShopId").getAsString());
        assertEquals(0, word.get("leaveWordIsReply").getAsInt());
    }

    @Test
    public void feedbackTooShortOrWithABadPhoneIsRefused() throws Exception {
        openMine().findViewById(R.id.rl_leavemessage).performClick();
        LeaveMessageActivity leave = next(LeaveMessageActivity.class);
        // The number stored before any submit, which must be unchanged at the end.
        int stored = leaveWords().size();
        EditText content = (EditText) leave.findViewById(R.id.et_content);
        View submit = leave.findViewById(R.id.bt_submit);

        // Empty content is refused with a toast before any request is sent.
        tap(submit);
        assertEquals("意见内容不能为空", toast());
        content.setText("九个字的留言内容啊");
        // The counter shows the characters typed out of a 240-character limit.
        assertEquals("9/240", ((TextView) leave.findViewById(R.id.tv_count)).getText().toString());
        tap(submit);
        // Nine characters are still refused, but with no new toast: the count stays at the first
        // one.
        assertEquals(1, ShadowToast.shownToastCount());

        content.setText("十个字以上的留言内容啊");
        ((EditText) leave.findViewById(R.id.et_phone)).setText("12345");
        tap(submit);
        // Ten characters pass the length check; the five-digit phone then brings the second toast.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("联系电话格式不正确", toast());
        // The loading dialog shown for the submit must be closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        assertFalse(leave.isFinishing());
        assertEquals(stored, leaveWords().size());
    }

    @Test
    public void leavingWhileTheTabsRequestsAreOutKeepsTheirData() throws Exception {
        // Starts MainActivity without openMine, so the controller is kept and the activity can be
        // torn down early.
        saveSession();
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        main = started.get();
        main.findViewById(R.id.rb_main_setting).performClick();
        // the user leaves before the shop, count and user answers are in
        started.pause().stop().destroy();
        // Lets the outstanding answers arrive after the activity is destroyed; the shop details
        // must still end up in Constant.
        idleUntil(() -> true);
        assertEquals("悦味小厨", Constant.shopInfoBean.getData().getShopName());
    }
}
