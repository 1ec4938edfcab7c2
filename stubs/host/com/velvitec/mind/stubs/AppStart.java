/*
 * The app's start under Robolectric, the host here (see README): it starts the stand-ins, launches
 * the manifest's launcher activity as Android does, lets the splash's 5 s pass and shows each
 * screen it reaches: its texts printed, and a PNG under target/screens/. With
 * -Dmind.disclosureSaved=true the disclosure is taken as accepted in an earlier run.
 */
package com.velvitec.mind.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.prepare();
        if (Boolean.getBoolean("mind.disclosureSaved")) {
            Host.disclosureAccepted();
        }
        Activity screen = Host.launch();
        show(screen, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(Host.next(), 2);
    }

    private static void show(Activity screen, int step) throws Exception {
        File png = new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png");
        Host.screenshot(screen, png);
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + png + ")\n"
                + Host.texts(screen.getWindow().getDecorView()));
    }
}
