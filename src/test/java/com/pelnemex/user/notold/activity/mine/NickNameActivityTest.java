/*
 * Renames the user through the nickname screen. The screen is prefilled from a SerializableMapBean
 * extra and saves to the backend before it finishes.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.SerializableMapBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {

    @Test
    public void renamingSavesTheNewNameOnTheServer() {
        Users.User user = TestApp.signedIn();
        SerializableMapBean extra = new SerializableMapBean();
        extra.setMap(new HashMap<>());
        extra.getMap().put("nick_name", user.name);
        // The current name travels under nick_name inside the SerializableMap extra, which is
        // where the screen fills its field from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NickNameActivity.class).putExtra("SerializableMap", extra);
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals(user.name, text(root, R.id.et_nick_name));
        // Clearing the field disables the confirm button, so an empty name cannot be sent.
        tap(root, R.id.iv_del);
        assertFalse(root.findViewById(R.id.tv_sure).isEnabled());
        type(root, R.id.et_nick_name, "星球旅人");
        tap(root, R.id.tv_sure);
        // The screen finishes only after the save, so by then the backend user already has the new
        // name.
        waitFor(activity::isFinishing);
        assertEquals("星球旅人", user.name);
    }
}
