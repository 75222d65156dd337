package tasks;

import app.tryon.storage.DatabaseTask;
import flutterloader.Loader;

/** A runnable chosen by kind; kind 18 is the engine loader's font prefetch, posted by its start-up task. */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DispatchRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((Loader) ((DatabaseTask) owner).target).flutterJni.prefetchDefaultFontManager();
                return;
        }
    }
}
