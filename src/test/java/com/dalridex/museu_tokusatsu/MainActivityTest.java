package com.dalridex.museu_tokusatsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private Toolbar toolbar;

    @Before
    public void start() throws Exception {
        // Keys and titles out of order, so that only sorting gives the expected rows.
        File database = folder.newFile("database.json");
        Files.writeString(database.toPath(), "{'mainCategory': {"
                + "'k1': {'categoryName': 'Zeta', 'videoDocuments': {"
                + "'a': {'title': 'Zulu', 'linkBanner': 'file:///nonexistent.png'}, 'b': {'title': 'Bravo'}}},"
                + "'k2': {'categoryName': 'Alpha'}, 'k3': {'categoryName': 'Mid'}}}");
        System.setProperty("firebase.database", database.getPath());
        this.activity = Start.launch();
        this.toolbar = (Toolbar) this.activity.findViewById(R.id.toolbar);
    }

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
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), Start.rows(this.activity));
        View row = Start.list(this.activity).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.info1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.info2).getVisibility());
    }

    @Test
    public void opensCategoryWithItsDocumentsByTitle() {
        tap(2);
        assertEquals(Arrays.asList("Bravo", "Zulu"), Start.rows(this.activity));
        assertEquals("Zeta", this.toolbar.getTitle());
    }

    @Test
    public void categoryWithoutDocumentsShowsNoRowsAndKeepsTitle() {
        tap(0);
        assertEquals(Collections.emptyList(), Start.rows(this.activity));
        assertEquals("Museu Tokusatsu", this.toolbar.getTitle());
    }

    @Test
    public void opensDocumentThenGoesBack() {
        tap(2);
        ImageView icone = (ImageView) Start.list(this.activity).getChildAt(1).findViewById(R.id.icone);
        tap(1);
        assertEquals("Zulu", ((TextView) this.activity.findViewById(R.id.title)).getText().toString());
        assertSame(icone.getDrawable(), ((ImageView) this.activity.findViewById(R.id.banner)).getDrawable());
        assertEquals(View.GONE, this.toolbar.getVisibility());
        back();
        assertEquals(Arrays.asList("Bravo", "Zulu"), Start.rows(this.activity));
        assertEquals(View.VISIBLE, this.toolbar.getVisibility());
        back();
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), Start.rows(this.activity));
        assertEquals("Museu Tokusatsu", this.toolbar.getTitle());
    }
}
