/*
 * Opens MainActivity at a fixed phone screen size with native graphics. It waits until every Home
 * section is showing, topNews has an adapter and the closeAd view is visible. It then prints each
 * section heading and each list row's newsName text in the on-screen order of the Home content
 * container's children. Finally it draws the whole window into a PNG.
 */
package com.zalsato.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: opens the app on the stand-in portal, prints the Home tab and saves target/home.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp extends PortalTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Portal server: " + portal.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The content container is found as the parent of titleOne, so each section is one of its
        // direct children.
        ViewGroup content = (ViewGroup) home.findViewById(R.id.titleOne).getParent();
        // Ready only when no child except the progress bar is gone; the bar is skipped because it
        // may be hidden by then.
        waitFor(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                View v = content.getChildAt(i);
                if (v.getId() != R.id.centerProgressbar && gone(v)) return false;
            }
            return ((RecyclerView) home.findViewById(R.id.topNews)).getAdapter() != null && !gone(home.findViewById(R.id.closeAd));
        });
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (gone(v)) continue;
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int row = 0; row < list.getAdapter().getItemCount(); row++) System.out.println("  - " + rowText(list, row, R.id.newsName));
            } else if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof TextView) {
                System.out.println(((TextView) ((ViewGroup) v).getChildAt(0)).getText());
            }
        }
        View decor = main.getWindow().getDecorView();
        // The qualifiers set a 411 by 891 dp screen at xhdpi (2x), which is 822 by 1782 pixels.
        // The bitmap takes the decor view's laid-out width and height.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is resolved against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
