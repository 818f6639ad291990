/*
 * Static-only helper whose three methods forward cancel, pause and resume to AndroidCompatHelper's
 * dispatch methods. The static initializer sets tasks to an empty array and emptyResult to a
 * helper built with 0.
 */
package app.crop.task;

import java.util.ArrayList;

import app.compat.AndroidCompatHelper;

public abstract class ImageTaskHelper {
    public static volatile AndroidCompatHelper[] tasks;
    public static final AndroidCompatHelper emptyResult;

    static {
        AndroidCompatHelper[] initialTasks = new AndroidCompatHelper[0];
        new ArrayList<>();
        tasks = initialTasks;
        AndroidCompatHelper helper = new AndroidCompatHelper(0);
        new ThreadLocal<>();
        emptyResult = helper;
    }

    public static void cancelTasks() {
        AndroidCompatHelper.dispatchStop();
    }

    public static void pauseTasks() {
        AndroidCompatHelper.dispatchPause();
    }

    public static void resumeTasks() {
        AndroidCompatHelper.dispatchResume();
    }
}
