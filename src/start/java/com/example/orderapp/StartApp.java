/*
 * Runs through JUnit only to get Robolectric's Android runtime, with native graphics so that
 * drawing yields real pixels. The server starts first and is stopped in finally, so it shuts down
 * even when launching or saving the picture fails.
 */
package com.example.orderapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import orderserver.OrderServer;

/**
 * The start, not a test: runs the order server stand-in on stubs/sample-data.json (or the file
 * that -Dorderserver.data names), launches the manifest's launcher activity under Robolectric and
 * saves a picture of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OrderServer server = new OrderServer(System.getProperty("orderserver.data", "stubs/sample-data.json"));
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The manifest gives the launcher only as a class name, so it is loaded by name and
            // narrowed to Activity; a class that is not an Activity fails here with
            // ClassCastException.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume and makes it visible, so
            // the window is laid out and has a size before drawing.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getSimpleName() + "; its screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
