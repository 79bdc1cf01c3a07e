package m;

import java.util.concurrent.Executor;

/** Stand-in for the executor handed to the profile installer: runs each task on the calling thread. */
public final class a_2 implements Executor {
    public a_2(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
