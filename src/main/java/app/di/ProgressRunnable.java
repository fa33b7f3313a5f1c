/*
 * Runnable that passes the progress of current over total to a ProgressHost's callback as a
 * percentage.
 */
package app.di;

public final class ProgressRunnable implements Runnable {
    public final ProgressHost listener;
    public final long current;
    public final long total;

    public ProgressRunnable(ProgressHost progressHost, long current, long total) {
        this.listener = progressHost;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        ProgressHost progressHost = this.listener;
        // Multiplying before dividing keeps precision under integer division. For example, 250 of
        // 1000 gives 25000 / 1000 = 25, and 999 of 1000 truncates to 99. A total of 0 throws
        // ArithmeticException.
        long done = this.current;
        // Reports progress as a whole percentage.
        progressHost.progressCallback.invoke((int) ((100 * done) / this.total));
    }
}
