/*
 * Stand-in for the Play in-app review's request token (com.google.android.play:core is not
 * served here).
 */
package com.google.android.play.core.review;

public class ReviewInfo {
}
