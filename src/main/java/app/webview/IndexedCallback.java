package app.webview;

import java.util.concurrent.Executor;

/** Executor and listener of a proxy override change: runs the listener at once; the listener itself does nothing. */
public final class IndexedCallback implements Executor, Runnable {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public void run() {
    }
}
