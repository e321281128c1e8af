/*
 * Writes log messages to android.util.Log, but only while the debug flag set by setProperties is
 * true; every public method except setProperties returns at once otherwise. Level methods funnel
 * into log, long text goes to textPrint, and traces and exceptions go to
 * printStackTraceWithException, which logs its result through i, wtf and w. Every tag passes
 * through getTag, which prefixes the shared defaultTag. A call counter shared by all callers picks
 * the level that r uses.
 */
package com.mirovel.android.core.base;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class AndroidLogger implements Logger {


    /**
     * Starts false, so nothing reaches Log until setProperties passes true.
     */
    private boolean isDebug = false;
    private String defaultTag = "MIROVEL";
    private AtomicInteger randomOrder = new AtomicInteger(0);

    @Override
    public void setProperties(boolean isDebug, String defaultTag) {
        this.isDebug = isDebug;
        this.defaultTag = defaultTag;
    }

    @Override
    public void r(String tag, Object message) {
        if (!isDebug) return;

        // Each call takes the next level in turn: with the counter at 7, 7 % 5 = 2 selects d. The
        // counter grows only after the message is logged. Once it wraps past Integer.MAX_VALUE,
        // the remainders become zero or negative, and the negative ones reach the default branch.
        switch (randomOrder.get() % 5) {
            case 0:
                this.i(tag, message);
                break;
            case 1:
                this.e(tag, message);
                break;
            case 2:
                this.d(tag, message);
                break;
            case 3:
                this.v(tag, message);
                break;
            case 4:
                this.w(tag, message);
                break;
            default:
                this.v(message);
                break;
        }

        randomOrder.incrementAndGet();
    }

    @Override
    public void i(String tag, Object message) {
        if (!isDebug) return;
        log(Log.INFO, tag, message);
    }

    @Override
    public void e(Object message) {
        if (!isDebug) return;
        log(Log.ERROR, "", message);
    }


    @Override
    public void e(String tag, Object message) {
        if (!isDebug) return;
        log(Log.ERROR, tag, message);
    }


    @Override
    public void w(String tag, Object message) {
        if (!isDebug) return;
        log(Log.WARN, tag, message);
    }


    public void v(Object message) {
        if (!isDebug) return;
        log(Log.VERBOSE, "", message);
    }


    @Override
    public void v(String tag, Object message) {
        if (!isDebug) return;
        log(Log.VERBOSE, tag, message);
    }


    @Override
    public void d(String tag, Object message) {
        if (!isDebug) return;
        log(Log.DEBUG, tag, message);
    }


    @Override
    public void wtf(String tag, Object message) {
        if (!isDebug) return;
        log(Log.ASSERT, tag, message);
    }

    @Override
    public void text(String tag, Object message) {
        if (!isDebug) return;
        textPrint(tag, message);
    }


    @Override
    public void stackTrace(String tag) {
        if (!isDebug) return;
        printStackTraceWithException(tag, "", null, 0, false);
    }

    @Override
    public void exception(Throwable throwable) {
        if (!isDebug) return;
        printStackTraceWithException("", "", throwable, 0, true);
    }

    @Override
    public void exception(String tag, Throwable throwable) {
        if (!isDebug) return;
        printStackTraceWithException(tag, "", throwable, 0, true);
    }

    @Override
    public void exception(String tag, String note, Throwable throwable) {
        if (!isDebug) return;
        printStackTraceWithException(tag, note, throwable, 0, true);
    }

    @Override
    public void exception(String tag, Throwable throwable, boolean printCauses) {
        if (!isDebug) return;
        printStackTraceWithException(tag, "", throwable, 0, printCauses);
    }

    @Override
    public void exceptionShort(Throwable throwable) {
        if (!isDebug) return;
        exceptionShort("", "", throwable);
    }

    /**
     * Logs only the throwable's toString at ASSERT level, with the note in front when it is
     * non-empty, so throwable must not be null. For example, note "load" and a message-less
     * IOException give "load - Exception: [ java.io.IOException ]".
     */
    public void exceptionShort(String tag, String note, Throwable throwable) {
        if (!isDebug) return;
        if (note != null && note.length() != 0)
            wtf(tag, note + " - Exception: [ " + throwable.toString() + " ]");
        else
            wtf(tag, "Exception: [ " + throwable.toString() + " ]");
    }


    @Override
    public void eventScreen(String screenName) {
        if (!isDebug) return;
        log(Log.VERBOSE, "ScreenEvent", screenName);
    }
    @Override
    public void eventCrash(Throwable throwable) {
        if (!isDebug) return;
        printStackTraceWithException("Exception", "", throwable, 0, true);
    }

    @Override
    public void evenIdentifier(String identifier) {
        if (!isDebug) return;
        log(Log.VERBOSE, "UDID", identifier);
    }

    @Override
    public void eventTag(String key, String value) {
        if (!isDebug) return;
        log(Log.VERBOSE, "SendTag", key + ": " + value);
    }


    /**
     * Builds one block per throwable and recurses into its causes, with level counting the depth,
     * so at most four blocks (levels 0 to 3) print for one chain. With no throwable it walks the
     * current thread's trace instead.
     */
    private void printStackTraceWithException(String tag, String note, Throwable throwable, int level, boolean printCauses) {
        if (level > 3) return;
        try {


            StringBuilder stringBuilder = new StringBuilder();
            if (note != null && note.length() > 0)
                stringBuilder.append(note).append("\n");

            int startNumber = 0;
            StackTraceElement[] stackTraceElements;
            if (throwable != null) {
                stringBuilder.append(throwable.toString())
                        .append("\n");
                stackTraceElements = throwable.getStackTrace();

            } else {
                // Skip the frames of this logger itself
                stackTraceElements = (new Throwable()).getStackTrace();
                startNumber = 2;
            }

            int length = stackTraceElements.length;

            // The first frame, the last frame and those between get different prefixes, and a
            // single frame counts as the first. When no frames lie past startNumber, only the note
            // and the throwable line print.
            for (int i = startNumber; i < length; i++) {

                if (i == startNumber) {
                    stringBuilder.append("\u250C ")
                            .append(stackTraceElements[i])
                            .append("\n");
                } else if (i == length - 1) {
                    stringBuilder.append("\u2514\u2500 ")
                            .append(" ")
                            .append(stackTraceElements[i])
                            .append("\n");
                } else {
                    stringBuilder.append("\u251C\u2500 ")
                            .append(" ")
                            .append(stackTraceElements[i])
                            .append("\n");
                }
            }

            // The top-level block is preceded by an info marker line and logged at ASSERT, while
            // cause blocks go out as warnings.
            if (level == 0) {
                i(tag, ">> >> >> >>");
                wtf(tag, stringBuilder.toString());
            } else
                w(tag, stringBuilder.toString());

            // Each cause keeps the tag and appends " - Caused By: " to the note, so the first
            // cause of an exception logged without a note starts with that text alone.
            if (throwable != null && throwable.getCause() != null && printCauses)
                printStackTraceWithException(tag, note + " - Caused By: ", throwable.getCause(), level + 1, printCauses);

        } catch (Exception ex) {
            // An exception raised while formatting goes to printStackTrace and is not passed to
            // the caller.
            ex.printStackTrace();
        }

    }


    private String getMessage(Object object) {

        // A null message becomes this marker text, which log detects so it can print where the
        // null came from.
        if (object == null)
            return "NULLFLOG. Object is null. Log need non-null object to print. Stacktrace follows: ";

        return object.toString();

    }

    private String getTag(String tag) {

        String lastTag = tag == null ? "" : tag;

        // Padding with 21 spaces and cutting to 20 gives a fixed-width column. Tag "Net" becomes
        // "Net" plus 17 spaces, longer tags lose everything after 20 characters, and null gives 20
        // spaces.
        lastTag += "                     ";

        lastTag = lastTag.substring(0, 20);

        return defaultTag + " | " + lastTag + " | ";
    }

    private void textPrint(String tag, Object message) {
        if (!isDebug) return;

        tag = getTag(tag);
        String[] parts = getMessage(message).split("\\r?\\n");
        // Lines split on LF or CRLF; at most the first 100 are logged, each as its own verbose
        // entry.
        for (int i = 0; i < parts.length && i < 100; i++)
            Log.v(tag, parts[i]);
    }

    private void log(Integer level, String tag, Object message) {


        // The unpadded tag is kept for the stackTrace call below, which applies getTag again
        // itself.
        String rawTag = tag;
        tag = getTag(tag);
        String messageText = getMessage(message);

        // Any level outside these six Log constants is written as info.
        if (level == Log.ASSERT)
            Log.wtf(tag, messageText);
        else if (level == Log.DEBUG)
            Log.d(tag, messageText);
        else if (level == Log.ERROR)
            Log.e(tag, messageText);
        else if (level == Log.INFO)
            Log.i(tag, messageText);
        else if (level == Log.VERBOSE)
            Log.v(tag, messageText);
        else if (level == Log.WARN)
            Log.w(tag, messageText);
        else
            Log.i(tag, messageText);

        // Triggered by the null marker from getMessage, and also by any message whose own text
        // starts with it; the trace then shows the calling frames.
        if (messageText.startsWith("NULLFLOG"))
            stackTrace(rawTag);

    }

}
