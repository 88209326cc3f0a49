/*
 * Drives the task survey end to end against the replacement server. A signed-in user opens the
 * task centre, taps the survey task, rates four bars, types a text and submits. The test then
 * checks the answer the server stored, the feedback flag the app kept, and that the task centre
 * now offers the claim. TaskScreens helpers tap and wait, so each step sees the replies of the one
 * before.
 */
package com.cyvomex.android.modules.task.fragment;

import static com.cyvomex.android.modules.task.TaskScreens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.activity.TaskFeedbackActivity;
import com.cyvomex.server.MissionState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The task survey, opened from the task centre's survey task: four ratings and a text are sent,
 * and the task can then be claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFeedbackFragmentTest {
    /**
     * ServerRule starts a fresh server for each test, so users and answers never carry over
     * between tests.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps the n-th star (from 1) of the rating bar. */
    private static void rate(TaskFeedbackActivity survey, int bar, int stars) {
        ((ViewGroup) TaskScreens.find(survey, bar)).getChildAt(stars - 1).performClick();
    }

    @Test
    public void theAnswerIsSentAndTheSurveyTaskBecomesClaimable() {
        User user = TaskScreens.signIn(rule, "nora");
        TaskActivity tasks = TaskScreens.openTasks();
        TaskScreens.tapTask(tasks, "Tell us what you think");
        TaskFeedbackActivity survey = (TaskFeedbackActivity) TaskScreens.open(tasks, TaskFeedbackActivity.class);

        // Each bar gets a different star count, so the server-side assertion can tell which bar
        // filled which answer field.
        rate(survey, R.id.rating_bar_overall, 5);
        rate(survey, R.id.rating_bar_speed, 4);
        rate(survey, R.id.rating_bar_service, 3);
        rate(survey, R.id.rating_bar_design, 2);
        TaskScreens.type(survey, R.id.edit_text_feedback, "Fast nodes, but the map is slow to load.");
        TaskScreens.tap(survey, R.id.button_feedback);
        // The survey screen only finishes once its submit reply is back; reading server state
        // before then could race the background call.
        ServerRule.await(survey::isFinishing);

        List<MissionState.Answer> answers = rule.server.state().missions.answersOf(user);
        assertEquals(1, answers.size());
        assertEquals("Fast nodes, but the map is slow to load.", answers.get(0).feedback);
        // The answer's fields are listed as ui, overall, service, speed, fed by the design,
        // overall, service and speed bars. That gives 2, 5, 3, 4 rather than the tapping order.
        assertEquals(List.of(2, 5, 3, 4), List.of(answers.get(0).ui, answers.get(0).overall, answers.get(0).service, answers.get(0).speed));
        assertTrue(new BaseManager<>(RuntimeEnvironment.getApplication()).Isfeedback());

        // A fresh task centre reloads task statuses from the server, so "Claim" proves the server
        // now counts the survey as done.
        TaskActivity again = TaskScreens.openTasks();
        assertEquals("Claim", rowText(again, "Tell us what you think", R.id.but_status));
    }
}
