/*
 * Runs Rx work on one daemon thread, in priority order. The constructor starts a single loop that
 * takes PriorityTasks from the shared queue and runs them. Each Scheduler from createScheduler
 * stamps its workers' tasks with its priority, and QueueWorker puts them on the queue; when a
 * delay is asked for, the insert waits on the computation scheduler. release and shutdown stop the
 * loop by clearing running and interrupting the thread, so tasks still queued never run.
 */
package com.pspdfkit.framework;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class NativeHandle {
    private final ExecutorService executor;
    private Future[] futures;
    boolean running = true;
    /**
     * Every lane and worker made here shares this queue; PriorityTask.compareTo decides the order
     * it hands out tasks.
     */
    final PriorityBlockingQueue<PriorityTask> queue = new PriorityBlockingQueue<>();

    public NativeHandle(final String threadName) {
        this.executor = Executors.newFixedThreadPool(1, new ThreadFactory() {
            public final Thread newThread(Runnable r) {
                Thread t = new Thread(r, threadName);
                t.setDaemon(true);
                return t;
            }
        });
        this.futures = new Future[1];
        // Runs once, filling the single slot of futures for the one pool thread.
        for (int i = 0; i <= 0; i++) {
            this.futures[0] = this.executor.submit(new Runnable() {
                public final void run() {
                    while (running) {
                        // Set again before each task, so the thread's priority is restored
                        // whatever the previous task did to it.
                        android.os.Process.setThreadPriority(10);
                        try {
                            // take blocks while the queue is empty. An interrupt from shutdownNow
                            // or a cancelled future ends the loop; any other exception from a task
                            // is logged and the loop goes on.
                            queue.take().run();
                        } catch (InterruptedException e) {
                            break;
                        } catch (Exception e) {
                            Logger2.log(-1, "PSPDFKit.PriorityScheduler", e, "Unhandled exception on priority scheduler", new Object[0]);
                        }
                    }
                }
            });
        }
    }

    /** Stops the worker thread; tasks still queued are dropped. */
    public final void release() {
        running = false;
        executor.shutdownNow();
    }

    /**
     * Schedulers made with different priorities feed the same queue, so a higher number runs
     * before lower ones waiting at the same time.
     */
    public final Scheduler createScheduler(final int priority) {
        return new PriorityLane(priority);
    }

    final class PriorityLane extends Scheduler {
        private final int priority;

        public PriorityLane(int priority) {
            this.priority = priority;
        }

        public final Scheduler.Worker createWorker() {
            return new QueueWorker(queue, this.priority);
        }
    }

    public final void shutdown() {
        this.running = false;
        Future[] futureArr = this.futures;
        for (Future future : futureArr) {
            future.cancel(true);
        }
        this.executor.shutdownNow();
    }

    static final class PriorityTask implements Comparable, Runnable {
        private final Runnable runnable;
        private final int priority;

        private PriorityTask(Runnable runnable, int priority) {
            this.runnable = runnable;
            this.priority = priority;
        }

        /**
         * The reversed comparison puts the higher priority at the head. A task of 10 against one
         * of 3 gives 3 - 10 = -7, so the 10 is taken first. Equal priorities have no defined
         * order.
         */
        public int compareTo(Object obj) {
            return ((PriorityTask) obj).priority - this.priority;
        }

        public void run() {
            this.runnable.run();
        }

        public int hashCode() {
            return (this.runnable.hashCode() * 31) + this.priority;
        }

        /**
         * Equality by runnable and priority lets taskQueue.remove find the task to withdraw.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            PriorityTask priorityTask = (PriorityTask) obj;
            return this.priority == priorityTask.priority && this.runnable.equals(priorityTask.runnable);
        }
    }

    static final class QueueWorker extends Scheduler.Worker {
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final int priority;
        private final PriorityBlockingQueue<PriorityTask> taskQueue;

        public QueueWorker(PriorityBlockingQueue<PriorityTask> taskQueue, int priority) {
            this.taskQueue = taskQueue;
            this.priority = priority;
        }

        /**
         * Wraps the runnable so that, when it starts, it drops its removal handle from
         * disposables, which keeps finished tasks from piling up in the composite. Disposing the
         * returned handle pulls the task from the queue if it hasn't been taken yet.
         */
        public final Disposable schedule(Runnable runnable, long time, TimeUnit timeUnit) {
            final Disposable[] removal = new Disposable[1];
            final PriorityTask priorityTask = new PriorityTask(new Runnable() {
                public final void run() {
                    QueueWorker.this.disposables.delete(removal[0]);
                    runnable.run();
                }
            }, this.priority);
            removal[0] = Disposables.fromAction(new Action() {
                public final void run() {
                    QueueWorker.this.taskQueue.remove(priorityTask);
                }
            });
            // Disposing the worker disposes every handle still held here, withdrawing all of its
            // tasks that haven't started.
            this.disposables.add(removal[0]);
            if (time <= 0) {
                this.taskQueue.offer(priorityTask);
            } else {
                // The queue takes no delay, so delayed work joins it only once the delay is over.
                Schedulers.computation().scheduleDirect(new Runnable() {
                    public final void run() {
                        // A handle disposed during the delay keeps the task out of the queue
                        // altogether.
                        if (!removal[0].isDisposed()) {
                            QueueWorker.this.taskQueue.offer(priorityTask);
                        }
                    }
                }, time, timeUnit);
            }
            return removal[0];
        }

        public final void dispose() {
            this.disposables.dispose();
        }

        public final boolean isDisposed() {
            return this.disposables.isDisposed();
        }
    }
}
