/*
 * Plays quizzes to their end with QuizTest's static helpers and checks the result screen: the
 * right-answer count against the total, the coloured grid of questions, play again, share and
 * close, and for a campaign the promo code, the website link, the played flag on the server and
 * the analytics events. Each test starts its own quiz through startQuiz, which signs up a fresh
 * player, and the shared list of started controllers is emptied after every test.
 */
package com.obsavo.commoncoolture;

import static com.obsavo.commoncoolture.QuizTest.answer;
import static com.obsavo.commoncoolture.QuizTest.colour;
import static com.obsavo.commoncoolture.QuizTest.current;
import static com.obsavo.commoncoolture.QuizTest.get;
import static com.obsavo.commoncoolture.QuizTest.index;
import static com.obsavo.commoncoolture.QuizTest.question;
import static com.obsavo.commoncoolture.QuizTest.startQuiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity;
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment;
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.databinding.QuizResultBinding;

/** QuizResultFragment after a quiz played to its end, for a category and for a campaign. */
public class QuizResultTest extends AppTestBase {
    @After
    public void closeQuizzes() {
        // Uses QuizTest's list of started controllers, so quizzes opened here are ended by the
        // same call.
        QuizTest.closeAll();
    }

    /** Plays the quiz on show to its end, answering the first `correct` questions right and the rest wrong. */
    private static QuizResultFragment playToEnd(QuestionnaireActivity activity, int correct) {
        // Loops while a question screen is current; once the last submit brings up the result
        // fragment the loop ends.
        for (int i = 0; current(activity) instanceof QuestionnaireFragment; i++) {
            // The screen shows 1-based indexes, so question i is labelled i + 1.
            String shown = String.valueOf(i + 1);
            waitFor(() -> question(activity) != null && shown.equals(index(activity)));
            // Questions whose position is below correct get the right answer: with correct = 1 out
            // of six, only the first is right.
            answer(activity, i < correct);
            question(activity).getBinding().submitButton.performClick();
            // Waits until the result replaced the questions or the index moved on, so the same
            // question is never answered twice.
            waitFor(() -> !(current(activity) instanceof QuestionnaireFragment)
                    || question(activity) != null && !shown.equals(index(activity)));
        }
        QuizResultFragment result = (QuizResultFragment) current(activity);
        // Returned only once the result view exists and its grid has at least one cell.
        waitFor(() -> result.getView() != null && result.getBinding().quizResultRecyclerView.getChildCount() > 0);
        return result;
    }

    private static boolean coffeePlayed() {
        try {
            // (?s) lets the pattern match across lines; it looks for the campaign's entry with
            // isPlayed true directly after its image field.
            return get("/campaigns").matches("(?s).*\"campaign-coffee\",\"image\":\"[^\"]*\",\"isPlayed\":true.*");
        } catch (Exception e) {
            // A failed request fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void resultShowsTheCountTotalXpSingleMessageAndColoursTheGrid() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-history");
        QuizResultBinding result = playToEnd(activity, 1).getBinding();
        // One of six right: 1 won out of a total of 6, and 1 added to the player.
        assertEquals("1", text(result.textXpWon));
        assertEquals("/6", text(result.textTotalXp));
        assertEquals("1", text(result.textXpAdded));
        // The singular end message for a count of 1; the campaign test uses the plural message for
        // 2.
        assertEquals(string(R.string.text_end_msg_single, 1), text(result.textEndMessage));
        RecyclerView grid = result.quizResultRecyclerView;
        // One cell per question, numbered from 1: green for the first, answered right, and red for
        // the five answered wrong.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(cell));
            assertEquals(colour(i == 0 ? R.color.caribbeanGreen : R.color.torchRed),
                    ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
        }
        // A category result offers play again and hides the promo code; a campaign result does the
        // reverse.
        assertEquals(View.VISIBLE, result.textPlayAgain.getVisibility());
        assertEquals(View.GONE, result.tvPromoCode.getVisibility());
    }

    @Test
    public void playAgainStartsTheQuizOfTheSameCategory() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-art");
        playToEnd(activity, 0).getBinding().textPlayAgain.performClick();
        // The new quiz is started with the same category extra, so it loads cat-art again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cat-art", next.getStringExtra("key-category"));
    }

    /**
     * Blurry captures the container and blurs it back on the main thread; under Robolectric RenderScript's natives are
     * no-ops (no RSRuntimeException, so no stack-blur fallback), and the picture comes through unblurred.
     */
    @Test
    public void shareStartsAChooserWithTheResultPicture() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-science");
        playToEnd(activity, 2).getBinding().tvShareBtn.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through the app's FileProvider from images/image.png in the cache
        // directory, which must be written and non-empty.
        assertEquals("content://com.obsavo.commoncoolture.fileprovider/images/image.png", stream.toString());
        File png = new File(activity.getCacheDir(), "images/image.png");
        assertTrue(png.isFile() && png.length() > 0);
    }

    @Test
    public void closeReturnsToMain() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-category", "cat-geography");
        playToEnd(activity, 0).getBinding().ivClose.performClick();
        // Close starts MainActivity rather than only finishing the quiz.
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void campaignResultCopiesThePromoCodeOpensTheWebsiteMarksItPlayedAndReportsTheEvents() throws Exception {
        QuestionnaireActivity activity = startQuiz("key-campaign", "campaign-coffee");
        QuizResultBinding result = playToEnd(activity, 2).getBinding();
        // Two of the campaign's three questions right, so the plural message with 2.
        assertEquals(string(R.string.text_end_msg_multiple, 2), text(result.textEndMessage));
        assertEquals(View.GONE, result.textPlayAgain.getVisibility());
        assertEquals("COFFEE10", text(result.tvPromoCode));
        assertEquals(View.VISIBLE, result.tvPromoCode.getVisibility());
        // The played flag reaches the server after the result shows, so it is awaited before the
        // assertion.
        waitFor(QuizResultTest::coffeePlayed);
        assertTrue(get("/campaigns"), coffeePlayed());

        result.tvPromoCode.performClick();
        // Copying shows clip_message; that text is awaited before the clipboard is read.
        waitFor(() -> shownTexts(activity).contains(string(R.string.clip_message)));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("COFFEE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shownTexts(activity).contains(string(R.string.clip_message)));

        result.textRedirectToWeb.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/coffee"), web.getData());
        // A session extra plus colour scheme params mean the link opens as a Custom Tab; entry 1
        // of the params is the light scheme.
        assertTrue(web.hasExtra("android.support.customtabs.extra.SESSION"));
        Bundle light = (Bundle) web.getExtras().getSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS").get(1);
        assertTrue("the light scheme has the toolbar colour", light.containsKey("android.support.customtabs.extra.TOOLBAR_COLOR"));

        // The activity is paused before the events are awaited; end_campaign, the copy and the
        // website tap must all reach the server.
        QuizTest.controller.pause();
        waitFor(() -> server.getTrackedEvents().contains("campaign_go_to_website_clicked"));
        assertTrue(server.getTrackedEvents().toString(), server.getTrackedEvents().containsAll(
                List.of("end_campaign", "campaign_code_tap_copied", "campaign_go_to_website_clicked")));
    }
}
