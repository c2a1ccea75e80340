package app.task;

/**
 * Work a list row runs on the main thread; ListViewHolder keeps one as its binding.
 */
public interface UiRunnable extends Runnable {
}
