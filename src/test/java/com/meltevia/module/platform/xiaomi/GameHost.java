/*
 * Drives the module as a game would and prints each callback string it gets. Each entry of the
 * calls property goes to readMethod. Any activity started with an explicit component is then
 * built, and the main looper is run six seconds ahead.
 */
package com.meltevia.module.platform.xiaomi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Example host under Robolectric: sends each code:value of -Dcalls, starts what the module asks for. */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        XMSDK sdk = new XMSDK();
        sdk.init(game, value -> System.out.println("game received: " + value));
        // Entries are split on one or more spaces. At least one numeric entry must be given,
        // because an empty property still yields one empty entry, which parseInt rejects.
        for (String call : System.getProperty("calls", "").trim().split(" +")) {
            // A limit of 2 keeps any further colons inside the value; an entry such as 7 with no
            // colon sends an empty value.
            String[] codeValue = call.split(":", 2);
            sdk.readMethod(Integer.parseInt(codeValue[0]), codeValue.length > 1 ? codeValue[1] : "");
            // Only one started activity is taken per call.
            Intent started = shadowOf(game).getNextStartedActivity();
            if (started != null && started.getComponent() != null) { // not the permission request
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            }
            // Moves the looper's clock ahead, so tasks posted with delays of up to six seconds run
            // before the next call.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }
}
