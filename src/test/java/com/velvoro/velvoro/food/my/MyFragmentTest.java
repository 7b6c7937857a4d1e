/*
 * Tests the My tab of the main screen and the screens its rows open, using inherited tab helpers.
 * A guest sees the login prompt, while a signed-in customer sees the profile from user/detail. The
 * avatar flow feeds the gallery and crop results back to the activity, and both logout and a lost
 * cookie return the tab to the login prompt. The invite tests wait for the server-provided link or
 * image before copying or sharing. The language and supply-chain rows are checked by the intents
 * they start.
 */
package com.velvoro.velvoro.food.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.user.UserAreaTest;
import com.velvoro.velvoro.food.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MyFragmentTest extends UserAreaTest {

    /** A guest gets the login prompt; a logged-in customer the profile from user/detail. */
    @Test
    public void showsGuestThenCustomer() {
        MainActivity guest = myTab();
        // A guest sees tv_login and not the logout row.
        assertTrue(shown(my(guest), R.id.tv_login));
        assertFalse(shown(my(guest), R.id.ll_logout));
        click(my(guest), R.id.ll_login);
        assertEquals(UserActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        signIn();
        // After sign-in a fresh My tab is opened, and the visible logout row shows that the
        // profile from user/detail has arrived.
        View my = my(myTab());
        waitFor("the profile", () -> shown(my, R.id.ll_logout));
        assertEquals("4165550100", text(my, R.id.tv_phone));
        assertTrue(text(my, R.id.tv_cid).contains("1001"));
        // Phone, cid and credit balance come from the signed-in customer's record, here 120
        // credits.
        assertEquals("120", text(my, R.id.tv_my_credit));
        assertFalse(shown(my, R.id.tv_login));
    }

    /** A gallery photo, cropped, becomes the avatar (the gallery and the crop screen are the device's). */
    @Test
    public void uploadsACroppedPhotoAsAvatar() {
        signIn();
        // CAMERA is granted up front, so the avatar flow runs with the permission already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = myTab();
        View my = my(main);
        waitFor("the profile", () -> shown(my, R.id.ll_logout));
        click(my, R.id.iv_avatar);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.icon_btn_select).performClick();
        // Choosing the gallery starts an activity for result, which the test answers with a media
        // content URI.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 250 by 250 bitmap in the data extra, and the tab uploads that
        // bitmap.
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor("the upload", () -> server().requests().contains("POST user/upload_avatar"));
        // The cast to Object selects String.valueOf(Object), which gives "null" for a missing user
        // instead of throwing, so the wait keeps polling.
        waitFor("the new avatar", () -> String.valueOf((Object) server().store().users.get(1001)).contains("/avatar?f=1001-"));
        // Exactly one avatar must be stored on the server after the upload.
        assertEquals(1, server().store().avatars.size());
    }

    /** Logging out ends the server session, mutes the push registrations and forgets the login. */
    @Test
    public void logoutEndsTheSession() {
        signIn();
        // The token is read before logout because the check afterwards is that the server no
        // longer holds it.
        String token = sessionToken();
        View my = my(myTab());
        waitFor("the profile", () -> shown(my, R.id.ll_logout));
        click(my, R.id.ll_logout);
        waitFor("the login prompt", () -> shown(my, R.id.tv_login) && !shown(my, R.id.ll_logout));

        PreferenceRepository prefs = appComponent().getPreferenceRepository();
        // Logout resets the login type to 0 and clears the stored username and password.
        assertEquals(0, prefs.getLoginType());
        assertNull(prefs.getUsername());
        assertNull(prefs.getPassword());
        assertFalse(server().store().sessions.containsKey(token));
        // The firebase push registration of customer 1001 is kept but marked mute.
        assertTrue(String.valueOf((Object) server().store().pushRegistrations.get("customer:1001:firebase")).contains("\"mute\""));
    }

    /** Without the session cookie user/detail answers ERR0103, and the tab falls back to the login prompt. */
    @Test
    public void requestWithoutCookieShowsLoginPrompt() {
        signIn();
        MainActivity main = myTab();
        View my = my(main);
        waitFor("the profile", () -> shown(my, R.id.ll_logout));
        // Dropping the cookie makes the next user/detail request answer with the error code.
        appComponent().getPreferenceRepository().setCookie(null);
        main.selectTab(0);
        // Switching to tab 0 and back to tab 3 makes the My tab fetch user/detail again, so two
        // requests are counted, one before the cookie was cleared and one after.
        main.selectTab(3);
        waitFor("the login prompt", () -> shown(my, R.id.tv_login) && !shown(my, R.id.ll_logout));
        assertEquals(2, server().requests().stream().filter("GET user/detail"::equals).count());
    }

    /** The invite row opens the invite screen, whose link (from short_url/share) is copied to share. */
    @Test
    public void inviteScreenCopiesTheInviteLink() {
        signIn();
        MainActivity main = myTab();
        click(my(main), R.id.ll_invite_entry);
        Activity invite = follow(nextStarted(main));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor("the invite link", () -> {
            // Copy is clicked on each poll: until short_url/share answers, the copied text
            // contains null, and the wait ends once the real link is copied.
            click(invite, R.id.copyLink);
            return !clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("null");
        });
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must hold the customer's invite code and the short-link host.
        assertTrue(copied, copied.contains("VLV1001") && copied.contains("http://velvoro.page.link/"));
    }

    /** The invite's WeChat entry (WeChat installed) fetches the invite's image and sends the invite to a WeChat chat. */
    @Test
    public void inviteIsSentToAWeChatChat() {
        signIn();
        installWeChat();
        MainActivity main = myTab();
        click(my(main), R.id.ll_invite_entry);
        Activity invite = follow(nextStarted(main));
        Fragment screen = ((FragmentActivity) invite).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment's url field is read by reflection; it is set once the invite's image is
        // known, which has to happen before sharing.
        waitFor("the invite's image", () -> ReflectionHelpers.getField(screen, "url") != null);
        click(invite, R.id.shareLink);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_wechat).performClick();
        Intent send = nextStarted(invite);
        assertTrue(server().requests().contains("GET /tmp/share/invite.png"));
        assertEquals("com.tencent.mm", send.getComponent().getPackageName());
        // WXSceneSession is the WeChat SDK's chat scene, so the invite goes to a chat and not to
        // the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, send.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    /** The language row opens the language screen; the choice is stored and the app restarts on Main. */
    @Test
    public void languageRowChangesTheLanguage() {
        MainActivity main = myTab();
        click(my(main), R.id.ll_language_setting);
        Intent change = nextStarted(main);
        // The language screen opens in change mode, and confirming there restarts the app on Main.
        assertEquals("change", change.getStringExtra("page_type"));
        Activity language = follow(change);
        click(language, R.id.bt_cn);
        click(language, R.id.bt_confirm);
        assertEquals(MainActivity.class.getName(), nextStarted(language).getComponent().getClassName());
        // The chosen language is stored as cn.
        assertEquals("cn", appComponent().getPreferenceRepository().readLanguageSetting());
    }

    /** The supply-chain row opens the stand-in server's supply-chain page in the web view. */
    @Test
    public void supplyChainRowOpensItsPage() throws Exception {
        MainActivity main = myTab();
        click(my(main), R.id.ll_supply_chain);
        Intent web = nextStarted(main);
        // The web URL is the API base with api/ removed, followed by supply_chain.
        String url = server().baseUrl().replace("api/", "") + "supply_chain";
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        // The page is fetched over the network to check that it is served and names a restaurant,
        // and try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Lantern Noodle House"));
        }
    }
}
