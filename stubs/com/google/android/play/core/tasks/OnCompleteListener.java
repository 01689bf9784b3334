/*
 * Stand-in for the Play Core task listener (com.google.android.play:core is not served here).
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
