/*
 * Robolectric tests of the course flow after logIn: the chapter list, each chapter's video, the
 * quiz, the result screen and the rating. pass writes passed chapters straight into the backend
 * user's results, so a test can start mid-course without answering quizzes. item reaches the rows
 * of a RecyclerView, and rebind binds a row to another position to check that a reused row takes
 * its new position's state. Failed requests are made through backend.failing, where the value 0
 * drops the connection.
 */
package com.welvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.welvavo.question.QuestionActivity;
import com.welvavo.rate.RateActivity;
import com.welvavo.thank.ThankyouActivity;
import com.welvavo.utility.Constants;
import com.welvavo.utility.Prefs;
import com.welvavo.vedio.VedioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class CourseTest extends AppTest {

    /**
     * Marks the chapters passed on the server side only. Screens read this on their next request,
     * so it must be done before the screen under test is started.
     */
    private void pass(String... chapters) {
        for (String chapter : chapters) {
            user().results.put(chapter, true);
        }
    }

    /**
     * Ids 1 to 5 match the five rows that the chapter list shows after login.
     */
    private void passAll() {
        pass("1", "2", "3", "4", "5");
    }

    private static View item(android.app.Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so such
        // a position throws here rather than failing an assertion.
        return ((RecyclerView) activity.findViewById(R.id.recylerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Binds a row to another position, as the list does when it reuses the row on scrolling.
     */
    @SuppressWarnings("unchecked")
    private static View rebind(View row, int position) {
        // The row must still be attached to its RecyclerView. The adapter is cast so that
        // bindViewHolder accepts the holder taken from the list.
        RecyclerView list = (RecyclerView) row.getParent();
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(list.getChildViewHolder(row), position);
        return row;
    }

    private static int checked(View row) {
        // Gives -1 when no button of the row's group is checked.
        return ((RadioGroup) row.findViewById(R.id.radiogroup)).getCheckedRadioButtonId();
    }

    private static void failureShown(android.app.Activity activity) {
        // This is the toast that the course screens show for a failed request, and the progress
        // bar must be hidden again. Resetting the toasts keeps one screen's toast from satisfying
        // the next check.
        assertEquals("Some Error occured", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        ShadowToast.reset();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent key(String key) {
        // The video and quiz screens take the chapter id in the extra named key, while
        // ThankyouActivity takes it as id (see result).
        return new Intent().putExtra("key", key);
    }

    private static VideoView videoView(VedioActivity video) {
        return video.findViewById(R.id.myVideo);
    }

    private static QuestionActivity complete(VedioActivity video) {
        // Fires the video's completion listener as if playback had ended. The player argument is
        // null, so the listener must not use it.
        shadowOf(videoView(video)).getOnCompletionListener().onCompletion(null);
        return next(video, QuestionActivity.class);
    }

    private ThankyouActivity result(String chapter) {
        return start(ThankyouActivity.class, new Intent().putExtra("id", chapter));
    }

    @Test
    public void chapterListOpensTheFirstChaptersVideo() {
        MainActivity main = logIn();
        assertEquals("Role of a security guard", text(item(main, 0), R.id.safsdf));
        assertEquals("Customer service", text(item(main, 4), R.id.safsdf));
        item(main, 0).performClick();
        // Opening a chapter also finishes the chapter list.
        assertEquals("1", next(main, VedioActivity.class).getIntent().getStringExtra("key"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void chapterOpensOnlyAfterThePreviousIsPassed() {
        logIn();
        pass("1");
        MainActivity main = start(MainActivity.class, new Intent());
        // With chapter 1 passed, row 0 hides its image and row 1, the next chapter, shows it.
        assertEquals(View.GONE, item(main, 0).findViewById(R.id.iv_imageview1).getVisibility());
        assertEquals(View.VISIBLE, item(main, 1).findViewById(R.id.iv_imageview1).getVisibility());
        // Row 2 comes after a chapter that is not passed, so clicking it only shows a toast and
        // starts nothing, while clicking row 1 opens that chapter.
        item(main, 2).performClick();
        assertEquals("Please Watch the Previous Chapter and attempt to pass the test", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        item(main, 1).performClick();
        assertEquals("2", next(main, VedioActivity.class).getIntent().getStringExtra("key"));
        // Row 0 rebound as position 2 must show the image again, so the adapter has to set the
        // visibility both ways and not only hide it.
        assertEquals(View.VISIBLE, rebind(item(main, 0), 2).findViewById(R.id.iv_imageview1).getVisibility());
    }

    @Test
    public void watchingAChapterPlaysItsVideoThenOpensTheQuiz() {
        MainActivity main = logIn();
        item(main, 0).performClick();
        VedioActivity video = next(main, VedioActivity.class);
        // The video address comes from the backend's chapter data, and playback is already
        // started.
        assertEquals("https://training-backend.example/videos/chapter1.mp4", shadowOf(videoView(video)).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView(video)).getCurrentVideoState());
        assertEquals("1", complete(video).getIntent().getStringExtra("key"));
    }

    @Test
    public void videoResumesTheSameChapterOnlyAndRestartsAfterCompletion() {
        logIn();
        // The activity is built by hand so that its lifecycle can be torn down below. onPrepared
        // is fired as a real player would fire it before the seek.
        ActivityController<VedioActivity> watching = Robolectric.buildActivity(VedioActivity.class, key("1")).setup();
        idle();
        shadowOf(videoView(watching.get())).getOnPreparedListener().onPrepared(null);
        videoView(watching.get()).seekTo(42000);
        // Leaving chapter 1 at 42000 ms must bring its next start back to 42000, while chapter 2
        // starts at 0, so the saved position belongs to one chapter.
        watching.pause().stop().destroy();
        assertEquals(42000, videoView(start(VedioActivity.class, key("1"))).getCurrentPosition());
        assertEquals(0, videoView(start(VedioActivity.class, key("2"))).getCurrentPosition());

        complete(start(VedioActivity.class, key("1")));
        // Completing the chapter stores 10 under Constants.COMPLETE, and the next start of chapter
        // 1 begins at 0 again.
        assertEquals(10, Prefs.getInt(RuntimeEnvironment.getApplication(), Constants.COMPLETE, 0));
        assertEquals(0, videoView(start(VedioActivity.class, key("1"))).getCurrentPosition());
    }

    @Test
    public void backOnAVideoAsksAndNoGoesToTheChapters() {
        logIn();
        VedioActivity video = start(VedioActivity.class, key("1"));
        video.onBackPressed();
        // The back press asks in a dialog. Its negative button opens the chapter list and finishes
        // the video.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        next(video, MainActivity.class);
        assertTrue(video.isFinishing());
    }

    @Test
    public void finishedCourseOpensTheRatingUntilRated() {
        logIn();
        passAll();
        // With all five chapters passed and no rating yet, starting the video goes straight to
        // RateActivity, and so does the quiz opened after it completes.
        VedioActivity video = start(VedioActivity.class, key("5"));
        next(video, RateActivity.class);
        next(complete(video), RateActivity.class);

        // Once a rating exists, both the video and the quiz finish at once, and the video toasts
        // why.
        user().rating = "5.0";
        video = start(VedioActivity.class, key("5"));
        assertEquals("You have completed all steps", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        assertTrue(start(QuestionActivity.class, key("5")).isFinishing());
    }

    @Test
    public void quizSubmitsTheChosenAnswersAndOpensTheResult() {
        logIn();
        QuestionActivity quiz = complete(start(VedioActivity.class, key("1")));
        // Submitting with no answer chosen shows a toast and opens nothing.
        click(quiz, R.id.button1);
        assertEquals("Please give atleast one answer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        assertEquals("What is a guard's first duty?", text(item(quiz, 0), R.id.tv_textquestion));
        // radio2 is chosen in row 0. The same row rebound as position 1 must show no choice, and
        // rebound as position 0 must show radio2 again, so choices are kept per position and not
        // in the row.
        View row = item(quiz, 0);
        row.findViewById(R.id.radio2).performClick();
        assertEquals(-1, checked(rebind(row, 1)));
        assertEquals(R.id.radio2, checked(rebind(row, 0)));
        // Each choice is sent as one answer at once. After idle, the backend holds the option name
        // opt2 that radio2 chose for question 101.
        item(quiz, 1).findViewById(R.id.radio1).performClick();
        idle();
        assertEquals("opt2", user().answers.get("101"));
        click(quiz, R.id.button1);
        assertEquals("1", next(quiz, ThankyouActivity.class).getIntent().getStringExtra("id"));
        // Submitting opens the result for chapter 1, and the server has marked the chapter passed
        // from the saved answers.
        assertEquals(true, user().results.get("1"));
    }

    @Test
    public void failedRequestsAreShownOnTheCourseScreens() {
        logIn();
        // The value 0 drops the connection with no answer, so the quiz screen gets a failed
        // request rather than an error status.
        backend.failing.put("get-quiz-questions", 0);
        failureShown(start(QuestionActivity.class, key("1")));
        // Clearing the list lets this quiz load. The failures added after it stay in place, each
        // aimed at the call that the next screen makes.
        backend.failing.clear();
        QuestionActivity quiz = start(QuestionActivity.class, key("1"));
        backend.failing.put("submit-single-ans", 0);
        item(quiz, 0).findViewById(R.id.radio1).performClick();
        idle();
        failureShown(quiz);
        backend.failing.put("thank-to-user", 0);
        failureShown(result("1"));
        backend.failing.put("submit-rating", 0);
        RateActivity rate = start(RateActivity.class, new Intent());
        ((RatingBar) rate.findViewById(R.id.mRatingBar)).setRating(4);
        click(rate, R.id.btn_submit);
        failureShown(rate);
    }

    @Test
    public void passedResultLeadsBackToTheChapters() {
        logIn();
        pass("1");
        ThankyouActivity result = result("1");
        // A passed chapter hides the link that retakes the quiz, and its click-here link leads to
        // the chapter list.
        assertEquals("You are Passed", ((TextView) result.findViewById(R.id.your_result)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.tv_vedioActivity).getVisibility());
        click(result, R.id.tv_clickhere);
        next(result, MainActivity.class);
    }

    @Test
    public void failedResultShowsTheRightAnswersAndLeadsToTheVideoOrTheQuiz() {
        logIn();
        // An entry of false is needed, not a missing one: the result call refuses a chapter that
        // has no entry at all.
        user().results.put("1", false);
        ThankyouActivity result = result("1");
        // A failed result lists each question with its right answer, and click-here offers the
        // video again.
        assertEquals("Observe and report", text(item(result, 0), R.id.tv_anssss));
        assertEquals("Watch Chapter Again", ((TextView) result.findViewById(R.id.tv_clickhere)).getText().toString());
        click(result, R.id.tv_clickhere);
        assertEquals("1", next(result, VedioActivity.class).getIntent().getStringExtra("key"));
        result = result("1");
        // The second link of a failed result opens the quiz of the same chapter.
        click(result, R.id.tv_vedioActivity);
        assertEquals("1", next(result, QuestionActivity.class).getIntent().getStringExtra("key"));
    }

    @Test
    public void resultOfTheLastChapterLeadsToTheRating() {
        logIn();
        passAll();
        // For the last chapter, click-here leads to the rating instead of the chapter list.
        ThankyouActivity result = result("5");
        click(result, R.id.tv_clickhere);
        next(result, RateActivity.class);
    }

    @Test
    public void ratingIsStoredAndClosesTheScreens() {
        MainActivity main = logIn();
        passAll();
        // With every chapter passed and no rating, the quiz screen forwards to RateActivity.
        QuestionActivity quiz = start(QuestionActivity.class, key("5"));
        RateActivity rate = next(quiz, RateActivity.class);
        // Submitting with no stars set is refused with a toast before anything is stored.
        click(rate, R.id.btn_submit);
        assertEquals("Please rate the course before you submit", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.mRatingBar)).setRating(4);
        click(rate, R.id.btn_submit);
        assertEquals("Thank you for rating the course", ShadowToast.getTextOfLatestToast());
        assertEquals("4.0", user().rating);
        // A stored rating finishes the rating screen, the quiz and the chapter list together.
        assertTrue(rate.isFinishing() && quiz.isFinishing() && main.isFinishing());

        rate = start(RateActivity.class, new Intent());
        // Cancel only finishes the rating screen.
        click(rate, R.id.btn_cancel);
        assertTrue(rate.isFinishing());
    }
}
