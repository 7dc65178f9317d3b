/*
 * Runs the whole app under Robolectric against a JSON database file and a loopback HTTP server
 * that serves one banner image. start() writes three categories, points the firebase.database
 * property at the file and launches MainActivity through Start. tap() and back() click a row or
 * press back, then run the main looper through Start.idle(), so that fragment transactions and
 * posted database callbacks finish before the asserts. Each test reads the screen only through
 * Start.list and Start.rows.
 */
package com.dalridex.museu_tokusatsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh folder for each test, deleted afterwards, so every test gets its own database file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private Toolbar toolbar;
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Zulu's banner: a 40x20 image, served on this machine. A request for cached copies only
        // gets what a fresh install's empty HTTP cache answers (504), which on a device never
        // reaches the server: here the JVM's HttpURLConnection passes it on.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has all pixels zero, so this is a black PNG; only its 40-pixel
        // width is checked later.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which the database text reads back for the
        // banner URL.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/zulu.png", exchange -> {
            // A request without the header gets null from get(), which String.valueOf turns into
            // "null", so it falls through to the 200 answer below.
            if (String.valueOf(exchange.getRequestHeaders().get("Cache-Control")).contains("only-if-cached")) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(504, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        this.server.start();
        // Keys and titles out of order, so that only sorting gives the expected rows.
        File database = folder.newFile("database.json");
        // The single quotes parse because Gson's JsonParser.parseReader reads leniently. Key order
        // gives Zeta, Alpha, Mid and Zulu, Bravo, while the expected rows are Alpha, Mid, Zeta and
        // Bravo, Zulu. Alpha and Mid have no videoDocuments, so their maps stay null.
        Files.writeString(database.toPath(), "{'mainCategory': {"
                + "'k1': {'categoryName': 'Zeta', 'videoDocuments': {"
                + "'a': {'title': 'Zulu', 'linkBanner': 'http://localhost:" + this.server.getAddress().getPort() + "/zulu.png'}, 'b': {'title': 'Bravo'}}},"
                + "'k2': {'categoryName': 'Alpha'}, 'k3': {'categoryName': 'Mid'}}}");
        // Set before launch, since each database read looks the property up again.
        System.setProperty("firebase.database", database.getPath());
        this.activity = Start.launch();
        this.toolbar = (Toolbar) this.activity.findViewById(R.id.toolbar);
    }

    @After
    public void stop() {
        this.server.stop(0);
    }

    /**
     * row is a child index of the RecyclerView; it matches the sorted position only because every
     * row fits on screen and nothing has scrolled.
     */
    private void tap(int row) {
        Start.list(this.activity).getChildAt(row).performClick();
        Start.idle();
    }

    private void back() {
        this.activity.onBackPressed();
        Start.idle();
    }

    @Test
    public void listsCategoriesByName() {
        assertEquals("Museu Tokusatsu", this.toolbar.getTitle());
        // Sorted by name, not by the keys k1, k2, k3.
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), Start.rows(this.activity));
        View row = Start.list(this.activity).getChildAt(0);
        // Category rows keep both info lines hidden.
        assertEquals(View.GONE, row.findViewById(R.id.info1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.info2).getVisibility());
    }

    @Test
    public void opensCategoryWithItsDocumentsByTitle() throws Exception {
        // Index 2 is Zeta, the only category with documents.
        tap(2);
        assertEquals(Arrays.asList("Bravo", "Zulu"), Start.rows(this.activity));
        assertEquals("Zeta", this.toolbar.getTitle());
        // Picasso downloads on its own threads and hands the bitmap over through the main thread.
        ImageView icone = (ImageView) Start.list(this.activity).getChildAt(1).findViewById(R.id.icone);
        // Polls at most 50 times at 100 ms, about five seconds, and stops as soon as the drawable
        // is 40 pixels wide.
        for (int wait = 0; wait < 50 && icone.getDrawable().getIntrinsicWidth() != 40; wait++) {
            Thread.sleep(100);
            Start.idle();
        }
        assertEquals(40, ((BitmapDrawable) icone.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void categoryWithoutDocumentsShowsNoRowsAndKeepsTitle() {
        // Index 0 is Alpha, which has no videoDocuments in the data.
        tap(0);
        assertEquals(Collections.emptyList(), Start.rows(this.activity));
        assertEquals("Museu Tokusatsu", this.toolbar.getTitle());
    }

    @Test
    public void opensDocumentThenGoesBack() {
        tap(2);
        // Taken before the second tap, because the document view then replaces the list.
        Drawable shown = ((ImageView) Start.list(this.activity).getChildAt(1).findViewById(R.id.icone)).getDrawable();
        // Index 1 of the sorted documents is Zulu.
        tap(1);
        assertEquals("Zulu", ((TextView) this.activity.findViewById(R.id.title)).getText().toString());
        // The same object, not just an equal image: the document view takes the row's drawable as
        // it is, through DataHolder.
        assertSame(shown, ((ImageView) this.activity.findViewById(R.id.banner)).getDrawable());
        assertEquals(View.GONE, this.toolbar.getVisibility());
        // The first back pops the document view and the document list makes the toolbar visible
        // again.
        back();
        assertEquals(Arrays.asList("Bravo", "Zulu"), Start.rows(this.activity));
        assertEquals(View.VISIBLE, this.toolbar.getVisibility());
        // The second back pops the category's list and returns to the starting list.
        back();
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), Start.rows(this.activity));
        assertEquals("Museu Tokusatsu", this.toolbar.getTitle());
    }
}
