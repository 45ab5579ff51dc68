/*
 * Saves each uncaught exception to its own text file, then forwards it to the handler that was the
 * default when this object was constructed. The previous handler is read once, in the constructor,
 * so only that handler is chained. Saving happens before forwarding, so the file is written even
 * if the next handler ends the process.
 */
package com.dravonor.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常：写入 files/crash/crash-<毫秒>.txt 后交给原处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    /**
     * Null when no default handler existed at construction; in that case nothing runs after the
     * file is written.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        // The millisecond timestamp keeps files from separate crashes apart, unless two crashes
        // land in the same millisecond. If the earlier mkdirs failed, opening the writer throws,
        // and the catch below only logs it.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "save crash failed", e);
        }
        // Forwarding runs whether or not the file was saved.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
