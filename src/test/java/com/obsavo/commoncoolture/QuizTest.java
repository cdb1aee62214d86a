/*
 * Starts QuestionnaireActivity under Robolectric with the extras MainActivity would add and checks
 * a quiz from its first question to its result: answer colours, the history posted to the server,
 * the timer running out, next and swipe, the tutorial, load failure, back, share and close. Its
 * static helpers are shared with QuizResultTest. startQuiz signs up a new player and stores its id
 * in uid, which get sends as the bearer token, and open keeps each ActivityController both in
 * controller and in started. closeAll must run after every test so each quiz is paused, stopped
 * and destroyed. FastClock replaces kotlinx.coroutines' time source so the coroutine timer can run
 * out quickly.
 */
package com.obsavo.commoncoolture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.obsavo.commoncoolture.model.Answer;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity;
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment;
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import app.quiz.questionnaire.listeners.AnswersAdapter;
import backend.BackendServer;
import kotlinx.coroutines.AbstractTimeSource;
import kotlinx.coroutines.AbstractTimeSourceKt;

/** The quiz: QuestionnaireActivity as MainActivity starts it, against the backend stand-in. */
public class QuizTest extends AppTestBase {
    /**
     * Counts across tests so each sign-up gets a new name and email.
     */
    private static int players;
    /**
     * Id of the latest signed-up player, read by get for its Authorization header.
     */
    static String uid;
    /**
     * The most recently opened quiz; tests pause it before waiting for analytics events.
     */
    static ActivityController<QuestionnaireActivity> controller;
    /**
     * Every controller opened since the last closeAll, in order.
     */
    private static final List<ActivityController<QuestionnaireActivity>> started = new ArrayList<>();

    /** Signs a new player up and starts the quiz with the extra MainActivity puts (none for the combined quiz). */
    static QuestionnaireActivity startQuiz(String key, String value) throws Exception {
        // Pre-increment, so the first player is Player1.
        int n = ++players;
        uid = signUp("Player" + n, "player" + n + "@quiz.test");
        return open(key, value);
    }

