/*
 * Stand-in for the Play in-app review factory (com.google.android.play:core is not served here).
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
