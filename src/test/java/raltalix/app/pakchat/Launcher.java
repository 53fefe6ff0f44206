package raltalix.app.pakchat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import chatserver.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not part of the test run: starts the chat server stand-in,
 * points the app at it, launches the app's launcher activity in Robolectric and saves a picture
 * of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        // A server of its own rather than the one in Helpers, so this run does not go through the
        // test pass-through.
        ChatServer server = ChatServer.start(0);
        // Set before the activity is built, so the URLs are in place when the app starts.
        System.setProperty("pakchat.serverUrl", server.serverUrl());
        System.setProperty("pakchat.avatarUrl", server.avatarUrl());
        System.out.println("Chat server stand-in: " + server.serverUrl());
        Activity main = Robolectric.buildActivity(AppStartTest.launcherActivity(), AppStartTest.launchIntent()).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        // visible() lays the window out first; a 0 by 0 decor view would make createBitmap throw.
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the write to succeed.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app shows " + main.getClass().getSimpleName() + "; its screen is saved in " + file);
    }
}
