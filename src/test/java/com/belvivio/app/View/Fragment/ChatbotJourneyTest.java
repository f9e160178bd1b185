/*
 * Drives the app's chatbot end to end through AppDriver. Each test logs in, opens the chatbot from
 * home, then types questions or taps chat rows, and waits with runUntil for the replies to appear.
 * The helpers find views by walking the window's view tree with AppDriver.all. offeredLists and
 * lastOfferedTopics read the topic lists shown under answers, tapRow clicks the list row that
 * holds a text, and tapLink fires the clickable spans on one word of a message. A new AppDriver is
 * started before each test and stopped after it, so no chat carries over between tests.
 */
package com.belvivio.app.View.Fragment;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area G: the chatbot from home's button, its default topics, and questions answered by the Dialogflow stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatbotJourneyTest {
    /**
     * Set by start and released by stop; every step of a test goes through it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Logs in, waits until home's chatbot button is shown, then taps it and waits for
     * ChatbotFragment. The wait for the welcome text is not asserted here, because the first test
     * checks that text itself. The final run(300) lets queued work finish before the caller looks
     * at the screen.
     */
    private void openChatbot() {
        app.logIn();
        // home's chatbot button, once home has the member's cards
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.btn_chatbot) != null && app.current.findViewById(R.id.btn_chatbot).isShown()));
        app.click(R.id.btn_chatbot);
        assertTrue(app.runUntil(() -> app.fragment(ChatbotFragment.class) != null));
        app.runUntil(() -> app.shows("virtual assistant"));
        app.run(300);
    }

    /**
     * The send button must be usable before the tap, so a blank question still reaches the app's
     * own empty-input check.
     */
    private void ask(String question) {
        app.type(R.id.edit_query, question);
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.btn_send)));
        app.click(R.id.btn_send);
    }

    @Test
    public void chatbotOpensWithTheWelcomeAndDefaultTopics() {
        openChatbot();
        assertTrue(app.texts().toString(), app.shows("Hi! I am your virtual assistant."));
        assertTrue(app.shows("Claims") && app.shows("Letter of Guarantee (LOG)") && app.shows("Panel Clinic Listing"));
        // the referral topic's answer: the plan's hotline, with Singapore's code once
        tapRow(app, "Specialist Referral");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("here.\n+656100 2000")));
    }

    @Test
    public void eachTypedQuestionGetsItsIntentsAnswerAndOffersItsOwnTopic() {
        openChatbot();
        ask("How do I submit a claim?");
        assertTrue(app.runUntil(() -> app.shows("Here is what I can tell you about claims.")));
        assertTrue(app.shows("How do I submit a claim?"));
        // A typed question offers a list holding exactly one topic, the one of its matched intent.
        assertEquals(java.util.Collections.singletonList("Claims"), lastOfferedTopics());
        String[][] questionAndTopic = {
                {"How do I get a letter of guarantee?", "Letter of Guarantee (LOG)"},
                {"What is my balance?", "Policy Enquiries"},
                {"Where is the nearest clinic?", "Panel Clinic Listing"},
                {"What is your hotline?", "Specialist Referral"},
                {"How do I update my particulars?", "Update of Particulars"}};
        for (String[] asked : questionAndTopic) {
            // The count is taken before asking. The wait below then ends only when this question's
            // answer has added a new topic list, not when an earlier one is found.
            int offered = offeredLists().size();
            ask(asked[0]);
            assertTrue(asked[0], app.runUntil(() -> offeredLists().size() > offered));
            assertEquals(asked[0], java.util.Collections.singletonList(asked[1]), lastOfferedTopics());
        }
    }

    /** The topic lists the chat shows under its answers, oldest first. */
    private List<RecyclerView> offeredLists() {
        List<RecyclerView> lists = new ArrayList<>();
        // Hidden or off-screen lists fail isShown and are left out.
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == R.id.optionList && v.isShown()) {
                lists.add((RecyclerView) v);
            }
        }
        return lists;
    }

    /** The topics of the answer given last. */
    private List<String> lastOfferedTopics() {
        List<RecyclerView> lists = offeredLists();
        List<String> topics = new ArrayList<>();
        // The last list found belongs to the latest answer; with no list shown, get(-1) throws
        // instead of returning an empty result.
        for (View v : AppDriver.all(lists.get(lists.size() - 1))) {
            if (v instanceof TextView && v.isShown()) {
                topics.add(((TextView) v).getText().toString());
            }
        }
        return topics;
    }

    /** Taps the chat row (a topic, a choice) that shows the given text. */
    public static void tapRow(AppDriver app, String text) {
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            // contentEquals needs the whole text to match, so asking for "Claims" skips "Claims
            // Turnaround Time". The first match in tree order is the one tapped.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                View row = v;
                // Climbs from the label to the RecyclerView's direct child, the row view whose
                // click the chat handles.
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                row.performClick();
                app.run(300);
                return;
            }
        }
        // The failure message lists every shown text, so a wrong screen is easy to spot.
        throw new AssertionError("no row " + text + " in " + app.texts());
    }

    /** Taps the link on the given word of the last chat message that shows it. */
    private void tapLink(String messagePart, String word) {
        TextView message = null;
        // The loop keeps overwriting message, so the last matching view in tree order is used,
        // which is the newest message holding that part.
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(messagePart)) {
                message = (TextView) v;
            }
        }
        assertTrue(app.texts().toString(), message != null);
        Spanned text = (Spanned) message.getText();
        // indexOf takes the word's first place in the message, as with "here." in the claim status
        // answer. The spans over that range have no view of their own, so onClick is called on
        // them directly, with the message as the view.
        int at = text.toString().indexOf(word);
        for (ClickableSpan span : text.getSpans(at, at + word.length(), ClickableSpan.class)) {
            span.onClick(message);
        }
        app.run(300);
    }

    @Test
    public void aTopicChoiceAnswersFromTheCompanysDataAndTheFeedbackGetsItsReply() {
        openChatbot();
        tapRow(app, "Claims");
        tapRow(app, "Claims Turnaround Time");
        assertTrue(app.runUntil(() -> app.shows("For the outpatient claim, the turnaround time is within 7 working days.")));
        assertTrue(app.shows("For the inpatient claim, the turnaround time is within 14 working days."));
        Button yes = null;
        // Each answer with feedback buttons adds a yes button, so the last shown one found belongs
        // to the answer just given.
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == R.id.yesBtn && v.isShown()) {
                yes = (Button) v;
            }
        }
        yes.performClick();
        assertTrue(app.runUntil(() -> app.shows("Great! Thank you for the feedback")));
    }

    @Test
    public void theClaimHistoryAnswerLeadsToTheClaimHistory() {
        openChatbot();
        tapRow(app, "Claims");
        tapRow(app, "Claim History");
        assertTrue(app.runUntil(() -> app.shows("To view your claim status")));
        tapLink("To view your claim status", "here.");
        Dialog confirm = app.dialog();
        assertTrue(confirm != null);
        // Tapping the link opens a confirmation dialog, and its subtitle view is what accepts and
        // moves on.
        confirm.findViewById(R.id.txtSubtitle).performClick();
        app.run(1000);
        assertTrue(app.runUntil(() -> app.fragment(ClaimHistoryFragment.class) != null && app.fragment(ClaimHistoryFragment.class).isVisible()));
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAnUnmatchedOneGetsTheFallback() {
        openChatbot();
        // A question of spaces only is refused with a toast rather than sent.
        ask("   ");
        assertEquals("Please enter your query!", ShadowToast.getTextOfLatestToast());
        ask("What is the weather on Mars?");
        assertTrue(app.runUntil(() -> app.shows("Sorry, I did not get that.")));
        // Makes sure the fallback reply does not also open like a topic's answer.
        assertFalse(app.shows("Here is what I can tell you"));
    }
}
