package br.com.talverel.activityTelas;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app (README): Robolectric plays Android. Runs MainActivity through
 * create, start and resume with the permissions that it asks for granted as a user grants them, lets
 * its timers run for a few seconds, writes a picture of the screen and prints the log.
 * mvn -B test-compile surefire:test@app-start -Dtest=StartApp -Dstart.seconds=5   (picture: target/start.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> app = TelaNoHost.abre(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);

        long fim = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 5);
        while (System.currentTimeMillis() < fim) TelaNoHost.espera(100);
        View tela = app.get().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new android.graphics.Canvas(bmp));
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
