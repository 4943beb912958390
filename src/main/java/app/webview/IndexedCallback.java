package app.webview;

import java.util.concurrent.Executor;

/** Executor and listener of a proxy override change: runs the listener at once; the listener itself does nothing. */
public final class IndexedCallback implements Executor, Runnable {
    /** The index told R8's merged lambdas apart; every one of them does the same here. */
    public IndexedCallback(int index) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public void run() {
    }
}
