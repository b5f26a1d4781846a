/*
 * Placeholder so that the my page and the follow list compile before this screen is in the build:
 * the real screen replaces it (delete this file when it lands).
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.support.v7.app.AppCompatActivity;

public class ProblemFeedbackActivity extends AppCompatActivity {
}
