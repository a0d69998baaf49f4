/*
 * Checks two screens built directly under Robolectric. The introduction page shows its title and
 * finishes when the back arrow is tapped. The agreement web page takes its title and address from
 * a map of extras and loads that address into its WebView. The backend is started before either
 * screen is built.
 */
package com.pelnemex.user.notold.activity;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.agreement.AgreementWebViewAvtivity;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProjectIntroduceActivityTest {

    @Test
    public void introductionShowsAndClosesAndTheAgreementPageLoadsItsUrl() {
        TestApp.backend();
        ProjectIntroduceActivity intro = Robolectric.buildActivity(ProjectIntroduceActivity.class).setup().get();
        assertEquals("DA星球", text(intro.getWindow().getDecorView(), R.id.tv_title));
        // tap runs the main looper after the click, so isFinishing can be checked on the next line
        // without waiting.
        tap(intro.getWindow().getDecorView(), R.id.iv_left);
        assertTrue(intro.isFinishing());

        // The map goes under "SerializableMap", the same key ShopData.withMap uses. "title" fills
        // the header, "httpurl" holds the address, and "url" is set to 0.
        SerializableMapBean extra = new SerializableMapBean();
        extra.setMap(new HashMap<>());
        extra.getMap().put("title", "交易规则");
        extra.getMap().put("httpurl", UrlUtils.TRADE_RULES);
        extra.getMap().put("url", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementWebViewAvtivity.class).putExtra("SerializableMap", extra);
        AgreementWebViewAvtivity page = Robolectric.buildActivity(AgreementWebViewAvtivity.class, intent).setup().get();
        assertEquals("交易规则", text(page.getWindow().getDecorView(), R.id.tv_title));
        // The WebView shadow keeps the last URL it was asked to load, so the check needs no page
        // to download.
        assertEquals(UrlUtils.TRADE_RULES, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