    static QuestionnaireActivity open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        // A null key opens the combined quiz with no extra at all.
        if (key != null) intent.putExtra(key, value);
        // A campaign quiz also gets an image URL extra that points at the local server.
        if ("key-campaign".equals(key)) intent.putExtra("key-campaign-image", "http://127.0.0.1:" + server.getPort() + "/images/campaign-coffee.png");
        controller = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup();
        started.add(controller);
        QuestionnaireActivity activity = controller.get();
        // Returns only once the question, its answers and the index cells all have children, so
        // callers can tap at once.
        waitFor(() -> question(activity) != null && answers(question(activity)).getChildCount() > 0
                && question(activity).getBinding().recyclerView.getChildCount() > 0);
        // Applies pending binding changes so the texts read next are current.
        question(activity).getBinding().executePendingBindings();
        return activity;
    }

    /** Ends the quizzes a test opened, so their timers do not run on into the next test. */
    @After
    public void closeQuizzes() {
        closeAll();
    }

    static void closeAll() {
        // Lifecycle order pause, stop, destroy for each; clearing the list keeps a later call from
        // destroying them again.
        for (ActivityController<QuestionnaireActivity> c : started) c.pause().stop().destroy();
        started.clear();
    }

    /** The question screen on show, or null. */
    static QuestionnaireFragment question(QuestionnaireActivity activity) {
        Fragment fragment = current(activity);
        // A question fragment whose view is not created yet counts as none, so waiters keep
        // waiting until it can be used.
        return fragment instanceof QuestionnaireFragment && fragment.getView() != null ? (QuestionnaireFragment) fragment : null;
    }

    static Fragment current(QuestionnaireActivity activity) {
        // The host may not be there yet, hence the null check.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentQuestion);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView answers(QuestionnaireFragment fragment) {
        return fragment.getBinding().answersRecyclerView;
    }

    /** Taps an answer of the question on show, the correct one or a wrong one, and waits for the backend's reply. */
    static View answer(QuestionnaireActivity activity, boolean correct) {
        QuestionnaireFragment fragment = question(activity);
        List<Answer> list = ((AnswersAdapter) answers(fragment).getAdapter()).getCurrentList();
        int i = 0;
        while (list.get(i).isCorrect() != correct) i++;
        View row = answers(fragment).findViewHolderForAdapterPosition(i).itemView;
        row.performClick();
        // A visible submit button is the signal used; executePendingBindings then applies the
        // answer's changes before the caller reads colours.
        waitFor(() -> fragment.getBinding().submitButton.getVisibility() == View.VISIBLE);
        fragment.getBinding().executePendingBindings();
        return row;
    }

    static int cellColour(QuestionnaireFragment fragment, int index) {
        // Index cells have ColorDrawable backgrounds, while answer rows use GradientDrawable.
        return ((ColorDrawable) fragment.getBinding().recyclerView.getChildAt(index).getBackground()).getColor();
    }

    static int colour(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    static String index(QuestionnaireActivity activity) {
        // Expects a question on show; callers check question() first.
        return question(activity).getBinding().textIndex.getText().toString();
    }

    /** A backend GET as the player. */
    static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        // Uses the uid from the latest startQuiz or direct assignment.
        connection.setRequestProperty("Authorization", "Bearer uid:" + uid);
        // getInputStream throws for an error status, which fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void categoryQuizShowsItsFirstQuestionWithAnswersIndexTotalAndRunningTimer() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-history");
        QuestionnaireFragment fragment = question(activity);
        assertEquals("Which civilisation built the pyramids of Giza?", fragment.getBinding().textQuestion.getText().toString());
        assertEquals("1", index(activity));
        // "/6" means six questions in this category.
        assertEquals("/6", fragment.getBinding().textTotal.getText().toString());
        assertEquals(4, answers(fragment).getChildCount());
        // Child 1 holds this question's right answer.
        assertEquals("The ancient Egyptians", ((TextView) answers(fragment).getChildAt(1).findViewById(R.id.tv_answer_content)).getText().toString());
        // The first index cell stays white until the question is answered.
        assertEquals(colour(R.color.white), cellColour(fragment, 0));
        // Progress rises only while the timer runs, so a value above 0 shows it started.
        waitFor(() -> fragment.getBinding().pbTime.getProgress() > 0);
        assertTrue(fragment.getBinding().pbTime.getProgress() > 0);
    }

    @Test
    public void correctAnswerIsPostedAndMarksTheQuestionAnswered() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-history");
        View row = answer(activity, true);
        QuestionnaireFragment fragment = question(activity);
        waitFor(() -> cellColour(fragment, 0) == colour(R.color.caribbeanGreen));
        assertEquals(colour(R.color.caribbeanGreen), cellColour(fragment, 0));
        assertEquals(colour(R.color.caribbeanGreen), ((GradientDrawable) row.getBackground()).getColor().getDefaultColor());
        // The player's history now counts one answered id and one correct.
        assertTrue(get("/history"), get("/history").contains("\"answeredIds\":1,\"correctIds\":1"));
    }

    @Test
    public void wrongAnswerMarksTheQuestionSkippedAndShowsTheCorrectAnswer() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-history");
        RecyclerView list = answers(question(activity));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The row is bound to the correct answer and back to its own, as a recycled row is.
        list.getAdapter().bindViewHolder(first, 1);
        list.getAdapter().bindViewHolder(first, 0);
        View wrong = answer(activity, false);
        QuestionnaireFragment fragment = question(activity);
        waitFor(() -> cellColour(fragment, 0) == colour(R.color.torchRed));
        assertEquals(colour(R.color.torchRed), cellColour(fragment, 0));
        assertEquals(colour(R.color.torchRed), ((GradientDrawable) wrong.getBackground()).getColor().getDefaultColor());
        // Moves the looper clock on by one second, after which row 1, the right answer, should
        // turn green while the tapped row stays red.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> answers(fragment).getChildAt(1).getBackground() instanceof GradientDrawable && ((GradientDrawable) answers(fragment).getChildAt(1).getBackground()).getColor() != null
                && ((GradientDrawable) answers(fragment).getChildAt(1).getBackground()).getColor().getDefaultColor() == colour(R.color.caribbeanGreen));
        View correct = answers(fragment).getChildAt(1);
        assertEquals(colour(R.color.caribbeanGreen), ((GradientDrawable) correct.getBackground()).getColor().getDefaultColor());
        assertEquals(colour(R.color.torchRed), ((GradientDrawable) wrong.getBackground()).getColor().getDefaultColor());
        // One answered and none correct.
        assertTrue(get("/history"), get("/history").contains("\"answeredIds\":1,\"correctIds\":0"));
    }

    /**
     * The combined quiz. Its timer is a kotlinx ticker, which waits on kotlinx's DefaultExecutor in real time, not on the
     * looper's clock; kotlinx's own test hook (its time source) runs that clock 20 times faster here, so the 10 s pass
     * in about half a second. The clock is put back once the timer is full.
     */
    @Test
    public void lettingTheTenSecondsPassSkipsTheQuestionAndReportsTheEvents() throws Exception {
        QuestionnaireActivity activity = startQuiz(null, null);
        QuestionnaireFragment fragment = question(activity);
        assertEquals("/10", fragment.getBinding().textTotal.getText().toString());
        // Installed just before the loop and removed in finally, so a failure cannot leave later
        // tests on the fast clock.
        AbstractTimeSourceKt.setTimeSource(new FastClock(20));
        try {
            // At most 50000 rounds of idling the looper and parking 0.2 ms, about 10 s of real
            // time, stopping once the bar reaches 1000, its full value.
            for (int i = 0; i < 50000 && fragment.getBinding().pbTime.getProgress() < 1000; i++) {
                idle();
                LockSupport.parkNanos(200_000);
            }
        } finally {
            // Null puts kotlinx back on its default time source.
            AbstractTimeSourceKt.setTimeSource(null);
        }
        waitFor(() -> cellColour(fragment, 0) == colour(R.color.torchRed));
        // The full bar is 1000, and running out marks the question red, like a wrong answer.
        assertEquals(1000, fragment.getBinding().pbTime.getProgress());
        assertEquals(colour(R.color.torchRed), cellColour(fragment, 0));
        // Events are awaited only after the activity is paused.
        controller.pause();
        waitFor(() -> server.getTrackedEvents().contains("question_time_out"));
        assertTrue(server.getTrackedEvents().toString(), server.getTrackedEvents().containsAll(
                List.of("start_combo_quiz_successful", "question_time_out")));
    }

    @Test
    public void nextButtonAndSwipeShowTheFollowingQuestionAndTheLastOpensTheResult() throws Exception {
        // The campaign has three questions, so both the swipe and the finish button can be
        // reached.
        QuestionnaireActivity activity = startQuiz("key-campaign", "campaign-coffee");
        assertEquals("Which country grows the most coffee?", question(activity).getBinding().textQuestion.getText().toString());
        assertEquals("/3", question(activity).getBinding().textTotal.getText().toString());
        answer(activity, true);
        question(activity).getBinding().submitButton.performClick();
        waitFor(() -> question(activity) != null && "2".equals(index(activity)));
        assertEquals("2", index(activity));
        answer(activity, false);
        // From (300, 200) to (290, 600) is 10 across and 400 down, a mostly vertical fling.
        swipe(activity, 290, 600);
        assertEquals("a mostly vertical fling stays on the question", "2", index(activity));
        // To (20, 210) is 280 to the left and 10 down, a horizontal fling that moves on to
        // question 3.
        swipe(activity, 20, 210);
        waitFor(() -> question(activity) != null && "3".equals(index(activity)));
        assertEquals("3", index(activity));
        // On the last question the submit button reads text_finish_quiz.
        assertEquals(string(R.string.text_finish_quiz), question(activity).getBinding().submitButton.getText().toString());
        answer(activity, true);
        question(activity).getBinding().submitButton.performClick();
        waitFor(() -> current(activity) instanceof QuizResultFragment);
        assertTrue(current(activity) instanceof QuizResultFragment);
    }

    /** A quick fling from (300, 200) to the given end point. */
    static void swipe(QuestionnaireActivity activity, int endX, int endY) {
        View root = activity.getBinding().rootLayout;
        // Down, move and up share one down time and are 20 ms apart, a 40 ms gesture.
        long t = SystemClock.uptimeMillis();
        // The root's touch listener is taken from its shadow and called directly rather than
        // through touch dispatch.
        View.OnTouchListener swipe = shadowOf(root).getOnTouchListener();
        swipe.onTouch(root, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        // The move is at the midpoint: for the end (20, 210) it is (160, 205).
        swipe.onTouch(root, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (300 + endX) / 2, (200 + endY) / 2, 0));
        swipe.onTouch(root, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, endX, endY, 0));
        // Runs what the fling posted before the caller checks the index.
        idle();
    }

    @Test
    public void tutorialShowsOverABlurredCopyOnTheFirstQuestionTheFirstTimeOnly() throws Exception {
        QuestionnaireActivity first = startQuiz("key-category", "cat-science");
        answer(first, true);
        QuestionnaireFragment fragment = question(first);
        // After the first answer the tutorial appears over a bitmap copy of the screen.
        waitFor(() -> fragment.getBinding().ivBackground.getDrawable() != null && fragment.getBinding().clTutorial.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.getBinding().clTutorial.getVisibility());
        assertTrue(fragment.getBinding().ivBackground.getDrawable() instanceof BitmapDrawable);
        // Tapping the overlay hides it.
        fragment.getBinding().clTutorial.performClick();
        assertEquals(View.GONE, fragment.getBinding().clTutorial.getVisibility());

        // open, not startQuiz: the same player plays again, and this second time no tutorial
        // shows.
        QuestionnaireActivity second = open("key-category", "cat-science");
        answer(second, true);
        idle();
        assertEquals(View.GONE, question(second).getBinding().clTutorial.getVisibility());
    }

    @Test
    public void loadFailureShowsItsMessageWithBackToCategoryWhichReturnsToMain() throws Exception {
        uid = signUp("Offline", "offline@quiz.test");
        // The port is kept so the server can be restarted on it in finally for later tests.
        int port = server.getPort();
        // With the server stopped, loading the questions fails.
        server.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class).putExtra("key-category", "cat-art");
            // Built directly rather than through open, because open waits for a question that
            // never loads.
            QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
            TextView message = activity.getBinding().tvErrorMessage;
            waitFor(() -> message.getVisibility() == View.VISIBLE);
            assertEquals(string(R.string.error_no_internet), message.getText().toString());
            assertEquals(View.VISIBLE, activity.getBinding().tvBackToCategory.getVisibility());
            activity.getBinding().tvBackToCategory.performClick();
            assertEquals(MainActivity.class.getName(), nextStarted(activity));
        } finally {
            // Restarted on the same port and stored back into server.
            server = BackendServer.start(port);
        }
    }

    @Test
    public void backDoesNothingShareWaitsForTheAnswerAndCloseReturnsToMain() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-geography");
        // Back is ignored: the activity neither finishes nor starts another.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));
        // Sharing before any answer shows error_share_unavailable.
        question(activity).getBinding().shareText.performClick();
        waitFor(() -> shownTexts(activity).contains(string(R.string.error_share_unavailable)));
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).contains(string(R.string.error_share_unavailable)));
        question(activity).getBinding().ivClose.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());

        // Once the quiz is gone, a later sign-in no longer reaches it. Pausing skips the open first question, whose
        // tutorial blurs the screen: that blur ends before the quiz does.
        controller.pause();
        // The blur is awaited so it has finished before closeAll destroys the activity.
        waitFor(() -> question(activity).getBinding().ivBackground.getDrawable() != null);
        closeAll();
        // The token is removed from the app's preference file directly, so any later write to it
        // would show.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0);
        prefs.edit().remove("com.obsavo.commoncoolture.data.prefrences.TOKEN").commit();
        // A new Firebase sign-up changes the auth state; with the quiz destroyed, no token is
        // written for it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("late@quiz.test", "secret1");
        idle();
        assertNull(prefs.getString("com.obsavo.commoncoolture.data.prefrences.TOKEN", null));
    }

    /** kotlinx.coroutines' time source hook: its clock runs speed times faster from now on, its parks shrink to match. */
    static final class FastClock extends AbstractTimeSource {
        /**
         * Fixed when the clock is built: earlier time is unchanged and only time after it is
         * scaled.
         */
        private final long start = System.nanoTime();
        private final long speed;

        FastClock(long speed) {
            this.speed = speed;
        }

        /**
         * Wall-clock time stays real; only nanoTime and parking are sped up.
         */
        @Override public long currentTimeMillis() { return System.currentTimeMillis(); }
        /**
         * Scaled from start: 1 s of real time after construction reads as 20 s at speed 20.
         */
        @Override public long nanoTime() { return start + (System.nanoTime() - start) * speed; }
        /**
         * Tasks run unwrapped and the tracking hooks do nothing.
         */
        @Override public Runnable wrapTask(Runnable block) { return block; }
        @Override public void trackTask() { }
        @Override public void unTrackTask() { }
        @Override public void registerTimeLoopThread() { }
        @Override public void unregisterTimeLoopThread() { }
        /**
         * Parking shrinks by the same factor: a 1 s park lasts 50 ms at speed 20, matching the
         * scaled clock.
         */
        @Override public void parkNanos(Object blocker, long nanos) { LockSupport.parkNanos(blocker, nanos / speed); }
        @Override public void unpark(Thread thread) { LockSupport.unpark(thread); }
    }
}
