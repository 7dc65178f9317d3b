/*
 * Hosts every screen in one container below the toolbar: onCreate adds the category list on a
 * first start only, and ativarFragment swaps in each later screen, which back then undoes.
 */
package com.dalridex.museu_tokusatsu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * The launcher: a toolbar above a container that shows one fragment at a time, starting with the
 * category list.
 */
public class MainActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // After recreation the fragment manager restores its own fragments, so adding again here
        // would put a second list over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CategoryListFragment()).commit();
        }
    }

    /**
     * Shows the fragment in place of the current one; back returns to the one before.
     */
    public void ativarFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
