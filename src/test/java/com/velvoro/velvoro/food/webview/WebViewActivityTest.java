/*
 * Logs the test account in, opens WebViewActivity on a server page, and checks what the page
 * request carries and what its share button sends.
 */
package com.velvoro.velvoro.food.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.user.UserAreaTest;

import org.junit.Test;

public class WebViewActivityTest extends UserAreaTest {

    /** A page of the server opens with the app's headers and the login cookie; its share button, an icon, gets a short link. */
    @Test
    public void pageOpensWithTheSessionCookie() {
        logInAsTestAccount();
        // The page sits at the server root: the "/api/" of the default server URL becomes "/"
        // before the events path and its share parameters are added.
        String url = PreferenceEntity.DEFAULT_SERVER_URL.replace("/api/", "/") + "events?share_source_type=shop&share_source_id=1001";
        Activity web = launch(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("url", url));
        WebView page = web.findViewById(R.id.wv_page);
        // Loading is asynchronous, so the test polls until the WebView's last loaded URL is this
        // one.
        waitFor("the page", () -> url.equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("1004", shadowOf(page).getLastAdditionalHttpHeaders().get("USER_ID"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + sessionToken()));

        ViewGroup share = web.findViewById(R.id.fl_share);
        assertTrue(share.isShown() && share.getChildAt(0).isShown() && ((ImageView) share.getChildAt(0)).getDrawable() != null);
        click(web, R.id.fl_share);
        // The share tap starts a chooser, and the send intent it wraps travels as the chooser's
        // EXTRA_INTENT extra.
        Intent send = nextStarted(web).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://velvoro.page.link/"));
    }
}
