/*
 * Serves as a runnable entry point and as the helpers for MainActivityTest. launch() pauses the
 * frame clock, starts MainActivity and runs the main looper, idle() advances that looper in small
 * steps so posted work and frames run, and list() and rows() read the RecyclerView in the
 * container. main() prints the toolbar title and then each row indented by two spaces.
 */
package com.dalridex.museu_tokusatsu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as MainActivity under Robolectric, on the database file named by the system
 * property firebase.database, and prints what the screen shows: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void main() {
        MainActivity activity = launch();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (String row : rows(activity)) {
            System.out.println("  " + row);
        }
    }

    static MainActivity launch() {
        // The list fragments invalidate the menu in every menu build, which keeps a running frame
        // clock busy for ever; paused, frames run only as idle() moves the clock.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and visible in one call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The database answer is posted to the main thread, so the list is empty until this runs.
        idle();
        return activity;
    }

    /** Runs the main thread's posted work and a few frames, one frame each time the clock moves. */
    static void idle() {
        // Ten steps of 20 ms move the clock 200 ms per call, which lets work posted by earlier
        // work, and one frame per step, run before returning.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The list shown in the activity's container. */
    static RecyclerView list(Activity activity) {
        // Expects the current fragment's root to be the container's first child and a
        // RecyclerView; on the document view the cast fails.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /** The titles of the rows of the list shown. */
    static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        // Counts only the rows that are laid out on screen, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.titulo)).getText().toString());
        }
        return rows;
    }
}
